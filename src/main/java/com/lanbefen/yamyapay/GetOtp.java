/*
 * Verifies a one-time code for a phone number handed over by the previous screen, then logs the
 * user in and routes them on. onCreate copies the number, password and device id from intent
 * extras, reads the app version, starts a two-minute countdown that reveals the resend link, and
 * wires the verify button. Otpverify posts the typed code, and a success with status "1" calls
 * loginIn. loginIn repeats the login with the push token, saves the user's details to the
 * "User_Detail" preferences and opens DocumentUpload or Home. signIn is the resend path: it
 * reissues the login request and, on a "False" OTPCheck, relaunches this screen with the same
 * extras.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Model.LogInPojo;
import com.lanbefen.yamyapay.Model.OtpVerifyPojo;
import com.lanbefen.yamyapay.Network.Api;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOtp extends AppCompatActivity {
    TextView tvOtpnext,resendotp;
    EditText etOtp,edresn;
    Button verify;
    ConstraintLayout otphome;
    /**
     * versionCode is filled in onCreate from the installed package's version code and sent as a
     * string with every request below.
     */
    String Pin,versionCode = "";
    Dialog dialog1;
    /**
     * imei, phmobilenumber and pass are set once from intent extras in onCreate and passed
     * unchanged to every verify and login call.
     */
    String imei = "";
    String phmobilenumber = "";
    String pass = " ";
    /**
     * Overwritten with the MOBILENUMBER field of each successful login response.
     */
    String mobilenumber="";
    RelativeLayout checkbox;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Initialised before any request runs, because signIn and loginIn both ask
        // FirebaseInstanceId for a token.
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_get_otp);

        PackageInfo pInfo = null;

        tvOtpnext = findViewById(R.id.tvOTPText);
        resendotp = findViewById(R.id.tvResendOTP);
        etOtp = findViewById(R.id.edOTP);
        verify = findViewById(R.id.tvVerify);
        otphome = (ConstraintLayout) findViewById(R.id.otpHome);
        Intent intent = getIntent();
        // Progress dialog shared by signIn and loginIn: it is shown before each login request and
        // dismissed in both onResponse and onFailure.
        dialog1 = new Dialog(GetOtp.this);
        dialog1.setContentView(R.layout.dialog_progress);
        dialog1.setCanceledOnTouchOutside(false);
        // Back press and outside taps cannot close it, so only the network callbacks can clear it
        // while a request is running.
        dialog1.setCancelable(false);
        ImageView iv_logo = (ImageView) dialog1.findViewById(R.id.iv_logo);
        SharedPreferences details = getSharedPreferences("preferences", MODE_PRIVATE);
        Pin = details.getString("Pin", "");
        dialog1.setCanceledOnTouchOutside(false);
        // Spins the logo about its own centre, one full turn per 1000 ms; a repeat count of -1
        // (Animation.INFINITE) loops it until the dialog goes away.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(-1);
        iv_logo.startAnimation(rotate);

        // The extra keys "Name", "Pass" and "IMEI" match the ones signIn uses when it relaunches
        // this screen, so renaming one side breaks the other.
        phmobilenumber = getIntent().getStringExtra("Name");
        Log.e("mobilenumber", "   " + phmobilenumber);

        pass = getIntent().getStringExtra("Pass");
        imei = getIntent().getStringExtra("IMEI");
        Log.e("getimei", "imei" + imei);

        // If the lookup throws, pInfo stays null when versionCode is read on the next statements.
        try {

            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        final TextView countdownTimerText = (TextView) otphome.findViewById(R.id.countdownText);

        // two-minute countdown before the OTP can be resent
        new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {


                String x = String.valueOf(millisUntilFinished / 1000);
                // Minutes are whole minutes left, and seconds are the total seconds minus those
                // minutes. For 95000 ms left: 1 minute, 95 − 60 = 35 seconds, giving "01 : 35".
                countdownTimerText.setText("" + String.format("0%d : %d",

                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {
                // Set explicitly because the last onTick can fire before zero, which would
                // otherwise leave the final second on screen.
                countdownTimerText.setText("00:00");
                resendotp.setVisibility(View.VISIBLE);
            }
        }.start();

        // Resend reissues the login request, hides the link and starts a fresh two-minute timer.
        // Hiding the link allows only one resend per countdown.
        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
                resendotp.setVisibility(View.GONE);
                new CountDownTimer(120000, 1000) {

                    public void onTick(long millisUntilFinished) {


                        String x = String.valueOf(millisUntilFinished / 1000);
                        countdownTimerText.setText("" + String.format("0%d : %d",

                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    }

                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resendotp.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-blank entry reaches the server; the keyboard is hidden after the
                // request is queued.
                if (validate(etOtp)) {
                    Otpverify();
                    hideKeyboard(v);

                }
            }
        });
    }
    /**
     * Accepts any text that is non-empty after trimming, so "  " fails. On failure it marks the
     * field with an error and moves focus to it.
     */
    private boolean validate(EditText etOtp) {
        if (etOtp.getText().toString().trim().length() > 0) {
            return true;
        } else {
            etOtp.setError("Please Enter Valid Otp...");
            etOtp.requestFocus();
            return false;
        }
    }
    private void Otpverify() {
        String pin = etOtp.getText().toString().trim();
        Log.e("getotpverify", " vbvjbjvh     " + pin +"       "+ phmobilenumber+"   "+imei);
         // The arguments go in the order number, typed code, device id, app version. enqueue runs
         // the call off the main thread and delivers the callbacks back on it.
         final Call<OtpVerifyPojo> otp =  Api.getClint().otpverify(phmobilenumber,pin,imei,versionCode);
       otp.enqueue(new Callback<OtpVerifyPojo>() {
           @Override
           public void onResponse(Call<OtpVerifyPojo> call, Response<OtpVerifyPojo> response) {
               // Retrofit gives a null body when the HTTP status is not successful or nothing was
               // parsed; both cases show "Server Error".
               if (response != null && response.body() != null) {
                   // With error "0", status "2" only shows the server message and status "1" shows
                   // it and continues to login. Any other status shows nothing.
                   if (response.body().getError().equals("0")) {
                       if (response.body().getStatus().equals("2")){
                           Log.e("gsdf","ebjxsw"+response.body().getError()+"     "+response.body().getMessage());
                           Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                           snackbar.show();
                       }
                      else if (response.body().getStatus().equals("1")){
                           Log.e(" "," "+response.body().getMessage());
                           Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                           snackbar.show();
                           // Login runs right after the message is queued; when loginIn navigates
                           // and finishes this activity, the snackbar goes with it.
                           loginIn();
                       }
                   }
                   else if(response.body().getError().equals("4")) {
                       Log.e("otperror", "fdfdd" + response.body().getError());
                       Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                       snackbar.show();
                   }
                   else {
                       Log.e("otpmessage", "cjrhcbje" + response.body().getMessage());

                       Snackbar snackbar = Snackbar.make(otphome, response.body().getMessage(), Snackbar.LENGTH_LONG);
                       snackbar.show();
                   }

               }  else {
               Snackbar snackbar = Snackbar.make(otphome, "Server Error", Snackbar.LENGTH_LONG);
               snackbar.show();
           }
       }

    @Override
    public void onFailure(Call<OtpVerifyPojo> call, Throwable t) {
        // Called for transport failures such as timeouts or no connection, not for server error
        // codes, which arrive in onResponse.
        Snackbar snackbar = Snackbar.make(otphome, "Connection Time OUT!", Snackbar.LENGTH_LONG);
        snackbar.show();
    }
           });

    }

    /**
     * Resend path. It shows the progress dialog and sends the stored credentials with an empty
     * token string; the token fetched here is only logged.
     */
    private void signIn() {
        dialog1.show();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        final Call<LogInPojo> loginCall = Api.getClint().login(phmobilenumber, pass, imei, versionCode, "");
        Log.e("getsignin", "  " + phmobilenumber + " " + imei + " " + versionCode + " " + refreshedToken);
        loginCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                dialog1.dismiss();
                if (response != null && response.body() != null) {
                    // Only ERROR "0" is treated as success; error "4" and any other value fall
                    // through to showing the server message.
                    if (response.body().getERROR().equals("0")) {
                        mobilenumber =response.body().getMOBILENUMBER();
                        // The comparison ignores case, so "false" and "FALSE" also take this
                        // branch. It starts a new GetOtp with the same three extras and does not
                        // finish this one, so this instance stays on the back stack.
                        if (response.body().getOTPCheck().equalsIgnoreCase("False")){
                            Snackbar snackbar = Snackbar.make(otphome, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                            Intent intent = new Intent(GetOtp.this, GetOtp.class);
                            intent.putExtra("Name",phmobilenumber);
                            intent.putExtra("Pass",pass);
                            intent.putExtra("IMEI", imei);
                            startActivity(intent);
                        }
                        else {
                            try {
                                // Gson turns the whole response object back into JSON, which is
                                // wrapped in a JSONObject and stored as the "ServiceList" string.
                                // A JSONException skips both the save and the navigation.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()).toString());
                                String s = response.body().getROLEID();

                                SharedPreferences detils = getSharedPreferences("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr = detils.edit();
                                details_editorrr.putString("SHOPNAME", response.body().getSHOPNAME());
                                details_editorrr.putString("MOBILENUMBER", response.body().getMOBILENUMBER());
                                details_editorrr.putString("EMAIL", response.body().getEMAIL());
                                details_editorrr.putString("USERTYPE", response.body().getUSERTYPE());
                                details_editorrr.putString("token", response.body().getTOKENID());
                                details_editorrr.putString("userid", response.body().getUSERID());
                                details_editorrr.putString("ServiceList", String.valueOf(jsonObject));
                                // commit() writes synchronously, so the saved values are on disk
                                // before the next screen starts.
                                details_editorrr.commit();
                                details_editorrr.apply();
                                Log.e("getlogin", "getlogin         " + response.body().getKYCStatus());
                                // KYC status "3" clears the "pic" preferences and opens
                                // DocumentUpload; any other value opens Home. Either way finish()
                                // takes this screen off the stack.
                                if (response.body().getKYCStatus().equals("3")) {

                                    SharedPreferences sharedPreferences= getSharedPreferences("pic", MODE_PRIVATE);
                                    SharedPreferences.Editor editor8 = sharedPreferences.edit();
                                    // clear() drops every key in the "pic" file, not just selected
                                    // ones.
                                    editor8.clear();
                                    editor8.apply();
                                    editor8.commit();
                                    Intent intent = new Intent(GetOtp.this, DocumentUpload.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(GetOtp.this, Home.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    else if (response.body().getERROR().equals("4")) {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(otphome, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                dialog1.dismiss();
                Snackbar snackbar = Snackbar.make(otphome, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }
    /**
     * Called after a successful code check. It sends the same credentials as signIn plus the
     * fetched push token. If OTPCheck is "False", the response is ignored apart from dismissing
     * the dialog.
     */
    private void loginIn() {
        dialog1.show();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        final Call<LogInPojo> loginCall = Api.getClint().login(phmobilenumber, pass, imei, versionCode,refreshedToken);
        Log.e("getlogin", "  " + phmobilenumber + " " + imei + " " + versionCode + " " + refreshedToken);
        loginCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                dialog1.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        mobilenumber =response.body().getMOBILENUMBER();
                        if (!response.body().getOTPCheck().equalsIgnoreCase("False")){
                            try {
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()).toString());
                                String s = response.body().getROLEID();

                                SharedPreferences detils = getSharedPreferences("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr = detils.edit();
                                details_editorrr.putString("SHOPNAME", response.body().getSHOPNAME());
                                details_editorrr.putString("MOBILENUMBER", response.body().getMOBILENUMBER());
                                details_editorrr.putString("EMAIL", response.body().getEMAIL());
                                details_editorrr.putString("USERTYPE", response.body().getUSERTYPE());
                                details_editorrr.putString("token", response.body().getTOKENID());
                                details_editorrr.putString("userid", response.body().getUSERID());
                                details_editorrr.putString("ServiceList", String.valueOf(jsonObject));
                                details_editorrr.commit();
                                details_editorrr.apply();
                                Log.e("getlogin", "getlogin         " + response.body().getKYCStatus());
                                // KYC status "3" opens DocumentUpload without clearing the "pic"
                                // preferences, unlike the same branch in signIn.
                                if (response.body().getKYCStatus().equals("3")) {

                                    Intent intent = new Intent(GetOtp.this, DocumentUpload.class);
                                    startActivity(intent);
                                    finish();
                                } else if (response.body().getUSERTYPE().equals("Distributor") || response.body().getUSERTYPE().equals("Master Distributor")) {
                                    Intent intent = new Intent(GetOtp.this, Home.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(GetOtp.this, Home.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    else if (response.body().getERROR().equals("4")) {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Snackbar.make(otphome, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(otphome, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                dialog1.dismiss();
                Snackbar snackbar = Snackbar.make(otphome, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }

    /**
     * Uses the window token of the tapped view to ask the input method service to close the soft
     * keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
    }
