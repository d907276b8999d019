package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YourBankListPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("BANKLIST")
    @Expose
    private List<BANKLISTBean> bANKLIST;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public List<BANKLISTBean> getBANKLIST() {
        return bANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> bANKLIST) {
        this.bANKLIST = bANKLIST;
    }

    public static class BANKLISTBean {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("HolderName")
        @Expose
        private String holderName;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("AccountNo")
        @Expose
        private String accountNo;
        @SerializedName("Branch")
        @Expose
        private String branch;
        @SerializedName("IFSC")
        @Expose
        private String iFSC;
        @SerializedName("Active")
        @Expose
        private boolean active;

        public BANKLISTBean(String id, String holderName, String bankName, String accountNo, String branch, String iFSC) {
            this.id = id;
            this.holderName = holderName;
            this.bankName = bankName;
            this.accountNo = accountNo;
            this.branch = branch;
            this.iFSC = iFSC;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getIFSC() {
            return iFSC;
        }

        public void setIFSC(String iFSC) {
            this.iFSC = iFSC;
        }

        public boolean getActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
