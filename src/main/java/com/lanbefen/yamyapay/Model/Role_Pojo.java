package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Role_Pojo {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("RolesList")
    @Expose
    private List<RolesLISTBean> rolesList;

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

    public List<RolesLISTBean> getRolesList() {
        return rolesList;
    }

    public void setRolesList(List<RolesLISTBean> rolesList) {
        this.rolesList = rolesList;
    }

    public static class RolesLISTBean {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("RoleName")
        @Expose
        private String roleName;

        public RolesLISTBean(String id, String roleName) {
            this.id = id;
            this.roleName = roleName;
        }

        public String getid() {
            return id;
        }

        public void setid(String id) {
            this.id = id;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
