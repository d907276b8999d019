/*
 * Holds one report row that is fixed at construction: there are getters only, so no field can be
 * changed from outside after the 17-argument constructor runs. Amount is a double and the ids are
 * ints. txnid is typed Object and can hold any value, including null.
 */
package com.lanbefen.yamyapay.Model;

public class REPORTItem {

    private String Operator;
    private String Status;
    private String StatusMsg;
    private String ApiName;
    private double Amount;
    private String OurRefTxnId;
    private String CustomerNo;
    private String Date;
    private String Name;
    private String OptTxnId;
    private int id1;
    private String updateddate;
    private String ResponseTime;
    private int Id;
    private int updatedbyid;
    private String UserReqId;
    private Object txnid;

    /**
     * Arguments are positional: id1 is the 11th and id the 14th. Runs of adjacent String
     * parameters mean a swapped pair compiles silently, so check callers against this order when
     * editing it.
     */
    public REPORTItem(String operator, String status, String statusMsg, String apiName, double amount, String ourRefTxnId, String customerNo, String date, String name, String optTxnId, int id1, String updateddate, String responseTime, int id, int updatedbyid, String userReqId, Object txnid) {
        Operator = operator;
        Status = status;
        StatusMsg = statusMsg;
        ApiName = apiName;
        Amount = amount;
        OurRefTxnId = ourRefTxnId;
        CustomerNo = customerNo;
        Date = date;
        Name = name;
        OptTxnId = optTxnId;
        this.id1 = id1;
        this.updateddate = updateddate;
        ResponseTime = responseTime;
        Id = id;
        this.updatedbyid = updatedbyid;
        UserReqId = userReqId;
        this.txnid = txnid;
    }

    public String getOperator() {
        return Operator;
    }

    public String getStatus() {
        return Status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public String getApiName() {
        return ApiName;
    }

    /**
     * Returns a double, so money values do not add exactly, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    public double getAmount() {
        return Amount;
    }

    public String getOurRefTxnId() {
        return OurRefTxnId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public String getDate() {
        return Date;
    }

    public String getName() {
        return Name;
    }

    public String getOptTxnId() {
        return OptTxnId;
    }

    public int getId1() {
        return id1;
    }

    public String getUpdateddate() {
        return updateddate;
    }

    public String getResponseTime() {
        return ResponseTime;
    }

    public int getId() {
        return Id;
    }

    public int getUpdatedbyid() {
        return updatedbyid;
    }

    public String getUserReqId() {
        return UserReqId;
    }

    /**
     * Typed Object, so callers must check for null and then cast it or call toString().
     */
    public Object getTxnid() {
        return txnid;
    }
}
