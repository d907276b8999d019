/*
 * Mutable holder for a summary response: status code, error and message strings, a set of money
 * figures kept as strings, and a list of per-item rows of the nested TodayDataBean type. Every
 * value stays null until a setter assigns it, and no getter converts or defaults anything. The
 * nested rows carry their own amount, count and image fields, independent of the outer totals.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class AepsdataPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private String Commission;
    private String Currentamount;
    private String Openingbalance;
    private String Receive;
    private String Transfer;
    private String ReqAmt;
    /**
     * Amount and ReqAmt are separate fields with no link between them in this class, so setting
     * one never changes the other.
     */
    private String Amount;
    private String Hccommission;
    /**
     * setTodayData and getTodayData store and return the list reference as it is, so changes a
     * caller makes to the list are seen through this object.
     */
    private List<TodayDataBean> TodayData;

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

    public String getCurrentamount() {
        return Currentamount;
    }

    public void setCurrentamount(String Currentamount) {
        this.Currentamount = Currentamount;
    }

    public String getOpeningbalance() {
        return Openingbalance;
    }

    public void setOpeningbalance(String Openingbalance) {
        this.Openingbalance = Openingbalance;
    }

    public String getReceive() {
        return Receive;
    }

    public void setReceive(String Receive) {
        this.Receive = Receive;
    }

    public String getTransfer() {
        return Transfer;
    }

    public void setTransfer(String Transfer) {
        this.Transfer = Transfer;
    }

    public String getReqAmt() {
        return ReqAmt;
    }

    public void setReqAmt(String ReqAmt) {
        this.ReqAmt = ReqAmt;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getHccommission() {
        return Hccommission;
    }

    public void setHccommission(String Hccommission) {
        this.Hccommission = Hccommission;
    }

    public List<TodayDataBean> getTodayData() {
        return TodayData;
    }

    public void setTodayData(List<TodayDataBean> TodayData) {
        this.TodayData = TodayData;
    }

    /**
     * Nested static class, so rows can be created without an outer instance. Because it declares
     * only the six-argument constructor, Java provides no no-argument constructor for it.
     */
    public static class TodayDataBean {

        private String OpId;
        private String name;
        private String SuccessAmount;
        private String SuccessCount;
        private String Recharge_Commision;
        private String Images;

        /**
         * Arguments map to fields in the order shown. The second goes through this.name because
         * its parameter shares the field's name. The others differ in case from their fields and
         * are assigned directly.
         */
        public TodayDataBean(String opId, String name, String successAmount, String successCount, String recharge_Commision, String images) {
            OpId = opId;
            this.name = name;
            SuccessAmount = successAmount;
            SuccessCount = successCount;
            Recharge_Commision = recharge_Commision;
            Images = images;
        }

        public String getOpId() {
            return OpId;
        }

        public void setOpId(String OpId) {
            this.OpId = OpId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSuccessAmount() {
            return SuccessAmount;
        }

        public void setSuccessAmount(String SuccessAmount) {
            this.SuccessAmount = SuccessAmount;
        }

        public String getSuccessCount() {
            return SuccessCount;
        }

        public void setSuccessCount(String SuccessCount) {
            this.SuccessCount = SuccessCount;
        }

        public String getRecharge_Commision() {
            return Recharge_Commision;
        }

        public void setRecharge_Commision(String Recharge_Commision) {
            this.Recharge_Commision = Recharge_Commision;
        }

        public String getImages() {
            return Images;
        }

        public void setImages(String Images) {
            this.Images = Images;
        }
    }
}
