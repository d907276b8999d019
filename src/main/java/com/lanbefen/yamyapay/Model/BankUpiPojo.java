package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankUpiPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("UpiId")
    @Expose
    private String upiId;
    @SerializedName("RecId")
    @Expose
    private String recId;
    @SerializedName("MerchantTranId")
    @Expose
    private String merchantTranId;

    public String getERROR() {
        return eRROR;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getRecId() {
        return recId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }
}
