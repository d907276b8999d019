package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBydatePojo {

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

        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("TranscationID")
        @Expose
        private String transcationID;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Operator")
        @Expose
        private String operator;
        @SerializedName("MobileNO")
        @Expose
        private String mobileNO;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Medium")
        @Expose
        private String medium;
        @SerializedName("RechargeID")
        @Expose
        private String rechargeID;
        @SerializedName("OrignalOperatorId")
        @Expose
        private String orignalOperatorId;
        @SerializedName("Images")
        @Expose
        private String images;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTranscationID() {
            return transcationID;
        }

        public void setTranscationID(String transcationID) {
            this.transcationID = transcationID;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getMobileNO() {
            return mobileNO;
        }

        public void setMobileNO(String mobileNO) {
            this.mobileNO = mobileNO;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getRechargeID() {
            return rechargeID;
        }

        public void setRechargeID(String rechargeID) {
            this.rechargeID = rechargeID;
        }

        public String getOrignalOperatorId() {
            return orignalOperatorId;
        }

        public void setOrignalOperatorId(String orignalOperatorId) {
            this.orignalOperatorId = orignalOperatorId;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
