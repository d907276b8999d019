package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MONEYHISREPORT {

    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("TxnId")
    @Expose
    private String txnId;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("OriginalOperatorid")
    @Expose
    private String originalOperatorid;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Operator")
    @Expose
    private String operator;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getOriginalOperatorid() {
        return originalOperatorid;
    }

    public void setOriginalOperatorid(String originalOperatorid) {
        this.originalOperatorid = originalOperatorid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
