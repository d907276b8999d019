package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundRequesPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("FUNDLIST")
    @Expose
    private List<FUNDLISTBean> fUNDLIST;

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

    public List<FUNDLISTBean> getFUNDLIST() {
        return fUNDLIST;
    }

    public void setFUNDLIST(List<FUNDLISTBean> fUNDLIST) {
        this.fUNDLIST = fUNDLIST;
    }

    public static class FUNDLISTBean {

        @SerializedName("ID")
        @Expose
        private String iD;
        @SerializedName("AddedDate")
        @Expose
        private String addedDate;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Mode")
        @Expose
        private String mode;
        @SerializedName("Bankname")
        @Expose
        private String bankname;
        @SerializedName("Chequeno")
        @Expose
        private String chequeno;
        @SerializedName("Status_type")
        @Expose
        private String status_type;
        @SerializedName("MemberType")
        @Expose
        private String memberType;

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getAddedDate() {
            return addedDate;
        }

        public void setAddedDate(String addedDate) {
            this.addedDate = addedDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getChequeno() {
            return chequeno;
        }

        public void setChequeno(String chequeno) {
            this.chequeno = chequeno;
        }

        public String getStatus_type() {
            return status_type;
        }

        public void setStatus_type(String status_type) {
            this.status_type = status_type;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }
}
