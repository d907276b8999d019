/*
 * Holds a registration reply as an outer wrapper around one nested dmtloginresponse object, whose
 * string fields carry a status code, a message, customer details and limits. Callers read
 * getDmtloginresponse() on the wrapper and then the nested getters. Every field stays null until
 * its setter runs, so a reply without the nested object gives null at the first step.
 */
package com.lanbefen.yamyapay.Model;

public class Pojo_Register {

    /**
     * Null until setDmtloginresponse is called. The field shares its name with its nested type,
     * which Java allows because types and fields live in separate namespaces.
     */
    private dmtloginresponse dmtloginresponse;

    public dmtloginresponse getDmtloginresponse() {
        return dmtloginresponse;
    }

    public void setDmtloginresponse(dmtloginresponse dmtloginresponse) {
        this.dmtloginresponse = dmtloginresponse;
    }

    /**
     * Static, so it can be created without an outer instance. TotalLimit and UserLimit are
     * strings, so any arithmetic on them needs parsing first.
     */
    public static class dmtloginresponse {

        private String MESSAGE;
        private String STATUSCODE;
        private String CUSTOMERNAME;
        private String PINCODE;
        private String CustomerID;
        private String TotalLimit;
        private String UserLimit;
        private String IsAirtelLive;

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

        public String getCUSTOMERNAME() {
            return CUSTOMERNAME;
        }

        public void setCUSTOMERNAME(String CUSTOMERNAME) {
            this.CUSTOMERNAME = CUSTOMERNAME;
        }

        public String getPINCODE() {
            return PINCODE;
        }

        public void setPINCODE(String PINCODE) {
            this.PINCODE = PINCODE;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getTotalLimit() {
            return TotalLimit;
        }

        public void setTotalLimit(String TotalLimit) {
            this.TotalLimit = TotalLimit;
        }

        public String getUserLimit() {
            return UserLimit;
        }

        public void setUserLimit(String UserLimit) {
            this.UserLimit = UserLimit;
        }

        public String getIsAirtelLive() {
            return IsAirtelLive;
        }

        public void setIsAirtelLive(String IsAirtelLive) {
            this.IsAirtelLive = IsAirtelLive;
        }
    }
}
