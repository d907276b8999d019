/*
 * Holds an operator list response made of error code, status and message strings plus a list of
 * OperatorBean entries, each with a code, name, type id, image and circle id. The accessor names
 * differ from the field names: getERROR and setERROR use ERRORCODE, getSTATUSCODE and
 * setSTATUSCODE use STATUS, and getOperator and setOperator use DATA.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class OpretorsPojo {
    private String ERRORCODE;
    private String STATUS;
    private String MESSAGE;
    /**
     * A mapper keyed on field names would look for DATA here, not Operator.
     */
    private List<OperatorBean> DATA;

    public String getERROR() {
        return ERRORCODE;
    }

    public void setERROR(String ERROR) {
        this.ERRORCODE = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUS;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUS = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<OperatorBean> getOperator() {
        return DATA;
    }

    public void setOperator(List<OperatorBean> Operator) {
        this.DATA = Operator;
    }

    /**
     * This is a separate class from LogInPojo.OperatorBean despite having the same simple name.
     */
    public static class OperatorBean {
        private String opcodenew;
        private String operatorname;
        private String OpTypeId;
        private String operator_img;
        private String CircleId;

        /**
         * All five parameters are Strings, in the order opcodenew, operatorname, OpTypeId,
         * operator_img, CircleId, so swapped arguments still compile.
         */
        public OperatorBean(String opcodenew, String operatorname, String OpTypeId, String operator_img, String CircleId) {
            this.opcodenew = opcodenew;
            this.operatorname = operatorname;
            this.OpTypeId = OpTypeId;
            this.operator_img = operator_img;
            this.CircleId = CircleId;
        }

        public String getOpTypeId() {
            return OpTypeId;
        }

        /**
         * The parameter differs in case from the field, so the plain assignment reaches the field
         * without needing this.
         */
        public void setOpTypeId(String opTypeId) {
            OpTypeId = opTypeId;
        }

        public String getOpcodenew() {
            return opcodenew;
        }

        public void setOpcodenew(String opcodenew) {
            this.opcodenew = opcodenew;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getOperator_img() {
            return operator_img;
        }

        public void setOperator_img(String operator_img) {
            this.operator_img = operator_img;
        }

        public String getCircleId() {
            return CircleId;
        }

        public void setCircleId(String CircleId) {
            this.CircleId = CircleId;
        }
    }
}
