/*
 * Runs a mobile recharge form: the user picks a prepaid or postpaid mode, enters a number and an
 * amount, chooses an operator and a circle, confirms, and then enters a PIN before a recharge
 * request is sent through Api.getClint(). meberList fills the operator spinner and circlelist
 * fills the circle spinner, and both rely on the "User_Detail" preferences for the token and
 * cached responses. In prepaid mode, a ten-digit number triggers opretorfactch, which sets
 * circlename and spinnerPosition and then reloads both spinners so they open on the detected
 * operator and circle. Three "0"/"1" flags for number, amount and operator decide whether the
 * login button gets the active or the grey background. Much of the form state lives in public
 * static fields, so values such as amount_str and mobilenumber_str set before launch prefill the
 * form, and selections outlive this instance.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.google.gson.JsonObject;
import com.lanbefen.yamyapay.Adapter.SpinnerAdap;
import com.lanbefen.yamyapay.Model.CircleListPojo;
import com.lanbefen.yamyapay.Model.OpretorFatchPojo;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every static field below belongs to the class rather than to one instance, so its value carries
 * over from one opening of this screen to the next unless onBackPressed or a listener resets it.
 */
public class MobileRechargeActivity extends AppCompatActivity {
    /**
     * Held in static fields and reassigned on each onCreate, so both always refer to the views of
     * the most recently created instance.
     */
    public static EditText amount,mobilenumber;
    /**
     * Both hold the opcodenew of the row the operator spinner last reported as selected; opcode
     * stays null until the first selection callback, which the "View Offer" handler checks for.
     */
    public static String opcode,operatorCode;
    /**
     * Set once in onCreate with the pattern yyyyMMdd_HHmmss and sent unchanged with every recharge
     * made from that instance.
     */
    public static String currentDateandTime;

    /**
     * Read in onCreate to prefill the number field; the text watcher is attached later, so this
     * prefill does not start an operator lookup.
     */
    public static String mobilenumber_str="";

    /**
     * A non-empty value here makes onCreate prefill the amount and mark all three readiness flags
     * as "1".
     */
    public static String amount_str="";
    /**
     * Index to select in the operator spinner once meberList finishes loading; the user's
     * selections and opretorfactch both update it, and mode switches and the back button reset it
     * to 0, the placeholder.
     */
    public static int spinnerPosition =0;
    /**
     * Index of the circle spinner row that matched circlename, set by circlelist and reset to 0 on
     * mode switches.
     */
    public static int spinnerPosition1 =0;
    /**
     * Starts empty and is replaced by the operatorname of the selected operator row; "Select
     * Operator" means the placeholder row is selected, which the plan buttons and pay reject.
     */
    public static String opname="";

    /**
     * Sent as the circle argument of each recharge; the circle spinner listener replaces it with
     * the Id of the chosen circle.
     */
    public static String stateCode = "21";
    /**
     * Device identifier picked in onCreate and included in every recharge request.
     */
    public static String imei="";
    Spinner spinner,circle_spinner;
    /**
     * Its background switches between roundbtn and roundbtngrey to show whether number, amount and
     * operator are all filled in.
     */
    Button login;

    RadioButton prepaid,postpaid;
    /**
     * Circle name returned by the operator lookup; circlelist matches it without regard to case to
     * preselect a circle, and the plan screens receive it through their static fields.
     */
    public static String circlename="";

    /**
     * Parallel to the circle spinner's display list: index 0 is the "Select State" placeholder
     * with id "0", followed only by circles whose BillState is "1".
     */
    final ArrayList<CircleListPojo.CircleListBean> circleListBeans = new ArrayList<>();
    /**
     * Login token from preferences, passed to every operator list and recharge request.
     */
    String token="";
    TextView dmt_balance,main_balance,bill_balance;

    TextView tvpostpaid,tvprepaid;
    RelativeLayout rllinepre,rllinepost;
    TextView tvviewPlan,tvbrowserPlan;
    SpinnerAdap spinnerAdap;
    /**
     * Backing rows of the operator spinner: index 0 is a placeholder with opcodenew "0", then
     * every DATA entry in server order, so spinner position i always maps to spinnerlist4.get(i).
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * numberselect, amountselect and opertorselect are "1" when their input is valid; the button
     * is active only when all three are "1".
     */
    String numberselect="0";
    String amountselect="0";
    String opertorselect="0";
    /**
     * "1" selects the prepaid operator list and "4" the postpaid one; meberList takes this value
     * as its mode.
     */
    String modeselect="1";

    /**
     * Binds the views, reads the token, shows the balances, applies prefill values, picks a device
     * identifier, registers every listener, and starts loading the operator and circle spinners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);
        tvpostpaid = findViewById(R.id.tvpostpaid);
        tvprepaid = findViewById(R.id.tvprepaid);
        rllinepre = findViewById(R.id.rllinepre);
        rllinepost = findViewById(R.id.rllinepost);
        tvviewPlan = findViewById(R.id.tvviewPlan);

        spinner = (Spinner) findViewById(R.id.spinner);
        circle_spinner = (Spinner) findViewById(R.id.circle_spinner);
        mobilenumber = findViewById(R.id.phone);
        amount = findViewById(R.id.edamount);
        prepaid= findViewById(R.id.prepaid);
        postpaid=findViewById(R.id.postpaid);

        login = findViewById(R.id.login);

        tvbrowserPlan=findViewById(R.id.tvbrowserPlan);
        main_balance = findViewById(R.id.main_balance);
        dmt_balance = findViewById(R.id.dmt_balance);
        // The same "User_Detail" preferences file also holds the cached operator and circle
        // responses that meberList and circlelist write.
        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token","");

        bill_balance = findViewById(R.id.bill_balance);
        // All three balances are parsed before any view is set, so one unparseable value skips
        // every setText and leaves all three views as the layout defined them; for example,
        // "150.5" is shown as "150.50".
        try {
            float w = Float.parseFloat(Home.walletbalnace);
            float b = Float.parseFloat(Home.BillBalance);
            float d = Float.parseFloat(Home.DmtBalance);
            main_balance.setText(String.format("%.02f",w));
            bill_balance.setText(String.format("%.2f",b));
            dmt_balance.setText(String.format("%.2f",d));
        }catch (NumberFormatException nfe) {
        }

        // When an amount was passed in, the number and operator are treated as chosen as well, so
        // the button starts out active.
        if(!amount_str.equals("")){
            numberselect="1";
            amountselect="1";
            opertorselect="1";
            amount.setText("" +amount_str);
            login.setBackgroundResource(R.drawable.roundbtn);
        }
        // Runs before the watcher at the end of onCreate is registered, so it does not start the
        // operator lookup even for a ten-digit number.
        mobilenumber.setText("" +mobilenumber_str);
        // The timestamp is fixed at creation time, so repeated recharges from the same screen
        // instance all carry the same value.
        SimpleDateFormat original = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        currentDateandTime = original.format(new Date());
        try {
            // If the package lookup fails, pInfo stays null, and reading versionCode further down
            // depends on it.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Android 10 and later always use ANDROID_ID. Older versions use ANDROID_ID when
        // READ_PHONE_STATE is not granted, use the telephony device id when the permission is
        // granted and the id is non-null, and fall back to ANDROID_ID otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(MobileRechargeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

        }else {
            TelephonyManager mTelephony = (TelephonyManager) MobileRechargeActivity.this.getSystemService(MobileRechargeActivity.this.TELEPHONY_SERVICE);
            if (MobileRechargeActivity.this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                imei = Settings.Secure.getString(MobileRechargeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (mTelephony.getDeviceId() != null){

                imei = mTelephony.getDeviceId();

            }else{

                imei = Settings.Secure.getString(MobileRechargeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

            }
        }

        versionCode = String.valueOf(pInfo.versionCode);
        // Prepaid tab: highlights the tab, shows both plan buttons, resets both spinner indexes,
        // and reloads the circle list and the mode "1" operator list; modeselect is set before
        // meberList reads it.
        tvprepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvprepaid.setTextColor(getResources().getColor(R.color.welcomecolor));
                tvpostpaid.setTextColor(getResources().getColor(R.color.black));
                rllinepre.setVisibility(View.VISIBLE);
                rllinepost.setVisibility(View.GONE);
                tvbrowserPlan.setVisibility(View.VISIBLE);
                tvviewPlan.setText("View Offer");
                spinnerPosition=0;
                spinnerPosition1=0;
                circlelist();
                modeselect="1";
                meberList(token,modeselect);
            }
        });

        // Postpaid tab: hides plan browsing, relabels the plan button as "View Bill", and reloads
        // the lists in mode "4".
        tvpostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvprepaid.setTextColor(getResources().getColor(R.color.black));
                tvpostpaid.setTextColor(getResources().getColor(R.color.welcomecolor));
                rllinepre.setVisibility(View.GONE);
                rllinepost.setVisibility(View.VISIBLE);
                tvbrowserPlan.setVisibility(View.INVISIBLE);
                tvviewPlan.setText("View Bill");
                spinnerPosition=0;
                spinnerPosition1=0;
                circlelist();
                modeselect="4";
                meberList(token,modeselect);
            }
        });

        // This listener fires on uncheck as well as on check; the isChecked guard limits the
        // reload to the button that just became selected, and that reload also clears the number.
        prepaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(prepaid.isChecked()){
                    tvbrowserPlan.setVisibility(View.VISIBLE);
                    tvviewPlan.setText("View Offer");
                    spinnerPosition=0;
                    spinnerPosition1=0;
                    mobilenumber.setText("");
                    circlelist();
                    modeselect="1";
                    meberList(token,modeselect);
                }

            }
        });

        // Mirrors the prepaid radio handler with mode "4" and the plan browser hidden.
        postpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (postpaid.isChecked()){
                    tvbrowserPlan.setVisibility(View.INVISIBLE);
                    tvviewPlan.setText("View Bill");
                    spinnerPosition=0;
                    spinnerPosition1=0;
                    mobilenumber.setText("");
                    circlelist();
                    modeselect="4";
                    meberList(token,modeselect);
                }
            }
        });
        // Requires a number and a selected operator. The null test covers the case where no
        // spinner selection has fired yet. Only opcodes "1", "2" and "6" open RofferActivity, and
        // the number, operator index and circle are handed over through its static fields before
        // the start.
        tvviewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata= mobilenumber.getText().toString();
                String amountRofer= amount.getText().toString();
                if (phondata.equalsIgnoreCase("")){
                    Toasty.warning(MobileRechargeActivity.this,"please enter your  valid mobile number!",Toast.LENGTH_LONG).show();
                }else if(opname.equalsIgnoreCase("Select Operator") || opcode == null){
                    Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                }else{
                    if (opcode.equals("1") || opcode.equals("2") ||  opcode.equals("6")){
                        RofferActivity.mobilenumber=phondata;
                        RofferActivity.spinnerPosition=spinnerPosition;
                        RofferActivity.circlename=circlename;
                        Intent it= new Intent(MobileRechargeActivity.this, RofferActivity.class);
                        it.addCategory(Intent.CATEGORY_HOME);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    }else {
                        Toasty.warning(MobileRechargeActivity.this,"This service not available for this operator!",Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same checks as the offer button, except that opcode "5" is also accepted here; data
        // reaches BrowserFrag through its static fields set just before startActivity.
        tvbrowserPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phondata= mobilenumber.getText().toString();
                String amountRofer= amount.getText().toString();
                if (phondata.equalsIgnoreCase("")){
                    Toasty.warning(MobileRechargeActivity.this,"please enter your  valid mobile number!",Toast.LENGTH_LONG).show();
                }else if(opname.equalsIgnoreCase("Select Operator")){
                    Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
                    snackbar1.show();
                }else{
                    if (opcode.equals("1") || opcode.equals("2") || opcode.equals("6") || opcode.equals("5")){
                        BrowserFrag.mobilenumber=phondata;
                        BrowserFrag.spinnerPosition=spinnerPosition;
                        BrowserFrag.circlename=circlename;
                        Intent it= new Intent(MobileRechargeActivity.this, BrowserFrag.class);
                        it.addCategory(Intent.CATEGORY_HOME);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(it);
                    }else {
                        Toasty.warning(MobileRechargeActivity.this,"This service not available for this operator!",Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
        // Initial load uses the default modeselect "1", so the prepaid operator list is shown
        // first.
        meberList(token,modeselect);
        circlelist();

        // Watches the number only while prepaid is checked. On exactly ten characters it marks the
        // number valid and looks up the operator. On zero it resets both spinners and reloads
        // them. Any other length marks it invalid; for example, deleting the tenth digit leaves 9
        // characters, so numberselect becomes "0" and the button turns grey.
        mobilenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(prepaid.isChecked()){
                    numberselect="0";
                    if (mobilenumber.getText().length()==10){
                        numberselect="1";

                        // Runs on every edit that leaves ten characters, including replacing one
                        // digit with another, so each such edit sends a new lookup.
                        opretorfactch(mobilenumber.getText().toString());

                    }else if (mobilenumber.getText().length()==0){
                        numberselect="0";
                        spinnerPosition=0;
                        meberList(token,modeselect);
                        spinnerPosition1=0;
                        circlelist();
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }
                    // The button is recomputed after every prepaid edit from the three flags.
                    if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")){
                        login.setBackgroundResource(R.drawable.roundbtn);
                    }else{
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Any non-empty amount counts as valid; there is no check on its numeric value here, and
        // clearing the field greys the button regardless of the other flags.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (amount.getText().length()>=1){
                    amountselect="1";

                    if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")){
                        login.setBackgroundResource(R.drawable.roundbtn);
                    }else{
                        login.setBackgroundResource(R.drawable.roundbtngrey);
                    }
                }else if (amount.getText().length()==0){
                    amountselect="0";
                    login.setBackgroundResource(R.drawable.roundbtngrey);
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Looks up operator and circle for a number. On STATUS "0" it stores circlename, reloads the
     * circle list, maps the returned operator name to an operator spinner index for the current
     * mode, and reloads the operator list so that setSelection picks up the new index. STATUS "3"
     * only resets spinnerPosition to 0.
     */
    private void opretorfactch(String number) {
        ProgressDialog dialog = new ProgressDialog(MobileRechargeActivity.this);
        dialog.setMessage("Please wait...");
        // The dialog can be dismissed by touching outside it while the lookup is still running.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Call<OpretorFatchPojo> rofferCall = Api.getClint().geopretors(number);
        rofferCall.enqueue(new Callback<OpretorFatchPojo>() {
            @Override
            public void onResponse(Call<OpretorFatchPojo> call, Response<OpretorFatchPojo> response) {

                dialog.dismiss();
                if (response.isSuccessful()){
                    OpretorFatchPojo roffer = response.body();
                    if (roffer.getSTATUS().equals("0")){
                        circlename = roffer.getCircleName();
                        Log.e("circlename","           "+roffer.getOperatorName());

                        // Both branches reload the circle list; for this one circle name the
                        // previous spinnerPosition1 is kept, and for any other it is reset to 0
                        // first.
                        if (roffer.getCircleName().equalsIgnoreCase("Rajasthan")){
                            circlelist();
                        }else {
                            spinnerPosition1=0;
                            circlelist();
                        }

                        // Map the detected operator to its position in the operator spinner for the current mode
                        if (modeselect.equals("1")){
                            // Each index is a fixed position in the mode "1" list counting the
                            // placeholder at 0, so it only matches while the server returns
                            // operators in that order; a name that is not recognised falls back to
                            // 0, the placeholder.
                            if (roffer.getOperatorName().equalsIgnoreCase("AIRTEL")) {
                                spinnerPosition=1;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("Jio")) {
                                spinnerPosition=5;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("VODAFONE")) {
                                spinnerPosition=6;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("BSNL GSM")) {
                                spinnerPosition=3;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("IDEA")) {
                                spinnerPosition=2;
                            }else{
                                spinnerPosition=0;
                            }
                            // The reload is what applies the new spinnerPosition, because
                            // meberList calls setSelection after it rebuilds the adapter.
                            meberList(token,modeselect);
                        }else{
                            // The postpaid list uses different positions for the same names; for
                            // example, the name matched first maps to 1 in mode "1" and to 2 here.
                            if (roffer.getOperatorName().equalsIgnoreCase("AIRTEL")) {
                                spinnerPosition=2;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("Jio")) {
                                spinnerPosition=5;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("VODAFONE")) {
                                spinnerPosition=4;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("BSNL GSM")) {
                                spinnerPosition=1;
                            }else if (roffer.getOperatorName().equalsIgnoreCase("IDEA")) {
                                spinnerPosition=3;
                            }else{
                                spinnerPosition=0;
                            }
                            meberList(token,modeselect);
                        }

                    }
                    // Checked separately from the "0" branch; it resets the index without
                    // reloading, so the visible selection only changes on the next reload.
                    if (roffer.getSTATUS().equals("3")){
                        spinnerPosition=0;
                    }

                }
            }

            // A network failure shows a toast and leaves both spinners as they were.
            @Override
            public void onFailure(Call<OpretorFatchPojo> call, Throwable t) {
                Toast.makeText(MobileRechargeActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fetches the operator list for the given mode with opretorsdetaile1, caches the raw JSON
     * under "memberlist1" for mode "1" and "memberlist2" for any other mode, rebuilds spinnerlist4
     * as a placeholder plus every DATA row, and installs a new adapter and selection listener;
     * mode "1" uses SpinnerAdap and other modes a plain ArrayAdapter of names.
     */
    private void meberList(String tokenid,String mode)
    {   Log.d("modecheck: ",mode);
        if (mode.equals("1")) {
            SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
            String str = sharedPreferences.getString("memberlist1", "");

            ProgressDialog dialog = new ProgressDialog(MobileRechargeActivity.this);
            dialog.setMessage("Please wait...");
            // The dialog cannot be dismissed by touching outside it, so it stays up until the
            // response or failure callback dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Call<JsonObject> viewMember_callback = Api.getClint().opretorsdetaile1(tokenid, mode);
            viewMember_callback.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Dismissing throws IllegalArgumentException when the dialog's window is no
                    // longer attached, for example after the activity has gone; the catch lets the
                    // response handling continue.
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException iae) {}
                    if (response.isSuccessful()) {
                        try {
                            // Gson's JsonObject is turned into text and parsed again as org.json
                            // so that getString and getJSONArray can be used; a missing key throws
                            // JSONException, which is caught below and leaves the spinner
                            // unchanged.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            // ERRORCODE "9" hands MESSAGE to Dilog.authdialog, "0" rebuilds the
                            // list, and any other code shows MESSAGE in a Snackbar.
                            if (jsonObject.getString("ERRORCODE").equals("9")) {
                                Dilog.authdialog(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), MobileRechargeActivity.this);
                            } else if (jsonObject.getString("ERRORCODE").equals("0")) {
                                SharedPreferences detils=getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr =detils.edit();
                                details_editorrr.putString("memberlist1", jsonObject.toString());
                                details_editorrr.commit();
                                details_editorrr.apply();

                                // The list is cleared before the placeholder goes in, so repeated
                                // loads do not pile up rows; the placeholder's opcodenew "0" is
                                // what the listener treats as "no operator".
                                spinnerlist4.clear();
                                spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator","", "",""));
                                JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject js = jsonArray.getJSONObject(i);
                                    String opertorid = js.getString("OpTypeId");
                                    // Both branches add the row with the same arguments, so every
                                    // DATA entry appears whatever its OpTypeId; the test only
                                    // decides whether the row is logged.
                                    if (opertorid.equals(mode)){
                                        String code = js.getString("opcodenew");
                                        String name_code = js.getString("operatorname");
                                        String img_code = js.getString("operator_img");
                                        String circleid = js.getString("CircleId");
                                        spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code,opertorid, img_code,circleid));
                                        Log.e("stateids","   rr        "+opertorid+"    "+circleid+"  "+img_code);
                                    }else {
                                        String code = js.getString("opcodenew");
                                        String name_code = js.getString("operatorname");
                                        String img_code = js.getString("operator_img");
                                        String circleid = js.getString("CircleId");
                                        spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code,opertorid, img_code,circleid));
                                    }



                                }


                                // This local adapter shadows the field of the same name, which is
                                // never assigned.
                                SpinnerAdap spinnerAdap = new SpinnerAdap(MobileRechargeActivity.this, spinnerlist4);
                                spinner.setAdapter(spinnerAdap);
                                // The index is applied before the listener below is attached; once
                                // the listener is in place, it sets opcode, opname and the
                                // operator flag from whichever row the spinner reports as
                                // selected.
                                spinner.setSelection(spinnerPosition);

                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                        operatorCode = String.valueOf(spinnerlist4.get(i).getOpcodenew());

                                        if(opcode.equals("0")){
                                            opertorselect="0";
                                            login.setBackgroundResource(R.drawable.roundbtngrey);
                                        }else{
                                            opertorselect="1";
                                            if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")){
                                                login.setBackgroundResource(R.drawable.roundbtn);
                                            }else{
                                                login.setBackgroundResource(R.drawable.roundbtngrey);
                                            }
                                        }
                                        opname=spinnerlist4.get(i).getOperatorname();
                                        spinnerPosition=i;

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // An unexpected ERRORCODE shows the server's MESSAGE and leaves
                                // the previous list in the spinner.
                                Snackbar.make(spinner, jsonObject.getString("MESSAGE"), Snackbar.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On failure the dialog is dismissed and the earlier spinner contents stay in
                    // place.
                    dialog.dismiss();
                    Toast.makeText(MobileRechargeActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Every mode other than "1" takes this branch; in this screen that means "4".
            SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
            String str = sharedPreferences.getString("memberlist2", "");

            ProgressDialog dialog = new ProgressDialog(MobileRechargeActivity.this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Call<JsonObject> viewMember_callback = Api.getClint().opretorsdetaile1(tokenid, mode);
            viewMember_callback.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            if (jsonObject.getString("ERRORCODE").equals("9")) {
                                Dilog.authdialog(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), MobileRechargeActivity.this);
                            } else if (jsonObject.getString("ERRORCODE").equals("0")) {
                                SharedPreferences detils=getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr =detils.edit();
                                details_editorrr.putString("memberlist2", jsonObject.toString());
                                details_editorrr.commit();
                                details_editorrr.apply();

                                spinnerlist4.clear();

                                spinnerlist4.clear();
                                // The display list and spinnerlist4 each get the placeholder and
                                // then one entry per DATA row in the same order, so spinner
                                // position i still maps to spinnerlist4.get(i).
                                ArrayList<String> list = new ArrayList<>();
                                list.add("Select Operator");
                                spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator","", "",""));
                                JSONArray jsonArray = jsonObject.getJSONArray("DATA");
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject js = jsonArray.getJSONObject(i);
                                    String opertorid = js.getString("OpTypeId");
                                    // As in the mode "1" branch, both arms add the row and its
                                    // name, so the OpTypeId test only affects logging.
                                    if (opertorid.equals(mode)){
                                        String code = js.getString("opcodenew");
                                        String name_code = js.getString("operatorname");
                                        String img_code = js.getString("operator_img");
                                        String circleid = js.getString("CircleId");
                                        list.add(name_code);
                                        spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code,img_code,opertorid,circleid));
                                        Log.e("stateids","   rr        "+opertorid+"    "+circleid);
                                    }else {
                                        String code = js.getString("opcodenew");
                                        String name_code = js.getString("operatorname");
                                        String img_code = js.getString("operator_img");
                                        String circleid = js.getString("CircleId");
                                        list.add(name_code);
                                        spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code,img_code,opertorid,circleid));

                                    }
                                }
                                // A plain ArrayAdapter shows only the operator names, with no
                                // images.
                                ArrayAdapter spinnerAdap=new ArrayAdapter(MobileRechargeActivity.this,android.R.layout.simple_list_item_1,list);
                                spinner.setAdapter(spinnerAdap);
                                spinner.setSelection(spinnerPosition);
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                        operatorCode = String.valueOf(spinnerlist4.get(i).getOpcodenew());
                                        if(opcode.equals("0")){
                                            opertorselect="0";
                                            login.setBackgroundResource(R.drawable.roundbtngrey);
                                        }else{
                                            opertorselect="1";
                                            if (numberselect.equals("1") && amountselect.equals("1") && opertorselect.equals("1")){
                                                login.setBackgroundResource(R.drawable.roundbtn);
                                            }else{
                                                login.setBackgroundResource(R.drawable.roundbtngrey);
                                            }

                                        }

                                        opname=spinnerlist4.get(i).getOperatorname();
                                        spinnerPosition=i;

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                Snackbar.make(spinner, jsonObject.getString("MESSAGE"), Snackbar.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(MobileRechargeActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

                }
            });
        }

    }

    /**
     * Builds the circle spinner from the cached "circlelist" JSON when one is stored, and fetches
     * it with circlelist2() otherwise. Once a copy is cached, later calls reuse it and skip the
     * network. Both paths react to Error the same way: "0" builds the list, "9" opens the auth
     * dialog, and anything else shows MESSAGE.
     */
    void circlelist() {

        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        String circlelist = sharedPreferences.getString("circlelist", "");
        Log.e("circlelist","yy   "+circlelist);
        // An empty stored string means nothing is cached yet, which leads to the network fetch.
        if (circlelist == null || circlelist.isEmpty() || circlelist.equals("") ) {

            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Please wait ...");
            //set whether dialog can be canceled or not
            progressDialog.setCancelable(false);
            progressDialog.show();

            Call<JsonObject> pojoOtpRequestCall = Api.getClint().circlelist2();
            pojoOtpRequestCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The progress dialog is hidden before the body is inspected, so it disappears
                    // whatever the outcome.
                    progressDialog.hide();
                    if (response != null) {
                        try {
                            // An unsuccessful response has a null body; Gson writes that as the
                            // text null, which JSONObject rejects, so the JSONException catch ends
                            // the handling with no list change.
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            if (jsonObject.getString("Error").equals("0")) {
                                SharedPreferences detils=getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr =detils.edit();
                                // Only an Error "0" response is cached, so error replies are
                                // fetched again on the next call.
                                details_editorrr.putString("circlelist", String.valueOf(jsonObject));
                                details_editorrr.commit();
                                details_editorrr.apply();
                                circleListBeans.clear();
                                final ArrayList<String> circle = new ArrayList<>();
                                JSONArray jsonArray = jsonObject.getJSONArray("CircleList");
                                if (jsonArray != null) {
                                    circle.add("Select State");
                                    circleListBeans.add(new CircleListPojo.CircleListBean("0", "Select State",""));
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject js = jsonArray.getJSONObject(i);
                                        String id = js.getString("Id");
                                        String bankname = js.getString("CircleName");
                                        String holdername = js.getString("BillState");
                                        // Only circles with BillState "1" are listed; for example,
                                        // rows with BillState "1", "0", "1" produce the
                                        // placeholder plus two circles, three rows in all.
                                        if (holdername.equals("1")) {
                                            circle.add(bankname);
                                            Log.e("check","   "+holdername);
                                            circleListBeans.add(new CircleListPojo.CircleListBean(id, bankname,holdername));

                                        }
                                    }
                                    final ArrayAdapter requestAdapter = new ArrayAdapter(MobileRechargeActivity.this, android.R.layout.simple_list_item_1, circle);
                                    circle_spinner.setAdapter(requestAdapter);
                                    // Matches circlename against each bean name without regard to
                                    // case; for an ArrayAdapter the item id equals the position,
                                    // so a match at index 2 sets spinnerPosition1 to 2. When
                                    // nothing matches, no selection is made and the new adapter
                                    // shows row 0, the placeholder.
                                    for (int i=0;i<circleListBeans.size();i++){
                                        String id = circleListBeans.get(i).getCircleName();
                                        if (circlename.toUpperCase().toLowerCase().equals(id.toUpperCase().toLowerCase())) {
                                            String itemName = String.valueOf(circle_spinner.getItemIdAtPosition(i));
                                            spinnerPosition1 = Integer.parseInt(itemName);
                                            circle_spinner.setSelection(spinnerPosition1);
                                        }
                                    }
                                    // Looks up the bean whose name equals the chosen display text
                                    // and copies its Id into stateCode; choosing the placeholder
                                    // sets stateCode to "0".
                                    circle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                                                   long arg3) {
                                            String itemName = String.valueOf(requestAdapter.getItem(position));
                                            for (CircleListPojo.CircleListBean pojo : circleListBeans) {
                                                if (pojo.getCircleName().equals(itemName)) {
                                                    stateCode  = String.valueOf(pojo.getId());
                                                    break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                } else {
                                    Snackbar snackbar = Snackbar.make(circle_spinner, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }

                            } else
                            if (jsonObject.getString("Error").equals("9")) {
                                Dilog.authdialog(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), MobileRechargeActivity.this);
                            } else {
                                Toast.makeText(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progressDialog.hide();
                    Toast.makeText(MobileRechargeActivity.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // The cached path repeats the list building of the network path above, so a change to
            // one needs the same change in the other.
            try {
                JSONObject jsonObject = new JSONObject(circlelist);
                if (jsonObject.getString("Error").equals("0")) {
                    SharedPreferences detils=getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                    SharedPreferences.Editor details_editorrr =detils.edit();
                    // Writes the text just read back under the same key, so the cached content
                    // does not change.
                    details_editorrr.putString("circlelist", String.valueOf(jsonObject));
                    details_editorrr.commit();
                    details_editorrr.apply();
                    circleListBeans.clear();
                    final ArrayList<String> circle = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("CircleList");
                    if (jsonArray != null) {
                        circle.add("Select State");
                        circleListBeans.add(new CircleListPojo.CircleListBean("0", "Select State",""));
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject js = jsonArray.getJSONObject(i);
                            String id = js.getString("Id");
                            String bankname = js.getString("CircleName");
                            String holdername = js.getString("BillState");
                            if (holdername.equals("1")) {
                                circle.add(bankname);
                                Log.e("check","   "+holdername);
                                circleListBeans.add(new CircleListPojo.CircleListBean(id, bankname, holdername));

                            }
                        }
                        final ArrayAdapter requestAdapter = new ArrayAdapter(MobileRechargeActivity.this, android.R.layout.simple_list_item_1, circle);
                        circle_spinner.setAdapter(requestAdapter);
                        // Same case-insensitive preselection as in the network path, using the
                        // position as the row id.
                        for (int i=0;i<circleListBeans.size();i++){
                            String id = circleListBeans.get(i).getCircleName();
                            if (circlename.toUpperCase().toLowerCase().equals(id.toUpperCase().toLowerCase())) {
                                String itemName = String.valueOf(circle_spinner.getItemIdAtPosition(i));
                                spinnerPosition1 = Integer.parseInt(itemName);
                                circle_spinner.setSelection(spinnerPosition1);
                            }
                        }
                        // Same lookup from display name to Id as in the network path, updating
                        // stateCode.
                        circle_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                                       long arg3) {
                                String itemName = String.valueOf(requestAdapter.getItem(position));
                                for (CircleListPojo.CircleListBean pojo : circleListBeans) {
                                    if (pojo.getCircleName().equals(itemName)) {
                                        stateCode  = String.valueOf(pojo.getId());
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        Snackbar snackbar = Snackbar.make(circle_spinner, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                } else
                if (jsonObject.getString("Error").equals("9")) {
                    Dilog.authdialog(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), MobileRechargeActivity.this);
                } else {
                    Toast.makeText(MobileRechargeActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }




    /**
     * Validation runs in order: empty number, fewer than 10 characters, empty amount, placeholder
     * operator; the first failure shows its message and stops. Only when all pass does a
     * confirmation dialog open, and its OK button leads to PIN entry and the recharge request.
     */
    public void pay(View view) {
        final String mobile_str = mobilenumber.getText().toString();
        final String amt_str = amount.getText().toString();

        if (mobile_str.equalsIgnoreCase("")) {
            mobilenumber.setError("Please enter mobile number");
            amount.requestFocus();
        } else if (mobile_str.length() < 10) {
            mobilenumber.setError("Please enter valid mobile number");
            amount.requestFocus();

        } else if (amt_str.equalsIgnoreCase("")) {
            amount.setError("Please enter amount");

        } else if (opname.equalsIgnoreCase("Select Operator")) {
            Snackbar snackbar1 = Snackbar.make(mobilenumber, "please select Operator", Snackbar.LENGTH_SHORT);
            snackbar1.show();
        }else{

            // The title shows the number and the amount with a rupee sign; setCancelable(false)
            // means the dialog can only be closed with one of its buttons.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle("Your No. :- " + mobile_str + "\n" +"Amount :- \u20b9"+ amt_str)
                    .setCancelable(false)
                    .setMessage("Are you sure you want to Recharge ?")
                    .setPositiveButton("OK", null)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            // The PIN sheet cannot be closed by touching outside it; it closes
                            // when a request is sent.
                            final Dialog dialog1 = new Dialog(MobileRechargeActivity.this, R.style.SheetDialog);
                            dialog1.setContentView(R.layout.dialog_pin);
                            dialog1.setCanceledOnTouchOutside(false);
                            final Pinview pinView = (Pinview) dialog1.findViewById(R.id.pinview);

                            pinView.requestPinEntryFocus();
                            pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                                @Override
                                public void onDataEntered(Pinview pinview, boolean fromUser) {
                                    String pin = pinView.getValue();
                                    if (pin.length() >= 4){
                                        if (stateCode.equalsIgnoreCase("")){

                                            rechargcall( token,operatorCode,amt_str,mobile_str,stateCode,"0","0000",getLocalIpAddress(),pin);
                                            dialog1.dismiss();

                                            // Clearing the fields fires their watchers: the empty
                                            // amount sets amountselect to "0", and with prepaid
                                            // checked the empty number resets and reloads both
                                            // spinners.
                                            amount.setText("");
                                            mobilenumber.setText("");
                                        }else{
                                            rechargcall( token,operatorCode,amt_str,mobile_str,stateCode,"0","0000",getLocalIpAddress(),pin);
                                            dialog1.dismiss();
                                            amount.setText("");
                                            mobilenumber.setText("");
                                        }
                                    }
                                }
                            });

                            // The sheet is shown only after its listener is set, so the first
                            // entry already reaches onDataEntered.
                            dialog1.show();

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

        }
    }
    /**
     * Sends the recharge with token, imei, an empty string, amount, number, the operator code
     * twice, the circle twice, the timestamp from onCreate and the PIN; RCSecondAmount, pinvalue
     * and ip are not part of that request.
     */
    private void rechargcall(String tokenid, String Operatorcode, String amounts, String number, String circle, String RCSecondAmount, String pinvalue, String ip,String Pin) {
        Log.e("status","         "+imei+" "+Operatorcode+" "+currentDateandTime+"   "+circle);
        // Dilog.dialog supplies the progress dialog that is shown while the request runs.
        ProgressDialog progressDialog = Dilog.dialog(MobileRechargeActivity.this);
        progressDialog.show();
        Call<RechargPojo> pojoOtpRequestCall = Api.getClint().recharg(tokenid,imei,"",amounts,number,Operatorcode,Operatorcode,circle,circle,currentDateandTime,Pin);
        Log.d("checkrecharge: ",imei+" "+amounts+" "+number+" "+Operatorcode+" "+circle+" "+currentDateandTime);
        pojoOtpRequestCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                // STATUS "3", "2" and "1" each show the server MESSAGE in Dilog.showCustomDialog;
                // ERRORCODE "9" is only checked when STATUS is neither "3" nor "2", and any other
                // combination shows nothing.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSTATUS().equals("3")){

                        String status = response.body().getMESSAGE();

                        Dilog.showCustomDialog(MobileRechargeActivity.this,response.body().getMESSAGE());

                    }else if(response.body().getSTATUS().equals("2")){
                        Dilog.showCustomDialog(MobileRechargeActivity.this,response.body().getMESSAGE());

                    }
                    else if (response.body().getERRORCODE().equals("9")){
                        Dilog.authdialog(MobileRechargeActivity.this,response.body().getMESSAGE(),MobileRechargeActivity.this);
                    }else
                        if (response.body().getSTATUS().equals("1")){

                        Dilog.showCustomDialog(MobileRechargeActivity.this,response.body().getMESSAGE());
                        Log.e("getlog","       "+response.body().getMESSAGE());

                    }
                } else {
                    // For an HTTP error, or a success with an empty body, the toast shows the HTTP
                    // reason text.
                    Toast.makeText(MobileRechargeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // The toast shows the exception's own text, for example its class name and message
                // for a timeout.
                Toast.makeText(MobileRechargeActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Walks the network interfaces and, for the first non-loopback address found, returns the text
     * Formatter.formatIpAddress makes from that address's hashCode; it returns null when there is
     * none or when listing the interfaces throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = Formatter.formatIpAddress(inetAddress.hashCode());
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * Handler for a layout view's click; it routes through onBackPressed so the same reset runs as
     * for the system back action.
     */
    public void back_method(View view) {
        onBackPressed();
    }

    /**
     * Resets the static state before leaving so the next launch starts with no number, no amount
     * and operator index 0; amount_str and mobilenumber_str are not changed here. With prepaid
     * checked, clearing the number also runs the watcher's reset path.
     */
    @Override
    public void onBackPressed() {
        mobilenumber.setText("");
        amount.setText("");
        spinnerPosition = 0;
        // Only the circle spinner's visible selection is reset here; spinnerPosition1 and
        // stateCode keep their values.
        circle_spinner.setSelection(0);
        super.onBackPressed();
    }
}
