package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aepsotpsend {

    @SerializedName("ERRORCODE")
    @Expose
    private String eRRORCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    public String getERRORCODE() {
        return eRRORCODE;
    }

    public void setERRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }
}
