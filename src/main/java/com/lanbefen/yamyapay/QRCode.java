/*
 * Lets the user ask the backend for a payment of a typed amount, charged to one of three wallets
 * chosen by radio button. On submit, the amount must be non-blank and a wallet must be checked
 * before qrprocess runs. If a UPI ID is filled in, bankupi sends a collect request and opens
 * TimerScreenOn. Otherwise the code asks for a QR image and, after the user confirms, passes its
 * PNG bytes to QRScreen. Every request carries the session token that onCreate reads from the
 * "User_Detail" preferences, so onCreate must run before any submit.
 */
package com.lanbefen.yamyapay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lanbefen.yamyapay.Model.Aeps_state_List_Pojo;
import com.lanbefen.yamyapay.Model.BankUpiPojo;
import com.lanbefen.yamyapay.Model.QRCodePojo;
import com.lanbefen.yamyapay.Model.WalletDetaleMenu;
import com.lanbefen.yamyapay.Network.Api;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCode extends AppCompatActivity {
    EditText upiid,amount,note;
    Button submit_button;
    RadioButton mainwallet;
    RadioButton billwallet;
    RadioButton dmtwallet;
    ImageView back;
    Spinner statelist,wallettype;
    ImageView imageView;
    /**
     * Set in onCreate to this package's versionCode as text; the API calls below send versioncode,
     * not this value.
     */
    String versionCode = "";
    String token = "";
    double longitude;
    double latitude;
    String selectstatelistid="",selectstatetype="",selectwallettypename="",selectwallettypeid="";
    List<Aeps_state_List_Pojo.StatesLISTBean> StateList = new ArrayList<>();
    ArrayList<WalletDetaleMenu> walletSuperMenus = new ArrayList<>();
    /**
     * Fixed version string "4", sent as the last argument of every API call in this class.
     */
    String versioncode = String.valueOf(4);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        PackageInfo pInfo = null;
        upiid = findViewById(R.id.upiid);
        amount = findViewById(R.id.amount);
        note = findViewById(R.id.note);
        statelist = findViewById(R.id.spinner_search_statelist);
        submit_button = findViewById(R.id.submit_button);
        back =findViewById(R.id.back);
        mainwallet = findViewById(R.id.mainwallet);
        billwallet = findViewById(R.id.billwallet);
        dmtwallet=findViewById(R.id.dmtwallet);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            // Looks up this app's own package; flags 0 request no extra sections, and only
            // versionCode is read from the result.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        SharedPreferences preferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // getString returns null when no token was saved, and that null is then passed unchanged
        // to the qrcode and bankupi calls.
        token = preferences.getString("token", null);
        // Logs only whether a token exists, never the token itself.
        Log.e("aepsregis", "regtoken  " + (token != null));
        Log.e("getla", "loc " + latitude + " " + longitude);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is looked up on each click. If no wallet button is checked,
                // getCheckedRadioButtonId returns -1, no case below matches, and the click does
                // nothing even with a valid amount.
                RadioGroup g1=(RadioGroup)findViewById(R.id.rBtnDigitstype);
                // Only emptiness is checked: "abc" or "0" pass through to the server as typed.
                if(amount.getText().toString().trim().isEmpty())
                {
                    amount.setError("Please enter amount");
                    return;
                }
                // wallet type codes: 1 = main, 2 = bill, 3 = DMT
                switch (g1.getCheckedRadioButtonId())
                {
                    case R.id.dmtwallet:
                        qrprocess("3");
                        break;
                    case R.id.billwallet:
                        qrprocess("2");
                        break;
                    case R.id.mainwallet:
                        qrprocess("1");
                        break;
                }

            }
        });

    }

    /**
     * Chooses the path by the UPI ID field. Trimmed non-blank text (" abc@bank " becomes
     * "abc@bank") goes to bankupi and returns. A blank or spaces-only field requests a QR code
     * instead.
     */
    private void qrprocess(String Wallettype) {
        if (!upiid.getText().toString().trim().isEmpty()) {
            bankupi(Wallettype);
            return;
        }
        // Sends the amount text exactly as typed (not trimmed) with the wallet code. enqueue runs
        // the call in the background and, on Android, delivers the result on the main thread.
        Call<QRCodePojo> upi = Api.getClint().qrcode(token,amount.getText().toString(),Wallettype,versioncode);
        Log.e("getqrversion", "getbankupi  " + versioncode);
        upi.enqueue(new Callback<QRCodePojo>() {
            @Override
            public void onResponse(Call<QRCodePojo> call, final Response<QRCodePojo> response) {
                // Retrofit leaves body null for non-2xx replies, so those fall to the generic
                // toast below.
                if (response != null && response.body() != null) {
                    Log.e("res", "res       " + response.body().getERROR());
                    // ERROR "0" means success; any other code shows the server's MESSAGE in a
                    // warning dialog and stays on this screen.
                    if (response.body().getERROR().equals("0")) {
                        Log.e("res", "res                     " + response.body().getERROR());
                        // Nothing is decoded or opened until the user presses OK in this dialog.
                        new SweetAlertDialog(QRCode.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(response.body().getMESSAGE())
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        // strip the data URI prefix before decoding the PNG bytes
                                        String bankupi=response.body().getQRIMAGEBase64String().replace("data:image/png;base64,","");
                                        Log.e("getimagestring", "getstring " + bankupi);
                                        // Base64.DEFAULT accepts line breaks in the input;
                                        // malformed text makes decode throw
                                        // IllegalArgumentException.
                                        byte[] decodeimg = Base64.decode(bankupi, Base64.DEFAULT);
                                        // These extra keys must match what QRScreen reads:
                                        // "RecId", "merchantTranId", and the raw PNG bytes under
                                        // "decodeimg".
                                        Intent intent = new Intent(QRCode.this, QRScreen.class);
                                        intent.putExtra("RecId", response.body().getRecId());
                                        intent.putExtra("merchantTranId",response.body().getMerchantTranId());
                                        intent.putExtra("decodeimg",decodeimg);
                                        startActivity(intent);
                                        // Finishing removes this form from the back stack, so
                                        // leaving QRScreen does not return to it.
                                        finish();
                                        Log.e("getqrstring", "qrcodee   " + decodeimg);

                                    }
                                })
                                .show();

                    }
                    else {
                        // Not cancelable, so back or an outside tap won't close it; only the OK
                        // button dismisses it.
                        SweetAlertDialog sdialog= new SweetAlertDialog(QRCode.this, SweetAlertDialog.WARNING_TYPE);
                        sdialog.setTitleText(response.body().getMESSAGE());
                        sdialog.setConfirmText("Ok");
                        sdialog.setCancelable(false);
                        sdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
                    }

                } else {
                    Toast.makeText(QRCode.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QRCodePojo> call, Throwable t) {
                // Any network or conversion error lands here and shows the same timeout message,
                // whatever the real cause.
                Log.e("re====", "e===" + t, t);
                Toast.makeText(QRCode.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });


    }
    // a UPI ID typed: a collect request to it, whose payment TimerScreenOn waits for
    private void bankupi(String Wallettype) {
        // The UPI ID is trimmed, but the amount and note go as typed; the note may be empty.
        Call<BankUpiPojo> upi = Api.getClint().bankupi(token, amount.getText().toString(), upiid.getText().toString().trim(),
                note.getText().toString(), Wallettype, versioncode);
        upi.enqueue(new Callback<BankUpiPojo>() {
            @Override
            public void onResponse(Call<BankUpiPojo> call, Response<BankUpiPojo> response) {
                // A null body or any ERROR other than "0" takes the else branch, which shows the
                // server MESSAGE when a body exists.
                if (response.body() != null && response.body().getERROR().equals("0")) {
                    // Hands TimerScreenOn the UPI ID echoed by the server plus the transaction
                    // ids, then finishes this form.
                    Intent intent = new Intent(QRCode.this, TimerScreenOn.class);
                    intent.putExtra("UpiId", response.body().getUpiId());
                    intent.putExtra("merchantTranId", response.body().getMerchantTranId());
                    intent.putExtra("RecId", response.body().getRecId());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(QRCode.this, response.body() != null ? response.body().getMESSAGE() : "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankUpiPojo> call, Throwable t) {
                Toast.makeText(QRCode.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // hide keyboard
    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
}
