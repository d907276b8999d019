package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("MEMBERLIST")
    @Expose
    private List<MEMBERLISTBean> mEMBERLIST;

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

    public List<MEMBERLISTBean> getMEMBERLIST() {
        return mEMBERLIST;
    }

    public void setMEMBERLIST(List<MEMBERLISTBean> mEMBERLIST) {
        this.mEMBERLIST = mEMBERLIST;
    }

    public static class MEMBERLISTBean {

        @SerializedName("Userid")
        @Expose
        private String userid;
        @SerializedName("FullName")
        @Expose
        private String fullName;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("MobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("Balance")
        @Expose
        private String balance;
        @SerializedName("BillWallet")
        @Expose
        private String billWallet;
        @SerializedName("CreditBal")
        @Expose
        private String creditBal;
        @SerializedName("DMTWallet")
        @Expose
        private String dMTWallet;
        @SerializedName("DmtActive")
        @Expose
        private String dmtActive;
        @SerializedName("BillActive")
        @Expose
        private String billActive;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBillWallet() {
            return billWallet;
        }

        public void setBillWallet(String billWallet) {
            this.billWallet = billWallet;
        }

        public String getCreditBal() {
            return creditBal;
        }

        public void setCreditBal(String creditBal) {
            this.creditBal = creditBal;
        }

        public String getDMTWallet() {
            return dMTWallet;
        }

        public void setDMTWallet(String dMTWallet) {
            this.dMTWallet = dMTWallet;
        }

        public String getDmtActive() {
            return dmtActive;
        }

        public void setDmtActive(String dmtActive) {
            this.dmtActive = dmtActive;
        }

        public String getBillActive() {
            return billActive;
        }

        public void setBillActive(String billActive) {
            this.billActive = billActive;
        }
    }
}
