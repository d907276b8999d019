/*
 * Holds one settlement row as thirteen package-access strings, set positionally by the constructor
 * and editable through setters. It has the same thirteen field names as SettlementPojo.REPORTBean,
 * but the two are separate types and neither class here converts to the other.
 */
package com.lanbefen.yamyapay.Model;

public class Settle {

    String UserName;
    String AddedDate;
    String PaymentDate;
    /**
     * Amount is a string, so sums need parsing, e.g. new BigDecimal("150.50"). A null value throws
     * there.
     */
    String Amount;

    public String getCheque_Ref() {
        return Cheque_Ref;
    }

    public void setCheque_Ref(String cheque_Ref) {
        Cheque_Ref = cheque_Ref;
    }

    String Cheque_Ref;
    String TrType;
    String TxnType;
    String AmtType;
    String Status;

    String BankDetails;
    String PaymentRemark;
    String Ref_TxnId;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAddedDate() {
        return AddedDate;
    }

    public void setAddedDate(String addedDate) {
        AddedDate = addedDate;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTrType() {
        return TrType;
    }

    public void setTrType(String trType) {
        TrType = trType;
    }

    public String getTxnType() {
        return TxnType;
    }

    public void setTxnType(String txnType) {
        TxnType = txnType;
    }

    public String getAmtType() {
        return AmtType;
    }

    public void setAmtType(String amtType) {
        AmtType = amtType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getBankDetails() {
        return BankDetails;
    }

    public void setBankDetails(String bankDetails) {
        BankDetails = bankDetails;
    }

    public String getPaymentRemark() {
        return PaymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        PaymentRemark = paymentRemark;
    }

    public String getRef_TxnId() {
        return Ref_TxnId;
    }

    public void setRef_TxnId(String ref_TxnId) {
        Ref_TxnId = ref_TxnId;
    }

    public String getWalletType() {
        return WalletType;
    }

    public void setWalletType(String walletType) {
        WalletType = walletType;
    }

    /**
     * Declared after its accessors; Java field order does not limit access from methods, so moving
     * it changes nothing.
     */
    String WalletType;

    /**
     * Argument order is not field order. cheque_Ref is the 10th argument, between bankDetails and
     * paymentRemark, and walletType is last. All arguments are String, so a misplaced value
     * compiles and lands in the wrong field.
     */
    public Settle(String userName, String addedDate, String paymentDate, String amount, String trType, String txnType, String amtType, String status, String bankDetails, String cheque_Ref,String paymentRemark, String ref_TxnId, String walletType) {
        UserName = userName;
        AddedDate = addedDate;
        PaymentDate = paymentDate;
        Amount = amount;
        TrType = trType;
        TxnType = txnType;
        AmtType = amtType;
        Status = status;
        BankDetails = bankDetails;
        Cheque_Ref = cheque_Ref;
        PaymentRemark = paymentRemark;
        Ref_TxnId = ref_TxnId;
        WalletType = walletType;
    }


}
