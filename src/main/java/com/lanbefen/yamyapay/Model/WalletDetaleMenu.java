package com.lanbefen.yamyapay.Model;

public class WalletDetaleMenu {

    private String id;
    private String sname;

    public WalletDetaleMenu(String id, String sname) {
        this.id = id;
        this.sname = sname;
    }

    public String getId() {
        return id;
    }

    public String getSname() {
        return sname;
    }
}
