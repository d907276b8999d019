package com.lanbefen.yamyapay.Model;

public class BankDetaleMenu {

    private String id;
    private String bankname;
    private String accountnumber;
    private String ifsccode;
    private String acountholdername;
    private String image;
    private Boolean active;

    public BankDetaleMenu(String id, String bankname, String accountnumber, String ifsccode, String acountholdername, String image, Boolean active) {
        this.id = id;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.acountholdername = acountholdername;
        this.image = image;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getAcountholdername() {
        return acountholdername;
    }

    public Boolean getActive() {
        return active;
    }
}
