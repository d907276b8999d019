/*
 * Maps a two-way authentication reply with Gson: a numeric STATUS, MESSAGE and ERRORCODE strings,
 * and a MAINDATA list of MAINDatum entries, each holding an Aadhaar number, a merchant phone
 * number, an istwoway flag and a note.
 */
package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTwoWayAuthResponse {

    /**
     * Boxed Integer rather than int, so a missing STATUS stays null, and an int comparison such as
     * getStatus() == 1 then throws NullPointerException.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("MESSAGE")
    @Expose
    private String message;
    @SerializedName("ERRORCODE")
    @Expose
    private String errorcode;
    @SerializedName("MAINDATA")
    @Expose
    private List<MAINDatum> maindata = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public List<MAINDatum> getMaindata() {
        return maindata;
    }

    public void setMaindata(List<MAINDatum> maindata) {
        this.maindata = maindata;
    }

    public static class MAINDatum {

        @SerializedName("AadhaarNumber")
        @Expose
        private String aadhaarNumber;
        @SerializedName("MerchantPhoneNumber")
        @Expose
        private String merchantPhoneNumber;
        /**
         * Boxed Boolean, so an absent istwoway is null and testing it directly in an if throws
         * NullPointerException; Boolean.TRUE.equals(getIstwoway()) treats null as false.
         */
        @SerializedName("istwoway")
        @Expose
        private Boolean istwoway;
        @SerializedName("Note")
        @Expose
        private String Note;

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public void setAadhaarNumber(String aadhaarNumber) {
            this.aadhaarNumber = aadhaarNumber;
        }

        public String getMerchantPhoneNumber() {
            return merchantPhoneNumber;
        }

        public void setMerchantPhoneNumber(String merchantPhoneNumber) {
            this.merchantPhoneNumber = merchantPhoneNumber;
        }

        public Boolean getIstwoway() {
            return istwoway;
        }

        public void setIstwoway(Boolean istwoway) {
            this.istwoway = istwoway;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }
    }

}
