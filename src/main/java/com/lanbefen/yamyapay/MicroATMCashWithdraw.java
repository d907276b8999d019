/*
 * Runs a micro ATM cash withdrawal as two server calls around an external SDK screen. onCreate
 * loads the saved token, picks a device identifier and a GPS position, and wires the button. A
 * click checks mobile, remark and amount, builds a time-based transaction id and calls
 * balnceenquiry. An ERRORCODE "0" reply launches MicroAtmLoginScreen for a result, passing
 * credentials saved under User_Detail, and stores the server's TXNID in the static EzytmTransid.
 * onActivityResult shows the SDK outcome in a dialog and reports it through getresponse, which
 * relies on EzytmTransid having been set by that earlier reply.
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

public class MicroATMCashWithdraw extends Activity {
    /**
     * Sent to the SDK screen as the SUPER_MERCHANTID extra on every launch.
     */
    public static final String SUPER_MERCHANT_ID = "2";
    private final static int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Request code for the SDK screen; onActivityResult handles a result only when it carries this
     * code.
     */
    private static final int CODE = 1;
    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult, so the callback can
     * tell its own request apart.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    /**
     * Server-issued transaction id from the first call. It is static, so it outlives this
     * instance, and it is the id getresponse reports once the SDK result arrives.
     */
    public static String EzytmTransid;
    /**
     * transid is regenerated on each valid click and read both by balnceenquiry and by the SDK
     * intent; errorcode keeps the code of the last successful reply.
     */
    String errorcode, transid;
    /**
     * Only phone-state access is requested; on devices before Android Q it decides whether the
     * telephony device id can be read.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * imei ends up holding either the telephony device id or the ANDROID_ID; token is filled from
     * User_Detail in onCreate.
     */
    String imei = "", token;
    private BluetoothAdapter mBluetoothAdapter;
    private EditText merchIdEt;
    private EditText passwordEt;
    private EditText mobileEt;
    private EditText amountEt;
    private EditText remarksEt;
    private Button fingPayBtn, historyBtn;
    private RadioGroup radioGroup;
    private Context context;
    /**
     * Both stay 0.0 until onCreate reads them from GPSTracker, and they stay 0.0 when location is
     * unavailable and the settings alert is shown instead.
     */
    double latitude;
    double longitude;
    /**
     * Preferences file microatm_sample, written by checkPermissions whenever it has to ask for a
     * permission.
     */
    private SharedPreferences permissionStatus;
    private TextView respTv;

    /**
     * True only for non-null text with at least one non-whitespace character, e.g. "  " gives
     * false and " 5 " gives true.
     */
    public static boolean isValidString(String s) {
        return s != null && s.trim().length() > 0;

    }

    /**
     * Order matters here: context must be assigned before checkPermissions runs, because
     * getUngrantedPermissions hands that field to ContextCompat.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_micro_atm_cash_withdraw);
        permissionStatus = getSharedPreferences("microatm_sample", MODE_PRIVATE);
        context = this;
        checkPermissions();

        // The token saved earlier under User_Detail, or an empty string if none was saved; it is
        // sent to the server unchanged.
        SharedPreferences sh = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = sh.getString("token", "");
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


        // From Android Q on, the ANDROID_ID is used directly. Before Q, the telephony device id is
        // used only when READ_PHONE_STATE is granted and it returns non-null; otherwise the
        // ANDROID_ID is the fallback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();
            } else {
                imei = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

        }


        // Location is read once here, so later clicks reuse these values even if the device has
        // moved.
        GPSTracker gpsTracker = new GPSTracker(MicroATMCashWithdraw.this);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();

        } else {
            gpsTracker.showSettingsAlert();
        }


        fingPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in order and stop at the first empty field, so only one error shows
                // at a time; whitespace-only text passes because the raw string is compared with
                // "".
                if (mobileEt.getText().toString().equalsIgnoreCase("")) {
                    mobileEt.setError("Please Enter Mobile Number");
                } else if (remarksEt.getText().toString().equalsIgnoreCase("")) {
                    remarksEt.setError("Please Enter Remark");
                } else if (amountEt.getText().toString().equalsIgnoreCase("")) {
                    amountEt.setError("Please Enter Amount");
                } else {


                    String Transid = "fingpay1634014028828";
                    // The prefix plus epoch milliseconds, e.g. a click at 1700000000000 ms gives
                    // the prefix followed by 1700000000000; two clicks within the same millisecond
                    // would get the same id.
                    transid = ("fingpay" + String.valueOf(new Date().getTime()));

                    Log.e("gettrans", "transid " + Transid + " " + transid);


                    // The "180" and "15" literals are passed unchanged as txntype and recid, with
                    // the coordinates read in onCreate.
                    balnceenquiry(token, mobileEt.getText().toString(),
                            remarksEt.getText().toString(),"180",
                            amountEt.getText().toString(),transid
                            ,imei,latitude,longitude,"15");

                    Log.e("balance","getbal ");

                }
            }
        });
    }

    /**
     * Sends the withdrawal request asynchronously. Only the callback decides whether the SDK
     * screen opens, so nothing after enqueue may assume the request succeeded.
     */
    private void balnceenquiry(String tokenid, String mobileno, String remark, String txntype,
                               String amount,String MerchantTransactionId,String DeviceImei,
                               Double lat,Double lan,String recid) {

        Log.e("getsignin", "signinservcie ");

        // The token and transaction id sent come from the activity's fields, alongside the
        // remaining arguments.
        Call<MicroAtmRequest> loginCall = Api.getClint().microatm(token,mobileno,remark,
                txntype,amount,transid,DeviceImei,lat,lan,recid);
            Log.e("getbaln", " " +
                    imei + " " + latitude + " " + longitude + " " + transid);
            loginCall.enqueue(new Callback<MicroAtmRequest>() {

                @Override
                public void onResponse(Call<MicroAtmRequest> call, final Response<MicroAtmRequest> response) {

                    // Retrofit leaves body() null for an empty reply and for any non-2xx status,
                    // so both cases land on this toast.
                    if (response.body() == null) {
                        Toast.makeText(MicroATMCashWithdraw.this, "Connection Error", Toast.LENGTH_LONG).show();
                    } else if (response.body().getERRORCODE().equals("0")) {

                        Log.e("error", "           " + response.body().getSTATUS() + "       " + imei + "  " + response.body().getMESSAGE() + " " + response.body().getERRORCODE());
                        errorcode = response.body().getERRORCODE();
                        response.body().getSTATUS();
                        if (response.body().getERRORCODE().equals("0")) {

                            // Credentials come from User_Detail as written by MicroATMLoginScreen
                            // after its login; if that login never succeeded, both are empty
                            // strings.
                            Intent intents = new Intent(MicroATMCashWithdraw.this, MicroAtmLoginScreen.class);
                            intents.putExtra("MERCHANT_USERID", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("UserId", ""));
                            intents.putExtra("MERCHANT_PASSWORD", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("Password", ""));
                            intents.putExtra("AMOUNT", amountEt.getText().toString());
                            intents.putExtra("Remark", remarksEt.getText().toString());
                            intents.putExtra("MobileNo", mobileEt.getText().toString());
                            intents.putExtra("IMEI", imei);
                            intents.putExtra("TXN_ID", transid);
                            intents.putExtra("MerchantTransactionId", transid);
                            intents.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
                            // Coordinates travel as double extras, and TYPE and
                            // MICROATM_MANUFACTURER as int extras, so the receiver must read them
                            // with matching typed getters.
                            intents.putExtra("LATITUDE", latitude);
                            intents.putExtra("LONGITUDE", longitude);
                            intents.putExtra("TYPE", 2);
                            intents.putExtra("MICROATM_MANUFACTURER", 2);
                            // The SDK's result comes back to onActivityResult tagged with request
                            // code CODE.
                            startActivityForResult(intents, CODE);
                            // Set right after the launch, yet before any result can arrive,
                            // because onActivityResult runs on the main thread only after this
                            // callback has returned.
                            EzytmTransid = response.body().getTXNID();
                            Log.e("gettrans", "transid " + EzytmTransid);
                            Toast.makeText(MicroATMCashWithdraw.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                        }
                    } else if (response.body().getERRORCODE().equals("9")) {

                        // Error code "9" is handed to Dilog.authdialog together with the server
                        // message; any other non-zero code only shows the message.
                        Dilog.authdialog(MicroATMCashWithdraw.this,
                                response.body().getMESSAGE(), MicroATMCashWithdraw.this);

                    } else {
                        Toast.makeText(MicroATMCashWithdraw.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }


                @Override
                public void onFailure(Call<MicroAtmRequest> call, Throwable t) {
                    // Covers timeouts and network errors alike; the click handler stays active, so
                    // the user can simply tap again.
                    Toast.makeText(MicroATMCashWithdraw.this, "Connection Time Out", Toast.LENGTH_LONG).show();

                }
            });



    }

    /**
     * Only RESULT_OK for request code CODE is processed; a cancelled SDK screen or any other code
     * shows Connection Error instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("getresultdata", "getcode " + resultCode + " " + requestCode);

        if (resultCode == Activity.RESULT_OK && requestCode == CODE) {
            Log.e("getresponse", "response    " + data.getExtras().toString() + "  ");

            boolean status = data.getBooleanExtra("TRANS_STATUS", false);
            String response = data.getStringExtra("MESSAGE");
            // The defaults 1.00 and 10.00 apply only when the SDK omits these extras, so the
            // dialog still shows numbers.
            double TransAmount = data.getDoubleExtra("TRANS_AMOUNT", 1.00);
            double BalAmount = data.getDoubleExtra("BALANCE_AMOUNT", 10.00);

            String bankRrn = data.getStringExtra("RRN");
            String transType = data.getStringExtra("TRANS_TYPE");
            int type = data.getIntExtra("TYPE", 2);
            String cardNum = data.getStringExtra("CARD_NAME");
            String bankName = data.getStringExtra("BANK_NAME");
            String cardType = data.getStringExtra("CARD_TYPE");
            String terminalId = data.getStringExtra("TERMINAL_ID");

            // Built on the context field, which onCreate sets to this activity; it is not
            // cancelable, so only the cancel image closes it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_cash_withdraw);
            Log.e("getdialog", "dilog");
            TextView Bankname = dialog.findViewById(R.id.bankname);
            TextView balnce = dialog.findViewById(R.id.banlnce);
            TextView cardnum = dialog.findViewById(R.id.cardnum);
            TextView cardtype = dialog.findViewById(R.id.cardtype);
            TextView bankrrn = dialog.findViewById(R.id.bankrrn);
            TextView transtype = dialog.findViewById(R.id.transtype);
            ImageView cancel = dialog.findViewById(R.id.cancel);
            TextView status_msg = dialog.findViewById(R.id.status_msg);
            TextView transamount = dialog.findViewById(R.id.transamount);


            Log.e("setdialog", "dilog " + bankName + " " + BalAmount + " " + cardNum);

            // A missing string extra arrives as null, which TextView.setText displays as empty
            // text.
            Bankname.setText(bankName);
            balnce.setText(String.valueOf(BalAmount));
            cardnum.setText(cardNum);
            cardtype.setText(cardType);
            bankrrn.setText(bankRrn);
            transtype.setText(transType);
            status_msg.setText(response);
            transamount.setText(String.valueOf(TransAmount));


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

            // Status "1" is reported for success and "3" for failure. The amount typed in amountEt
            // is sent as text, while the SDK's transaction and balance amounts are sent as
            // doubles.
            if (status) {
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, TransAmount, BalAmount, bankRrn, "1", bankName,
                        data.getExtras().toString(), response, status, "");
            } else if (!status) {
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, TransAmount, BalAmount, bankRrn, "3", bankName,
                        data.getExtras().toString(), response, status, "");
            } else {
                getresponse(EzytmTransid, amountEt.getText().toString(), terminalId, TransAmount, BalAmount, bankRrn, "2", bankName,
                        data.getExtras().toString(), response, status, "");
            }


            Log.e("getvalueof", "getfingpayvalue " + cardNum + " " + bankName + " " + cardType + " " + terminalId);

            Log.e("getresponse", "responsee  " + status + " " + response + " " + TransAmount + " " + BalAmount + " " + bankRrn + " " + transType);
            // respTv is only made visible here; its text is not set anywhere in this activity.
            respTv.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "Connection Error", Toast.LENGTH_LONG).show();
            Log.e("getresponse1111", "response " + "   " + "Cancle");
        }
    }

    /**
     * Reports the SDK outcome back to the server. A code "0" reply is only logged, and code "9"
     * and other codes are handled the same way as in balnceenquiry.
     */
    private void getresponse(String ezytmTransid, String TransAmount, final String terminalid,
                             final Double TransAmount_double, final Double BalAmount, String bankRrn,
                             final String status_msg, final String bankName, String statusMessage,
                             String response, Boolean status, String ip) {
        Log.e("getsignin", "signinservcie ");
        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Sends EzytmTransid from the first reply together with the SDK's terminal id, both
        // amounts, the RRN, the status code, the bank name and the full extras text.
        Call<MicroAtmRequestCheck> loginCall = Api.getClint().microatmcheck(EzytmTransid,"",terminalid,
                TransAmount_double,BalAmount,bankRrn,status_msg,bankName,statusMessage,response,status,"");

            Log.e("getfirebase", " " + refreshedToken);
            loginCall.enqueue(new Callback<MicroAtmRequestCheck>() {

                @Override
                public void onResponse(Call<MicroAtmRequestCheck> call, final Response<MicroAtmRequestCheck> response) {
                    if (response.body() == null) {
                        Toast.makeText(MicroATMCashWithdraw.this, "Connection Error", Toast.LENGTH_LONG).show();
                    } else if (response.body().getERRORCODE().equals("0")) {
                        Log.e("error", "           " + response.body().getERRORCODE());
                    } else if (response.body().getERRORCODE().equals("9")) {

                        Dilog.authdialog(MicroATMCashWithdraw.this,
                                response.body().getMESSAGE(), MicroATMCashWithdraw.this);

                    } else {
                        Toast.makeText(MicroATMCashWithdraw.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<MicroAtmRequestCheck> call, Throwable t) {
                    Toast.makeText(MicroATMCashWithdraw.this, "Connection Time Out", Toast.LENGTH_LONG).show();

                }
            });




    }

    /**
     * Asks for any missing permissions under PERMISSION_CALLBACK_CONSTANT and records in
     * microatm_sample that the first permission was requested; nothing is written when all are
     * already granted.
     */
    private void checkPermissions() {
        List<String> permissionsNotGranted = getUngrantedPermissions();
        if (!permissionsNotGranted.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]), PERMISSION_CALLBACK_CONSTANT);
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }

    /**
     * Returns the entries of permissionsRequired that are not yet granted, in array order; the
     * list is empty when all are granted.
     */
    private List<String> getUngrantedPermissions() {
        List<String> permissionsNotGranted = new ArrayList<>();
        for (String permission : permissionsRequired) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNotGranted.add(permission);
            }
        }
        return permissionsNotGranted;
    }


    /**
     * Reduces the grant results to one flag that is true only when every entry is granted; an
     * empty results array, as on an interrupted request, leaves it false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
        }
    }

}
