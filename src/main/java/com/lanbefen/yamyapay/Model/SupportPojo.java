package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportPojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("List")
    @Expose
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        @SerializedName("ID")
        @Expose
        private String iD;
        @SerializedName("PName")
        @Expose
        private String pName;
        @SerializedName("PValue")
        @Expose
        private String pValue;
        @SerializedName("Priority")
        @Expose
        private String priority;

        public ListBean(String iD, String pName, String pValue, String priority) {
            this.iD = iD;
            this.pName = pName;
            this.pValue = pValue;
            this.priority = priority;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public String getPValue() {
            return pValue;
        }

        public void setPValue(String pValue) {
            this.pValue = pValue;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }
    }
}
