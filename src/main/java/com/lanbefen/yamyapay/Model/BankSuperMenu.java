package com.lanbefen.yamyapay.Model;

public class BankSuperMenu {

    private String roleId;
    private String id;
    private String rolename;
    private String fullName;
    private String email;
    private String mobileNumber;

    public BankSuperMenu(String roleId, String id, String rolename, String fullName, String email, String mobileNumber) {
        this.roleId = roleId;
        this.id = id;
        this.rolename = rolename;
        this.fullName = fullName;
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
