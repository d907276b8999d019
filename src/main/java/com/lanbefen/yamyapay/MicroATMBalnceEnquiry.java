/*
 * Runs a micro ATM balance enquiry screen. It first registers the transaction with the app's
 * backend through Retrofit. If the backend accepts it, it launches the SDK's MicroAtmLoginScreen
 * for the card reader, then reports the card result back to the backend. On create, the screen
 * reads the saved login token, picks a device identifier, reads the GPS position and waits for the
 * button. The button handler calls balnceenquiry. Its success path starts the SDK activity, whose
 * result arrives in onActivityResult, which shows a summary dialog and calls getresponse. The
 * static EzytmTransid carries the backend transaction id from the first call to the second.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.annotation.SuppressLint;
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

/**
 * Activity that drives the enquiry flow; it must be declared in the manifest and use the
 * activity_micro_atm_balnce_enquiry layout.
 */
public class MicroATMBalnceEnquiry extends Activity {

    private EditText merchIdEt, passwordEt, mobileEt, amountEt,remarksEt;
    private RadioGroup radioGroup;
    private Button fingPayBtn,historyBtn;
    private Context context;
    private TextView respTv;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Request code for the SDK activity; onActivityResult ignores any result whose request code
     * differs.
     */
    private static final int CODE = 1;
    /**
     * Static, so one value is shared by every instance of this activity. It is set from the
     * backend's TXNID when the first call succeeds and read back when the result is reported.
     */
    public static String EzytmTransid;
    /**
     * Stay 0.0 when GPSTracker reports that no location is available.
     */
    double latitude,longitude;



    /**
     * token comes from saved preferences, transid is rebuilt on every valid button press, and
     * errorcode holds the backend's last success code.
     */
    String token,transid,errorcode;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private SharedPreferences permissionStatus;

    /**
     * Sent to the SDK under the SUPER_MERCHANTID extra.
     */
    public static final String SUPER_MERCHANT_ID = "2";

    /**
     * Only one permission is listed, and checkPermissions writes its preference flag under index
     * 0.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Holds either the telephony device id or the secure ANDROID_ID, chosen in onCreate.
     */
    String imei = "";
    String cardNum="";

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD_MR1)
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_atm_balnce_enquiry);

        // Private preferences file used only to record that a permission request was made.
        permissionStatus = getSharedPreferences("microatm_sample", MODE_PRIVATE);


        context = this;
        // requestPermissions is asynchronous, so on a first launch the permission is usually still
        // ungranted when the identifier is read below.
        checkPermissions();
        SharedPreferences shtoken = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token was stored, and that empty value is still
        // sent to the backend.
        token = shtoken.getString("token", "");

        merchIdEt = (EditText) findViewById(R.id.et_merch_id);
        passwordEt = (EditText) findViewById(R.id.et_merch_pin);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        amountEt = (EditText) findViewById(R.id.et_amount);

        remarksEt = (EditText) findViewById(R.id.et_remarks);

        radioGroup = (RadioGroup) findViewById(R.id.rg_type);
        fingPayBtn = (Button) findViewById(R.id.btn_fingpay);
        historyBtn = (Button) findViewById(R.id.btn_history);

        respTv = (TextView) findViewById(R.id.tv_transaction);


        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // On Android 10 and later the ANDROID_ID is always used. On older versions the telephony
        // device id is used only if READ_PHONE_STATE is granted and the id is non-null; otherwise
        // it falls back to ANDROID_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {


                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();
            } else {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        // check gps
        GPSTracker gpsTracker = new GPSTracker(MicroATMBalnceEnquiry.this);
        // When location is unavailable, only the settings alert is shown, and the enquiry can
        // still proceed with zero coordinates.
        if (!gpsTracker.canGetLocation()) {
            gpsTracker.showSettingsAlert();
        } else {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }

        fingPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks run in order, so only the first empty field, mobile before remarks, gets
                // an error mark and nothing is sent.
                if(mobileEt.getText().toString().equalsIgnoreCase("")) {
                    mobileEt.setError("Please Enter Mobile Number");
                }
                else if(remarksEt.getText().toString().equalsIgnoreCase("")){
                    remarksEt.setError("Please Enter Remark");
                }
                else {

                    // A fresh id is built from the current epoch milliseconds, so a press at time
                    // 1234 gives "fingpay1234". Two presses in the same millisecond would repeat
                    // it.
                    transid = "fingpay" + new Date().getTime();
                    Log.e("transid","amount"+amountEt.getText().toString());

                    // Passes the literal codes "181" and "15" along with the form values,
                    // identifier and coordinates.
                    balnceenquiry(token,mobileEt.getText().toString(),remarksEt.getText().toString(),"181",amountEt.getText().toString(),transid,imei,latitude,longitude,"15");
                    Log.e("balance","getbal ");

                }
            }
        });
    }


    /**
     * True only for a non-null string with a non-blank character: " " gives false and " a" gives
     * true.
     */
    public static boolean isValidString(String toValidate) {
        return (toValidate != null && toValidate.trim().length() > 0);
    }


    /**
     * Registers the transaction with the backend asynchronously. On error code "0" it opens the
     * SDK screen, on "9" it shows Dilog.authdialog, and for any other code it shows the server
     * message in a toast.
     */
    private void balnceenquiry(String tokenid, String mobileno, String remark, String txntype, String amount, String MerchantTransactionId,String DeviceImei, Double lat, Double lan, String recid) {
        Call<MicroAtmRequest> loginCall = Api.getClint().microatm(token, mobileno, remark, txntype, amount, transid, DeviceImei, lat, lan, recid);
        Log.e("getbaln"," "+imei+ " "+ latitude+ " "+longitude+" "+ transid);

        loginCall.enqueue(new Callback<MicroAtmRequest>() {
            @Override
            public void onResponse(Call<MicroAtmRequest> call, Response<MicroAtmRequest> response) {
                // A null body, for example from a non-2xx HTTP status, only shows the HTTP message
                // and stops the flow.
                if (response.body() == null) {
                    Toast.makeText(MicroATMBalnceEnquiry.this, response.message(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (response.body().getERRORCODE().equals("0")) {

                    Log.e("error", "           " + response.body().getTXNID()+"       " + imei+"  "+ response.body().getMESSAGE()+" "+response.body().getERRORCODE());
                    errorcode=response.body().getERRORCODE();
                    String status=response.body().getSTATUS();
                    Log.e("gettransid","ezytmtransid "+EzytmTransid);

                    if (response.body().getERRORCODE().equals("0")) {
                        // Saved before the SDK starts so that onActivityResult can report against
                        // the backend's id rather than the local transid.
                        EzytmTransid=response.body().getTXNID();
                        Log.e("getezytmtrans","ezytmtrans "+EzytmTransid);


                        Intent intents = new Intent(MicroATMBalnceEnquiry.this, MicroAtmLoginScreen.class);

                        // The SDK login uses the UserId and Password saved in User_Detail, each
                        // defaulting to an empty string.
                        intents.putExtra("MERCHANT_USERID", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("UserId", ""));
                        intents.putExtra("MERCHANT_PASSWORD", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("Password", ""));
                        intents.putExtra("AMOUNT", amountEt.getText().toString());
                        intents.putExtra("Remark", remarksEt.getText().toString());
                        intents.putExtra("MobileNo", mobileEt.getText().toString());
                        intents.putExtra("IMEI", imei);
                        intents.putExtra("TXN_ID", transid);
                        intents.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
                        intents.putExtra("LATITUDE", latitude);
                        intents.putExtra("LONGITUDE", longitude);
                        intents.putExtra("TYPE", 4);
                        intents.putExtra("MICROATM_MANUFACTURER", 2);

                        // The SDK returns to onActivityResult with CODE. No further backend call
                        // happens until that result arrives.
                        startActivityForResult(intents, CODE);


                        Log.e("gettransezytm","transid "+EzytmTransid);
                        Toast.makeText(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();

                    }
                } else {
                    if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), MicroATMBalnceEnquiry.this);
                    } else {
                        Toast.makeText(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<MicroAtmRequest> call, Throwable t) {
                // Any failure, whether a timeout, no network or a parse error, shows the same
                // timeout message.
                Toast.makeText(MicroATMBalnceEnquiry.this, "Connection Time Out", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String bankName = "";
        String cardType = "";
        String terminalId = "";

        Log.e("getresultdata","getcode "+resultCode+" "+requestCode+"  ");
        // Both conditions must hold, so a RESULT_CANCELED return from the SDK skips the dialog and
        // the backend report.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE) {

            Log.e("getresponse", "response    " +data.getExtras().toString()+"  ");



            boolean status = data.getBooleanExtra("TRANS_STATUS", false);
            String response = data.getStringExtra("MESSAGE");
            // These defaults apply when the SDK omits the extras. A missing TRANS_AMOUNT reads as
            // 1 and a missing BALANCE_AMOUNT reads as 10.
            double transAmount = data.getDoubleExtra("TRANS_AMOUNT", 1);
            double balAmount = data.getDoubleExtra("BALANCE_AMOUNT", 10);
            String bankRrn = data.getStringExtra("RRN");
            String transType = data.getStringExtra("TRANS_TYPE");
            int type = data.getIntExtra("TYPE", 2);
            cardNum = data.getStringExtra("CARD_NAME");
            bankName = data.getStringExtra("BANK_NAME");
            cardType = data.getStringExtra("CARD_TYPE");
            terminalId = data.getStringExtra("TERMINAL_ID");
            Log.e("gettransstatus","trans_status "+status);


            Log.e("gettextdialog","dilog");
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside taps cannot close the dialog; only the cancel image
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_micro_atm);

            Log.e("getdialog","dilog");
            TextView Bankname = (TextView) dialog.findViewById(R.id.bankname);
            TextView balnce = (TextView) dialog.findViewById(R.id.banlnce);
            TextView cardnum = (TextView) dialog.findViewById(R.id.cardnum);
            TextView cardtype = (TextView) dialog.findViewById(R.id.cardtype);
            TextView bankrrn = (TextView) dialog.findViewById(R.id.bankrrn);
            TextView transtype = (TextView) dialog.findViewById(R.id.transtype);
            ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);

            TextView status_msg = (TextView) dialog.findViewById(R.id.status_msg);




            Log.e("setdialog","dilog "+bankName+" "+balAmount+" "+cardNum);
            Bankname.setText(bankName);
            // Shown as the raw double, so a balance of 2500 appears as "2500.0".
            balnce.setText(String.valueOf(balAmount));
            cardnum.setText(cardNum);
            cardtype.setText(cardType);
            bankrrn.setText(bankRrn);
            transtype.setText(transType);
            status_msg.setText(response);


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

            Log.e( "gettransssid","transssid "+EzytmTransid+" ");

            // TRANS_STATUS true is reported with code "1" and false with code "3", so every
            // RESULT_OK result is reported exactly once.
            if (status) {
                Log.e("getbankstatus","status "+status+" "+EzytmTransid);
                // Reports the SDK outcome along with the whole extras bundle as text. The id used
                // is the static EzytmTransid, not the local transid given to the SDK.
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, transAmount, balAmount, bankRrn, "1", bankName, data.getExtras().toString(), response, status,"");
            } else if (!status) {
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, transAmount, balAmount, bankRrn, "3", bankName, data.getExtras().toString(), response, status,"");
            } else {
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, transAmount, balAmount, bankRrn, "2", bankName, data.getExtras().toString(), response, status,"");

            }




            Log.e("getvalueof","getfingpayvalue "+cardNum+" "+bankName+" "+cardType+" "+terminalId);
            Log.e("getresponse", "responsee  " +status+" "+response+" "+transAmount+" "+balAmount+" "+bankRrn+" "+transType);
            // Only the view's visibility changes; no text is set on it here.
            respTv.setVisibility(View.VISIBLE);
        } else {
            Log.e("getresponse1111", "response    " +"Cancle");
        }
    }


    /**
     * Sends the SDK outcome to the backend's check endpoint asynchronously. The second field goes
     * out as the literal "0" and the last one as an empty string. A success code "0" shows the
     * server message, a null body shows the HTTP message, and a failure shows the timeout toast.
     */
    private void getresponse(String ezytmTransid, String amount, String terminalid, Double transamount, Double balamount, String bankRrn, String errorcode, String bankname, String data,String response,Boolean status,String ip) {
        Log.e("getsignin", "signinservcie " + ezytmTransid+"  "+EzytmTransid);
        String newToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("getatmstatuscheckk", " " + EzytmTransid + " " + terminalid + " " + transamount + " " + balamount + " " + bankRrn + " " + bankname+" "+data+" "+response);

        // The errorcode argument carries the status code chosen in onActivityResult ("1" or "3"),
        // not the backend error code.
        Call<MicroAtmRequestCheck> loginCall = Api.getClint().microatmcheck(ezytmTransid, "0", terminalid, transamount, balamount, bankRrn, errorcode, bankname, data, response, status,"");
        Log.e("gettransresponsecheck", " " + EzytmTransid + " " + terminalid + " " + transamount + " " + balamount + " " + bankRrn + " " + bankname+" "+data+" "+response);
        loginCall.enqueue(new Callback<MicroAtmRequestCheck>() {
            @Override
            public void onResponse(Call<MicroAtmRequestCheck> call, Response<MicroAtmRequestCheck> response) {
                if (response.body() == null) {
                    Toast.makeText(MicroATMBalnceEnquiry.this, response.message(), Toast.LENGTH_LONG).show();
                    return;
                }
                if (response != null) {
                    Log.e("geterror", "   code     " + response.body().getERRORCODE() + "       " + response.body().getMESSAGE());

                    // Only error code "0" produces a toast here; other codes from a non-null body
                    // are just logged above.
                    if (response.body().getERRORCODE().equals("0")) {
                        Log.e("getstatuscode","getstatus "+response.body().getMESSAGE());
                        Toast.makeText(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();


                    }
                } else {
                    if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), MicroATMBalnceEnquiry.this);
                    } else {
                        Toast.makeText(MicroATMBalnceEnquiry.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<MicroAtmRequestCheck> call, Throwable t) {
                Toast.makeText(MicroATMBalnceEnquiry.this, "Connection Time Out", Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Returns the listed permissions that are not yet granted, in array order. The list is empty
     * when all are granted.
     */
    private List<String> getUngrantedPermissions() {
        List<String> requiredPermissions = new ArrayList<>();
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(permission);
            }
        }
        return requiredPermissions;
    }



    /**
     * Requests every missing permission in one dialog, with results delivered to
     * onRequestPermissionsResult under PERMISSION_CALLBACK_CONSTANT.
     */
    private void checkPermissions() {
        List<String> permissionsNotGrantedYet = getUngrantedPermissions();
        if (!permissionsNotGrantedYet.isEmpty()) {

            // Need a permission now
            ActivityCompat.requestPermissions(this,
                    permissionsNotGrantedYet.toArray(new String[permissionsNotGrantedYet.size()]),
                    PERMISSION_CALLBACK_CONSTANT);

            SharedPreferences.Editor editor = permissionStatus.edit();
            // Marks READ_PHONE_STATE as asked. commit writes synchronously on the calling thread,
            // unlike apply.
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allGranted = false;
            // The flag ends true only if every result is a grant. It stops at the first denial,
            // and an empty result array, as when the request is interrupted, leaves it false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allGranted = true;
                } else {
                    allGranted = false;
                    break;
                }
            }
        }
    }
}
