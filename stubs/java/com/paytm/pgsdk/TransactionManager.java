// Stand-in for the Paytm payment SDK (com.paytm.pgsdk, billing; not rebuilt): no payment is made here, so every
// transaction answers unpaid (STATUS TXN_FAILURE) unless a test's own call to answerPaidForTests(true) says otherwise.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private static boolean paid;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** For tests only. */
    public static void answerPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle result = new Bundle();
        result.putString("ORDERID", order.orderId);
        result.putString("MID", order.mid);
        result.putString("TXNID", paid ? "TXN" + System.currentTimeMillis() : "");
        result.putString("TXNAMOUNT", order.amount);
        result.putString("CURRENCY", "INR");
        result.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        result.putString("RESPCODE", paid ? "01" : "227");
        result.putString("RESPMSG", paid ? "Txn Success" : "Payment not made");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(result));
    }
}
