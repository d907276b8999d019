/*
 * Shows three settlement cards, each opening its own screen: SettlementRequest,
 * AEPSBankSattelmentActivity or AepsExpressActivity. Each tap starts a new activity on top of this
 * one, which stays on the back stack.
 */
package com.lanbefen.yamyapay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class AEPSsattelmentActivity extends AppCompatActivity {
    /**
     * The three tappable cards, looked up once in onCreate and given a click listener each.
     */
    CardView cvMoveToWallet, cvMoveToBank,cvMoveToExpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepssattelment);
        cvMoveToWallet = findViewById(R.id.cvMoveToWallet);
        cvMoveToBank = findViewById(R.id.cvMoveToBank);
        cvMoveToExpress = findViewById(R.id.cvMoveToExpress);



        // This card opens SettlementRequest; no data is put into the Intent.
        cvMoveToWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AEPSsattelmentActivity.this, SettlementRequest.class);
                startActivity(intent);
            }
        });
        cvMoveToBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AEPSsattelmentActivity.this, AEPSBankSattelmentActivity.class);
                startActivity(intent);
            }
        });
        cvMoveToExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent expressIntent =new Intent(AEPSsattelmentActivity.this,AepsExpressActivity.class);
                startActivity(expressIntent);
            }
        });
    }
}
