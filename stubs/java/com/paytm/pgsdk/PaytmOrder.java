// Stand-in for the Paytm payment SDK (com.paytm.pgsdk, billing): the order a TransactionManager pays.
package com.paytm.pgsdk;

public class PaytmOrder {
    final String orderId, mid, amount;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.amount = amount;
    }
}
