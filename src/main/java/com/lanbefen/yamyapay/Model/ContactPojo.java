package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// Api/Mobile/Support (contactdetail): the same answer as SupportPojo.
public class ContactPojo {
    @SerializedName("ERROR")
    @Expose
    private String ERROR;
    @SerializedName("MESSAGE")
    @Expose
    private String MESSAGE;
    @SerializedName("List")
    @Expose
    private List<SupportPojo.ListBean> list;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<SupportPojo.ListBean> getList() {
        return list;
    }

    public void setList(List<SupportPojo.ListBean> list) {
        this.list = list;
    }
}
