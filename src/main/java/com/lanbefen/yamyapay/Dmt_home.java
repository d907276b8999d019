/*
 * Menu screen for money transfer. One button opens ImpsNeft and the other opens DmtOperator, and
 * the back arrow acts like the system back key. The app version code is also read into a field,
 * but no request is made from this screen.
 */
package com.lanbefen.yamyapay;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Dmt_home extends AppCompatActivity {
    Button instantmoneytransfer,moneytransfer;
    String versionCode = "";
    PackageInfo pInfo = null;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_home);
        moneytransfer = (Button) findViewById(R.id.moneytransfer);
        instantmoneytransfer = (Button) findViewById(R.id.instantmoneytransfer);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionCode is set inside the try block, so it stays "" if the package lookup fails.
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        moneytransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Dmt_home.this, ImpsNeft.class);
                startActivity(i);
            }
        });

        instantmoneytransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Dmt_home.this, DmtOperator.class);
                startActivity(i);
            }
        });

        // The back arrow is bound after the two transfer buttons; it simply calls onBackPressed.
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
    }

}
