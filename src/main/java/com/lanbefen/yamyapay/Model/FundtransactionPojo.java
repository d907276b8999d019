/*
 * Holds a fund-transaction reply: status strings, a list of transaction rows in DetailsBean and a
 * list of wallet figures in StatusData. The row list is stored in the field WalletData but read
 * and written through getDetails and setDetails, so the accessor names and the field name differ.
 * All values stay strings exactly as set.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class FundtransactionPojo {

    private String ERROR;

    private String STATUSCODE;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }


    /**
     * Reached only via getDetails and setDetails; when unset it is null rather than an empty list.
     */
    private List<DetailsBean> WalletData;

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
     * Sharing its name with the nested class is legal because inside List<...> the name is read as
     * a type; setStatusData writes it without this because its parameter is lower-case.
     */
    private List<StatusData> StatusData;

    public List<StatusData> getStatusData() {
        return StatusData;
    }

    public void setStatusData(List<StatusData> statusData) {
        StatusData = statusData;
    }

    /**
     * Three wallet values, CWallet, PWallet and SWallet, held as text; none is parsed or checked,
     * so an amount like "250.00" stays a string until the caller converts it.
     */
    public static class StatusData {

        private String CWallet;
        private String PWallet;
        private String SWallet;

        public String getSWallet() {
            return SWallet;
        }

        public void setSWallet(String SWallet) {
            this.SWallet = SWallet;
        }

        public String getPWallet() {
            return PWallet;
        }

        public void setPWallet(String PWallet) {
            this.PWallet = PWallet;
        }

        public String getCWallet() {
            return CWallet;
        }

        public void setCWallet(String CWallet) {
            this.CWallet = CWallet;
        }
    }




    public List<DetailsBean> getDetails() {
        return WalletData;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.WalletData = Details;
    }

    /**
     * One transaction row of nine string fields; Amount and Addeddate are kept as text, so sorting
     * rows by date or amount needs parsing, since string order puts "100" before "20".
     */
    public static class DetailsBean {

        private String Id;
        private String Userid;
        private String TxnType;
        private String Amount;
        private String FullName;
        private String AmountType;
        private String Status;
        private String chequeno;
        private String Addeddate;
        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserid() {
            return Userid;
        }

        public void setUserid(String Userid) {
            this.Userid = Userid;
        }

        public String getTxnType() {
            return TxnType;
        }

        public void setTxnType(String TxnType) {
            this.TxnType = TxnType;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getAmountType() {
            return AmountType;
        }

        public void setAmountType(String AmountType) {
            this.AmountType = AmountType;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getChequeno() {
            return chequeno;
        }

        public void setChequeno(String chequeno) {
            this.chequeno = chequeno;
        }

        public String getAddeddate() {
            return Addeddate;
        }

        public void setAddeddate(String Addeddate) {
            this.Addeddate = Addeddate;
        }
    }
}
