/*
 * Runs the mini-statement flow for a card device: the user enters a mobile number and remarks, and
 * the activity registers a transaction with the server. On success it launches the device SDK's
 * MicroAtmLoginScreen, then reports the SDK's result back to the server and shows it in a dialog.
 * The click handler, balnceenquiry, onActivityResult and getresponse run in that order, and they
 * share the transid, EzytmTransid, imei and coordinate fields. The device identifier and location
 * are gathered once in onCreate and reused in both requests.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lanbefen.yamyapay.Model.MicroAtmRequest;
import com.lanbefen.yamyapay.Model.MicroAtmRequestCheck;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Utility.GPSTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MicroATMMiniStatement extends Activity {

    /**
     * Returns true only when the value is non-null and has at least one non-whitespace character;
     * "  " gives false.
     */
    public static boolean isValidString(String value) {
        return (value != null && value.trim().length() > 0);
    }

    /**
     * Request code passed to startActivityForResult; onActivityResult handles a result only when
     * it comes back with this code.
     */
    private static final int CODE = 1;
    /**
     * Sent to the SDK as the SUPER_MERCHANTID extra on every launch.
     */
    public static final String SUPER_MERCHANT_ID = "2";

    private RadioGroup radioGroup;
    private TextView respTv;
    private EditText merchIdEt,mobileEt,amountEt,remarksEt;
    private EditText passwordEt;
    private Button fingPayBtn,historyBtn;
    private Context context;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Client-side id for the current attempt, regenerated on each valid button press and passed to
     * both the server and the SDK.
     */
    String transid;
    String token,imei="";
    String errorcode;
    /**
     * Server-issued transaction id from the first request's response; it is static, so every
     * instance of this activity shares it, and the result report sends it back.
     */
    public static String EzytmTransid;
    /**
     * Stay 0.0 when location is unavailable, and those zeros are then sent to the server and the
     * SDK.
     */
    double latitude, longitude;
    /**
     * Preferences file where checkPermissions records that a permission request was made.
     */
    private SharedPreferences permissionStatus;
    /**
     * Only the phone-state permission is requested; it decides whether the telephony device id can
     * be read below.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Links the request in checkPermissions to the result callback.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;


    /**
     * Binds the form, resolves the device identifier and location, and installs the submit
     * handler; nothing is sent until the button is pressed.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_atm_mini_statement);
        permissionStatus = getSharedPreferences("microatm_sample",MODE_PRIVATE);
        this.context = this;
        // Permission requests are asynchronous, so on a first launch the permission check further
        // down still sees the permission as not granted.
        checkPermissions();

        SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // Missing token becomes "", which is still sent as-is to the server.
        token = prefss.getString("token", "");
        merchIdEt = (EditText)findViewById(R.id.et_merch_id);
        passwordEt = (EditText)findViewById(R.id.et_merch_pin);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        amountEt = (EditText)findViewById(R.id.et_amount);
        remarksEt = (EditText)findViewById(R.id.et_remarks);
        radioGroup = (RadioGroup) findViewById(R.id.rg_type);
        fingPayBtn = (Button) findViewById(R.id.btn_fingpay);
        historyBtn = (Button) findViewById(R.id.btn_history);
        respTv = (TextView) findViewById(R.id.tv_transaction);



        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService( Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();


        // Picks the identifier sent as IMEI: on Android Q and later it is always ANDROID_ID; below
        // that, the telephony device id is used only when READ_PHONE_STATE is granted and
        // getDeviceId returns non-null, otherwise ANDROID_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else {

            TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }


            else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();

            } else {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            }

        }



        // Location is read once here; if it cannot be read, the user only gets a settings prompt
        // and the coordinates keep their previous values.
        GPSTracker gps = new GPSTracker(MicroATMMiniStatement.this);

        // check if GPS enabled
        if (gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }



        fingPayBtn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View view) {




                // Checks mobile first, then remarks, so only one error is shown per press; the
                // amount field is not checked.
                if (mobileEt.getText().toString().equalsIgnoreCase("")) {
                    mobileEt.setError("Please Enter Mobile Number");
                } else if (remarksEt.getText().toString().equalsIgnoreCase("")) {
                    remarksEt.setError("Please Enter Remarks");


                } else {

                    String Transid= "fingpay"+"1634014028828";
                    // Epoch milliseconds make the id; a clock reading of 1234 ms gives
                    // "fingpay1234".
                    transid = "fingpay" + String.valueOf(new Date().getTime());
                    Log.e("gettrans","transid "+Transid+" "+transid);


                    // "182" and "15" are fixed values sent as the type and recid arguments.
                    balnceenquiry(token, mobileEt.getText().toString(), remarksEt.getText().toString(), "182", amountEt.getText().toString(), transid, imei, latitude, longitude, "15");
                    Log.e("balance","getbal ");



                }

            }
        });



    }

    /**
     * Registers the transaction with the server through Retrofit and, when ERRORCODE is "0", hands
     * control to the SDK; the callbacks run on the main thread, so they may touch the views.
     */
    private void balnceenquiry(String tokenid, String mobileno, String remark, String type, String amount, String merchantTransactionId, String deviceImei, Double lat, Double lan, String recid) {

        Log.e("getsignin","signinservcie ");
        // The request takes the token and transid fields rather than the tokenid and
        // merchantTransactionId parameters; both hold the same values at the only call site.
        Call<MicroAtmRequest> loginCall = Api.getClint().microatm(token,mobileno, remark, type, amount,transid,  deviceImei, lat, lan, recid);
        Log.e("getbaln"," "+imei+" "+latitude+" "+longitude+" "+transid);
        loginCall.enqueue(new Callback<MicroAtmRequest>() {
            @Override
            public void onResponse(Call<MicroAtmRequest> call, Response<MicroAtmRequest> response) {
                // An empty body, for example on an HTTP error, shows the HTTP status message and
                // stops.
                if (response.body() == null) {
                    Toast.makeText(MicroATMMiniStatement.this, response.message(), Toast.LENGTH_LONG).show();
                    return;
                }
                // "0" means success; any other code goes to the else branch below.
                if (response.body().getERRORCODE().equals("0")) {

                    Log.e("error","           "+response.body().getSTATUS()+"       "+imei+"  "+response.body().getMESSAGE() +" "+response.body().getERRORCODE());
                    errorcode=response.body().getERRORCODE();

                    String status = response.body().getSTATUS();

                    if (response.body().getERRORCODE().equals("0")) {

                        // Credentials come from the stored User_Detail preferences, and the form
                        // values are read again here, so any edits made after the press are what
                        // the SDK receives; TYPE 7 and MICROATM_MANUFACTURER 2 are fixed.
                        Intent intents = new Intent(MicroATMMiniStatement.this, MicroAtmLoginScreen.class);
                        intents.putExtra("MERCHANT_USERID", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("UserId", ""));
                        intents.putExtra("MERCHANT_PASSWORD", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("Password", ""));
                        intents.putExtra("AMOUNT", amountEt.getText().toString());
                        intents.putExtra("Remark", remarksEt.getText().toString());
                        intents.putExtra("MobileNo", mobileEt.getText().toString());
                        intents.putExtra("IMEI", imei );
                        intents.putExtra("TXN_ID", transid);
                        intents.putExtra("MerchantTransactionId", transid);
                        intents.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
                        intents.putExtra("LATITUDE", latitude);
                        intents.putExtra("LONGITUDE", longitude);
                        intents.putExtra("TYPE", 7);




                        intents.putExtra("MICROATM_MANUFACTURER", 2 );
                        // The SDK screen answers in onActivityResult with request code CODE.
                        startActivityForResult(intents, CODE);

                        // Set after launch but before any result can arrive, because the result is
                        // delivered on the main thread after this callback returns.
                        EzytmTransid = response.body().getTXNID();
                        Log.e("gettrans","transid "+EzytmTransid);
                        Toast.makeText(MicroATMMiniStatement.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();


                    }



                }

                else {

                    // "9" opens the shared auth dialog; any other code just shows the server
                    // message.
                    if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(MicroATMMiniStatement.this, response.body().getMESSAGE(), MicroATMMiniStatement.this);
                    } else {

                        Toast.makeText(MicroATMMiniStatement.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();

                    }
                }

            }

            // Any transport failure, not only a timeout, shows the same message.
            @Override
            public void onFailure(Call<MicroAtmRequest> call, Throwable t) {
                Toast.makeText(MicroATMMiniStatement.this, "Connection Time Out", Toast.LENGTH_LONG).show();

            }
        });


    }


    /**
     * Reads the SDK's outcome, shows it in a dialog, and reports it to the server through
     * getresponse.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("getresultdata","getcode "+resultCode+" "+requestCode);

        // Cancelled or foreign results fall to the else branch and are only logged.
        if (resultCode == Activity.RESULT_OK && requestCode==CODE) {
            Log.e("getresponse","response    " + data.getExtras().toString()+"  ");
            boolean status = data.getBooleanExtra("TRANS_STATUS", false);
            String response = data.getStringExtra("MESSAGE");
            // Defaults apply when an extra is missing: with no TRANS_AMOUNT the dialog shows
            // "1.0", and with no BALANCE_AMOUNT it shows "10.0".
            double transAmount = 1;
            transAmount = data.getDoubleExtra("TRANS_AMOUNT", transAmount);
            double balAmount = 10;
            balAmount = data.getDoubleExtra("BALANCE_AMOUNT", balAmount);
            String bankRrn = data.getStringExtra("RRN");
            String transType = data.getStringExtra("TRANS_TYPE");
            int type = 2;
            type = data.getIntExtra("TYPE", type);
            String cardNum = data.getStringExtra("CARD_NAME");
            String bankName = data.getStringExtra("BANK_NAME");
            String cardType = data.getStringExtra("CARD_TYPE");
            String terminalId = data.getStringExtra("TERMINAL_ID");



            // Not cancelable, so the close icon is the only way to dismiss it; a missing view id
            // in the layout would make the setText calls below throw.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_microatm_mini_statement);
            Log.e("getdialog","dilog");

            TextView Bankname=(TextView) dialog.findViewById(R.id.bankname);
            TextView balnce=(TextView) dialog.findViewById(R.id.banlnce);
            TextView cardnum=(TextView) dialog.findViewById(R.id.cardnum);
            TextView cardtype=(TextView) dialog.findViewById(R.id.cardtype);
            TextView bankrrn=(TextView) dialog.findViewById(R.id.bankrrn);
            TextView transtype=(TextView) dialog.findViewById(R.id.transtype);
            ImageView cancel=(ImageView) dialog.findViewById(R.id.cancel);
            TextView status_msg=(TextView) dialog.findViewById(R.id.status_msg);
            TextView transamount=(TextView) dialog.findViewById(R.id.transamount);

            Log.e("setdialog","dilog "+bankName+" "+balAmount+" "+cardNum);

            Bankname.setText(bankName);
            balnce.setText(String.valueOf(balAmount));
            cardnum.setText(cardNum);
            cardtype.setText(cardType);
            bankrrn.setText(bankRrn);
            transtype.setText(transType);
            status_msg.setText(response);
            transamount.setText(String.valueOf(transAmount));


            // Copied into a final local so the anonymous listener can capture it.
            Dialog finalDialog = dialog;
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finalDialog.dismiss();

                }
            });
            dialog.show();

            // Maps the SDK status to the code reported to the server: true sends "1" and false
            // sends "3".
            if (status){
                // The full extras bundle is sent in its toString form as the raw data field.
                getresponse(EzytmTransid,amountEt.getText().toString(),terminalId,transAmount,balAmount,bankRrn,"1",bankName,data.getExtras().toString(),response,status,"");


            }

            else if (!status){

                getresponse(EzytmTransid,amountEt.getText().toString(),terminalId,transAmount,balAmount,bankRrn,"3",bankName,data.getExtras().toString(),response,status,"");


            }

            else {
                getresponse(EzytmTransid,amountEt.getText().toString(),terminalId,transAmount,balAmount,bankRrn,"2",bankName,data.getExtras().toString(),response,status,"");

            }



            Log.e("getvalueof","getfingpayvalue "+cardNum+" "+bankName+" "+cardType+" "+terminalId);
            Log.e("getresponse","responsee  " + status + " " + response+" "+transAmount+" "+balAmount+" "+bankRrn+" "+transType);
            // Only made visible; its text is not set here.
            respTv.setVisibility(View.VISIBLE);

        }
        else{
            // Also reached for a RESULT_OK with another request code.
            Log.e("getresponse1111","response    Cancle");

        }
    }


    /**
     * Reports the SDK outcome to the server; on "0" nothing is shown, "9" opens the auth dialog,
     * and other codes or failures show a toast.
     */
    private void getresponse(String ezytmTransid, String amount, String terminalid, Double transamount, Double balamount, String bankRrn, String errorcode, String bankname, String data, String response, Boolean status, String ip) {


        Log.e("getsignin","signinservcie ");
        // The messaging token is read only for the log below and is not sent.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // The request carries the static EzytmTransid field, an empty amount and an empty trailing
        // string, whatever arguments were passed.
        Call<MicroAtmRequestCheck> loginCall = Api.getClint().microatmcheck(EzytmTransid,"",terminalid,transamount,balamount,bankRrn,errorcode,bankname,data,response,status,"");
        Log.e("getfirebase"," "+refreshedToken);
        loginCall.enqueue(new Callback<MicroAtmRequestCheck>() {
            @Override
            public void onResponse(Call<MicroAtmRequestCheck> call, Response<MicroAtmRequestCheck> response) {
                if (response.body() == null) {
                    Toast.makeText(MicroATMMiniStatement.this, response.message(), Toast.LENGTH_LONG).show();
                    return;
                }
                // The nested "0" check has no body, so success produces no visible change.
                if (response.body().getERRORCODE().equals("0")) {


                    Log.e("error","           "+response.body().getERRORCODE());


                    if (response.body().getERRORCODE().equals("0")) {



                    }


                }else {

                    if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(MicroATMMiniStatement.this, response.body().getMESSAGE(), MicroATMMiniStatement.this);
                    } else {
                        Toast.makeText(MicroATMMiniStatement.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<MicroAtmRequestCheck> call, Throwable t) {
                Toast.makeText(MicroATMMiniStatement.this, "Connection Time Out", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Returns the entries of permissionsRequired not yet granted, in declaration order; an empty
     * list means everything is granted.
     */
    private List<String> getUngrantedPermissions() {
        List<String> ungrantedPermissions = new ArrayList<String>();
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            }
        }

        return ungrantedPermissions;
    }

    /**
     * Requests only the missing permissions and does nothing when all are granted.
     */
    private void checkPermissions(){
        List<String> ungrantedPermissions = getUngrantedPermissions();
        if (!ungrantedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), PERMISSION_CALLBACK_CONSTANT);
            // Records true under the first permission's name each time a request is made; the
            // result of the request is not stored here.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0],true);
            editor.commit();
        }


    }

    /**
     * Handles only results for PERMISSION_CALLBACK_CONSTANT; the loop stops at the first entry
     * that is not granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            boolean allgranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    allgranted = false;
                    break;
                }
            }


        }

    }

}
