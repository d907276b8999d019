/*
 * Holds lists of items grouped under eight category keys of a JSON object, mapped with Gson so
 * that keys containing spaces or slashes, such as "3G/4G" and "RATE CUTTER", land in legal Java
 * field names. Each category is an independent ArrayList reached through its own getter and setter
 * pair, with no state shared between them.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets the whole object travel by Java serialization, which succeeds
 * only if each element type in these lists is itself Serializable; ArrayList is Serializable,
 * while the List interface does not extend it.
 */
public class DATA implements Serializable {

    /**
     * A key missing from the JSON leaves its field null rather than an empty list, so callers must
     * null-check each getter before iterating.
     */
    @SerializedName("FULLTT")
    @Expose
    private ArrayList<FULLTT> fULLTT;
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<TOPUP> tOPUP;
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<_3G4G> _3G4G;
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<RATECUTTER> rATECUTTER;
    @SerializedName("SMS")
    @Expose
    private ArrayList<SM> sMS;
    @SerializedName("Romaing")
    @Expose
    private ArrayList<com.lanbefen.yamyapay.Model.Romaing> romaing;
    @SerializedName("COMBO")
    @Expose
    private ArrayList<com.lanbefen.yamyapay.Model.COMBO> cOMBO;
    @SerializedName("FRC")
    @Expose
    private ArrayList<FRC> fRC;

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

    public ArrayList<com.lanbefen.yamyapay.Model.Romaing> getRomaing() {
        return romaing;
    }

    public void setRomaing(ArrayList<com.lanbefen.yamyapay.Model.Romaing> romaing) {
        this.romaing = romaing;
    }

    public ArrayList<com.lanbefen.yamyapay.Model.COMBO> getCOMBO() {
        return cOMBO;
    }

    public void setCOMBO(ArrayList<com.lanbefen.yamyapay.Model.COMBO> cOMBO) {
        this.cOMBO = cOMBO;
    }

    public ArrayList<FRC> getFRC() {
        return fRC;
    }

    public void setFRC(ArrayList<FRC> fRC) {
        this.fRC = fRC;
    }

}
