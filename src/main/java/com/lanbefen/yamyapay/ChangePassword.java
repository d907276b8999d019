/*
 * Lets a signed-in user change the account password. The button handler validates three fields
 * locally, then sends the stored token, the current password, the confirmation value and the app
 * version code to the server with an asynchronous Retrofit call. The version code is read once in
 * onCreate and kept in a field that changepasswordvalue reads, so it stays empty if the package
 * lookup fails. An error code of "0" shows the server message in a dialog whose two buttons both
 * end the session and return to LoginActivity. Code "9" is handed to Dilog.authdialog, and any
 * other reply shows a warning toast.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.lanbefen.yamyapay.Model.ChangepasswordPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends AppCompatActivity {

    ShowHidePasswordEditText confirmpassword,newpassword,oldpassword;
    Button changepassword;
    ImageView back;
    /**
     * Filled in onCreate and sent with every request; it stays an empty string when the package
     * lookup throws.
     */
    String versionCode = "";
    PackageInfo pInfo = null;







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        confirmpassword=findViewById(R.id.confirmpassword);
        newpassword=findViewById(R.id.newpassword);
        oldpassword=findViewById(R.id.oldpassword);
        changepassword=findViewById(R.id.changepassword);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The integer build number is stored as text to match the versionCode field passed to
            // the API call.
            versionCode = String.valueOf(pInfo.versionCode) ;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        changepassword=findViewById(R.id.changepassword);
        changepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current=oldpassword.getText().toString();
                String newpass=newpassword.getText().toString();
                String retypepass=confirmpassword.getText().toString();

                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast.
                if (current.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter  Current  passsword", Toast.LENGTH_SHORT).show();
                    newpassword.requestFocus();
                } else if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter new  passsword", Toast.LENGTH_SHORT).show();

                } else if (newpassword.getText().toString().length() < 6) {
                    Toast.makeText(getApplicationContext(), "Please enter 6 digit passsword", Toast.LENGTH_SHORT).show();
                    confirmpassword.requestFocus();

                } else if (!retypepass.equals(newpass)) {
                    Toast.makeText(getApplicationContext(), "Password Not matching", Toast.LENGTH_SHORT).show();
                }else  {
                    // Reads the token saved under User_Detail; if none is stored, the call goes
                    // out with an empty token.
                    SharedPreferences sharedPreferences2 = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                    String tokenvalue = sharedPreferences2.getString("token", "");
                    // At this point retypepass equals newpass, so passing either one sends the
                    // same new password.
                    changepasswordvalue(tokenvalue,current,retypepass);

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
     * Shows a progress dialog, then enqueues the request. Retrofit on Android runs both callbacks
     * on the main thread, so they can update the dialog and show toasts directly. Each callback
     * dismisses the progress dialog first, so it never stays up after a reply or a failure.
     */
    private void changepasswordvalue(String tokenid, String oldpas, String Newpass) {
        ProgressDialog progressDialog = Dilog.dialog(ChangePassword.this);
        progressDialog.show();
        Call<ChangepasswordPojo> pojoOtpRequestCall = Api.getClint().changepassworddata(tokenid,oldpas,Newpass, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<ChangepasswordPojo>() {
            @Override
            public void onResponse(Call<ChangepasswordPojo> call, Response<ChangepasswordPojo> response) {
                progressDialog.dismiss();
                // A null body means the HTTP status was not successful. In that case the HTTP
                // reason phrase from response.message() is shown instead of a server message.
                if (response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        String message=response.body().getMessage();


                        // Shows the server message in a sheet-styled dialog built from my_dialog.
                        // The user stays on this screen until one of its buttons is tapped.
                        final Dialog dialog1 = new Dialog(ChangePassword.this,R.style.SheetDialog);
                        dialog1.setContentView(R.layout.my_dialog);
                        Button buttonCancle = (Button)dialog1.findViewById(R.id.buttonCancle);
                        TextView sucesstxt = (TextView)dialog1.findViewById(R.id.sucesstxt);
                        sucesstxt.setText(response.body().getMessage());
                        buttonCancle.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                // Cancel and OK run the same steps. They set the login_store flag
                                // to logout_success and clear every User_Detail entry, including
                                // the token. Then they start LoginActivity and finish this
                                // activity, so the user must sign in again after the change.
                                SharedPreferences prefs1 = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                SharedPreferences settings = getSharedPreferences("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                startActivity(new Intent(ChangePassword.this, LoginActivity.class));
                                finish();
                                dialog1.dismiss();
                            }});

                        Button buttonOk = (Button)dialog1.findViewById(R.id.buttonOk);
                        // Repeats the logout sequence of the cancel button above.
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                SharedPreferences prefs1 = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor11 = prefs1.edit();
                                editor11.putString("value", "logout_success");
                                editor11.commit();
                                SharedPreferences settings = getSharedPreferences("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                startActivity(new Intent(ChangePassword.this, LoginActivity.class));
                                finish();
                                dialog1.dismiss();
                            }});
                        dialog1.show();



                    }else if (response.body().getError().equals("9")) {

                        // Error code "9" goes to Dilog.authdialog, with this activity passed as
                        // both the context and the activity argument.
                        Dilog.authdialog(ChangePassword.this,response.body().getMessage(),ChangePassword.this);
                    } else {
                        Toasty.warning(ChangePassword.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toasty.warning(ChangePassword.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChangepasswordPojo> call, Throwable t) {
                // Network or parsing failures only close the progress dialog. No message is shown
                // and the fields keep their contents.
                progressDialog.dismiss();
            }
        });
    }

}
