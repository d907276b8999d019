package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCodePojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("QRIMAGEBase64String")
    @Expose
    private String qRIMAGEBase64String;
    @SerializedName("RecId")
    @Expose
    private String recId;
    @SerializedName("MerchantTranId")
    @Expose
    private String merchantTranId;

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

    public String getQRIMAGEBase64String() {
        return qRIMAGEBase64String;
    }

    public void setQRIMAGEBase64String(String qRIMAGEBase64String) {
        this.qRIMAGEBase64String = qRIMAGEBase64String;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }
}
