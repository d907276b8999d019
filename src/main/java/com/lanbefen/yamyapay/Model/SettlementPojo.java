/*
 * Holds a settlement report reply with ERROR, STATUSCODE and MESSAGE at the top level and a REPORT
 * list of REPORTBean rows, one per settlement entry. Its top-level layout matches
 * Rechargstatuspojo, but the row types hold different fields, so the two classes are not
 * interchangeable.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class SettlementPojo {

    /**
     * All three are strings, so status checks should use equals on the text. Comparing with ==
     * tests identity and can fail even when the text is equal.
     */
    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object. It is
     * null when no REPORT was set, so a missing report looks different from an empty one.
     */
    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * A row of thirteen strings with the same field names as Settle. Here Cheque_Ref is declared
     * last, but Settle's constructor takes it 10th, so copying a row into Settle must pass it
     * between BankDetails and PaymentRemark.
     */
    public static class REPORTBean {

        private String UserName;
        private String AddedDate;
        private String PaymentDate;
        /**
         * Amount stays a string, so summing rows means parsing each one, e.g. "100.25" and "49.75"
         * give 150.00 with BigDecimal. A null Amount breaks the sum.
         */
        private String Amount;
        private String TrType;
        private String TxnType;
        private String AmtType;
        private String Status;
        private String BankDetails;
        private String PaymentRemark;
        private String Ref_TxnId;
        private String WalletType;
        private String Cheque_Ref;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAddedDate() {
            return AddedDate;
        }

        public void setAddedDate(String AddedDate) {
            this.AddedDate = AddedDate;
        }

        public String getPaymentDate() {
            return PaymentDate;
        }

        public void setPaymentDate(String PaymentDate) {
            this.PaymentDate = PaymentDate;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getTrType() {
            return TrType;
        }

        public void setTrType(String TrType) {
            this.TrType = TrType;
        }

        public String getTxnType() {
            return TxnType;
        }

        public void setTxnType(String TxnType) {
            this.TxnType = TxnType;
        }

        public String getAmtType() {
            return AmtType;
        }

        public void setAmtType(String AmtType) {
            this.AmtType = AmtType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getBankDetails() {
            return BankDetails;
        }

        public void setBankDetails(String BankDetails) {
            this.BankDetails = BankDetails;
        }

        public String getPaymentRemark() {
            return PaymentRemark;
        }

        public void setPaymentRemark(String PaymentRemark) {
            this.PaymentRemark = PaymentRemark;
        }

        public String getRef_TxnId() {
            return Ref_TxnId;
        }

        public void setRef_TxnId(String Ref_TxnId) {
            this.Ref_TxnId = Ref_TxnId;
        }

        public String getWalletType() {
            return WalletType;
        }

        public void setWalletType(String WalletType) {
            this.WalletType = WalletType;
        }

        public String getCheque_Ref() {
            return Cheque_Ref;
        }

        public void setCheque_Ref(String Cheque_Ref) {
            this.Cheque_Ref = Cheque_Ref;
        }
    }
}
