/*
 * Record of one transaction row, filled in one shot by the ten-argument constructor, with a getter
 * and setter for each field. Every value, amounts and balances included, is held as a string, so
 * any arithmetic or sorting on them needs parsing by the caller.
 */
package com.lanbefen.yamyapay.Model;

public class Aeps {
    String UserName;
    /**
     * These fields have package-private access, so classes in the same package can read or write
     * them without going through the accessors.
     */
    String txd_id,type, opbancle,  closebalnce,  creditammount , debitammount, date ,RechargeId,Amount;

    public String getRechargeId() {
        return RechargeId;
    }

    public void setRechargeId(String rechargeId) {
        RechargeId = rechargeId;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Arguments are assigned by position, so callers must pass them in exactly this order. Two
     * adjacent strings swapped, such as opening and closing balance, compile cleanly but store the
     * wrong values. No argument is checked, so nulls are kept as given.
     */
    public Aeps(String UserName,String txd_id, String type, String opbancle, String closebalnce, String creditammount,String debitammount, String date,String RechargeId,String Amount) {
        this.UserName=UserName;
        this.txd_id = txd_id;
        this.type = type;
        this. opbancle=opbancle;
        this.closebalnce=closebalnce;
        this.creditammount=creditammount;
        this.debitammount=debitammount;
        this.date = date;
        this.RechargeId = RechargeId;
        this.Amount=Amount;
    }

    public String getTxd_id() {
        return txd_id;
    }

    public void setTxd_id(String txd_id) {
        this.txd_id = txd_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpbancle() {
        return opbancle;
    }

    public void setOpbancle(String opbancle) {
        this.opbancle = opbancle;
    }

    public String getClosebalnce() {
        return closebalnce;
    }

    public void setClosebalnce(String closebalnce) {
        this.closebalnce = closebalnce;
    }

    public String getCreditammount() {
        return creditammount;
    }

    public void setCreditammount(String creditammount) {
        this.creditammount = creditammount;
    }

    public String getDebitammount() {
        return debitammount;
    }

    public void setDebitammount(String debitammount) {
        this.debitammount = debitammount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
