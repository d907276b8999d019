/*
 * Signs in to the micro ATM backend with the saved token and the entered PIN, then opens
 * MicroATMServices. On ERRORCODE "0" the reply's UserId and Password are saved under User_Detail,
 * where MicroATMCashWithdraw later reads them as the SDK's merchant credentials, so this login has
 * to succeed before a withdrawal can pass real values. Code "9" goes to Dilog.authdialog, other
 * codes show the server message, and a null body or a network failure shows a toast.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Model.MicroAtmlogin;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MicroATMLoginScreen extends Activity {
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    public static final String SUPER_MERCHANT_ID = "2";
    private static final int CODE = 1;
    /**
     * Empty until onCreate copies in the token saved under User_Detail.
     */
    String token="";
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE};
    private EditText merchIdEt;
    private EditText passwordEt;
    private EditText mobileEt;
    private EditText amountEt;
    private EditText remarksEt;
    private Button fingPayBtn, historyBtn;
    private RadioGroup radioGroup;
    private Context context;
    private SharedPreferences permissionStatus;
    private TextView respTv;
    /**
     * Only the PIN field and the button are bound here; the other view fields stay null in this
     * activity.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fingpay_micro_atm_login);
        passwordEt = (EditText) findViewById(R.id.et_merch_pin);
        fingPayBtn = (Button) findViewById(R.id.btn_fingpay);


        SharedPreferences sh = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token=sh.getString("token","");

        // Each tap sends a new request, and nothing blocks further taps while one is still
        // pending.
        fingPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                login();

            }
        });
    }

    /**
     * The PIN is sent exactly as typed, with the literal "4" as the third argument; no emptiness
     * check happens first.
     */
    private void login() {
        Log.e("getsignin", "signinservcie ");


        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Call<MicroAtmlogin> loginCall = Api.getClint().microatmlogin
                (token,passwordEt.getText().toString(), String.valueOf(4));
            Log.e("getfirebase", " " + refreshedToken);
            loginCall.enqueue(new Callback<MicroAtmlogin>() {

                @Override
                public void onResponse(Call<MicroAtmlogin> call, final Response<MicroAtmlogin> response) {
                    // Retrofit gives a null body for empty and non-2xx replies; returning here
                    // keeps the code checks below from dereferencing null.
                    if (response.body() == null) {
                        Toast.makeText(MicroATMLoginScreen.this, "Login failed", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (response.body().getERRORCODE().equals("0")) {

                        Log.e("error", "           " + response.body().getERRORCODE());
                        if (response.body().getERRORCODE().equals("0")) {
                            try {
                                // Converts the reply to JSON via Gson; a JSONException here skips
                                // both saving the credentials and opening the next screen.
                                new JSONObject(new Gson(). toJson(response.body()));
                                SharedPreferences detils = getSharedPreferences
                                        ("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr = detils.edit();
                                // These keys are read by MicroATMCashWithdraw and sent as
                                // MERCHANT_USERID and MERCHANT_PASSWORD.
                                details_editorrr.putString("UserId", response.body().getUserId());
                                details_editorrr.putString("Password", response.body().getPassword());
                                details_editorrr.commit();
                                details_editorrr.apply();
                                Log.e("login", "login         " + response.body().getMESSAGE() + "   " + response.body().getUserId());
                                // This activity is not finished, so it stays on the back stack
                                // beneath MicroATMServices.
                                Intent intent=new Intent(MicroATMLoginScreen.this,MicroATMServices.class);
                               startActivity(intent);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    } else if (response.body().getERRORCODE().equals("9")) {

                        Dilog.authdialog(MicroATMLoginScreen.this,
                                response.body().getMESSAGE(), MicroATMLoginScreen.this);

                    } else {
                        Toast.makeText(MicroATMLoginScreen.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }


                @Override
                public void onFailure(Call<MicroAtmlogin> call, Throwable t) {
                    // Covers timeouts and other network errors alike; nothing is saved in this
                    // case.
                    Toast.makeText(MicroATMLoginScreen.this, "Connection Time Out", Toast.LENGTH_LONG).show();

                }
            });


    }


}
