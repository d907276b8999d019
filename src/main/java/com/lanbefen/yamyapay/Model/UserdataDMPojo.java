/*
 * Holds an error value, a status and a message together with a list of per-user daily rows. Each
 * row carries a user id and name, a transaction date and a dozen amount and balance figures, all
 * as text. The outer class is filled through setters, while each row is built at once through its
 * fifteen-argument constructor and can be changed afterwards through setters. No arithmetic
 * happens here: every figure is stored as given, and nothing derives one figure from another.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class UserdataDMPojo {

    private String Error;
    private String Status;
    private String MESSAGE;
    /**
     * This field is lowercase, unlike the others, so its accessors are getList and setList;
     * getList returns the stored list itself, or null if setList was never called.
     */
    private List<TodayDataBean> list;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<TodayDataBean> getList() {
        return list;
    }

    public void setList(List<TodayDataBean> list) {
        this.list = list;
    }

    /**
     * Only the fifteen-argument constructor is declared, so Java adds no implicit no-argument one;
     * every instance must be given all values at creation, with null passed for any that are
     * missing.
     */
    public static class TodayDataBean {

        private String UserId;
        private String UserName;
        private String TxnDate;
        private String RC_Amt;
        private String OP_Bal;
        private String WR_Amt;
        private String CL_Bal;
        private String DB_Amt;
        private String CM_Amt;
        private String Calc_Bal;
        private String CL_Diff;
        private String Old_DB_Amt;
        private String Old_CR_Amt;
        private String Old_sRc_Amt;
        private String Old_fRc_Amt;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getTxnDate() {
            return TxnDate;
        }

        public void setTxnDate(String TxnDate) {
            this.TxnDate = TxnDate;
        }

        public String getRC_Amt() {
            return RC_Amt;
        }

        public void setRC_Amt(String RC_Amt) {
            this.RC_Amt = RC_Amt;
        }

        public String getOP_Bal() {
            return OP_Bal;
        }

        public void setOP_Bal(String OP_Bal) {
            this.OP_Bal = OP_Bal;
        }

        public String getWR_Amt() {
            return WR_Amt;
        }

        public void setWR_Amt(String WR_Amt) {
            this.WR_Amt = WR_Amt;
        }

        public String getCL_Bal() {
            return CL_Bal;
        }

        public void setCL_Bal(String CL_Bal) {
            this.CL_Bal = CL_Bal;
        }

        public String getDB_Amt() {
            return DB_Amt;
        }

        public void setDB_Amt(String DB_Amt) {
            this.DB_Amt = DB_Amt;
        }

        public String getCM_Amt() {
            return CM_Amt;
        }

        public void setCM_Amt(String CM_Amt) {
            this.CM_Amt = CM_Amt;
        }

        public String getCalc_Bal() {
            return Calc_Bal;
        }

        public void setCalc_Bal(String Calc_Bal) {
            this.Calc_Bal = Calc_Bal;
        }

        public String getCL_Diff() {
            return CL_Diff;
        }

        public void setCL_Diff(String CL_Diff) {
            this.CL_Diff = CL_Diff;
        }

        public String getOld_DB_Amt() {
            return Old_DB_Amt;
        }

        public void setOld_DB_Amt(String Old_DB_Amt) {
            this.Old_DB_Amt = Old_DB_Amt;
        }

        public String getOld_CR_Amt() {
            return Old_CR_Amt;
        }

        public void setOld_CR_Amt(String Old_CR_Amt) {
            this.Old_CR_Amt = Old_CR_Amt;
        }

        public String getOld_sRc_Amt() {
            return Old_sRc_Amt;
        }

        public void setOld_sRc_Amt(String Old_sRc_Amt) {
            this.Old_sRc_Amt = Old_sRc_Amt;
        }

        public String getOld_fRc_Amt() {
            return Old_fRc_Amt;
        }

        public void setOld_fRc_Amt(String Old_fRc_Amt) {
            this.Old_fRc_Amt = Old_fRc_Amt;
        }

      /**
       * Arguments go in the same order as the field declarations, from userId through old_fRc_Amt;
       * since every one is a String, swapping two of them still compiles and silently stores
       * values in the wrong fields.
       */
      public TodayDataBean(String userId, String userName, String txnDate, String RC_Amt, String OP_Bal, String WR_Amt, String CL_Bal, String DB_Amt, String CM_Amt, String calc_Bal, String CL_Diff, String old_DB_Amt, String old_CR_Amt, String old_sRc_Amt, String old_fRc_Amt) {
        // Parameters whose names differ from their field only in case are assigned directly; those
        // with exactly the field's name need this, or the parameter would be assigned to itself.
        UserId = userId;
        UserName = userName;
        TxnDate = txnDate;
        this.RC_Amt = RC_Amt;
        this.OP_Bal = OP_Bal;
        this.WR_Amt = WR_Amt;
        this.CL_Bal = CL_Bal;
        this.DB_Amt = DB_Amt;
        this.CM_Amt = CM_Amt;
        Calc_Bal = calc_Bal;
        this.CL_Diff = CL_Diff;
        Old_DB_Amt = old_DB_Amt;
        Old_CR_Amt = old_CR_Amt;
        Old_sRc_Amt = old_sRc_Amt;
        Old_fRc_Amt = old_fRc_Amt;
      }
    }
}
