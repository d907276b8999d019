/*
 * Loads the company name and about-us text from Api.getClint().aboutusdetail using the stored
 * token, and shows them in two text views. onCreate reads the token from the User_Detail
 * preferences and calls aboutusdetaile once, which shows a progress dialog until the response or
 * failure arrives.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.AboutUsPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends AppCompatActivity {
    ImageView back,logovalue;
    TextView titlevalue;
    TextView aboutusdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        back = (ImageView) findViewById(R.id.back);
        logovalue = (ImageView) findViewById(R.id.logovalue);
        titlevalue = (TextView) findViewById(R.id.titlevalue);
        aboutusdata = (TextView) findViewById(R.id.aboutusdata);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUsActivity.this.onBackPressed();

            }
        });
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = prefs.getString("token", "");
        aboutusdetaile(tokenvalue);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The parameter is the session token read in onCreate and is passed as the only argument of
     * the request.
     */
    private void aboutusdetaile(String id) {

        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<AboutUsPojo> pojoOtpRequestCall = Api.getClint().aboutusdetail(id);
        pojoOtpRequestCall.enqueue(new Callback<AboutUsPojo>() {
            @Override
            public void onResponse(Call<AboutUsPojo> call, Response<AboutUsPojo> response) {
                progressDialog.dismiss();
                if (response != null) {
                    try {
                        // Error "0" fills the views, "9" passes the server message and this
                        // activity to Dilog.authdialog, and any other code toasts the message.
                        if (response.body().getERROR().equals("0")) {
                            // Each entry overwrites the same two views, so only the last entry in
                            // the details list stays on screen.
                            for (int i = 0; i < response.body().getDetails().size(); i++) {
                                String CompanyName = response.body().getDetails().get(i).getCompanyName();
                                String Aboutus = response.body().getDetails().get(i).getAboutus();
                                String Logo = response.body().getDetails().get(i).getLogo();
                                titlevalue.setText(CompanyName);
                                aboutusdata.setText(Aboutus);

                            }
                        } else if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(AboutUsActivity.this, response.body().getMESSAGE(), AboutUsActivity.this);
                        } else {
                            Toast.makeText(AboutUsActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (NullPointerException e) {
                        Toast.makeText(getApplicationContext(), "Data Not found!", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AboutUsPojo> call, Throwable t) {
                // On failure only the dialog is dismissed, with no message, so the title and text
                // keep their layout defaults.
                progressDialog.dismiss();

            }
        });
    }


}
