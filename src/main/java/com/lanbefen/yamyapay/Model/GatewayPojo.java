package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatewayPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("CheckSum")
    @Expose
    private String checkSum;
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("GateWayData")
    @Expose
    private List<GateWayDataBean> gateWayData;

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

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<GateWayDataBean> getGateWayData() {
        return gateWayData;
    }

    public void setGateWayData(List<GateWayDataBean> gateWayData) {
        this.gateWayData = gateWayData;
    }

    public static class GateWayDataBean {

        @SerializedName("OrderId")
        @Expose
        private String orderId;
        @SerializedName("Mid")
        @Expose
        private String mid;
        @SerializedName("MerchantKey")
        @Expose
        private String merchantKey;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("Userid")
        @Expose
        private String userid;
        @SerializedName("Mobile")
        @Expose
        private String mobile;
        @SerializedName("Email")
        @Expose
        private String email;
        @SerializedName("Website")
        @Expose
        private String website;
        @SerializedName("IndustryType")
        @Expose
        private String industryType;
        @SerializedName("ChannelId_App")
        @Expose
        private String channelId_App;
        @SerializedName("Callbackurl")
        @Expose
        private String callbackurl;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMerchantKey() {
            return merchantKey;
        }

        public void setMerchantKey(String merchantKey) {
            this.merchantKey = merchantKey;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getIndustryType() {
            return industryType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public String getChannelId_App() {
            return channelId_App;
        }

        public void setChannelId_App(String channelId_App) {
            this.channelId_App = channelId_App;
        }

        public String getCallbackurl() {
            return callbackurl;
        }

        public void setCallbackurl(String callbackurl) {
            this.callbackurl = callbackurl;
        }
    }
}
