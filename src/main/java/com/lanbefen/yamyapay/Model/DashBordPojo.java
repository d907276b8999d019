/*
 * Carries a dashboard summary: status fields, balances and commission kept as strings, plus a list
 * of per-status amounts in TodayDataBean. Each value is stored and returned by a plain getter and
 * setter with no conversion, so any arithmetic on the balance strings needs the caller to parse
 * them first.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class DashBordPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * Commission, OpeningBalance and ClosingBalance are text, so a value like "1500.50" must be
     * parsed, for example with new BigDecimal, before it is compared or summed.
     */
    private String Commission;
    private String OpeningBalance;
    private String ClosingBalance;
    private String Notification;
    private String TopUpAmount;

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

    public String getCommission() {
        return Commission;
    }

    public void setCommission(String Commission) {
        this.Commission = Commission;
    }

    public String getOpeningBalance() {
        return OpeningBalance;
    }

    public void setOpeningBalance(String OpeningBalance) {
        this.OpeningBalance = OpeningBalance;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public void setClosingBalance(String ClosingBalance) {
        this.ClosingBalance = ClosingBalance;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String Notification) {
        this.Notification = Notification;
    }

    public String getTopUpAmount() {
        return TopUpAmount;
    }

    public void setTopUpAmount(String TopUpAmount) {
        this.TopUpAmount = TopUpAmount;
    }


    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    public void setTodayData(List<TodayDataBean> TodayData) {
        this.TodayData = TodayData;
    }

    /**
     * Declared after its accessors, which Java allows; left unset, the list is null, not empty, so
     * iterating getTodayData() needs a null check.
     */
    private List<TodayDataBean> TodayData;



    /**
     * One entry per status: StatusId is text while amt is an int, so amounts here are whole
     * numbers and default to 0 when never set.
     */
    public static class TodayDataBean {

        private String StatusId;
        private int amt;

        public String getStatusId() {
            return StatusId;
        }

        public void setStatusId(String StatusId) {
            this.StatusId = StatusId;
        }

        public int getAmt() {
            return amt;
        }

        public void setAmt(int amt) {
            this.amt = amt;
        }



    }
}
