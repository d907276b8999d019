package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Document_List_Pojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("DocumentsList")
    @Expose
    private List<DocumentsListBean> documentsList;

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

    public List<DocumentsListBean> getDocumentsList() {
        return documentsList;
    }

    public void setDocumentsList(List<DocumentsListBean> documentsList) {
        this.documentsList = documentsList;
    }

    public static class DocumentsListBean {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("DocumentName")
        @Expose
        private String documentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }
    }
}
