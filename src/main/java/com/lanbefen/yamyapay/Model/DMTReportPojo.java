package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DMTReportPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("REPORT")
    @Expose
    private List<REPORTBean> rEPORT;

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

    public List<REPORTBean> getREPORT() {
        return rEPORT;
    }

    public void setREPORT(List<REPORTBean> rEPORT) {
        this.rEPORT = rEPORT;
    }

    public static class REPORTBean {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Mobile")
        @Expose
        private String mobile;
        @SerializedName("AccountNo")
        @Expose
        private String accountNo;
        @SerializedName("Operator")
        @Expose
        private String operator;
        @SerializedName("Images")
        @Expose
        private String images;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("OrignalOperatorId")
        @Expose
        private String orignalOperatorId;
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;
        @SerializedName("Roles")
        @Expose
        private String roles;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("TxnId")
        @Expose
        private String txnId;

        public REPORTBean(String id, String name, String mobile, String accountNo, String operator, String images, String amount, String date, String status, String orignalOperatorId, String iFSCCode, String roles, String bankName, String txnId) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.accountNo = accountNo;
            this.operator = operator;
            this.images = images;
            this.amount = amount;
            this.date = date;
            this.status = status;
            this.orignalOperatorId = orignalOperatorId;
            this.iFSCCode = iFSCCode;
            this.roles = roles;
            this.bankName = bankName;
            this.txnId = txnId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrignalOperatorId() {
            return orignalOperatorId;
        }

        public void setOrignalOperatorId(String orignalOperatorId) {
            this.orignalOperatorId = orignalOperatorId;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public String getRoles() {
            return roles;
        }

        public void setRoles(String roles) {
            this.roles = roles;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getTxnId() {
            return txnId;
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }
    }
}
