/*
 * Takes a 10-digit mobile number, searches it with the stored token and routes the user by the
 * returned status code: "2" opens an OTP dialog checked by otpcheck, "0" opens
 * MoneyTransferProfile, "1" opens register_Dialog, "9" goes to Dialogclass.authdialog, and others
 * show the server message. A successful registration stores the new customer ID in remitterID and
 * opens the same OTP dialog. A successful OTP check runs the search again. open_dialog holds the
 * current input dialog and is replaced whenever a new one opens, while the static phone,
 * remitterID and pincheck keep the last search's values.
 */
package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.PojoRemitterValidate;
import com.lanbefen.yamyapay.Model.Pojo_Register;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.Network.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImpsNeft extends AppCompatActivity {
    RelativeLayout animlayout;
    EditText mobile_number;
    Button submit_mobile;
    /**
     * Number last accepted by the submit button; otpcheck copies it back into phone after a
     * successful check.
     */
    String mobile_Number;
    ImageView transIcon, transicon2;
    ImageView back;
    /**
     * Static, so the searched number is held at class level rather than per instance; it is set
     * before each search and sent with every later request.
     */
    public static String phone;
    /**
     * token is read once in onCreate and is an empty string when none is stored; fname, fpin and
     * lname keep the last values sent by register_Dialog.
     */
    String token,fpin,fname,lname;

    /**
     * Only one input dialog is tracked at a time: each new OTP or register dialog overwrites this
     * reference, and the OTP success handler dismisses whatever it points to, so otpcheck must
     * only run after a dialog has been assigned here.
     */
    Dialog open_dialog;
    /**
     * Starts as "1" and is replaced by the search response's pin check value, falling back to "1"
     * when that value is blank.
     */
    public static String pincheck="1";

    /**
     * Set from the search response, then overwritten with the customer ID after registration, so
     * the next OTP request targets the newly created remitter.
     */
    public static String remitterID;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_neft);

        transIcon = findViewById(R.id.trans_icon);
        transicon2 = findViewById(R.id.trans_icon2);
        animlayout= findViewById(R.id.animlayout);
        submit_mobile= findViewById(R.id.submit_mobile);
        mobile_number= findViewById(R.id.mobile_number);

        // The two icons get separate animations, started once when the screen is created.
        Animation leftanim = AnimationUtils.loadAnimation(this, R.anim.curved);
        Animation rightanim = AnimationUtils.loadAnimation(this, R.anim.curvedagain);

        transIcon.startAnimation(leftanim);
        transicon2.startAnimation(rightanim);

        // back press
        back=findViewById(R.id.back);
        // The back icon behaves like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read only here, so a token saved after this activity is created is not used until the
        // activity is created again.
        token=getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token","");

        submit_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is rejected first so the user gets a specific message; after that
                // the text length must be exactly 10 characters, so 9 or 11 characters both hit
                // the second branch.
                if (mobile_number.getText().toString().equals("")){
                    Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Mobile Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else if (mobile_number.getText().length()!=10) {

                    Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter 10 digit Mobile Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
                else {
                    // Both the instance copy and the static phone are set before submitNumber,
                    // which reads phone for its request.
                    mobile_Number = mobile_number.getText().toString();
                    phone=mobile_Number;
                    submitNumber();

                }
            }
        });

    }

    /**
     * Only delegates to the default behaviour; the back icon's click handler routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the search request for phone with the stored token and, when the response arrives,
     * dismisses the progress dialog and branches on the returned status code; called from the
     * submit button and again after a successful OTP check.
     */
    private void submitNumber() {


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();

            // Logs whether a token is present without writing its value.
            Log.e("tokencheck", "          "+(token.isEmpty() ? "missing" : "present"));
            Log.d("phone", phone);
            Call<Pojo_Search_No> search_call = Api.getClint().search_callback(token, phone);
            // enqueue returns at once; Retrofit delivers the callbacks later on the main thread,
            // which is why they can update views and dialogs directly.
            search_call.enqueue(new Callback<Pojo_Search_No>() {
                @Override
                public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                    dialog.dismiss();
                    Log.d("response: ", String.valueOf(response.code()));

                    // Non-2xx responses only show a generic server toast; the status-code branches
                    // below run only for successful HTTP responses.
                    if (response.isSuccessful()) {
                        Toast.makeText(ImpsNeft.this, "done", Toast.LENGTH_SHORT).show();

                        // The nested dmtloginresponse object carries every field read below.
                        final Pojo_Search_No.dmtloginresponse data =  response.body().getDmtloginresponse();
                        String pcheck = String.valueOf(data.getPinCheck());
                        // A blank pin check value falls back to "1": for example " " trims to
                        // length 0 and yields "1", while "0" is kept as it is.
                        pincheck =pcheck.trim().length() < 1?"1":pcheck;
                        final String statusCode = String.valueOf(data.getSTATUSCODE());
                        // Stored in the static field so the OTP handler below and later requests
                        // use the ID from this search.
                        remitterID =String.valueOf(data.getREMITTERID());

                        Log.e("getremitterid", "id" + remitterID + " " + pincheck + " " + pcheck);

                        // Status "2" asks for an OTP: a dialog collects it and passes it to
                        // otpcheck together with the token, number and remitter ID.
                        if (statusCode.equalsIgnoreCase("2")) {

                            Log.d("check inside: ", "status code 2");
                            open_dialog = new Dialog(ImpsNeft.this);
                            open_dialog.setContentView(R.layout.customerverifyed);

                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                            ImageView cancle = (ImageView) open_dialog.findViewById(R.id.cancle);

                            open_dialog.setCanceledOnTouchOutside(true);
                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            open_dialog.show();
                            // Width is set to match the parent after the dialog is shown, and the
                            // height wraps its content.
                            open_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    open_dialog.dismiss();
                                }
                            });

                            register.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty OTP field only shows a message; any non-empty text
                                    // is sent without further format checks.
                                    if (name.getText().toString().equals("")) {
                                        Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                                        snackbar.show();
                                    } else {
                                        otpcheck(token, phone, remitterID, name.getText().toString(), "OTP", "");
                                    }
                                }
                            });




                        } else if (statusCode.equalsIgnoreCase("0")) {

                            // Status "0" leaves this screen for the money transfer profile, with
                            // phone and remitterID still set in the static fields.
                            Intent intent = new Intent(ImpsNeft.this, MoneyTransferProfile.class);
                            startActivity(intent);

                        } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("1")) {

                            // Status "1" shows the server message and then opens the registration
                            // form for this number.
                            Snackbar snackbar = Snackbar.make(mobile_number, response.body().getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                            register_Dialog();

                        } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("9")) {

                            // Status "9" passes the message and this activity to
                            // Dialogclass.authdialog.
                            Dialogclass.authdialog(ImpsNeft.this, response.body().getDmtloginresponse().getMESSAGE(), ImpsNeft.this);
                        } else {

                            // Any other status shows the server message both in a dismiss-only
                            // alert and in a snackbar.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                            // set icon
                            alertDialogBuilder.setIcon(R.drawable.warning);
                            // set message to show in the alert
                            alertDialogBuilder.setMessage(response.body().getDmtloginresponse().getMESSAGE());

                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface, final int which) {
                                    dialogInterface.dismiss();
                                }
                            });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            Snackbar snackbar = Snackbar.make(mobile_number, response.body().getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Problem occurring in server !!", Toast.LENGTH_LONG).show();

                    }
                }


                @Override
                public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                    // The progress dialog is dismissed on failure too, then a short notice and the
                    // throwable's text are shown.
                    dialog.dismiss();
                    Toast.makeText(ImpsNeft.this, "faild", Toast.LENGTH_SHORT).show();
                    Toast.makeText(ImpsNeft.this, String.valueOf(t), Toast.LENGTH_LONG).show();
                }
            });


        }

    /**
     * Validates the OTP for the given number and remitter ID; on status "0" a success dialog's OK
     * button closes it and the current input dialog and calls submitNumber again, while "1", "9"
     * and other codes are handled as in the search.
     */
    private void otpcheck(final String tokendata, final String phonvalue, final String id,final String otp,String type,String accountno) {

        final ProgressDialog dialog = new ProgressDialog(ImpsNeft.this);
        dialog.setMessage("Please wait...");
        dialog.show();


        Log.e("getregistration", "registerrr   "+phonvalue+" "+id+" ");
       Call<PojoRemitterValidate> search_call = Api.getClint().otpvalidate(tokendata, phonvalue, id,otp,"OTP","");
        search_call.enqueue(new Callback<PojoRemitterValidate>() {
            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {
                dialog.dismiss();


                // An unsuccessful HTTP response or a missing body only dismisses the progress
                // dialog; no message is shown.
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getDmtloginresponse().getSTATUSCODE().equals("0")) {

                        // phone is reset to the number accepted by the submit button before the
                        // search is repeated.
                        phone=mobile_Number;

                        Log.e("getregister", "registerrr   "+phonvalue+" "+id+" ");

                        final SweetAlertDialog pDialog = new SweetAlertDialog(ImpsNeft.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getDmtloginresponse().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();

                        // The confirm button is looked up after show and restyled, and the
                        // listener set on it replaces any listener already attached to that view.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(ImpsNeft.this, R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pDialog.dismiss();
                                // open_dialog here is the OTP dialog whose submit started this
                                // check.
                                open_dialog.dismiss();

                                Snackbar snackbar = Snackbar.make(mobile_number, "OTP Verfy Successfull", Snackbar.LENGTH_LONG);
                                snackbar.show();
                                // Repeats the search so the user is routed by the status the
                                // server now reports.
                                submitNumber();
                            }
                        });


                    } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("1")) {
                        // Status "1" opens the registration form, as in the search.
                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        register_Dialog();

                    } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("9")) {
                        // Status "9" is handed to Dialogclass.authdialog with the server message.
                        Dialogclass.authdialog(ImpsNeft.this, response.body().getDmtloginresponse().getMESSAGE(), ImpsNeft.this);

                    } else {

                        // Other codes show the message in an alert and a snackbar; the OTP dialog
                        // stays open so another code can be entered.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                        // set icon
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        // set message to show in the alert
                        alertDialogBuilder.setMessage(response.body().getDmtloginresponse().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {

                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }



            }

            @Override
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {
                // On failure the progress dialog is closed and the throwable's text is shown; the
                // OTP dialog stays open for another try.
                dialog.dismiss();
                Toast.makeText(ImpsNeft.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }


        });


    }


    // register remitter from search number
    private void register_Dialog() {

        // Replaces open_dialog with the registration form; submitting sends first name, last name
        // and pin for phone and, on status "0", stores the returned customer ID and chains into
        // OTP entry.
        open_dialog = new Dialog(this);
        open_dialog.setContentView(R.layout.customer_register);

        final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
        final EditText pin = (EditText) open_dialog.findViewById(R.id.cus_code);
        Button register = (Button) open_dialog.findViewById(R.id.register_button);

        final EditText surname = (EditText) open_dialog.findViewById(R.id.surname);

        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.show();
        open_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // First name and pin must both be non-empty before the surname is checked, so each
                // message names the first missing part.
                if (name.getText().toString().equals("") || pin.getText().toString().equals("")) {

                    Snackbar snackbar = Snackbar.make(mobile_number, "Please fill details", Snackbar.LENGTH_LONG);
                    snackbar.show();

                } else if (surname.getText().toString().equalsIgnoreCase("")) {

                    Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Your Last Name!", Snackbar.LENGTH_LONG);
                    snackbar.show();

                } else {

                    final ProgressDialog dialog = new ProgressDialog(ImpsNeft.this);
                    dialog.setMessage("Please wait...");
                    dialog.show();
                    // Form values are stored in fields before the request is built, so they remain
                    // after the form closes.
                    fname = name.getText().toString();
                    fpin = pin.getText().toString();
                    lname=surname.getText().toString();

                    // The token and static phone from the search are sent together with the form
                    // values.
                    Call<Pojo_Register> register_call = Api.getClint().register_callback(token, phone, fname,lname, fpin);
                    register_call.enqueue(new Callback<Pojo_Register>() {
                        @Override
                        public void onResponse(Call<Pojo_Register> call, Response<Pojo_Register> response) {
                            dialog.dismiss();


                            // Only successful HTTP responses are examined; others just close the
                            // progress dialog.
                            if (response.isSuccessful()) {


                                if (response.body().getDmtloginresponse().getSTATUSCODE().equals("0")) {

                                    // The registration form is closed as soon as status "0"
                                    // arrives, before the success dialog is shown.
                                    open_dialog.dismiss();
                                    Log.d("check-->", "otp checsjlz");

                                    final SweetAlertDialog pDialog = new SweetAlertDialog(ImpsNeft.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getDmtloginresponse().getMESSAGE());

                                   // The new customer ID replaces remitterID so the OTP request
                                   // that follows validates the remitter just created.
                                   remitterID = response.body().getDmtloginresponse().getCustomerID();

                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();

                                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                                    ok.setBackgroundDrawable(ContextCompat.getDrawable(ImpsNeft.this, R.drawable.sweetbuttonshape));

                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            pDialog.dismiss();

                                            open_dialog.dismiss();

                                            Snackbar snackbar = Snackbar.make(mobile_number, "Register Successfully", Snackbar.LENGTH_LONG);
                                            snackbar.show();


                                            // OTP verification for the new remitter
                                            open_dialog = new Dialog(ImpsNeft.this);
                                            // Uses the same layout and handlers as the status "2"
                                            // search branch, so the entered OTP goes to otpcheck.
                                            open_dialog.setContentView(R.layout.customerverifyed);

                                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                                            ImageView cancle = (ImageView) open_dialog.findViewById(R.id.cancle);

                                            open_dialog.setCanceledOnTouchOutside(true);
                                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                                            open_dialog.show();
                                            open_dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                            cancle.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    open_dialog.dismiss();
                                                }
                                            });

                                            register.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (name.getText().toString().equals("")) {
                                                        Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                                                        snackbar.show();
                                                    } else {
                                                        // remitterID is read at click time, so it holds the
                                                        // customer ID stored after registration.
                                                        otpcheck(token,phone,remitterID, name.getText().toString(), "OTP", "");
                                                    }
                                                }
                                            });



                                        }
                                    });

                                } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("9")) {

                                    // Status "9" goes to Dialogclass.authdialog; status "1" has no
                                    // own branch here and falls into the alert below.
                                    Dialogclass.authdialog(ImpsNeft.this, response.body().getDmtloginresponse().getMESSAGE(), ImpsNeft.this);
                                } else {

                                    // Any other code shows the server message in an alert and a
                                    // snackbar, and the registration form stays open.
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                                    // set icon
                                    alertDialogBuilder.setIcon(R.drawable.warning);
                                    // set message to show in the alert
                                    alertDialogBuilder.setMessage(response.body().getDmtloginresponse().getMESSAGE());
                                    alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialogInterface, final int which) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                    Snackbar snackbar = Snackbar.make(mobile_number, response.body().getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_Register> call, Throwable t) {
                            dialog.dismiss();
                            // Every failure, not only a timeout, shows this same message.
                            Snackbar snackbar = Snackbar.make(mobile_number, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }
                    });
                }
            }

        });
    }
}
