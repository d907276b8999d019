package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// AepsExpressActivity reads ERROR, MESSAGE and BankResponse back through Gson's JSON
public class Pojo_Dmt_Bank_List {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("PinCheck")
    @Expose
    private String pinCheck;
    @SerializedName("BankResponse")
    @Expose
    private List<BANKLISTBean> bankResponse;

    public String getPinCheck() {
        return pinCheck;
    }

    public void setPinCheck(String pinCheck) {
        this.pinCheck = pinCheck;
    }

    public static class BANKLISTBean {

        @SerializedName("bankid")
        @Expose
        private String bankid;
        @SerializedName("bankcode")
        @Expose
        private String bankcode;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        @SerializedName("IFSCCode")
        @Expose
        private String iFSCCode;

        public BANKLISTBean(String bankid, String bankcode, String bankName, String iFSCCode) {
            this.bankid = bankid;
            this.bankcode = bankcode;
            this.bankName = bankName;
            this.iFSCCode = iFSCCode;
        }

        public String getBankid() {
            return bankid;
        }

        public void setBankid(String bankid) {
            this.bankid = bankid;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }
    }
}
