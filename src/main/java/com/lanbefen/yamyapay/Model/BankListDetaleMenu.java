/*
 * Simple pair of an id and a bank name, both strings, filled by the constructor. getBankname and
 * setBankname read and write the banknamedata field.
 */
package com.lanbefen.yamyapay.Model;

public class BankListDetaleMenu {
    String ID;
    String banknamedata;

    public String getBankname() {
        return banknamedata;
    }

    public void setBankname(String bankname) {
        this.banknamedata = bankname;
    }

    public BankListDetaleMenu(String id, String bankname) {
        this.ID = id;
        this.banknamedata = bankname;
    }

    public String getId() {
        return ID;
    }

    public void setId(String id) {
        this.ID = id;
    }
}
