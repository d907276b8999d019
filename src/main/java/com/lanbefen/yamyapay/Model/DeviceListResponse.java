/*
 * Read-only Gson view of a reply: uppercase getters return lowercase fields filled from the
 * "MESSAGE", "STATUSCODE", "ERROR" and "LIST" keys, and with no setters those values come only
 * from deserialization.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceListResponse {

    @SerializedName("MESSAGE")
    private String message;

    @SerializedName("STATUSCODE")
    private String statusCode;

    public String getMESSAGE(){
        return message;
    }

    public String getSTATUSCODE(){
        return statusCode;
    }

    public String getERROR() {
        return error;
    }

    public List<LISTItem> getLIST() {
        return list;
    }

    @SerializedName("ERROR")
    private String error;

    @SerializedName("LIST")
    private List<LISTItem> list;
}
