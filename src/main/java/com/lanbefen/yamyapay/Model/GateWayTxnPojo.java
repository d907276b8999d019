/*
 * Holds a gateway transaction report: ERROR, STATUSCODE and MESSAGE strings plus a list of
 * REPORTBean rows, each a plain bean of ten strings. REPORTBean has the same ten fields as Gateway
 * in this package but only a no-argument constructor, so building a Gateway from a row means
 * passing its getters to the Gateway constructor in that constructor's order.
 */
package com.lanbefen.yamyapay.Model;

import java.util.List;

public class GateWayTxnPojo {


    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    /**
     * When unset this is null rather than an empty list, so loops over getREPORT() need a null
     * check first.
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
     * TxnAmount is text, so totalling rows requires parsing each value; "99.50" and "0.50" joined
     * as strings give "99.500.50" rather than 100.
     */
    public static class REPORTBean {

        private String Id;
        private String GatewayTxnId;
        private String OrderId;
        private String BankTxnId;
        private String TxnAmount;
        private String Status;
        private String Response;
        private String TransferType;
        private String ResponseDate;
        private String RequestDate;

        public String getId() {
            return Id;
        }

        /**
         * Lower-case parameters let each setter assign the capitalised field without this; a
         * parameter named Id would shadow the field and turn the bare assignment into a
         * self-assignment of the parameter.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getGatewayTxnId() {
            return GatewayTxnId;
        }

        public void setGatewayTxnId(String gatewayTxnId) {
            GatewayTxnId = gatewayTxnId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        public String getBankTxnId() {
            return BankTxnId;
        }

        public void setBankTxnId(String bankTxnId) {
            BankTxnId = bankTxnId;
        }

        public String getTxnAmount() {
            return TxnAmount;
        }

        public void setTxnAmount(String txnAmount) {
            TxnAmount = txnAmount;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getResponse() {
            return Response;
        }

        public void setResponse(String response) {
            Response = response;
        }

        public String getTransferType() {
            return TransferType;
        }

        public void setTransferType(String transferType) {
            TransferType = transferType;
        }

        public String getResponseDate() {
            return ResponseDate;
        }

        public void setResponseDate(String responseDate) {
            ResponseDate = responseDate;
        }

        public String getRequestDate() {
            return RequestDate;
        }

        public void setRequestDate(String requestDate) {
            RequestDate = requestDate;
        }
    }
}
