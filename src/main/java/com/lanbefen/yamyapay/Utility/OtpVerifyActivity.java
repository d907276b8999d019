/*
 * Collects the one-time code for a pending registration and submits it together with the details
 * passed in by the previous screen. onCreate reads those details from intent extras, records the
 * app's version code and starts a two-minute countdown; when it ends, the resend link appears.
 * Verify checks the field, then OtpRegistration posts everything plus ServiceListAdapter's shared
 * selection list, and a success dialog leads to LoginActivity. Resend calls signup, which repeats
 * the first sign-up request, restarts the countdown and, on success, opens a fresh instance of
 * this screen carrying the same details.
 */
package com.lanbefen.yamyapay.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.ServiceListAdapter;
import com.lanbefen.yamyapay.LoginActivity;
import com.lanbefen.yamyapay.Model.OTPPojo;
import com.lanbefen.yamyapay.Model.ROLELIST;
import com.lanbefen.yamyapay.Model.SERVICELIST;
import com.lanbefen.yamyapay.Model.Service_Pojo;
import com.lanbefen.yamyapay.Model.SignupPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyActivity extends AppCompatActivity {
    TextView tvOtpnext;
    Button verify;
    EditText etOtp;
    ConstraintLayout otphome;
    Dialog open_dialog;
    String versionCode = "";
    ArrayAdapter<SERVICELIST> spinnerAdapter;
    ArrayAdapter<ROLELIST> spinerAdapter;
    String selecctroleid = "";
    String selectstateid = "";
    List<Service_Pojo.Service_List_Bean> lists = new ArrayList<>();
    /**
     * Registration details filled from intent extras in onCreate; both network calls send them,
     * and signup forwards them under the same keys to the next instance.
     */
    String name = "";
    String mobile = "";
    String email = "";
    String address = "";
    String pincode = "";
    String id = "";
    String state = "";
    String altermobile = "";
    String role = "";
    TextView resendotp;
    String service="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        PackageInfo pInfo = null;
        tvOtpnext = findViewById(R.id.tvOTPText);
        resendotp = findViewById(R.id.tvResendOTP);
        etOtp = findViewById(R.id.edOTP);
        verify = findViewById(R.id.tvVerify);
        otphome = findViewById(R.id.otpHome);
        // Only the spaces are stripped from the selection list's string form, and the result is
        // used just for logging; OtpRegistration sends the list object itself.
        service=ServiceListAdapter.selchkboxlist.toString().replace(" ","");
        Log.e("selectcheckbox","list"+service);
        name = getIntent().getStringExtra("name");
        // The key "moblie" must match the key the sender used; signup writes it back under the
        // same spelling.
        mobile = getIntent().getStringExtra("moblie");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        pincode = getIntent().getStringExtra("pincode");
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        altermobile = getIntent().getStringExtra("altermobile");


        Log.e("getservicerole", "           " + getIntent().getStringExtra("name"));
        Log.e("getservicerrrrole", " vbvjbjvh     " + name+"   "+email+"    "+mobile+"  "+address+"  "+pincode+"  "+id+"  "+state+"  "+altermobile+"  "+role+"    "+service);
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent with both requests as a string, so a version code of 12 goes out as "12".
        versionCode = String.valueOf(pInfo.versionCode);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hideKeyboard runs only when validation passes, so on an empty field the keyboard
                // stays up with focus on the field showing the error.
                if (validate(etOtp)) {
                    OtpRegistration();
                    hideKeyboard(v);
                }
            }
        });

        //This method is used for  Timer
        final TextView countdownTimerText = otphome.findViewById(R.id.countdownText);
        // 120000 ms in total with a tick every 1000 ms, so the text updates about once a second
        // for two minutes.
        CountDownTimer timer = new CountDownTimer(120000,1000) {
            // 1000 = 1 second interval
            public void onTick(long millisUntilFinished) {
                String millisecond= String.valueOf(millisUntilFinished/1000);

                // Minutes come from toMinutes, and seconds are the total seconds minus the whole
                // minutes: with 95000 ms left that is 1 and 95 - 60 = 35, shown as "01 : 35". The
                // leading zero is literal text and seconds are not padded, so 65000 ms shows "01 :
                // 5".
                countdownTimerText.setText(""+String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }
            // When the task is over it will print 00:00 there
            public void onFinish() {
                // The final text has no spaces, unlike the tick format, and the resend link is
                // revealed only here.
                countdownTimerText.setText("00:00");

                resendotp.setVisibility(View.VISIBLE);



            }
        }.start();

        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is hidden right after the request is queued, and the new timer shows it
                // again only after another two minutes, so the link stays hidden while that
                // countdown runs.
                signup();
                resendotp.setVisibility(View.GONE);

                // A separate local timer with the same length and interval as the one started in
                // onCreate.
                CountDownTimer timer = new CountDownTimer(120000,1000) {
                    // 1000 = 1 second interval
                    public void onTick(long millisUntilFinished) {
                        String millisecond= String.valueOf(millisUntilFinished/1000);

                        countdownTimerText.setText(""+String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    }
                    // When the task is over it will print 00:00 there
                    public void onFinish() {
                        countdownTimerText.setText("00:00");

                        resendotp.setVisibility(View.VISIBLE);



                    }
                }.start();
            }
        });
    }

    /////////// method for validation of otp///////////
    private boolean validate(EditText editText) {
        // Whitespace-only input counts as empty, so "   " fails, sets the error text and moves
        // focus to the field.
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }
        editText.setError("Please Enter Valid Otp...");
        editText.requestFocus();
        return false;
    }

    ////////method is used for final registration of userdata/////////
    private void OtpRegistration() {
        String pin = etOtp.getText().toString().trim();
        Log.e("getservcerole", " vbvjbjvh     " + name+"   "+email+"    "+mobile+"  "+address+"  "+pincode+"  "+id+"  "+state+"  "+altermobile+"      "+ServiceListAdapter.selchkboxlist);
        // Arguments must follow the order of registrationrequest's parameters; the literal "4" is
        // passed as is, and the shared selchkboxlist is read at call time, so any change made to
        // it before this point is included.
        Call<OTPPojo> otp = Api.getClint().registrationrequest(mobile, email, name, address, pincode, id, pin, versionCode,altermobile,state,"4", ServiceListAdapter.selchkboxlist);
        Log.e("getstatesss", "getstref" + state);

        Log.e("getroless", "rolesss" + role);


        otp.enqueue(new Callback<OTPPojo>() {
            @Override
            public void onResponse(Call<OTPPojo> call, final Response<OTPPojo> response) {
                // Retrofit gives a null body for non-2xx responses, so those land in the "Server
                // Error" branch.
                if (response != null && response.body() != null) {
                    // Only error "0" counts as success; every other code shows the server's
                    // message.
                    if (response.body().getError().equals("0")) {
                        Log.e("gsdf", "ebjxsw" + response.body().getError() + "     " + response.body().getMessage());





                        final SweetAlertDialog pDialog = new SweetAlertDialog(OtpVerifyActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMessage());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true); pDialog.show();
                        // The default confirm button is restyled and its listener replaced, so
                        // tapping it dismisses the dialog, opens LoginActivity and finishes this
                        // screen; tapping outside or pressing back only dismisses and stays here.
                        Button ok=(Button)pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(OtpVerifyActivity.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent intent = new Intent(OtpVerifyActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                           });








                    } else if (response.body().getError().equals("4")) {
                        Log.e("serveeeee", "fdfdd" + response.body().getError());
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                    else {
                        Log.e("chbcj", "cjrhcbje" + response.body().getMessage());
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(otphome, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }




            @Override
            public void onFailure(Call<OTPPojo> call, Throwable t) {
                // Any transport failure, such as no network, a timeout or an unreadable body,
                // shows this same text.
                Snackbar snackbar = Snackbar.make(otphome, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();

            }
        });
    }

    ///////method for resend otp
    private void signup() {
        // The resend repeats the first sign-up request, which carries fewer fields than
        // registration: no id, state, alternate number or code.
        Call<SignupPojo> signup = Api.getClint().registerrequest(mobile, email, name, address, pincode, versionCode);
        Log.e("signupsss", "getdetail          " + mobile + " " + email + " " + name + "  " + address + " " + pincode + versionCode + " " + state + " " + role);

        signup.enqueue(new Callback<SignupPojo>() {
            @Override
            public void onResponse(Call<SignupPojo> call, Response<SignupPojo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        // getTime's value becomes the "id" extra for the next screen; this local
                        // shadows the field, which keeps its old value.
                        String id = response.body().getTime();
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        // The new instance gets the fresh id, while this instance stays beneath it
                        // in the back stack.
                        Intent i = new Intent(OtpVerifyActivity.this, OtpVerifyActivity.class);
                        i.putExtra("name", name);
                        i.putExtra("moblie", mobile);
                        i.putExtra("email", email);
                        i.putExtra("address", address);
                        i.putExtra("pincode", pincode);
                        i.putExtra("id", id);
                        i.putExtra("state", state);
                        i.putExtra("altermobile", altermobile);
                        i.putExtra("role", role);
                        startActivity(i);


                        Log.e("signupssssssss", "getdetail          " + mobile + " " + email + " " + name + "  " + address + " " + pincode + versionCode + " " + role + " " + state);

                    } else if (response.body().getError().equals("4")) {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(otphome, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<SignupPojo> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(otphome, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();

            }
        });

    }


    /////method for hide keyboard////
    private void hideKeyboard(View v) {
        // The keyboard is hidden using the window token of the clicked view, with no extra flags.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
}
