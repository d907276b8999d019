package com.lanbefen.yamyapay.Model;

public class SettleDetaleMenu {

    private String id;
    private String bankname;

    public SettleDetaleMenu(String id, String bankname) {
        this.id = id;
        this.bankname = bankname;
    }

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }
}
