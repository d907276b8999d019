/*
 * Changes the transaction PIN. The button handler checks the current and new PIN fields, then
 * sends the stored token, both PINs and the app version code to the server with an asynchronous
 * Retrofit call. The version code is read once in onCreate and kept in a field that changePinvalue
 * reads. An error code of "0" shows the server message in a dialog whose buttons only close it,
 * leaving the user on this screen. Code "9" goes to Dilog.authdialog, and any other reply shows a
 * warning toast.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.ChangeTxnPinResponse;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeTxnPinActivity extends AppCompatActivity {

    ShowHidePasswordEditText oldPin, newPin;
    Button changePin;

    ImageView back;
    /**
     * Stays empty if the package lookup fails; the request is still sent with the empty value.
     */
    String versionCode = "";
    PackageInfo pInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_txn_pin);

        newPin = findViewById(R.id.newPin);
        oldPin = findViewById(R.id.oldPin);
        changePin = findViewById(R.id.changePin);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        changePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current = oldPin.getText().toString();
                String newpass = newPin.getText().toString();

                // The checks stop at the first failure: empty current PIN, empty new PIN, then a
                // new PIN shorter than 4 characters. There is no confirmation field, so any new
                // PIN of 4 or more characters, such as "1234", is sent without a second entry.
                if (current.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter  Current  pin", Toast.LENGTH_SHORT).show();
                    newPin.requestFocus();
                } else if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter new  pin", Toast.LENGTH_SHORT).show();

                } else if (newPin.getText().toString().length() < 4) {
                    Toast.makeText(getApplicationContext(), "Please enter 4 digit pin", Toast.LENGTH_SHORT).show();
                    newPin.requestFocus();

                } else {
                    // Reads the token saved under User_Detail and sends it with the request; a
                    // missing entry gives an empty token.
                    SharedPreferences sharedPreferences2 = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                    String tokenvalue = sharedPreferences2.getString("token", "");
                    changePinvalue(tokenvalue, current, newpass);

                }
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Shows the progress dialog before enqueueing the call. Both callbacks dismiss it first, and
     * Retrofit runs them on the Android main thread.
     */
    private void changePinvalue(String tokenid, String oldpas, String Newpass) {
        ProgressDialog progressDialog = Dilog.dialog(ChangeTxnPinActivity.this);
        progressDialog.show();
        Call<ChangeTxnPinResponse> pojoOtpRequestCall = Api.getClint().changePindata(tokenid, oldpas, Newpass,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<ChangeTxnPinResponse>() {
            @Override
            public void onResponse(Call<ChangeTxnPinResponse> call, Response<ChangeTxnPinResponse> response) {
                progressDialog.dismiss();
                // A non-2xx status leaves body() null. In that case the HTTP reason phrase is
                // shown instead of a server message.
                if (response != null && response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        String message=response.body().getMessage();


                        // Uses the same my_dialog layout as the password screen. Here, though,
                        // both buttons only dismiss it, and the session and stored preferences
                        // stay untouched.
                        final Dialog dialog1 = new Dialog(ChangeTxnPinActivity.this,R.style.SheetDialog);
                        dialog1.setContentView(R.layout.my_dialog);
                        Button buttonCancle = (Button)dialog1.findViewById(R.id.buttonCancle);
                        TextView sucesstxt = (TextView)dialog1.findViewById(R.id.sucesstxt);
                        sucesstxt.setText(response.body().getMessage());
                        buttonCancle.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }});
                        Button buttonOk = (Button)dialog1.findViewById(R.id.buttonOk);
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }});
                        dialog1.show();


                    }else if (response.body().getError().equals("9")) {

                        Dilog.authdialog(ChangeTxnPinActivity.this,response.body().getMessage(),ChangeTxnPinActivity.this);
                    } else {
                        Toasty.warning(ChangeTxnPinActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toasty.warning(ChangeTxnPinActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangeTxnPinResponse> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog and shows no
                // message; the entered PINs stay in their fields.
                progressDialog.dismiss();
            }
        });


    }
}
