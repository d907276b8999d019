package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Aeps_state_List_Pojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("DocumentsList")
    @Expose
    private List<StatesLISTBean> documentsList;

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

    public List<StatesLISTBean> getDocumentsList() {
        return documentsList;
    }

    public void setDocumentsList(List<StatesLISTBean> documentsList) {
        this.documentsList = documentsList;
    }

    public static class StatesLISTBean {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("StateName")
        @Expose
        private String stateName;

        public StatesLISTBean(String id, String stateName) {
            this.id = id;
            this.stateName = stateName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
