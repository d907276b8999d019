/*
 * Holds one response made of three status strings and a list of report rows. Each row is a flat
 * set of string fields for balances, amounts, identifiers, user and contact details. Nothing here
 * parses, validates or computes: every value is stored and returned exactly as set, and every
 * field stays null until its setter is called. Amounts and dates are kept as text, so callers that
 * compare or add them must convert them first.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class TransectionPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * getREPORT returns this same list instance, not a copy, so changes a caller makes to it are
     * seen by every other holder of this object; it stays null until setREPORT is called.
     */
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

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    /**
     * Static nested, so rows can be created without an outer TransectionPojo; no constructor is
     * declared, so the implicit no-argument one is used and each row is filled field by field
     * through its setters.
     */
    public static class REPORTBean {

        private String Date;
        private String TranscationID;
        private String OpneningBalance;
        private String CreditAmount;
        private String DebitAmount;
        private String ClosingAmount;
        private String Type;
        private String MobileNo;
      /**
       * Unlike its neighbours this field starts in lowercase, and its accessors are getOperator
       * and setOperator.
       */
      private String operator;
        private String UserName;
        private String Amount;
        private String RechargeId;
        private String DmtID;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getTranscationID() {
            return TranscationID;
        }

        public void setTranscationID(String TranscationID) {
            this.TranscationID = TranscationID;
        }

        public String getOpneningBalance() {
            return OpneningBalance;
        }

        public void setOpneningBalance(String OpneningBalance) {
            this.OpneningBalance = OpneningBalance;
        }

        public String getCreditAmount() {
            return CreditAmount;
        }

        public void setCreditAmount(String CreditAmount) {
            this.CreditAmount = CreditAmount;
        }

        public String getDebitAmount() {
            return DebitAmount;
        }

        public void setDebitAmount(String DebitAmount) {
            this.DebitAmount = DebitAmount;
        }

        public String getClosingAmount() {
            return ClosingAmount;
        }

        public void setClosingAmount(String ClosingAmount) {
            this.ClosingAmount = ClosingAmount;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

      public String getMobileNo() {
        return MobileNo;
      }

      /**
       * The parameter name differs from the field in case, so a plain assignment without this
       * still reaches MobileNo.
       */
      public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
      }

      public String getOperator() {
        return operator;
      }

      public void setOperator(String operator) {
        this.operator = operator;
      }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getRechargeId() {
            return RechargeId;
        }

        public void setRechargeId(String RechargeId) {
            this.RechargeId = RechargeId;
        }

        public String getDmtID() {
            return DmtID;
        }

        public void setDmtID(String DmtID) {
            this.DmtID = DmtID;
        }
    }



}
