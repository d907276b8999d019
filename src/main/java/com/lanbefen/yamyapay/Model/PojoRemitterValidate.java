/*
 * Holds the result of a remitter check: mobile number, remitter id, error, status and message
 * strings, plus a nested dmtloginresponse object with its own message and status code. The nested
 * object is a separate value that stays null unless set, so its status code must be read through
 * it rather than from the outer STATUS.
 */
package com.lanbefen.yamyapay.Model;

public class PojoRemitterValidate {

    private String MOBILENO;
    private String REMITTER_ID;
    private String ERROR;
    private String STATUS;
    private String MESSAGE;
    /**
     * The field and its type share the name dmtloginresponse, and the accessors write the type as
     * PojoRemitterValidate.dmtloginresponse, which names the nested class explicitly.
     */
    private dmtloginresponse dmtloginresponse;

    public PojoRemitterValidate.dmtloginresponse getDmtloginresponse() {
        return dmtloginresponse;
    }

    public void setDmtloginresponse(PojoRemitterValidate.dmtloginresponse dmtloginresponse) {
        this.dmtloginresponse = dmtloginresponse;
    }

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getREMITTER_ID() {
        return REMITTER_ID;
    }

    public void setREMITTER_ID(String REMITTER_ID) {
        this.REMITTER_ID = REMITTER_ID;
    }

    public static class dmtloginresponse {

        private String MESSAGE;
        private String STATUSCODE;

        public String getMESSAGE() {
            return MESSAGE;
        }

        public void setMESSAGE(String MESSAGE) {
            this.MESSAGE = MESSAGE;
        }

        public String getSTATUSCODE() {
            return STATUSCODE;
        }

        public void setSTATUSCODE(String STATUSCODE) {
            this.STATUSCODE = STATUSCODE;
        }
    }
}
