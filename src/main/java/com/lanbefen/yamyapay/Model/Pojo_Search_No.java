/*
 * Holds a search-by-number reply as an outer wrapper with one nested dmtloginresponse, which
 * carries status, name, mobile, limits and a list of BeneficiaryBean rows. Reading goes from the
 * wrapper to the nested object, then to getBenelists() for the rows, and each level may be null if
 * it was never set. The nested type here has a different field set from the same-named type in
 * Pojo_Register, so the two are not interchangeable.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class Pojo_Search_No {

    private dmtloginresponse dmtloginresponse;

    public dmtloginresponse getDmtloginresponse() {
        return dmtloginresponse;
    }

    public void setDmtloginresponse(dmtloginresponse dmtloginresponse) {
        this.dmtloginresponse = dmtloginresponse;
    }

    public static class dmtloginresponse {

        private String STATUSCODE;
        private String MESSAGE;
        private String ISAIRTELLIVE;
        private String PinCheck;
        private String CUSTNAME;
        private String CUSTMOBILE;
        /**
         * TOTAL_LIMIT and USED_LIMIT are strings, so finding what remains means parsing both
         * first, e.g. "25000" and "5000" give 20000.
         */
        private String TOTAL_LIMIT;
        private String USED_LIMIT;
        private String STATUS;
        private String BCID;


        public String getREMITTERID() {
            return REMITTERID;
        }

        public void setREMITTERID(String REMITTERID) {
            this.REMITTERID = REMITTERID;
        }

        /**
         * Declared below its accessors, which Java allows because field order inside a class does
         * not limit access from methods.
         */
        private String REMITTERID;
        /**
         * Null until set. Calling size() on a null list throws, so check for null before
         * iterating.
         */
        private List<BeneficiaryBean> BENELISTS;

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

        public String getCUSTNAME() {
            return CUSTNAME;
        }

        public void setCUSTNAME(String CUSTNAME) {
            this.CUSTNAME = CUSTNAME;
        }

        public String getTOTAL_LIMIT() {
            return TOTAL_LIMIT;
        }

        public void setTOTAL_LIMIT(String TOTAL_LIMIT) {
            this.TOTAL_LIMIT = TOTAL_LIMIT;
        }

        public String getUSED_LIMIT() {
            return USED_LIMIT;
        }

        public void setUSED_LIMIT(String USED_LIMIT) {
            this.USED_LIMIT = USED_LIMIT;
        }

        public String getCUSTMOBILE() {
            return CUSTMOBILE;
        }

        public void setCUSTMOBILE(String CUSTMOBILE) {
            this.CUSTMOBILE = CUSTMOBILE;
        }

        public String getISAIRTELLIVE() {
            return ISAIRTELLIVE;
        }

        public void setISAIRTELLIVE(String ISAIRTELLIVE) {
            this.ISAIRTELLIVE = ISAIRTELLIVE;
        }



        /**
         * Returns the stored list itself, so adding or removing rows through the result changes
         * this object. The accessor name differs in case from the field BENELISTS.
         */
        public List<BeneficiaryBean> getBenelists() {
            return BENELISTS;
        }

        public void setBenelists(List<BeneficiaryBean> BENELISTS) {
            this.BENELISTS = BENELISTS;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getBCID() {
            return BCID;
        }

        public void setBCID(String BCID) {
            this.BCID = BCID;
        }

        public String getPinCheck() {
            return PinCheck;
        }

        /**
         * The parameter is lower-case pinCheck, so a plain assignment reaches the field PinCheck
         * without this.
         */
        public void setPinCheck(String pinCheck) {
            PinCheck = pinCheck;
        }


        /**
         * One beneficiary row. All eight values are strings, including Id and BankId, so comparing
         * ids is string equality, e.g. "7" and "07" differ.
         */
        public static class BeneficiaryBean {

            private String Bankname;
            private String Id;
            private String IFSC;
            private String AccountNo;
            private String BeneName;
            private String BeneMobileNo;
            private String Status;
            private String BankId;

            public String getBankname() {
                return Bankname;
            }

            public void setBankname(String Bankname) {
                this.Bankname = Bankname;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getIFSC() {
                return IFSC;
            }

            public void setIFSC(String IFSC) {
                this.IFSC = IFSC;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getBeneName() {
                return BeneName;
            }

            public void setBeneName(String BeneName) {
                this.BeneName = BeneName;
            }

            public String getBeneMobileNo() {
                return BeneMobileNo;
            }

            public void setBeneMobileNo(String BeneMobileNo) {
                this.BeneMobileNo = BeneMobileNo;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getBankId() {
                return BankId;
            }

            public void setBankId(String BankId) {
                this.BankId = BankId;
            }
        }
    }
}
