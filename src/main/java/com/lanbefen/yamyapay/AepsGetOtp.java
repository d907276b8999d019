/*
 * Lets the user enter and check an OTP, with a timed option to request a new one. onCreate reads
 * the saved token, picks a device identifier, reads the app version code and starts a two-minute
 * countdown; when it ends, the resend link becomes visible. Clicking the link calls rsendChecks,
 * hides the link and restarts the same countdown. The verify button checks that the field is not
 * blank, then Otpverify sends the token, OTP, identifier and version, and opens Home on error code
 * "0". Both requests are asynchronous Retrofit enqueues that read the username, imei and
 * versionCode fields set in onCreate.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanbefen.yamyapay.Model.Aepsotpverify;
import com.lanbefen.yamyapay.Model.Aepsresend;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsGetOtp extends AppCompatActivity {
    TextView tvOtpnext, resendotp;
    EditText etOtp;
    /**
     * username actually holds the token read from "User_Detail" and is passed as the first
     * argument of both requests.
     */
    String username, Pin;
    Button verify;
    ConstraintLayout otphome;
    RelativeLayout checkbox;
    String versionCode = "";
    /**
     * Device identifier sent with both requests. Depending on Android version and permission it
     * holds either the telephony device ID or the ANDROID_ID setting.
     */
    String imei = "";
    String phmobilenumber = "";
    String pass = " ";
    String mobilenumber = "";

    Dialog dialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_get_otp);
        tvOtpnext = findViewById(R.id.tvOTPText);
        resendotp = findViewById(R.id.tvResendOTP);
        etOtp = findViewById(R.id.edOTP);
        verify = findViewById(R.id.tvVerify);
        otphome = findViewById(R.id.otpHome);

        getIntent();

        dialog1 = new Dialog(AepsGetOtp.this);
        dialog1.setContentView(R.layout.dialog_progress);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        ImageView iv_logo = dialog1.findViewById(R.id.iv_logo);

        SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        Pin = preferences.getString("Pin", "");
        SharedPreferences prefs1 = getSharedPreferences("User_Detail", MODE_PRIVATE);
        username = prefs1.getString("token", "");

        dialog1.setCanceledOnTouchOutside(false);
        // Spins the dialog logo a full 360 degrees about its own centre once per second, repeating
        // indefinitely.
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);

        iv_logo.startAnimation(rotate);

        // Android 10 (Q) and later always use the ANDROID_ID secure setting. Older versions use
        // the telephony device ID only when READ_PHONE_STATE is granted and the ID is non-null;
        // otherwise they also fall back to ANDROID_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                if (mTelephony.getDeviceId() != null) {
                    imei = mTelephony.getDeviceId();

                } else {
                    imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }
        Log.e("getimeei", "getotp" + imei);
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionCode = String.valueOf(pInfo.versionCode);

        final TextView countdownTimerText = (TextView) otphome.findViewById(R.id.countdownText);


        // 120000 ms with 1000 ms ticks updates the text about once a second for two minutes, then
        // onFinish shows "00:00" and makes the resend link visible.
        new CountDownTimer(120000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                String v = String.valueOf(millisUntilFinished / 1000);
                // The text is minutes plus leftover seconds. With 95000 ms left, toMinutes gives 1
                // and toSeconds gives 95 - 60 = 35, so the text reads "01 : 35". The leading "0"
                // is literal, and seconds under ten print as one digit, for example "01 : 5".
                countdownTimerText.setText("" + String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                countdownTimerText.setText("00:00");
                resendotp.setVisibility(View.VISIBLE);
            }
        }.start();


        // The resend request is queued first, then the link is hidden and a new two-minute timer
        // is started that updates the same countdown text.
        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rsendChecks();

                resendotp.setVisibility(View.GONE);
                new CountDownTimer(120000, 1000) { // adjust the milli seconds here

                    public void onTick(long millisUntilFinished) {
                        String v = String.valueOf(millisUntilFinished / 1000);
                        countdownTimerText.setText("" + String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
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
                // Only a non-blank OTP is sent. The keyboard is hidden right after the request is
                // queued, not when the response arrives.
                if (validate(etOtp)) {
                    Otpverify();
                    hideKeyboard(v);
                }
            }
        });


    }

    /**
     * Any text that is non-empty after trimming counts as valid; length and digits are not
     * checked. Otherwise the method sets an error hint on the field, moves focus to it and returns
     * false.
     */
    private boolean validate(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }
        editText.setError("Please Enter Valid Otp...");
        editText.requestFocus();
        return false;
    }


    /**
     * Unlike rsendChecks, this shows no progress dialog while the request is in flight. On error
     * code "0" it toasts the server message and starts Home.
     */
    private void Otpverify() {

        String pin = etOtp.getText().toString().trim();
        Log.e("getotpverify", " vbvjbjvh     " + imei);


        Call<Aepsotpverify> otp = Api.getClint().aepsotpverify(username, pin, imei, versionCode);
        otp.enqueue(new Callback<Aepsotpverify>() {
            @Override
            public void onResponse(Call<Aepsotpverify> call, Response<Aepsotpverify> response) {
                if (response.body() != null) {
                    // Any code other than "0" only toasts the server's message and leaves the user
                    // on this screen to try again.
                    if (response.body().getERRORCODE().equals("0")) {

                        Toast.makeText(AepsGetOtp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AepsGetOtp.this, Home.class);
                        startActivity(intent);

                    } else {
                        Log.e("otpmessage", "cjrhcbje" + response.body().getMESSAGE());
                        Toast.makeText(AepsGetOtp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // A null body, such as for a non-2xx HTTP status, shows the HTTP status
                    // message instead of a server message.
                    Toast.makeText(AepsGetOtp.this, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<Aepsotpverify> call, Throwable t) {
                Toast.makeText(AepsGetOtp.this, "Connection Time Out!", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * A progress dialog covers the request and is dismissed as the first step of both callbacks.
     * The custom success dialog appears only when ERRORCODE is "0" and STATUS is "1", both
     * compared ignoring case. Code "0" with any other status shows nothing, a non-zero code shows
     * a Toasty warning with the message, and a null body shows nothing.
     */
    public void rsendChecks() {
        final ProgressDialog progressDialog = Dilog.dialog(AepsGetOtp.this);
        progressDialog.show();
        Call<Aepsresend> pojoOtpRequestCall = Api.getClint().aepsresendotp(username, imei, versionCode);


        pojoOtpRequestCall.enqueue(new Callback<Aepsresend>() {
            @Override
            public void onResponse(Call<Aepsresend> call, Response<Aepsresend> response) {
                progressDialog.dismiss();
                if (response.body() != null) {

                    if (response.body().getERRORCODE().equalsIgnoreCase("0")) {
                        if (response.body().getSTATUS().equalsIgnoreCase("1")) {
                            Dilog.showCustomDialog(AepsGetOtp.this, response.body().getMESSAGE());
                        }
                    } else {
                        Toasty.warning(AepsGetOtp.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Aepsresend> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AepsGetOtp.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the window token of the clicked view; flag 0 means no special hide conditions.
     */
    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                v.getApplicationWindowToken(), 0);
    }

}
