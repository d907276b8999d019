package com.lanbefen.yamyapay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Micro ATM menu, opened after the micro ATM login.
public class MicroATMServices extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_atm_services);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.cashwithdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MicroATMServices.this, MicroATMCashWithdraw.class));
            }
        });
        findViewById(R.id.balanceenquiry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MicroATMServices.this, MicroATMBalnceEnquiry.class));
            }
        });
        findViewById(R.id.ministatement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MicroATMServices.this, MicroATMMiniStatement.class));
            }
        });
    }
}
