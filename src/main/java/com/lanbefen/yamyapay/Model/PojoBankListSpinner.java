/*
 * Maps a bank list response through Gson: ERROR, STATUSCODE and MESSAGE strings and a BANKLIST
 * array of BANKLIST items, with each field tagged with @Expose and @SerializedName.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoBankListSpinner {

    @Expose
    @SerializedName("ERROR")
    private String eRROR;
    @Expose
    @SerializedName("STATUSCODE")
    private String sTATUSCODE;
    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;
    /**
     * The list is kept as an ArrayList, so the setter takes that concrete type.
     */
    @Expose
    @SerializedName("BANKLIST")
    private ArrayList<BANKLIST> bANKLIST;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getSTATUSCODE() {
        return sTATUSCODE;
    }

    public void setSTATUSCODE(String sTATUSCODE) {
        this.sTATUSCODE = sTATUSCODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public ArrayList<BANKLIST> getBANKLIST() {
        return bANKLIST;
    }

    public void setBANKLIST(ArrayList<BANKLIST> bANKLIST) {
        this.bANKLIST = bANKLIST;
    }

}
