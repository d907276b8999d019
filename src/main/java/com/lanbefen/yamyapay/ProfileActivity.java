/*
 * Shows the signed-in user's profile and links to the password and PIN screens. onCreate reads the
 * saved token and version code and starts userprofiledata, which fills the name, email, mobile and
 * balance views on ERROR "0". It opens the auth dialog on "9" and toasts MESSAGE otherwise. The
 * two layout rows open ChangePassword and ChangeTxnPinActivity.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.UserProfilePojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    ImageView imgback;
    TextView tvname,tvbalance,tvemail, tvphnnumber;
    String versionCode = "";
    PackageInfo pInfo = null;
    RelativeLayout rlchangepassword,rlchangepin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        SharedPreferences sp = this.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // An empty string when no token was saved; it is sent as it is.
        final String tokenvalue = sp.getString("token", "");
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // If the package lookup fails, versionCode stays "" and the request is sent with it
            // empty.
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Retrofit delivers the enqueued callback on the main thread after onCreate returns, so
        // the TextViews found below are assigned by the time it writes to them.
        userprofiledata(tokenvalue);

        imgback=(ImageView)findViewById(R.id.imgback);
        tvname=(TextView)findViewById(R.id.tvname);
        tvbalance=(TextView)findViewById(R.id.tvbalance);
        tvemail=(TextView)findViewById(R.id.tvemail);
        tvphnnumber=(TextView)findViewById(R.id.tvphnnumber);
        rlchangepassword=(RelativeLayout)findViewById(R.id.rlchangepassword);
        rlchangepin=(RelativeLayout)findViewById(R.id.rlchangepin);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlchangepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChangePassword.class);
                startActivity(intent);
            }
        });
        rlchangepin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChangeTxnPinActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Shows a progress dialog, then requests the profile with the token and versionCode; both
     * callbacks close the dialog first.
     */
    private void userprofiledata(String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(ProfileActivity.this);
        progressDialog.show();
        Call<UserProfilePojo> pojoOtpRequestCall = Api.getClint().userprofiledata(tokenid, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {

                progressDialog.dismiss();
                // A reply without a body only closes the dialog, and no message is shown.
                if (response != null && response.body() != null) {

                    if (response.body().getERROR().equals("0")) {

                        String MOBILENUMBER=response.body().getMOBILENUMBER();
                        String EMAIL=response.body().getEMAIL();
                        String USERNAME=response.body().getUSERNAME();
                        tvphnnumber.setText("Mobilenumber: "+MOBILENUMBER);
                        tvemail.setText("Email: "+EMAIL);
                        tvname.setText(USERNAME);
                        // Prefixes the balance with the rupee sign and shows WBalance exactly as
                        // the server returned it, without reformatting.
                        tvbalance.setText("\u20B9 "+response.body().getWBalance());

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(ProfileActivity.this, response.body().getMESSAGE(), ProfileActivity.this);
                    } else {
                        Toast.makeText(ProfileActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                // A network failure only closes the dialog, and the views keep their layout
                // defaults.
                progressDialog.dismiss();
            }
        });
    }
}
