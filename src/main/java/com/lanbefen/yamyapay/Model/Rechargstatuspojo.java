/*
 * Holds a recharge status reply with ERROR, STATUSCODE and MESSAGE at the top level plus a REPORT
 * list of REPORTBean summaries. Each summary pairs a count with an amount for the success,
 * processing and failed groups. Every value is a string, and every field is null until set.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class Rechargstatuspojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * getREPORT returns this list itself, not a copy. A missing list stays null, so check it
     * before calling REPORT.get(0).
     */
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * Counts and amounts are strings, so a total needs parsing. For example, SuccessCount "3",
     * ProcessingCount "1" and FailedCount "2" give 6 entries. A null or blank value makes
     * Integer.parseInt throw.
     */
    public static class REPORTBean {

        private String SuccessCount;
        private String ProcessingCount;
        private String FailedCount;
        private String SuccessAmount;
        private String ProcessingAmount;
        private String FailedAmount;

        public String getSuccessCount() {
            return SuccessCount;
        }

        public void setSuccessCount(String SuccessCount) {
            this.SuccessCount = SuccessCount;
        }

        public String getProcessingCount() {
            return ProcessingCount;
        }

        public void setProcessingCount(String ProcessingCount) {
            this.ProcessingCount = ProcessingCount;
        }

        public String getFailedCount() {
            return FailedCount;
        }

        public void setFailedCount(String FailedCount) {
            this.FailedCount = FailedCount;
        }

        public String getSuccessAmount() {
            return SuccessAmount;
        }

        public void setSuccessAmount(String SuccessAmount) {
            this.SuccessAmount = SuccessAmount;
        }

        public String getProcessingAmount() {
            return ProcessingAmount;
        }

        public void setProcessingAmount(String ProcessingAmount) {
            this.ProcessingAmount = ProcessingAmount;
        }

        public String getFailedAmount() {
            return FailedAmount;
        }

        public void setFailedAmount(String FailedAmount) {
            this.FailedAmount = FailedAmount;
        }
    }
}
