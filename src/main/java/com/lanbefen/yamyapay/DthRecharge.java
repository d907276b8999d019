/*
 * Runs the DTH recharge screen: the user picks an operator, enters a subscriber number and an
 * amount, can look up the subscriber's account details, then confirms with a PIN to send the
 * recharge. onCreate reads the saved token and a device identifier, then calls meberList to fill
 * the operator spinner from the server. The "view plan" link calls infocheck, which fetches
 * account details and pre-fills the amount with the monthly charge. dthpay validates the inputs,
 * shows a confirmation and a PIN dialog, and passes the captured values to rechargcall, which
 * posts the recharge and shows the server's message. Three "0"/"1" flags shared by the text
 * watchers and the spinner listener decide whether the pay button is drawn active.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Adapter.SpinnerAdap;
import com.lanbefen.yamyapay.Model.CircleListPojo;
import com.lanbefen.yamyapay.Model.InfoDthPojo;
import com.lanbefen.yamyapay.Model.OpretorsPojo;
import com.lanbefen.yamyapay.Model.RechargPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind activity_dth_recharge; dthpay and back_method take a View, which fits their use
 * as click handlers from the layout.
 */
public class DthRecharge extends AppCompatActivity {

    TextView tvpostpaid, tvprepaid, tvviewPlan, main_balance, bill_balance;
    Button login;
    RadioButton prepaid, postpaid;
    Spinner spinner, circle_spinner;
    RelativeLayout rllinepre, rllinepost;

    /**
     * Static, so the number and amount fields are reachable without an instance of this activity;
     * infocheck writes into amount from a network callback.
     */
    public static EditText mobilenumber, amount;

    final ArrayList<CircleListPojo.CircleListBean> circleListBeans = new ArrayList<>();

    /**
     * Auth token read from the "User_Detail" preferences in onCreate and sent with every request
     * this screen makes; empty when none is saved.
     */
    String token = "";
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();

    /**
     * Code of the operator chosen in the spinner; "0" is the placeholder row. It is static, so the
     * last choice outlives this activity instance.
     */
    public static String opcode;
    /**
     * Circle code sent with each recharge; it keeps this fixed value because nothing on this
     * screen reassigns it.
     */
    String stateCode = "21";
    /**
     * Timestamp of the latest recharge request, set in rechargcall just before the call is built.
     */
    String currentDateandTime;

    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Device identifier sent with the recharge: ANDROID_ID, or the telephony device ID where
     * onCreate can read it.
     */
    String imei = "";
    SpinnerAdap spinnerAdap;

    String PinCheck = "1";

    /**
     * Index of the last chosen operator; static, so when meberList rebuilds the spinner it selects
     * the same row again.
     */
    public static int spinnerPosition = 0;
    public static int spinnerPosition1 = 0;
    /**
     * Name of the chosen operator; the checks in the view-plan link and dthpay compare it with
     * "Select Operator", the label of the placeholder row at index 0.
     */
    public static String opname = "";

    /**
     * Readiness flags for number, amount and operator, each "0" or "1"; the pay button gets the
     * roundbtn background only while all three are "1". They change only its look, since dthpay
     * repeats its own checks.
     */
    String numberselect = "0", amountselect = "0", opertorselect = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge);

        tvpostpaid = findViewById(R.id.tvpostpaid);
        tvprepaid = findViewById(R.id.tvprepaid);
        login = findViewById(R.id.login);
        rllinepre = findViewById(R.id.rllinepre);
        rllinepost = findViewById(R.id.rllinepost);
        tvviewPlan = findViewById(R.id.tvviewPlan);
        spinner = findViewById(R.id.spinner);
        circle_spinner = findViewById(R.id.circle_spinner);
        mobilenumber = findViewById(R.id.phone);
        amount = findViewById(R.id.edamount);
        prepaid = findViewById(R.id.prepaid);
        postpaid = findViewById(R.id.postpaid);
        main_balance = findViewById(R.id.main_balance);

        // Private preferences shared under the name "User_Detail"; a missing token reads as an
        // empty string.
        SharedPreferences mSharedPreferences = getSharedPreferences("User_Detail",
                Context.MODE_PRIVATE);
        token = mSharedPreferences.getString("token", "");

        bill_balance = findViewById(R.id.bill_balance);

        // Balances come from static text fields on Home and must hold numeric text when this
        // screen opens, or parseFloat throws and onCreate stops. For example "150.5" is shown as
        // "150.50".
        float w = Float.parseFloat(Home.walletbalnace);
        float b = Float.parseFloat(Home.BillBalance);

        main_balance.setText(String.format("%.02f", w));
        bill_balance.setText(String.format("%.2f", b));

        // Package info is read for the version code below; a lookup failure only prints the stack
        // trace and leaves pInfo null.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // From Android 10 (Q) on, the identifier is always ANDROID_ID. Below that, the telephony
        // device ID is used only when READ_PHONE_STATE is granted and the ID is non-null;
        // otherwise it falls back to ANDROID_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager mTelephony = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null) {
                imei = mTelephony.getDeviceId();
            } else {
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        // Keeps the integer version code from the package info as text.
        versionCode = String.valueOf(pInfo.versionCode);

        // The plan lookup needs both a number and a real operator, because infocheck sends the
        // operator code with the number.
        tvviewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phondata = mobilenumber.getText().toString();
                // Checks run in order, so an empty number is reported before the operator choice.
                if (phondata.equalsIgnoreCase("")) {
                    Toasty.error(DthRecharge.this, "please enter your  valid Dth number!", Toast.LENGTH_LONG).show();
                } else if (opname.equalsIgnoreCase("Select Operator")) {
                    Toasty.error(DthRecharge.this, "Please select Operator", Toast.LENGTH_LONG).show();
                } else {
                    infocheck(phondata, opcode);
                }
            }
        });

        // Mode "2" is sent as the operator type to fetch; the same value is then compared with
        // each operator's type id in meberList.
        meberList(token, "2");


        mobilenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The number flag is recomputed only while the prepaid radio button is checked;
                // otherwise the button state is left as it was.
                if (prepaid.isChecked()) {
                    numberselect = "0";
                    // The flag is reset to "0" first, then any length of 11 characters or fewer
                    // sets it to "1", so the flag is rebuilt from the current text on every
                    // change.
                    if (mobilenumber.getText().length() <= 11) {
                        numberselect = "1";
                    } else if (mobilenumber.getText().length() == 0) {
                        numberselect = "0";
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }

                    // Same three-flag test used by the amount watcher and the spinner listener, so
                    // whichever input changes last decides the button look.
                    if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")) {
                        login.setBackgroundResource(R.drawable.roundbtn);
                    } else {
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty amount counts as entered; its value is not checked here.
                if (amount.getText().length() >= 1) {
                    amountselect = "1";
                    if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")) {
                        login.setBackgroundResource(R.drawable.roundbtn);
                    } else {
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }
                } else if (amount.getText().length() == 0) {
                    // Clearing the amount always greys the button, whatever the other two flags
                    // hold.
                    amountselect = "0";
                    login.setBackgroundResource(R.drawable.roundbtngrey);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fetches the subscriber's account details for the number and operator code and shows them in
     * a dialog. A blocking progress dialog stays up until the call answers or fails.
     */
    private void infocheck(String mobilenumber, String opcode) {
        Log.e("opretorcode", "   " + opcode + "           " + mobilenumber);
        final ProgressDialog dialog = new ProgressDialog(DthRecharge.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The request is queued asynchronously, and Retrofit on Android runs these callbacks on
        // the main thread, which is why they can touch views directly.
        Call<InfoDthPojo> rofferCall = Api.getClint().infodata(token, mobilenumber, opcode);

        rofferCall.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(Call<InfoDthPojo> call, Response<InfoDthPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    InfoDthPojo roffer = response.body();
                    // Error codes "1" and "0" are both handled as a result that may carry data;
                    // "9" opens the auth dialog; any other code shows the server message.
                    if (roffer.getERRORCODE().equals("1") || roffer.getERRORCODE().equals("0")) {
                        // A result with no DATA block only shows its message, so the details
                        // dialog opens only when there is data to fill it.
                        if (response.body().getDATA() == null) {
                            Toast.makeText(DthRecharge.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            String name = response.body().getDATA().getName();
                            String VC = response.body().getDATA().getVC();
                            String rmnn = response.body().getDATA().getRmn();
                            String Balance = response.body().getDATA().getBalance();
                            String monthly = response.body().getDATA().getMonthly();
                            // The next-recharge date and the PIN code come from getters whose
                            // names follow the server's field names, as mapped in InfoDthPojo.
                            String nrd = response.body().getDATA().get_$NextRechargeDate174();
                            String addresssss = response.body().getDATA().getAddress();
                            String dis = response.body().getDATA().getDistrict();
                            String citys = response.body().getDATA().getCity();
                            String sate = response.body().getDATA().getState();
                            String pin = response.body().getDATA().get_$PINCode35();

                            final Dialog opendialog = new Dialog(DthRecharge.this);
                            opendialog.setContentView(R.layout.dthinfofatchlayout);
                            opendialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            opendialog.getWindow().setGravity(Gravity.CENTER);
                            opendialog.setCanceledOnTouchOutside(false);
                            TextView username = opendialog.findViewById(R.id.username);
                            TextView vc = opendialog.findViewById(R.id.vc);
                            TextView rmn = opendialog.findViewById(R.id.rmn);
                            TextView view = opendialog.findViewById(R.id.mobilenumber);
                            TextView rcdate = opendialog.findViewById(R.id.rcdate);
                            TextView monthlyammount = opendialog.findViewById(R.id.monthlyammount);
                            TextView balnce = opendialog.findViewById(R.id.balnce);
                            TextView addresss = opendialog.findViewById(R.id.addresss);
                            TextView pincode = opendialog.findViewById(R.id.pincode);
                            TextView distric = opendialog.findViewById(R.id.distric);
                            TextView city = opendialog.findViewById(R.id.city);
                            TextView satte = opendialog.findViewById(R.id.satte);

                            username.setText(name);
                            vc.setText(VC);
                            rmn.setText(rmnn);
                            rcdate.setText(nrd);
                            monthlyammount.setText(monthly);
                            balnce.setText(Balance);
                            // Pre-fills the amount field with the monthly charge, so the user can
                            // pay the usual amount straight away; this also fires the amount
                            // watcher and updates the button.
                            amount.setText(monthly);
                            addresss.setText(addresssss);
                            distric.setText(dis);
                            city.setText(citys);
                            satte.setText(sate);
                            pincode.setText(pin);

                            final TextView cancle = opendialog.findViewById(R.id.cancle);
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // hide() only makes the dialog invisible and leaves it alive,
                                    // unlike dismiss().
                                    opendialog.hide();
                                }
                            });
                            opendialog.show();
                            // The width is set after show(), so MATCH_PARENT replaces the default
                            // dialog width for this window.
                            Window window = opendialog.getWindow();
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    } else if (response.body().getERRORCODE().equals("9")) {
                        // Error code "9" hands control to Dilog.authdialog with the server message
                        // and this activity.
                        Dilog.authdialog(DthRecharge.this, response.body().getMessage(), DthRecharge.this);
                    } else {
                        Toast.makeText(DthRecharge.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DthRecharge.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<InfoDthPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DthRecharge.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Loads the operator list for the given mode and binds it to the operator spinner. The
     * placeholder row is always at index 0, so positions match list indices.
     */
    void meberList(String tokenid, final String mode) {

        Log.e("mode", "    " + mode);
        final ProgressDialog dialog = new ProgressDialog(DthRecharge.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Sends the token and the mode; a progress dialog covers the screen until a callback
        // dismisses it.
        Call<OpretorsPojo> viewMember_callback = Api.getClint().opretorsdetaile(tokenid,mode);
        viewMember_callback.enqueue(new Callback<OpretorsPojo>() {

            @Override
            public void onResponse(Call<OpretorsPojo> call, Response<OpretorsPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    OpretorsPojo report = response.body();
                    // ERROR "9" goes to the auth dialog, "0" rebuilds the list, and any other
                    // value shows the server message in a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(DthRecharge.this, response.body().getMESSAGE(), DthRecharge.this);
                    } else if (report.getERROR().equals("0")) {
                        // Clearing first keeps repeat loads from stacking duplicate operators.
                        spinnerlist4.clear();
                        // Placeholder row whose code is "0" and whose name is "Select Operator";
                        // the spinner listener and the name checks both rely on these two values.
                        spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", "", "", ""));
                        // Both branches build the same bean, so every operator returned is added
                        // in server order, whatever its type id.
                        for (int i = 0; i < report.getOperator().size(); i++) {
                            String opertorid = response.body().getOperator().get(i).getOpTypeId();

                            if (opertorid.equals(mode)) {
                                String code = response.body().getOperator().get(i).getOpcodenew();
                                String name_code = response.body().getOperator().get(i).getOperatorname();
                                String img_code = response.body().getOperator().get(i).getOperator_img();
                                String circleid = response.body().getOperator().get(i).getCircleId();

                                spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, opertorid, img_code, circleid));


                            } else {
                                String code = response.body().getOperator().get(i).getOpcodenew();
                                String name_code = response.body().getOperator().get(i).getOperatorname();
                                String img_code = response.body().getOperator().get(i).getOperator_img();
                                String circleid = response.body().getOperator().get(i).getCircleId();
                                spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, opertorid, img_code, circleid));


                            }

                        }


                        // A new adapter is made on each successful load, so the spinner always
                        // shows the freshly built list.
                        spinnerAdap = new SpinnerAdap(DthRecharge.this, spinnerlist4);
                        spinner.setAdapter(spinnerAdap);
                        // Restores the last chosen row; with a shorter list a stale index could
                        // fall outside it.
                        spinner.setSelection(spinnerPosition);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                // The chosen row's code becomes the shared opcode that the lookup
                                // and the recharge send.
                                opcode = String.valueOf(spinnerlist4.get(pos).getOpcodenew());
                                Log.d("opcode: ", opcode + "  check");
                                // Code "0" marks the placeholder, so choosing it clears the
                                // operator flag and greys the button.
                                if (opcode.equals("0")) {
                                    opertorselect = "0";
                                    login.setBackgroundResource(R.drawable.roundbtngrey);
                                } else {
                                    opertorselect = "1";
                                    if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")) {
                                        login.setBackgroundResource(R.drawable.roundbtn);
                                    } else {
                                        login.setBackgroundResource(R.drawable.roundbtngrey);
                                    }
                                }

                                // Name and position are stored so the name checks and the next
                                // reload see the current choice.
                                opname = spinnerlist4.get(pos).getOperatorname();
                                spinnerPosition = pos;

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    } else {
                        Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(DthRecharge.this, "no data found", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<OpretorsPojo> call, Throwable t) {
                dialog.dismiss();

                Toast.makeText(DthRecharge.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });


    }

    /**
     * Pay click handler: checks the number, then the amount, then the operator, and stops at the
     * first failure. Only when all pass does it open the confirmation and PIN dialogs.
     */
    public void dthpay(View view) {

        final String mobile_str = mobilenumber.getText().toString();
        final String amt_str = amount.getText().toString();

        // An empty number sets an error on the number field while focus moves to the amount field.
        if (mobile_str.equalsIgnoreCase("")) {
            mobilenumber.setError("Please enter dth number");

            amount.requestFocus();
        } else if (amt_str.equalsIgnoreCase("")) {
            amount.setError("Please enter amount");
        } else if (opname.equalsIgnoreCase("Select Operator")) {
            Toasty.error(DthRecharge.this, "Please select Operator", Toast.LENGTH_LONG).show();
        } else {

            // The title repeats the number and amount. The later setPositiveButton and
            // setNegativeButton calls replace the null listeners set first, so OK opens the PIN
            // dialog and Cancel dismisses.
            new AlertDialog.Builder(this).setIcon(R.drawable.ic_warning_black_24dp).setTitle("Your No. :- " + mobile_str + "\n" + "Amount :- ₹" + amt_str).setCancelable(false).setMessage("Are you sure you want to Recharge ?")
                    .setPositiveButton("OK", null).setNegativeButton("Cancel", null).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Bottom-style PIN dialog using R.style.SheetDialog; tapping outside it does
                    // not close it.
                    final Dialog dialog1 = new Dialog(DthRecharge.this, R.style.SheetDialog);
                    dialog1.setContentView(R.layout.dialog_pin);
                    dialog1.setCanceledOnTouchOutside(false);
                    Pinview pinView = dialog1.findViewById(R.id.pinview);
                    pinView.requestPinEntryFocus();
                    pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                        @Override
                        public void onDataEntered(Pinview pinview, boolean fromUser) {
                            // Fires as digits arrive; nothing is sent until at least four digits
                            // are present.
                            String pin = pinView.getValue();
                            // Both branches send the same request with the fixed state code,
                            // second amount "0", "0000" and the local IP, then close the dialog
                            // and clear both fields.
                            if (pin.length() >= 4) {
                                if (stateCode.equalsIgnoreCase("")) {
                                    rechargcall(token, opcode, amt_str, mobile_str, stateCode, "0", "0000", getLocalIpAddress(), pin);
                                    dialog1.dismiss();
                                    amount.setText("");
                                    mobilenumber.setText("");
                                } else {
                                    rechargcall(token, opcode, amt_str, mobile_str, stateCode, "0", "0000", getLocalIpAddress(), pin);
                                    dialog1.dismiss();
                                    amount.setText("");
                                    mobilenumber.setText("");
                                }
                            }
                        }
                    });
                    // show() returns at once, so the method carries on while the user types the
                    // PIN.
                    dialog1.show();
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            // Runs right after the confirmation is shown, not after the user answers; the final
            // copies mobile_str and amt_str keep the values the dialogs send.
            amount.setText("");
            mobilenumber.setText("");
        }
    }

    /**
     * Click handler that does the same as the system back action.
     */
    public void back_method(View view) {
        onBackPressed();
    }


    /**
     * Posts the recharge and shows the server's answer in a custom dialog. The request is built
     * from the token field, the device identifier, the amount, the number, the operator code and
     * the circle, each of the last two sent twice, plus a timestamp and the PIN.
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, final String number, String circle, String RCSecondAmount, String pinvalue, String ip, String Pin) {
        Log.e("status", "         " + imei + " " + Operatorcode + " " + currentDateandTime + "   " + circle);

        final ProgressDialog progressDialog = Dilog.dialog(DthRecharge.this);
        progressDialog.show();
        // Timestamp is four-digit year, month and day, an underscore, then hours, minutes and
        // seconds in the default locale; it is stored in the field and sent with the request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        currentDateandTime = sdf.format(new Date());

        // The second field is sent as an empty string.
        Call<RechargPojo> pojoOtpRequestCall = Api.getClint().recharg(token, imei, "", amounts, number, Operatorcode, Operatorcode, circle, circle, currentDateandTime, Pin);
        pojoOtpRequestCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                progressDialog.dismiss();
                if (response != null) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is turned back into JSON with Gson so fields can be read by
                            // their JSON names, such as STATUS and MESSAGE.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            Log.e("jsonObject", "     " + jsonObject);
                            // STATUS "1", "2" and "3" each show MESSAGE. getString throws when a
                            // key is absent, so a body with no STATUS lands in the catch before
                            // ERRORCODE is read.
                            if (jsonObject.getString("STATUS").equals("1")) {
                                Dilog.showCustomDialog(DthRecharge.this, jsonObject.getString("MESSAGE"));
                            } else if (jsonObject.getString("STATUS").equals("2")) {
                                Dilog.showCustomDialog(DthRecharge.this, jsonObject.getString("MESSAGE"));
                            } else if (jsonObject.getString("STATUS").equals("3")) {
                                Dilog.showCustomDialog(DthRecharge.this, jsonObject.getString("MESSAGE"));
                            } else if (jsonObject.getString("ERRORCODE").equals("9")) {
                                // ERRORCODE "9" goes to the auth dialog, as in the other calls.
                                Dilog.authdialog(DthRecharge.this, jsonObject.getString("MESSAGE"), DthRecharge.this);
                            }

                        } catch (JSONException e) {
                            // A missing key or JSON error is only printed, so the user sees no
                            // message for that response.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A successful call with no matching STATUS or ERRORCODE, or an unsuccessful
                    // HTTP response, shows nothing beyond closing the progress dialog.
                    Toast.makeText(DthRecharge.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // Shows the failure's text as given by Throwable.toString, then closes the
                // progress dialog.
                Toast.makeText(DthRecharge.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Returns text for the first non-loopback address on any network interface, or null when there
     * is none or the interface listing throws SocketException.
     */
    public String getLocalIpAddress() {

        try {
            // Interfaces and their addresses are walked in the order the system lists them, and
            // the walk stops at the first match.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Loopback addresses are skipped, so a device with only loopback addresses
                    // gets null.
                    if (!inetAddress.isLoopbackAddress()) {
                        // The address is formatted from its hashCode through
                        // Formatter.formatIpAddress, which treats the int's lowest byte as the
                        // first octet.
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // Reached when no non-loopback address was found or listing the interfaces failed.
        return null;
    }


}
