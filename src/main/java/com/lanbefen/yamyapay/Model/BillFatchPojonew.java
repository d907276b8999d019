package com.lanbefen.yamyapay.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillFatchPojonew {

    @SerializedName("ERRORCODE")
    @Expose
    private String eRRORCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("DATA")
    @Expose
    private DATABean dATA;

    public String getERRORCODE() {
        return eRRORCODE;
    }

    public void setERRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public DATABean getDATA() {
        return dATA;
    }

    public void setDATA(DATABean dATA) {
        this.dATA = dATA;
    }

    public static class DATABean {

        @SerializedName("Customer")
        @Expose
        private String customer;
        @SerializedName("Bill_No")
        @Expose
        private String bill_No;
        @SerializedName("BillDate")
        @Expose
        private String billDate;
        @SerializedName("DueDate")
        @Expose
        private String dueDate;
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("BillPeriod")
        @Expose
        private String billPeriod;
        @SerializedName("Message")
        @Expose
        private String message;

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getBill_No() {
            return bill_No;
        }

        public void setBill_No(String bill_No) {
            this.bill_No = bill_No;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBillPeriod() {
            return billPeriod;
        }

        public void setBillPeriod(String billPeriod) {
            this.billPeriod = billPeriod;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
