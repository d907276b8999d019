/*
 * Shows one transaction's details, taken from the launching Intent's extras, and lets the user
 * file a complaint against it. onCreate fills the read-only fields, reads the saved login token
 * and the app's version code, and wires the close and submit buttons. Submitting needs a non-empty
 * remark and a Yes in a confirmation dialog. bookComplaint then sends the token, transaction id,
 * remark and version code through the Api client and turns the reply into a dialog, an auth dialog
 * or a snackbar. The token, txnId and versionCode fields are set once in onCreate and read later
 * by bookComplaint.
 */
package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.BookComplentPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookComplintActivity extends AppCompatActivity {
    TextView com_date,com_txnid,com_mobile,com_amount,com_rechargeid,com_operatorid,com_operator,com_status;
    EditText remark;
    Button com_Submit;
    ImageView exit;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Transaction id sent with the complaint, taken from the rechid extra or, failing that, the
     * DMTID extra.
     */
    String txnId;
    Animation down;
    PackageInfo pInfo = null;
    /**
     * Installed version code as text, sent with every complaint request.
     */
    String versionCode="";
    View anchorView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_complint);
        // root view used to anchor response snackbars
        anchorView = findViewById(android.R.id.content);
        try {
            // Looks up this app's own package so its version code can go with the request.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode=String.valueOf(pInfo.versionCode);

        com_date=(TextView) findViewById(R.id.com_date);
        com_txnid=(TextView) findViewById(R.id.com_txn);
        com_mobile=(TextView) findViewById(R.id.com_mobile);
        com_amount=(TextView) findViewById(R.id.com_amount);
        com_rechargeid=(TextView) findViewById(R.id.com_lanbefen);
        com_operatorid=(TextView) findViewById(R.id.com_operatorid);
        com_operator=(TextView) findViewById(R.id.com_operator);
        com_status=(TextView) findViewById(R.id.com_status);
        remark=(EditText) findViewById(R.id.com_edit);
        com_Submit=(Button) findViewById(R.id.com_subbutton);
        exit=(ImageView)findViewById(R.id.close);
        sharedPreferences=getSharedPreferences("User_Detail", MODE_PRIVATE);
        // Login token stored under User_Detail, or null if none was saved; it is passed unchanged
        // to the complaint call.
        token=sharedPreferences.getString("token", null);
        down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.top_to_down);
        down.setRepeatMode(Animation.RESTART);
        // Bundle.getString with a default returns the DMTID extra only when no rechid value is
        // present, e.g. an entry launched with DMTID alone.
        txnId=getIntent().getExtras().getString("rechid", getIntent().getExtras().getString("DMTID"));
        /// Here Set Data of recharge
        com_date.setText(getIntent().getExtras().getString("date"));
        com_txnid.setText(txnId);
        com_mobile.setText(getIntent().getExtras().getString("mobile"));
        // The amount string is not parsed, only prefixed, so an extra of "50" shows as "₹ 50".
        com_amount.setText("₹ "+getIntent().getExtras().getString("amount"));
        com_rechargeid.setText(getIntent().getExtras().getString("rechid"));
        com_operatorid.setText(getIntent().getExtras().getString("operaid"));
        com_status.setText(getIntent().getExtras().getString("status"));
        com_operator.setText(getIntent().getExtras().getString("opera"));
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through onBackPressed, which only defers to the superclass here.
                onBackPressed();
            }
        });
        com_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty remark is rejected; a remark of spaces passes.
                if(remark.getText().toString().equals(""))
                {
                    final Snackbar snackbar = Snackbar.make(view, "Please give remark!", Snackbar.LENGTH_LONG);
                   snackbar.show();
                }
                else {


                    // The dialog cannot be cancelled, so the user must pick Yes or No; the builder
                    // keeps the last listener set for each button, so the listener-bearing Yes and
                    // No calls below replace the earlier null ones.
                    new AlertDialog.Builder(BookComplintActivity.this)
                            .setIcon(R.drawable.ic_warning_black_24dp)
                            .setTitle(" Complaint")
                            .setCancelable(false)
                            .setMessage("Are you sure you want to Complaint this Recharge ?")
                            .setPositiveButton("Yes",null)
                            .setNegativeButton("No",null)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                   // The remark is read again inside bookComplaint at the moment
                                   // Yes is pressed.
                                   bookComplaint();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();

                }
            }
        });


    }

    /**
     * Sends the complaint asynchronously behind a progress dialog that ignores outside taps, then
     * checks the reply in a fixed order: duplicate message, error 9, status 1, status 3, anything
     * else.
     */
    private void bookComplaint() {
        String edit_complaint=remark.getText().toString();
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Argument order is token, transaction id, remark, version code.
        Call<BookComplentPojo> complaint_callback= Api.getClint().complaint_callback(token,txnId,edit_complaint,versionCode);
        complaint_callback.enqueue(new Callback<BookComplentPojo>() {
            @Override
            public void onResponse(Call<BookComplentPojo> call, Response<BookComplentPojo> response) {
                // The progress dialog is closed on every response, so a non-2xx reply leaves the
                // screen with no message.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    BookComplentPojo report=response.body();
                    // The duplicate-complaint text is tested before error and status, so that
                    // reply always shows the auto-closing dialog whatever the other fields hold.
                    if(report.getMessage().equals("Already complain done")){

                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(false);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                        // After 1500 ms onBackPressed leaves the screen, with no user action
                        // needed on the alert.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 1500);

                    }
                    else if (response.body().getError().equalsIgnoreCase("9")){
                        // Error code 9 is handed to Dilog.authdialog along with the server's
                        // message.
                        Dilog.authdialog(BookComplintActivity.this,response.body().getMessage(),BookComplintActivity.this);
                    }
                    else if(report.getStatus().equals("1")) {
                        // Status 1 gets the same non-cancelable dialog and 1500 ms return as the
                        // duplicate case.
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(false);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 1500);



                    }

                    else if(report.getStatus().equals("3")){
                        // Status 3 shows the message but, unlike status 1, does not set the
                        // non-cancelable flags and stays on this screen.
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMessage());
                        alert.setIcon(R.drawable.success);

                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                    }
                    else {
                        // Any other status goes to a snackbar on the content root.
                        final Snackbar snackbar = Snackbar.make(anchorView, report.getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BookComplentPojo> call, Throwable t) {
                dialog.dismiss();
                // Every transport failure, not just a timeout, shows this same toast.
                Toast.makeText(BookComplintActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
