package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommissionPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("Commissionlist")
    @Expose
    private List<CommissionlistBean> commissionlist;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public List<CommissionlistBean> getCommissionlist() {
        return commissionlist;
    }

    public void setCommissionlist(List<CommissionlistBean> commissionlist) {
        this.commissionlist = commissionlist;
    }

    public static class CommissionlistBean {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("OperatorType")
        @Expose
        private String operatorType;
        @SerializedName("Margintype")
        @Expose
        private String margintype;
        @SerializedName("CommAmt")
        @Expose
        private String commAmt;
        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("CommissionMode")
        @Expose
        private String commissionMode;
        @SerializedName("Type")
        @Expose
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getMargintype() {
            return margintype;
        }

        public void setMargintype(String margintype) {
            this.margintype = margintype;
        }

        public String getCommAmt() {
            return commAmt;
        }

        public void setCommAmt(String commAmt) {
            this.commAmt = commAmt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommissionMode() {
            return commissionMode;
        }

        public void setCommissionMode(String commissionMode) {
            this.commissionMode = commissionMode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
