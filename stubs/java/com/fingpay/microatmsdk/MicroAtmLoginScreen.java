// Stand-in for the FingPay micro-ATM SDK (com.fingpay.microatmsdk; a card-reader device, not rebuilt): answers the
// transaction the app asks for (TYPE 2 cash withdrawal, 4 balance enquiry, 7 mini statement) from a card balance it
// holds; a withdrawal lowers the balance and is refused when the balance is too low.
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MicroAtmLoginScreen extends Activity {
    public static double cardBalance = 10000;
    private static long rrn = 100000000000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int type = request.getIntExtra("TYPE", 4);
        double amount = 0;
        try {
            amount = Double.parseDouble(request.getStringExtra("AMOUNT"));
        } catch (Exception ignored) {
        }
        boolean ok = true;
        String message = "Transaction successful", transType = type == 2 ? "Cash Withdrawal" : type == 7 ? "Mini Statement" : "Balance Enquiry";
        if (type == 2) {
            if (amount <= 0) {
                ok = false;
                message = "Invalid amount";
            } else if (amount > cardBalance) {
                ok = false;
                message = "Insufficient balance";
            } else {
                cardBalance -= amount;
            }
        }
        Intent result = new Intent()
                .putExtra("TRANS_STATUS", ok)
                .putExtra("MESSAGE", message)
                .putExtra("TRANS_AMOUNT", type == 2 && ok ? amount : 0.0)
                .putExtra("BALANCE_AMOUNT", cardBalance)
                .putExtra("RRN", String.valueOf(++rrn))
                .putExtra("TRANS_TYPE", transType)
                .putExtra("TYPE", type)
                .putExtra("CARD_NAME", "XXXXXXXXXXXX1234")
                .putExtra("BANK_NAME", "Stand-in Bank")
                .putExtra("CARD_TYPE", "DEBIT")
                .putExtra("TERMINAL_ID", "STANDIN01");
        setResult(RESULT_OK, result);
        finish();
    }
}
