/*
 * Runs a password reset by phone verification code in two network steps. Tapping reset sends the
 * typed number to resendrequest; on success a confirmation sheet appears whose OK button opens
 * open_dialog, built once in onCreate, where the user enters the code, a new password and its
 * confirmation. Submitting calls userforget, which posts number, password, code and versionCode to
 * forgetpasswordvalue and, on success, offers a move to LoginActivity. The mobile number field is
 * read again at each request, so edits made after the first request go out with later ones.
 */
package com.lanbefen.yamyapay;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.Fade;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.ForgotPasswordPojo;
import com.lanbefen.yamyapay.Model.ResendPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity {

    Button reset;
    ImageView back;
    EditText mobilenumber;
    /**
     * Verification dialog built once in onCreate and opened by rsendCheck's OK button; the
     * listeners set up in onCreate capture its widgets.
     */
    Dialog open_dialog;
    Button register;
    EditText name;
    /**
     * App version code as text, filled in onCreate and sent with every request made by this class.
     */
    String versionCode = "";
    PackageInfo pInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content transitions must be requested before setContentView adds content, otherwise
        // requestFeature throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_forgot);
        reset = findViewById(R.id.reset);
        back = findViewById(R.id.back);
        try {
            pInfo = ForgotActivity.this.getPackageManager().getPackageInfo(ForgotActivity.this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent with each API call below, so it is set here before any button can trigger a
        // request.
        versionCode = String.valueOf(pInfo.versionCode);
        mobilenumber =  findViewById(R.id.mobilenumber);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customerverifyed);
        // The cus_name field collects the verification code; submit validates it as the OTP and
        // passes it as userforget's otp argument.
        name = open_dialog.findViewById(R.id.cus_name);
        register = open_dialog.findViewById(R.id.register_button);
        ImageView cancle = open_dialog.findViewById(R.id.cancle);
        // Tapping outside does not close the dialog; the cancel icon or the back key dismisses it.
        open_dialog.setCanceledOnTouchOutside(false);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        register.setText("Submit");
        TextView text = open_dialog.findViewById(R.id.statetmnet);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_dialog.dismiss();
            }
        });

        EditText password = open_dialog.findViewById(R.id.password);
        EditText confirmpass = open_dialog.findViewById(R.id.confirmpass);
        // Both password fields are forced visible so this dialog collects the new password
        // together with the code.
        confirmpass.setVisibility(View.VISIBLE);
        password.setVisibility(View.VISIBLE);
        text.setText("Please type the verification code sent to Your Register Mobile Number");
        TextView countdownTimerText = open_dialog.findViewById(R.id.countdownText);
        TextView resend = open_dialog.findViewById(R.id.resend);

        // Two-minute countdown ticking once a second; it starts here when the activity is created,
        // and when it ends the resend link appears.
        CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long l) {

                String v = String.valueOf(l / 1000);


                // Shows remaining minutes and leftover seconds: for l = 95000 that is 1 minute and
                // 95 - 60 = 35 seconds, displayed as 01 : 35, where the leading 0 is literal text.
                countdownTimerText.setText("" + String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

            }

            @Override
            public void onFinish() {
                countdownTimerText.setText("00:00");
                resend.setVisibility(View.VISIBLE);

            }
        }.start();

        // Asks for a fresh code without leaving the verification dialog, hides the link and
        // restarts a two-minute countdown that shows the link again when it ends.
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses rsendChecks rather than rsendCheck, so no second sheet opens on top of the
                // dialog that is already showing.
                rsendChecks(mobilenumber.getText().toString());

                resend.setVisibility(View.GONE);

                CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
                    @Override
                    public void onTick(long l) {

                        String v = String.valueOf(l / 1000);


                        countdownTimerText.setText("" + String.format("0%d : %d",
                                TimeUnit.MILLISECONDS.toMinutes(l),
                                TimeUnit.MILLISECONDS.toSeconds(l) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));

                    }

                    @Override
                    public void onFinish() {
                        countdownTimerText.setText("00:00");
                        resend.setVisibility(View.VISIBLE);

                    }
                };
                countDownTimer.start();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty code, empty password, then mismatch; the first
                // failure shows its snackbar and stops submission.
                if (name.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar
                            .make(name, "Please Enter Valid OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (password.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar
                            .make(name, "Please Enter password", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (!confirmpass.getText().toString().equalsIgnoreCase(password.getText().toString())) {
                    Snackbar snackbar = Snackbar
                            .make(name, "Please Enter Valid Password", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    // The confirmation value is sent as the password; after the check above it
                    // equals the password field apart from letter case.
                    userforget(mobilenumber.getText().toString(), confirmpass.getText().toString(),
                            name.getText().toString());
                }
            }
        });
        // Width is set after the content so the dialog spans the screen width while its height
        // follows its content.
        open_dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = mobilenumber.getText().toString();
                // Only an empty field is rejected here; length and digits are not checked before
                // the request.
                if (number.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter 10 digit number", Toast.LENGTH_SHORT).show();
                } else {
                    rsendCheck(number);
                }
            }
        });


        setupWindowAnimations();

    }


    /**
     * Fades the activity in on entry and out on return, one second each.
     */
    private void setupWindowAnimations() {

        // Window transitions such as Fade exist only from API 21, so older devices skip this
        // block.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade slide = new Fade();
            slide.setDuration(1000);
            getWindow().setEnterTransition(slide);
            Fade slide1 = new Fade();
            slide1.setDuration(1000);
            getWindow().setReturnTransition(slide1);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Sends the final reset request. Arguments arrive as mobile, password, code, while the API
     * call takes them as mobile, password, versionCode, code.
     */
    private void userforget(String mobile, String pass, String otp) {
        // The progress dialog is dismissed in both callbacks, so it closes whether the call
        // succeeds or fails.
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Call<ForgotPasswordPojo> pojoOtpRequestCall = Api.getClint().forgetpasswordvalue(mobile,
                pass, versionCode, otp);
        pojoOtpRequestCall.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                dialog.dismiss();
                // A missing body shows no message; the user only sees the progress dialog close.
                if (response != null && response.body() != null) {
                    // Success needs error equal to 0 and status equal to 1; either other outcome
                    // shows the server message as a warning toast.
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {

                            final Dialog dialog1 = new Dialog(ForgotActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.my_dialog);
                            Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                            TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                            TextView msg = (TextView) dialog1.findViewById(R.id.msg);
                            // Title and body of the sheet both show the same server message.
                            sucesstxt.setText(response.body().getMessage());

                            msg.setText(response.body().getMessage());
                            buttonCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // OK moves to login and finishes this activity so back does
                                    // not return to the reset screen.
                                    Intent it = new Intent(ForgotActivity.this, LoginActivity.class);
                                    startActivity(it);
                                    finish();
                                }
                            });
                            dialog1.show();

                        } else {
                            Toasty.warning(ForgotActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toasty.warning(ForgotActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                // Network failure only closes the progress dialog, without a message, unlike the
                // two request methods below.
                dialog.dismiss();
            }
        });

    }


    /**
     * First request for a code, triggered by reset. On success it shows Dilog's custom dialog and
     * a confirmation sheet; only the sheet's OK leads on to the verification dialog, so closing
     * the sheet with cancel leaves the user on this screen.
     */
    public void rsendCheck(String phon) {
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Call<ResendPojo> pojoOtpRequestCall = Api.getClint().resendrequest(phon, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        // With error 0 but a status other than 1, nothing is shown beyond the
                        // closed progress dialog.
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            Dilog.showCustomDialog(ForgotActivity.this, response.body().getMessage());
                            final Dialog dialog1 = new Dialog(ForgotActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.my_dialog);
                            Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                            TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                            sucesstxt.setText(response.body().getMessage());
                            buttonCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            });
                            Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                            buttonOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closes the sheet first, then shows the verification dialog
                                    // built in onCreate.
                                    dialog1.dismiss();
                                    open_dialog.show();
                                }
                            });
                            dialog1.show();
                        }
                    } else {
                        Toasty.warning(ForgotActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Resend variant used from inside the verification dialog: same request and checks as
     * rsendCheck, but success only shows Dilog's custom dialog and leaves open_dialog in place.
     */
    public void rsendChecks(String phon) {
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Call<ResendPojo> pojoOtpRequestCall = Api.getClint().resendrequest(phon, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<ResendPojo>() {
            @Override
            public void onResponse(Call<ResendPojo> call, Response<ResendPojo> response) {
                dialog.dismiss();

                if (response != null && response.body() != null) {
                    if (response.body().getError().equalsIgnoreCase("0")) {
                        if (response.body().getStatus().equalsIgnoreCase("1")) {
                            Dilog.showCustomDialog(ForgotActivity.this, response.body().getMessage());
                        }
                    } else {
                        Toasty.warning(ForgotActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResendPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
