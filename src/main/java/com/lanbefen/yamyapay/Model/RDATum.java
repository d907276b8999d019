/*
 * Holds one offer entry as five strings: price, commission unit, commission amount, offer text and
 * a description. Each is mapped to its JSON key through Gson's @SerializedName.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDATum {



    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("commissionUnit")
    private String commissionUnit;
    @Expose
    @SerializedName("ofrtext")
    private String ofrtext;
    @Expose
    @SerializedName("logdesc")
    private String logdesc;
    @Expose
    @SerializedName("commissionAmount")
    private String commissionAmount;

    /**
     * There is no no-arg constructor, so code that creates this directly must pass all five values
     * in this order. All arguments are String, so swapping, e.g., price and commissionAmount still
     * compiles.
     */
    public RDATum(String price, String commissionUnit, String ofrtext, String logdesc, String commissionAmount) {
        this.price = price;
        this.commissionUnit = commissionUnit;
        this.ofrtext = ofrtext;
        this.logdesc = logdesc;
        this.commissionAmount = commissionAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public String getOfrtext() {
        return ofrtext;
    }

    public void setOfrtext(String ofrtext) {
        this.ofrtext = ofrtext;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

}
