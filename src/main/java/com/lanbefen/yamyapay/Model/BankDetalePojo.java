/*
 * Mutable holder for a bank-list response: status code, message and error strings plus a list of
 * BANKLISTBean rows. Several accessors are named differently from the fields they touch. getSTATUS
 * and setSTATUS use STATUSCODE, getERRORCODE and setERROR use ERROR, and getDATA and setDATA use
 * BANKLIST. When editing, follow the field each accessor actually reads or writes rather than its
 * name.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class BankDetalePojo {

    private String STATUSCODE;
    private String MESSAGE;
    private String ERROR;
    private List<BANKLISTBean> BANKLIST;

    public String getSTATUS() {
        return STATUSCODE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUSCODE = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getERRORCODE() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public List<BANKLISTBean> getDATA() {
        return BANKLIST;
    }

    public void setDATA(List<BANKLISTBean> DATA) {
        this.BANKLIST = DATA;
    }

    /**
     * One bank account row. Bankid is an int that defaults to 0 when unset, and the other fields
     * are strings that stay null until set.
     */
    public static class BANKLISTBean {
        /**
         * The images accessors sit above the field declarations; this placement has no effect on
         * behavior.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        private int Bankid;
        private String Bank_name;
        private String IFSC;
        private String HolderName;
        private String account_id;
        private String images;

        private String Branch;

        public int getBankid() {
            return Bankid;
        }

        public void setBankid(int Bankid) {
            this.Bankid = Bankid;
        }

        public String getBank_name() {
            return Bank_name;
        }

        public void setBank_name(String Bank_name) {
            this.Bank_name = Bank_name;
        }

        public String getIFSC() {
            return IFSC;
        }

        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }

        public String getHolderName() {
            return HolderName;
        }

        public void setHolderName(String HolderName) {
            this.HolderName = HolderName;
        }

        public String getAccount_id() {
            return account_id;
        }

        /**
         * The parameter AccountNo is stored in account_id, and it is read back through
         * getAccount_id.
         */
        public void setAccount_id(String AccountNo) {
            this.account_id = AccountNo;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }
    }
}
