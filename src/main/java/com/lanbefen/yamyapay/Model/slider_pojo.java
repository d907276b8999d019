package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class slider_pojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("AppSilderlist")
    @Expose
    private List<AppSilderlistBean> appSilderlist;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public List<AppSilderlistBean> getAppSilderlist() {
        return appSilderlist;
    }

    public void setAppSilderlist(List<AppSilderlistBean> appSilderlist) {
        this.appSilderlist = appSilderlist;
    }

    public static class AppSilderlistBean {

        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("ImageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("Priorities")
        @Expose
        private String priorities;

        public AppSilderlistBean(String title, String imageUrl, String priorities) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.priorities = priorities;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPriorities() {
            return priorities;
        }

        public void setPriorities(String priorities) {
            this.priorities = priorities;
        }
    }
}
