package com.lanbefen.yamyapay.Model;

public class PaymentStatusModel {

    private String date;
    private String requestid;
    private String userid;
    private String by;
    private String ammount;
    private String paymode;
    private String refrencenumbe;
    private String membertype;
    private String bank;

    public PaymentStatusModel(String date, String requestid, String userid, String by, String ammount, String paymode, String refrencenumbe) {
        this.date = date;
        this.requestid = requestid;
        this.userid = userid;
        this.by = by;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
    }

    public PaymentStatusModel(String date, String membertype, String bank, String ammount, String paymode, String refrencenumbe, String requestid, String userid, String by) {
        this.date = date;
        this.membertype = membertype;
        this.bank = bank;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
        this.requestid = requestid;
        this.userid = userid;
        this.by = by;
    }

    public String getDate() {
        return date;
    }

    public String getRequestid() {
        return requestid;
    }

    public String getBy() {
        return by;
    }

    public String getAmmount() {
        return ammount;
    }

    public String getPaymode() {
        return paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getBank() {
        return bank;
    }
}
