/*
 * Runs the sign-in screen. On creation it shows a spinning progress dialog while asking the server
 * whether the sign-up link should be visible. It also refills phone and password from a saved
 * preferences file when both were stored, and works out a device identifier and the app's version
 * code. The login button checks both fields and then calls signIn, which sends the credentials,
 * device identifier, version code and push token through Api and picks the next step from the
 * reply's ERROR code. dialog1 is shared by both network calls: each shows it before enqueueing,
 * and each callback dismisses it first.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Model.LogInPojo;
import com.lanbefen.yamyapay.Model.Signup_menu_Pojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.DatabaseHelper;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * File that holds the remembered credentials. PREF_UNAME and PREF_PASSWORD are its two keys;
     * onCreate and loadPreferences read them and savePreferences writes them.
     */
    private static final String PREFS_NAME = "preferences";
    private static final String PREF_UNAME = "Username";
    private static final String PREF_PASSWORD = "Password";
    /**
     * Hold the last values read from or written to the remembered-credentials file. onCreate uses
     * them only to test whether both keys exist.
     */
    private String UnameValue, PasswordValue;
    TextInputEditText phone;
    DatabaseHelper databaseHelper;
    ShowHidePasswordEditText password;
    TextView signup, forgot;
    Button login;
    CheckBox remember;
    SharedPreferences settings;
    RelativeLayout checkbox;
    /**
     * Progress dialog shared by signInbutton and signIn. It is made non-cancelable, so only the
     * network callbacks close it.
     */
    Dialog dialog1;
    LinearLayout lv;
    PackageInfo pInfo = null;
    /**
     * Filled in onCreate and sent with every login request. Login runs only from a click after
     * onCreate has finished, so both values are set by then.
     */
    String versionCode = "";
    String imei = "";
    /**
     * Set from the reply's mobile number when login succeeds.
     */
    String mobilenumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FirebaseApp.initializeApp(this);
        setContentView(R.layout.activity_login);
        phone = (TextInputEditText) findViewById(R.id.phone);
        databaseHelper = new DatabaseHelper(this);
        password = (ShowHidePasswordEditText) findViewById(R.id.password);
        forgot = findViewById(R.id.forgot);
        checkbox = (RelativeLayout) findViewById(R.id.checkbox);
        lv = findViewById(R.id.lv);
        signup = (TextView) findViewById(R.id.signup);
        remember = findViewById(R.id.remember);
        // The dialog must be built before signInbutton runs below, because that method shows it at
        // once.
        dialog1 =new Dialog(LoginActivity.this);
        dialog1.setContentView(R.layout.dialog_progress);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        ImageView iv_logo = dialog1.findViewById(R.id.iv_logo);
        dialog1.setCanceledOnTouchOutside(false);
        // One full turn from 0 to 360 degrees around the logo's centre (0.5 of its own width and
        // height), lasting 1000 ms and repeating forever while the dialog is up.
        RotateAnimation rotate = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        iv_logo.startAnimation(rotate);
        // Must come after dialog1 and signup are bound, since this call shows the dialog and its
        // callback changes signup's visibility.
        signInbutton();
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        UnameValue = settings.getString(PREF_UNAME, null);
        PasswordValue = settings.getString(PREF_PASSWORD, null);

        // The box is ticked and the fields prefilled only when both keys are stored. If either key
        // is missing, the box keeps its layout default and nothing is loaded.
        if ((UnameValue != null) && (PasswordValue != null)) {
            remember.setChecked(true);
            if (remember.isChecked()) {
                loadPreferences();
            }
            else {
                preferenceclear();
            }
        }
        remember.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone is checked before password. If phone is empty it gets the error and focus
                // and password is not checked, so at most one error shows per tap.
                if (validate(phone)) {
                    if (validate(password)) {

                        signIn();

                    }

                }
            }
        });
        lv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent s = new Intent(LoginActivity.this, SignUp.class);
                startActivity(s);
            }
        });



        try {
            // Reads this app's own package info. Its version code is sent as a string with each
            // login.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);

        // Device identifier: ANDROID_ID on Android 10+, otherwise the IMEI when available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            imei = android.provider.Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        } else{
            TelephonyManager mTelephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Android 10, ANDROID_ID is used when READ_PHONE_STATE is not granted. With the
            // permission granted, the telephony device ID is used unless it returns null.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = android.provider.Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();
            } else {
                imei = android.provider.Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        Log.e("getimeeei","imeiiii "+imei);

        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent forgot = new Intent(LoginActivity.this, ForgotActivity.class);
                startActivity(forgot);
            }
        });
    }


    /**
     * Returns true when the text is non-empty after trimming, so "   " counts as empty. On failure
     * the field shows an error and takes focus.
     */
    private boolean validate(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        }

        editText.setError("please fill the details...");
        editText.requestFocus();
        return false;
    }
    /**
     * Asks the server whether sign-up is offered. A reply with ERROR "0" and STATUS "1" shows the
     * signup link and STATUS "0" hides it. Any other ERROR or STATUS leaves the layout's
     * visibility as it was. The token read here is only logged.
     */
    private void signInbutton(){
        dialog1.show();
        Call<Signup_menu_Pojo> loginCall = Api.getClint().signupmenu();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("gettoken","getrefereced "+refreshedToken);
        loginCall.enqueue(new Callback<Signup_menu_Pojo>() {
            @Override
            public void onResponse(Call<Signup_menu_Pojo> call, Response<Signup_menu_Pojo> response) {
                dialog1.dismiss();
                // Retrofit gives a null body for an unsuccessful HTTP reply. In that case only the
                // dialog is dismissed and nothing is shown.
                if (response != null && response.body() != null) {
                    Log.e("error","           " + response.body().getERROR()+"    "+response.body().getSTATUS());
                    if (response.body().getERROR().equals("0")) {
                        Log.e("errorssss","   getstaus        " + response.body().getERROR()+"    "+response.body().getSTATUS());
                        if (response.body().getSTATUS().equals("1")){
                            Log.e("errorssss","           " + response.body().getERROR()+"    "+response.body().getSTATUS().equals("1"));
                            signup.setVisibility(View.VISIBLE);

                        }
                        else if (response.body().getSTATUS().equals("0")){
                            Log.e("getsignup","signupbutton "+response.body().getSTATUS().equals("0"));
                            signup.setVisibility(View.GONE);
                        }

                    }
                }


            }

            @Override
            public void onFailure(Call<Signup_menu_Pojo> call, Throwable t) {
                dialog1.dismiss();

                // Both failure messages are anchored on the checkbox layout.
                Snackbar snackbar = Snackbar.make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();


            }
        });

    }
    /**
     * Sends the raw field text, not the trimmed text that validate checked. For example, a phone
     * entry of "  98 " passes validate and is sent with its spaces.
     */
    private void signIn() {
        dialog1.show();
        Log.e("getsignin","signinservcie ");
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Call<LogInPojo> loginCall = Api.getClint().login(phone.getText().toString(), password.getText().toString(), imei, versionCode,refreshedToken);

        Log.e("getfirebase"," "+refreshedToken);
        Log.d("data-->", imei + " " + versionCode + " " + phone.getText().toString());

        loginCall.enqueue(new Callback<LogInPojo>() {
            @Override
            public void onResponse(Call<LogInPojo> call, Response<LogInPojo> response) {
                dialog1.dismiss();
                if (response != null && response.body() != null) {
                    Log.d("error-->", "           " + response.body().getERROR()+"    "+ phone.getText().toString()+"   "+imei);

                    if (response.body().getERROR().equals("0")) {
                        // The branches are tried in order: ERROR "0" is success, then ERROR "4",
                        // then a message containing "Update App", then any other message.
                        mobilenumber = response.body().getMOBILENUMBER();
                        // The comparison ignores case, so "FALSE" also opens the OTP screen with
                        // the typed credentials and device ID. The login screen is not finished,
                        // so it stays on the back stack.
                        if (response.body().getOTPCheck().equalsIgnoreCase("false")){
                            Snackbar snackbar = Snackbar.make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                            Intent intent = new Intent(LoginActivity.this, GetOtp.class);
                            intent.putExtra("Name",phone.getText().toString() );
                            intent.putExtra("Pass", password.getText().toString());
                            intent.putExtra("IMEI",imei);
                            startActivity(intent);
                        }
                        else {


                            try {
                                // Serialises the whole reply body with Gson and stores the result
                                // as the ServiceList string, so later screens can read any reply
                                // field from it. If parsing throws JSONException, nothing after
                                // this point runs: no details are stored and the screen does not
                                // navigate.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                                response.body().getROLEID();

                                // The User_Detail file receives the shop, contact, user type,
                                // token and user ID, and is written synchronously by commit.
                                SharedPreferences detils = getSharedPreferences("User_Detail", MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr = detils.edit();
                                details_editorrr.putString("SHOPNAME", response.body().getSHOPNAME());
                                details_editorrr.putString("MOBILENUMBER", response.body().getMOBILENUMBER());
                                details_editorrr.putString("EMAIL", response.body().getEMAIL());
                                details_editorrr.putString("USERTYPE", response.body().getUSERTYPE());
                                details_editorrr.putString("token",response.body().getTOKENID());
                                details_editorrr.putString("userid",response.body().getUSERID());
                                details_editorrr.putString("ServiceList",String.valueOf(jsonObject));
                                details_editorrr.commit();
                                details_editorrr.apply();
                                // The checkbox is consulted only after a successful login, so
                                // failed attempts leave any saved credentials unchanged.
                                if (remember.isChecked())

                                {
                                    savePreferences();

                                } else {
                                    preferenceclear();

                                }
                                Log.e("login","login         "+response.body().getKYCStatus()+"   "+jsonObject+" "+response.body().getUSERID());
                                // KYCStatus "3" clears the "pic" preferences file and opens
                                // DocumentUpload; any other value opens Home. Both paths finish
                                // this activity, so Back does not return to login.
                                if (response.body().getKYCStatus().equals("3")){
                                    SharedPreferences sp1 = getSharedPreferences("pic", MODE_PRIVATE);
                                    SharedPreferences.Editor Ed1 = sp1.edit();
                                    Ed1.clear();
                                    Ed1.apply();
                                    Ed1.commit();
                                    Intent home = new Intent(LoginActivity.this, DocumentUpload.class);
                                    startActivity(home);
                                    finish();
                                }
                                else {
                                    Intent home = new Intent(LoginActivity.this, Home.class);
                                    startActivity(home);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }



                    }
                 else if (response.body().getERROR().equals("4")) {
                        Snackbar snackbar = Snackbar.make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();


                    }
                 else if (response.body().getMESSAGE().contains("Update App")){
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                        startActivity(intent);
                    }
                    else {
                        Snackbar snackbar = Snackbar.make(checkbox, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();


                    }
                } else {
                    // Covers an unsuccessful HTTP reply or an empty body.
                    Snackbar snackbar = Snackbar.make(checkbox, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();


                }
            }

            @Override
            public void onFailure(Call<LogInPojo> call, Throwable t) {
                dialog1.dismiss();

                Snackbar snackbar = Snackbar.make(checkbox, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();


            }
        });
    }

    /**
     * Stores the current untrimmed text of both fields under the two keys and writes them
     * synchronously with commit.
     */
    private void savePreferences() {

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

            UnameValue = phone.getText().toString();

        PasswordValue = password.getText().toString();
        editor.putString(PREF_UNAME, UnameValue);
        editor.putString(PREF_PASSWORD, PasswordValue);
        editor.commit();
    }

    /**
     * Rereads the file instead of trusting the fields, then puts both values into the inputs.
     */
    private void loadPreferences() {


            settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            UnameValue = settings.getString(PREF_UNAME, null);
            PasswordValue = settings.getString(PREF_PASSWORD, null);
            phone.setText(UnameValue);
            password.setText(PasswordValue);


    }
    /**
     * Clears every key in the credentials file, so neither the phone nor the password survives.
     */
    public void  preferenceclear(){
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation. "yes" brings the device home screen to the front in a new
        // task and finishes this activity; "no" only closes the dialog.
        new AlertDialog.Builder(LoginActivity.this).
                setIcon(R.drawable.shakupay_logo).
                setTitle(R.string.app_name).
                setMessage("Do you want to exit?").
                setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                }).setNegativeButton("no", null).show();
    }

}
