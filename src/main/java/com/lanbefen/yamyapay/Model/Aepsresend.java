package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aepsresend {

    @SerializedName("ERRORCODE")
    @Expose
    private String eRRORCODE;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    public String getERRORCODE() {
        return eRRORCODE;
    }

    public void setERRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }
}
