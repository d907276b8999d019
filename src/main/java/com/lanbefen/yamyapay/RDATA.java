/*
 * Gson model for a response object keyed by plan category, where each key holds a list of its own
 * element type. Every field starts as null, so a key missing from the JSON makes its getter return
 * null rather than an empty list. Serializable lets an instance be put into Intent or Bundle
 * extras.
 */
package com.lanbefen.yamyapay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

class RDATA implements Serializable {

    @SerializedName("FULLTT")
    @Expose
    private ArrayList<FULLTT> fULLTT = null;
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<TOPUP> tOPUP = null;
    /**
     * "3G/4G" and "RATE CUTTER" contain characters a Java field name can't have, so SerializedName
     * maps them.
     */
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<_3G4G> _3G4G = null;
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<RATECUTTER> rATECUTTER = null;
    @SerializedName("SMS")
    @Expose
    private ArrayList<SM> sMS = null;
    /**
     * The key must match the JSON spelling exactly, or the field stays null.
     */
    @SerializedName("Romaing")
    @Expose
    private ArrayList<Romaing> romaing = null;
    @SerializedName("COMBO")
    @Expose
    private ArrayList<COMBO> cOMBO = null;
    @SerializedName("FRC")
    @Expose
    private ArrayList<FRC> fRC = null;

    public ArrayList<FULLTT> getFULLTT() {
        return fULLTT;
    }

    public void setFULLTT(ArrayList<FULLTT> fULLTT) {
        this.fULLTT = fULLTT;
    }

    public ArrayList<TOPUP> getTOPUP() {
        return tOPUP;
    }

    public void setTOPUP(ArrayList<TOPUP> tOPUP) {
        this.tOPUP = tOPUP;
    }

    public ArrayList<_3G4G> get3G4G() {
        return _3G4G;
    }

    public void set3G4G(ArrayList<_3G4G> _3G4G) {
        this._3G4G = _3G4G;
    }

    public ArrayList<RATECUTTER> getRATECUTTER() {
        return rATECUTTER;
    }

    public void setRATECUTTER(ArrayList<RATECUTTER> rATECUTTER) {
        this.rATECUTTER = rATECUTTER;
    }

    public ArrayList<SM> getSMS() {
        return sMS;
    }

    public void setSMS(ArrayList<SM> sMS) {
        this.sMS = sMS;
    }

    public ArrayList<Romaing> getRomaing() {
        return romaing;
    }

    public void setRomaing(ArrayList<Romaing> romaing) {
        this.romaing = romaing;
    }

    public ArrayList<COMBO> getCOMBO() {
        return cOMBO;
    }

    public void setCOMBO(ArrayList<COMBO> cOMBO) {
        this.cOMBO = cOMBO;
    }

    public ArrayList<FRC> getFRC() {
        return fRC;
    }

    public void setFRC(ArrayList<FRC> fRC) {
        this.fRC = fRC;
    }

}
