/*
 * Mutable holder for a circle-list response: error, status and message strings plus a list of
 * CircleListBean rows, each an id, a name and a code. The list is stored and returned by
 * reference, and it stays null until set.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class CircleListPojo {

    private String Error;
    private String Status;
    private String MESSAGE;
    private List<CircleListBean> CircleList;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<CircleListBean> getCircleList() {
        return CircleList;
    }

    public void setCircleList(List<CircleListBean> CircleList) {
        this.CircleList = CircleList;
    }

    /**
     * Only the three-argument constructor is declared, so there is no no-argument constructor.
     */
    public static class CircleListBean {

        private String Id;
        private String CircleName;
        // Holds the circle code; named after the server's JSON key
        private String BillState;

        /**
         * The third argument lands in BillState. getCircleCode and setCircleCode are the only
         * accessors for that field, so any code asking for the circle code reads BillState.
         */
        public CircleListBean(String id, String circleName, String circleCode) {
            this.Id = id;
            this.CircleName = circleName;
            this.BillState = circleCode;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCircleName() {
            return CircleName;
        }

        public void setCircleName(String CircleName) {
            this.CircleName = CircleName;
        }

        public String getCircleCode() {
            return BillState;
        }

        public void setCircleCode(String CircleCode) {
            this.BillState = CircleCode;
        }
    }
}
