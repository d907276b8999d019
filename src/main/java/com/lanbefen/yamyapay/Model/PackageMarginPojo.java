package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageMarginPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("PackageMarginList")
    @Expose
    private List<PackageMarginListBean> packageMarginList;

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

    public List<PackageMarginListBean> getPackageMarginList() {
        return packageMarginList;
    }

    public void setPackageMarginList(List<PackageMarginListBean> packageMarginList) {
        this.packageMarginList = packageMarginList;
    }

    public static class PackageMarginListBean {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("PackId")
        @Expose
        private String packId;
        @SerializedName("PackName")
        @Expose
        private String packName;
        @SerializedName("OpTypeIds")
        @Expose
        private String opTypeIds;
        @SerializedName("OperatorIds")
        @Expose
        private String operatorIds;
        @SerializedName("MinVal")
        @Expose
        private String minVal;
        @SerializedName("MaxVal")
        @Expose
        private String maxVal;
        @SerializedName("CommAmt")
        @Expose
        private String commAmt;
        @SerializedName("CommTypeName")
        @Expose
        private String commTypeName;
        @SerializedName("AmtTypeName")
        @Expose
        private String amtTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackId() {
            return packId;
        }

        public void setPackId(String packId) {
            this.packId = packId;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public String getOpTypeIds() {
            return opTypeIds;
        }

        public void setOpTypeIds(String opTypeIds) {
            this.opTypeIds = opTypeIds;
        }

        public String getOperatorIds() {
            return operatorIds;
        }

        public void setOperatorIds(String operatorIds) {
            this.operatorIds = operatorIds;
        }

        public String getMinVal() {
            return minVal;
        }

        public void setMinVal(String minVal) {
            this.minVal = minVal;
        }

        public String getMaxVal() {
            return maxVal;
        }

        public void setMaxVal(String maxVal) {
            this.maxVal = maxVal;
        }

        public String getCommAmt() {
            return commAmt;
        }

        public void setCommAmt(String commAmt) {
            this.commAmt = commAmt;
        }

        public String getCommTypeName() {
            return commTypeName;
        }

        public void setCommTypeName(String commTypeName) {
            this.commTypeName = commTypeName;
        }

        public String getAmtTypeName() {
            return amtTypeName;
        }

        public void setAmtTypeName(String amtTypeName) {
            this.amtTypeName = amtTypeName;
        }
    }
}
