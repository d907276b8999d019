package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletBenficiaryPojo {

    @SerializedName("dmtloginresponse")
    @Expose
    private dmtloginresponse dmtloginresponse;

    public dmtloginresponse getDmtloginresponse() {
        return dmtloginresponse;
    }

    public void setDmtloginresponse(dmtloginresponse dmtloginresponse) {
        this.dmtloginresponse = dmtloginresponse;
    }

    public static class dmtloginresponse {

        @SerializedName("STATUS")
        @Expose
        private String sTATUS;
        @SerializedName("MESSAGE")
        @Expose
        private String mESSAGE;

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
}
