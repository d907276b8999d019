/*
 * Holds one gateway transaction as ten strings set together by the constructor and then read or
 * replaced one at a time; it mirrors GateWayTxnPojo.REPORTBean field for field but, unlike it,
 * must be built with all ten values at once.
 */
package com.lanbefen.yamyapay.Model;

public class Gateway {


    /**
     * Package-private fields, so code elsewhere in this package can read and change them without
     * the setters.
     */
    String  Id;
    String GatewayTxnId;
    String  OrderId;
    String BankTxnId;
    String TxnAmount;
    String Status;
    String Response;
    String TransferType;
    String ResponseDate;
    String RequestDate;

    public String getId() {
        return Id;
    }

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

    /**
     * The first parameter is named Id like the field, so this.Id is needed to reach the field; the
     * other nine parameters are lower-case, so bare names already mean the fields. All ten are
     * Strings taken by position, so passing orderId and bankTxnId in swapped order compiles and
     * stores them in the wrong fields.
     */
    public Gateway(String Id, String gatewayTxnId, String orderId, String bankTxnId, String txnAmount, String status, String response, String transferType, String responseDate, String requestDate) {
        this.Id = Id;
        GatewayTxnId = gatewayTxnId;
        OrderId = orderId;
        BankTxnId = bankTxnId;
        TxnAmount = txnAmount;
        Status = status;
        Response = response;
        TransferType = transferType;
        ResponseDate = responseDate;
        RequestDate = requestDate;
    }
}
