/*
 * One credit or payment row held as eight strings and filled by the constructor. Several accessor
 * names differ from their fields. getRechargeId and setRechargeId use PaymentId, and
 * getRechargeDate and setRechargeDate use PaymentDate. setCompany writes CreditBY, and setNumber
 * writes Remark.
 */
package com.lanbefen.yamyapay.Model;

public class Creditlist {
    String PaymentId;
    /**
     * All fields on this line are package-private strings, so amounts and balances need parsing
     * before any arithmetic.
     */
    String CreditBY, amount, PaymentDate, status, Remark, OldBal,  newBal;

    /**
     * Old and new balances are stored as given. Nothing here checks that newBal equals OldBal plus
     * amount, so a row can hold figures that do not add up.
     */
    public Creditlist(String PaymentId, String CreditBY, String amount, String PaymentDate, String status, String Remark,String OldBal, String newBal) {
        this.PaymentId = PaymentId;
        this.CreditBY = CreditBY;
        this.amount = amount;
        this.PaymentDate = PaymentDate;
        this.status = status;
        this.Remark = Remark;
        this.OldBal=OldBal;
        this.newBal=newBal;
    }

    public String getRechargeId() {
        return PaymentId;
    }

    public void setRechargeId(String PaymentId) {
        this.PaymentId = PaymentId;
    }

    public String getCreditBY() {
        return CreditBY;
    }

    public void setCompany(String CreditBY) {
        this.CreditBY = CreditBY;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRechargeDate() {
        return PaymentDate;
    }

    public void setRechargeDate(String PaymentDate) {
        this.PaymentDate = PaymentDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setNumber(String Remark) {
        this.Remark = Remark;
    }

    public String getNewBal() {
        return newBal;
    }

    public void setNewBal(String newBal) {
        this.newBal = newBal;
    }

    public String getOldBal() {
        return OldBal;
    }

    public void setOldBal(String oldBal) {
        OldBal = oldBal;
    }
}
