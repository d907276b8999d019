/*
 * Builds an insurance bill screen where the user picks an operator, fills in the fields the server
 * asks for, fetches the bill and pays it. onCreate binds the views, shows the wallet and bill
 * balances, reads the login token and a PIN status flag, and starts meberList, which loads
 * operators filtered by a type code into the spinner. Picking an operator calls
 * GetMandatoryFields, whose reply decides which input rows are shown. The bill-info button calls
 * infocheck, which shows the fetched bill and copies its amount into the amount field, and the pay
 * button calls billpayment. Four "0"/"1" flag strings, set by text watchers and spinner listeners,
 * decide whether the pay button gets the active or grey background.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanbefen.yamyapay.Adapter.SpinnerAdap;
import com.lanbefen.yamyapay.Model.BillFatchPojonew;
import com.lanbefen.yamyapay.Model.CircleListPojo;
import com.lanbefen.yamyapay.Model.Mandatoryfields;
import com.lanbefen.yamyapay.Model.OpretorsPojo;
import com.lanbefen.yamyapay.Model.RechargPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in instance and static fields that the click listeners, text watchers and
 * Retrofit callbacks all read and write. Retrofit on Android runs enqueue callbacks on the main
 * thread, so those callbacks can change views and show dialogs directly.
 */
public class InsurancepaymentActivity extends AppCompatActivity {


    TextView page_title,bill_balance,main_balance;
    /**
     * These fields are static, so each onCreate overwrites them with the views of the newest
     * instance. The listeners and callbacks below reach the inputs through these fields, not
     * through local copies.
     */
    public static EditText billno,amount,accountno,op1,op2;
    TextInputLayout bill;
    /**
     * spinner holds the operator list built by meberList; circles holds the state list built by
     * circlelist.
     */
    Spinner spinner,circles;
    /**
     * Set by the operator spinner from the selected bean's opcodenew. "0" marks the placeholder
     * row, and both buttons send this value as the Operator argument.
     */
    String opcode;
    Button pay,billinfo;
    /**
     * Id of the selected state row, or "0" for the placeholder. Only the state spinner listeners
     * in circlelist set it.
     */
    String statecode;
    LinearLayout lv;
    /**
     * Each of these is switched in step with one input: view1 with accountno, view2 with op1,
     * view3 with billno, view4 with amount and view5 with op2.
     */
    View view1,view2,view3,view4,view5;
    /**
     * Static and initialised to empty, and this class never assigns it. circlelist passes it to
     * meberList as the type filter, while onCreate passes the literal "6" instead.
     */
    public static String mode = "";
    /**
     * Runs parallel to the label list given to the state adapter. Index 0 is the "Select State"
     * placeholder with id "0", and each later index holds the bean for the label at the same
     * position, so a spinner position maps straight to a state id.
     */
    final ArrayList<CircleListPojo.CircleListBean> circleListBeans = new ArrayList<>();
    /**
     * Backs the operator spinner. It is rebuilt on each successful meberList reply with a "Select
     * Operator" placeholder at index 0, so adapter positions index it directly.
     */
    ArrayList<OpretorsPojo.OperatorBean> spinnerlist4 = new ArrayList<>();
    public static String Title = "";
    /**
     * Name of the selected operator. Both button handlers stop and show an error while it equals
     * "Select Operator".
     */
    public static String opname = "";
    /**
     * String form of the installed package's version code, sent to GetMandatoryFields and passed
     * as the Version argument.
     */
    String versionCode = "";
    PackageInfo pInfo = null ;
    /**
     * Read from the Statuscheck preferences. Both buttons queue their request only when this value
     * differs from "0".
     */
    String PinCheck = "";
    /**
     * Stamped once in onCreate, so every request from one screen instance carries the same value.
     */
    String currentDateandTime;

    /**
     * Login token from the User_Detail preferences, sent as the first argument of every API call
     * here.
     */
    String tokenvalue = "";

    /**
     * Readiness flags holding "0" or "1", in order: billno filled, amount filled, state chosen,
     * real operator chosen. Every handler that changes one of them recomputes the pay button
     * background, which is active only when all four read "1". The background is only visual; the
     * pay click handler runs its own checks whatever the flags say.
     */
    String numberselect = "0";
    String amountselect = "0";
    String stateselect = "0";
    String opertorselect = "0";
    /**
     * Scratch state for GetMandatoryFields. It is reset to "0" at each call, set to "1", "2" or
     * "3" by the second field row, and read when laying out the third row.
     */
    String showvalue = "0";



    /**
     * Binds the views, fills in the balances and stored settings, starts the operator load, and
     * attaches the button and text listeners. pInfo must be looked up before versionCode is read
     * from it. The inputs must be bound before meberList is queued and before the listeners that
     * use them are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_payment);



        page_title = findViewById(R.id.page_title);
        spinner = findViewById(R.id.spinner);
        main_balance = findViewById(R.id.main_balance);
        page_title.setText("Insurance");

        pay = findViewById(R.id.pay);
        billinfo = findViewById(R.id.billinfo);
        circles=findViewById(R.id.circle);
        main_balance =findViewById(R.id.main_balance);

        view1 =findViewById(R.id.view1);
        view2 =findViewById(R.id.view2);
        view3 =findViewById(R.id.view3);
        view4=findViewById(R.id.view4);
        view5=findViewById(R.id.view5);
        lv=findViewById(R.id.lv);
        SharedPreferences sharedPreferences = getSharedPreferences("ammount", MODE_PRIVATE);
        String ammount = sharedPreferences.getString("balance", "");

        bill_balance = findViewById(R.id.bill_balance);
        // Home.walletbalnace and Home.BillBalance are parsed as floats and shown with two decimals
        // in the default locale, so "125.5" becomes "125.50". Float.parseFloat throws on a null or
        // non-numeric string, which would end onCreate at this point.
        float w = Float.parseFloat(Home.walletbalnace);
        float b = Float.parseFloat(Home.BillBalance);

        main_balance.setText(String.format("%.02f", w));
        bill_balance.setText(String.format("%.2f", b));

        SharedPreferences status = getSharedPreferences("Statuscheck", MODE_PRIVATE);
        PinCheck= status.getString("PinCheck","");


        // Looks up this app's own package. On NameNotFoundException only the stack trace is
        // printed and pInfo stays null.
        try {
            pInfo  = InsurancepaymentActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // The lv row is shown only when Home.BillisActive is exactly "1"; any other value,
        // including empty, hides it.
        if (Home.BillisActive.equals("1")){
            lv.setVisibility(View.VISIBLE);

        }else{
            lv.setVisibility(View.GONE);
        }


        versionCode = String.valueOf(pInfo.versionCode);

        SharedPreferences sharedPreferencess = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = sharedPreferencess.getString("token", "");

        // The pattern gives year, month and day, an underscore, then hours, minutes and seconds on
        // a 24-hour clock, in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        currentDateandTime = sdf.format(new Date());




        billno= findViewById(R.id.billno);
        bill =  findViewById(R.id.bill);
        amount = findViewById(R.id.amount);
        accountno =  findViewById(R.id.accountno);
        op1=findViewById(R.id.op1);
        op2=findViewById(R.id.op2);




        // Loads only the operators whose OpTypeId equals "6". The spinner is filled later, when
        // the reply arrives.
        meberList(tokenvalue,"6");


        // The checks run in order and stop at the first one that fails: a real operator, a
        // non-empty billno, a non-empty amount, and a PinCheck other than "0". When PinCheck is
        // "0" the click does nothing. The request sends billno as MobileNo, accountno as AccountNo
        // and op1 as Optional1, with the literals "10" and "0000" as CricleID and Pin.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String billnostr =billno.getText().toString();
                String amountstr =amount.getText().toString();
                String accountnostr =accountno.getText().toString();
                String op1str=op1.getText().toString();
                String op2str=op2.getText().toString();

                if(opname.equalsIgnoreCase("Select Operator")){
                    Toasty.error(InsurancepaymentActivity.this,  "please select Operator", Toasty.LENGTH_LONG).show();
                }else if(billnostr.equalsIgnoreCase("")){
                    billno.setError("Please enter valid vehicle no.");
                }else if(amountstr.equalsIgnoreCase("")){
                    amount.setError("Please enter Amount.");
                }else if(!PinCheck.equalsIgnoreCase("0")){
                    billpayment(billnostr,opcode,"10",amountstr,"0000",accountnostr,versionCode,op1str,"","","");
                    // Both fields are cleared right after the request is queued. The request
                    // carries the strings captured above, and the clearing also sends both text
                    // watchers back to grey.
                    amount.setText("");
                    billno.setText("");
                }
            }
        });


        // Uses the same checks as pay, except that billno is checked before the operator and
        // amount is not checked. An empty amount is replaced by the literal "10" for the fetch.
        billinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String billnostr =billno.getText().toString();
                String amountstr =amount.getText().toString();
                String accountnostr =accountno.getText().toString();
                String op1str=op1.getText().toString();
                String op2str=op2.getText().toString();

                if(billnostr.equalsIgnoreCase("")){
                    billno.setError("Please enter valid vehicle no.");

                }else if(opname.equalsIgnoreCase("Select Operator")){
                    Toasty.error(InsurancepaymentActivity.this,  "Please select Operator", Toasty.LENGTH_LONG).show();
                }else if(!PinCheck.equalsIgnoreCase("0")){



                    if (amountstr.equalsIgnoreCase("")){
                        infocheck(billnostr,opcode,"10","10","0000",accountnostr,versionCode,op1str,"","","");
                    }else{
                        infocheck(billnostr,opcode,"10",amountstr,"0000",accountnostr,versionCode,op1str,"","","");
                    }

                    // Cleared as soon as the fetch is queued. If the fetch succeeds, infocheck
                    // writes the fetched amount back into this field, so the field is cleared
                    // first and refilled later.
                    amount.setText("");

                }

            }
        });






        // onTextChanged sees the new text. A non-empty field sets numberselect to "1" and
        // recomputes the background from all four flags; an empty field resets the flag and forces
        // grey. For example, typing the first character while amount, operator and state are
        // already set makes the button active, and deleting the last character greys it again.
        billno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {




            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (billno.getText().length()>= 1 ) {
                    numberselect="1";

                    if(numberselect.equals("1")  && amountselect.equals("1") && opertorselect.equals("1") && stateselect.equals("1") ){
                        pay.setBackgroundResource(R.drawable.roundbtn);
                    } else {
                        pay.setBackgroundResource(R.drawable.roundbtngrey);
                    }

                } else if(billno.getText().length()== 0) {
                    numberselect="0";
                    pay.setBackgroundResource(R.drawable.roundbtngrey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works like the billno watcher but for amountselect. It also fires when code calls
        // amount.setText, so both the clearing after pay and the refill by infocheck update the
        // flag.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (amount.getText().length()>= 1 ) {
                    amountselect="1";

                    if(numberselect.equals("1")  && amountselect.equals("1") && opertorselect.equals("1") && stateselect.equals("1") ){
                        pay.setBackgroundResource(R.drawable.roundbtn);
                    } else {
                        pay.setBackgroundResource(R.drawable.roundbtngrey);
                    }

                } else if(amount.getText().length()== 0) {
                    amountselect="0";
                    pay.setBackgroundResource(R.drawable.roundbtngrey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Static, so the chosen operator index survives a new instance of the activity. meberList
     * reselects it after rebuilding the list, and both back paths reset it to 0.
     */
    public static int spinnerPosition = 0;

    /**
     * Shows a progress dialog, queues the operator request and rebuilds spinnerlist4 from the
     * reply. The reply is turned from a Gson JsonObject into an org.json JSONObject by serialising
     * it to a string and parsing that string back. ERRORCODE "9" opens the auth dialog, "0" caches
     * the reply and fills the spinner, and any other code shows MESSAGE in a snackbar. A
     * non-successful HTTP reply only dismisses the dialog.
     */
    private void meberList(final String tokenid, String mode) {


        SharedPreferences sharedPreferencess = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String member_list= sharedPreferencess.getString("memberlist","");

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        // Touches outside the dialog do not cancel it; the callbacks below dismiss it on success
        // or failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("meberList", "                       loading operators                  ");

        Call<JsonObject> viewMember_callback = Api.getClint().opretorsdetaile1( tokenid,mode);
        viewMember_callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (response.isSuccessful() ) {

                    try {
                        JSONObject jsonObject =  new JSONObject(new Gson().toJson(response.body()));

                        if(jsonObject.getString("ERRORCODE").equals("9")){
                            Dilog.authdialog(InsurancepaymentActivity.this, jsonObject.getString("MESSAGE"), InsurancepaymentActivity.this);
                        }
                        else if (jsonObject.getString("ERRORCODE").equals("0")) {

                            SharedPreferences detils = getSharedPreferences("User_Detail",MODE_PRIVATE);

                            SharedPreferences.Editor details_editorrr = detils.edit();
                            // The whole reply is cached under memberlist without filtering.
                            details_editorrr.putString("memberlist", jsonObject.toString());
                            details_editorrr.commit();
                            details_editorrr.apply();
                            spinnerlist4.clear();

                            // The placeholder goes first, with opcodenew "0". The selection
                            // listener treats opcode "0" as no operator chosen.
                            spinnerlist4.add(new OpretorsPojo.OperatorBean("0", "Select Operator", "", "", ""));
                            JSONArray jsonArray = jsonObject.getJSONArray("DATA");

                            // Keeps only the entries whose OpTypeId equals the mode argument. With
                            // mode "6", an entry with OpTypeId "6" is added and one with "3" is
                            // skipped. getString throws JSONException when any of the five keys is
                            // missing, which jumps to the catch block before the adapter is set.
                            for(int i = 0 ; i < jsonArray.length() ; i++){
                                JSONObject js = jsonArray.getJSONObject(i);

                                String opertorid = js.getString("OpTypeId");
                                String code = js.getString("opcodenew");
                                String name_code = js.getString("operatorname");
                                String img_code = js.getString("operator_img");
                                String circleid = js.getString("CircleId");

                                Log.e("stateids", "   rr        " + opertorid +"    "+  circleid);

                                if (opertorid.equals(mode)) {

                                    spinnerlist4.add(new OpretorsPojo.OperatorBean(code, name_code, opertorid, img_code, circleid));

                                }

                            }

                                // A new adapter is set on each successful reply, and the stored
                                // spinnerPosition is selected again.
                                SpinnerAdap spinnerAdap = new SpinnerAdap(InsurancepaymentActivity.this, spinnerlist4);
                                spinner.setAdapter(spinnerAdap);
                                spinner.setSelection(spinnerPosition);
                                // For the placeholder (opcode "0") it hides every optional row,
                                // keeps billno and amount visible, clears opertorselect and greys
                                // the button. For a real operator it shows billno and amount with
                                // their rows, sets opertorselect and recomputes the button. Only
                                // for a real operator, GetMandatoryFields is then queued, and its
                                // reply may rearrange the rows again.
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                        // opcodenew is wrapped in String.valueOf, so a null code
                                        // becomes the text "null" instead of throwing in the
                                        // equals checks below.
                                        opcode = String.valueOf(spinnerlist4.get(i).getOpcodenew());

                                        if (opcode.equals("0")){
                                            view1.setVisibility(View.GONE);
                                            accountno.setVisibility(View.GONE);

                                            view2.setVisibility(View.GONE);
                                            op1.setVisibility(View.GONE);

                                            view3.setVisibility(View.GONE);
                                            billno.setVisibility(View.VISIBLE);
                                            view4.setVisibility(View.GONE);
                                            amount.setVisibility(View.VISIBLE);

                                            view5.setVisibility(View.GONE);
                                            op2.setVisibility(View.GONE);


                                            opertorselect="0";

                                            pay.setBackgroundResource(R.drawable.roundbtngrey);

                                        }else {
                                            view3.setVisibility(View.VISIBLE);
                                            billno.setVisibility(View.VISIBLE);
                                            view4.setVisibility(View.VISIBLE);
                                            amount.setVisibility(View.VISIBLE);
                                            opertorselect="1";

                                            if(numberselect.equals("1")  && amountselect.equals("1") && opertorselect.equals("1") && stateselect.equals("1") ){
                                                pay.setBackgroundResource(R.drawable.roundbtn);
                                            } else {
                                                pay.setBackgroundResource(R.drawable.roundbtngrey);
                                            }
                                        }
                                        if (!opcode.equals("0")){
                                            GetMandatoryFields(opcode);
                                        }


                                        // opname and spinnerPosition are written last. The click
                                        // handlers read opname later to reject the placeholder.
                                        opname = spinnerlist4.get(i).getOperatorname();
                                        spinnerPosition = i;

                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });



                        } else {
                            Snackbar.make(spinner, jsonObject.getString("MESSAGE"), Snackbar.LENGTH_LONG).show();
                        }

                    } catch ( JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Any network or conversion failure dismisses the dialog and shows the same
                // timeout toast, whatever the cause.
                dialog.dismiss();
                Toast.makeText(InsurancepaymentActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Fills the state spinner from the circlelist JSON cached in User_Detail, or fetches it with
     * circlelist2 and caches it when nothing is stored. Both paths put the "Select State"
     * placeholder at index 0 and then keep only CircleList entries whose BillState is "1",
     * building the label list and circleListBeans in step. Selecting a state updates statecode and
     * stateselect, recomputes the pay button and reloads operators through meberList, passing the
     * static mode field.
     */
    void circlelist() {

        SharedPreferences sharedPreferencess = getSharedPreferences("User_Detail", MODE_PRIVATE);
        final String circlelist = sharedPreferencess.getString("circlelist","");

        Log.e("circlelist","yy   "+circlelist);

        // A stored empty string counts as nothing cached and takes the network path.
        if(circlelist != null && !circlelist.isEmpty() && !circlelist.equals("")){

            try {
                final JSONObject jsonObject = new JSONObject(circlelist);

                // The state reply uses the key "Error", not ERRORCODE as the operator reply does.
                // "0" means usable data, "9" opens the auth dialog, and any other value is shown
                // as a toast.
                if (jsonObject.getString("Error").equals("0")) {
                    circleListBeans.clear();
                    ArrayList<String> circle = new ArrayList<String>();
                    JSONArray jsonArray = jsonObject.getJSONArray("CircleList");

                    if (jsonArray != null) {

                        circle.add("Select State");
                        circleListBeans.add(new CircleListPojo.CircleListBean("0", "Select State", ""));

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject js = jsonArray.getJSONObject(i);

                            String id = js.getString("Id");
                            String bankname = js.getString("CircleName");
                            String holdername = js.getString("BillState");

                            // Example: entries {Id "5", BillState "1"} and {Id "7", BillState "0"}
                            // give the labels ["Select State", name of 5] and beans with ids ["0",
                            // "5"]. Position 1 then yields statecode "5", and the entry with id
                            // "7" does not appear.
                            if (holdername.equals("1")){

                                circle.add(bankname);
                                Log.e("check", "   " + holdername);

                                circleListBeans.add(new CircleListPojo.CircleListBean(id, bankname, holdername));
                            }
                        }

                        ArrayAdapter requestAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, circle);
                        circles.setAdapter(requestAdapter);
                        circles.setSelection(0);
                        circles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

                                String operatorPos = String.valueOf(requestAdapter.getItem(position));

                                statecode = circleListBeans.get(position).getId();

                                // The placeholder clears stateselect and forces grey. A real state
                                // sets the flag and recomputes the background from all four flags.
                                if (statecode.equals("0")){

                                    stateselect="0";
                                    pay.setBackgroundResource(R.drawable.roundbtngrey);

                                }else{
                                    stateselect="1";
                                    if(numberselect.equals("1")  && amountselect.equals("1") && opertorselect.equals("1") && stateselect.equals("1") ){
                                        pay.setBackgroundResource(R.drawable.roundbtn);
                                    } else {
                                        pay.setBackgroundResource(R.drawable.roundbtngrey);
                                    }
                                }

                                Log.e("statecode","  55      "+statecode);

                                // Every state selection, the placeholder included, reloads the
                                // operator list. That reload replaces the adapter and reselects
                                // spinnerPosition.
                                meberList(tokenvalue,mode);

                            }


                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        Snackbar snackbar1 = Snackbar.make(circles, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG);
                        snackbar1.show();
                    }
                } else {
                    if (jsonObject.getString("Error").equals("9")) {
                        Dilog.authdialog(this, jsonObject.getString("MESSAGE"), this);
                    } else {
                        Toast.makeText(this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // With no cache, a progress dialog that cannot be cancelled covers the fetch.
            final ProgressDialog progressDialog = new ProgressDialog(InsurancepaymentActivity.this);
            progressDialog.setTitle("Please wait ...");
            progressDialog.setCancelable(false);
            progressDialog.show();


            Call<JsonObject> pojoOtpRequestCall = Api.getClint().circlelist2();
            pojoOtpRequestCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                    progressDialog.hide();
                    if (response != null) {

                        try {


                            // Uses the same Gson-to-org.json conversion as meberList.
                            final JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));



                            // Only a reply with Error "0" is cached, so after an error reply the
                            // next call fetches again.
                            if (jsonObject.getString("Error").equals("0")) {
                                SharedPreferences detils = getSharedPreferences("User_Detail",MODE_PRIVATE);
                                SharedPreferences.Editor details_editorrr = detils.edit();
                                details_editorrr.putString("circlelist", String.valueOf(jsonObject));
                                details_editorrr.commit();
                                details_editorrr.apply();


                                circleListBeans.clear();
                                ArrayList<String> circle = new ArrayList<String>();
                                JSONArray jsonArray = jsonObject.getJSONArray("CircleList");

                                // From here the network path builds the same placeholder, filter
                                // and parallel lists as the cached path above.
                                if (jsonArray != null){

                                    circle.add("Select State");
                                    circleListBeans.add(new CircleListPojo.CircleListBean("0", "Select State", ""));

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject js = jsonArray.getJSONObject(i);

                                        String id = js.getString("Id");
                                        String bankname = js.getString("CircleName");
                                        String holdername = js.getString("BillState");

                                        if (holdername.equals("1")) {

                                            circle.add(bankname);
                                            Log.e("check", "   " + holdername);


                                            circleListBeans.add(new CircleListPojo.CircleListBean(id, bankname, holdername));
                                        }

                                    }

                                    ArrayAdapter requestAdapter = new ArrayAdapter(InsurancepaymentActivity.this, android.R.layout.simple_list_item_1, circle);
                                    circles.setAdapter(requestAdapter);
                                    circles.setSelection(0);
                                    circles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

                                            String operatorPos = String.valueOf(requestAdapter.getItem(position));

                                            statecode = circleListBeans.get(position).getId();

                                            if (statecode.equals("0")){

                                                stateselect="0";
                                                pay.setBackgroundResource(R.drawable.roundbtngrey);

                                            }else{
                                                stateselect="1";
                                                if(numberselect.equals("1")  && amountselect.equals("1") && opertorselect.equals("1") && stateselect.equals("1") ){
                                                    pay.setBackgroundResource(R.drawable.roundbtn);
                                                } else {
                                                    pay.setBackgroundResource(R.drawable.roundbtngrey);
                                                }
                                            }


                                            Log.e("statecode","  55      "+statecode);


                                            // Unlike the cached path, this listener also calls
                                            // GetMandatoryFields with the state id before
                                            // reloading operators.
                                            GetMandatoryFields(statecode);

                                            meberList(tokenvalue,mode);


                                        }


                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

                                } else {
                                    Snackbar snackbar1 = Snackbar.make(circles, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG);
                                    snackbar1.show();
                                }


                            } else {
                                if (jsonObject.getString("Error").equals("9")) {
                                    Dilog.authdialog(InsurancepaymentActivity.this, jsonObject.getString("MESSAGE"), InsurancepaymentActivity.this);
                                } else {
                                    Toast.makeText(InsurancepaymentActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Failure hides the dialog and shows a fixed timeout toast.
                    progressDialog.hide();
                    Toast.makeText(InsurancepaymentActivity.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
                }
            });
        }}




    /**
     * Queues the payment call behind a progress dialog. The request is built from the token,
     * MobileNo, AccountNo, Optional1, Operator, Amount and the fixed timestamp, in that order. The
     * reply is read as a RechargPojo: ERRORCODE "0" and "11" both open the custom message dialog,
     * "9" opens the auth dialog, and any other code becomes a toast. An exception while reading
     * the reply, such as one from a null body, is caught and shown as a retry toast.
     */
    private void billpayment(String MobileNo,String Operator,
                             String CricleID,String Amount,String Pin,
                             String AccountNo,String Version,String Optional1,
                             String Optional2,String Optional3,String Optional4){

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("gettoken", "fasttagtoken ");
        Call<RechargPojo> rofferCall = Api.getClint().billpayment(tokenvalue,
                MobileNo,AccountNo,Optional1,Operator,Amount,currentDateandTime);
        rofferCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, Response<RechargPojo> response) {
                dialog.dismiss();
                // A non-successful HTTP status dismisses the dialog and shows no message.
                if (response.isSuccessful()) {
                    try {
                        RechargPojo roffer = response.body();
                        Log.e("fasttag","taggg "+MobileNo+" "+AccountNo+" "+Optional1+" "+Operator+" "+Amount);
                        Log.e("billpayment", "         "+roffer.getERRORCODE()+"     "+roffer.getMESSAGE());
                        if (roffer.getERRORCODE().equals("0")) {
                            Dilog.showCustomDialog( InsurancepaymentActivity.this, response.body().getMESSAGE());
                        }else if(response.body().getERRORCODE().equals("11")){
                            Dilog.showCustomDialog( InsurancepaymentActivity.this, response.body().getMESSAGE());
                        }else if (response.body().getERRORCODE().equals("9")){
                            Dilog.authdialog( InsurancepaymentActivity.this, response.body().getMESSAGE(), InsurancepaymentActivity.this);
                        }else
                        {
                            Toast.makeText( InsurancepaymentActivity.this,response.body().getMESSAGE(),Toast.LENGTH_LONG).show();
                        }

                    }catch (Exception e){
                        Toast.makeText( InsurancepaymentActivity.this, "please try again later", Toast.LENGTH_LONG).show();
                        e.printStackTrace(); }
                }
            }
            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                // Failure dismisses the dialog and shows a fixed timeout toast, whatever the
                // cause.
                dialog.dismiss();
                Toast.makeText( InsurancepaymentActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }



    /**
     * Queues a bill fetch with the same argument mapping as billpayment and shows the result.
     * ERRORCODE "0" opens billfatchlayout with the bill's period, number, dates, amount, customer
     * and message, and copies the amount into the amount input. "9" opens the auth dialog. Any
     * other code opens my_dialog showing MESSAGE, or "Data not found" when MESSAGE is empty.
     */
    private void infocheck(String MobileNo, String Operator,
                           String CricleID, String Amount, String Pin,
                           String AccountNo, String Version, String Optional1,
                           String Optional2, String Optional3, String Optional4){

        Log.e("infocheckkkkkk","   getttt       "+MobileNo+"   "+AccountNo+"   "+Operator+"   "+Amount+"    "+currentDateandTime+"  "+Optional1);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("infocheck","          "+MobileNo+"   "+AccountNo+"   "+Operator+"   "+Amount+"    "+currentDateandTime+"  "+Optional1);
        Call<BillFatchPojonew> rofferCall = Api.getClint().billfetchnew(tokenvalue,
                MobileNo,AccountNo,Optional1,Operator,Amount,currentDateandTime);
        rofferCall.enqueue(new Callback<BillFatchPojonew>() {
            @Override
            public void onResponse(Call<BillFatchPojonew> call, Response<BillFatchPojonew> response) {
                dialog.dismiss();
                // A non-successful HTTP status dismisses the progress dialog and shows nothing
                // else.
                if (response.isSuccessful()) {{


                    BillFatchPojonew roffer = response.body();

                    Log.e("code","   "+roffer.getERRORCODE()+" /  "+Operator+"  /  "+MobileNo);

                    if (roffer.getERRORCODE().equals("0")) {


                        String billAmount = response.body().getDATA().getAmount();
                        String BillDueDate = response.body().getDATA().getDueDate();
                        String customer = response.body().getDATA().getCustomer();
                        String billNumber = response.body().getDATA().getBill_No();
                        String BillDate = response.body().getDATA().getBillDate();
                        String BillPeriod = response.body().getDATA().getBillPeriod();








                        final Dialog opendialog = new Dialog(InsurancepaymentActivity.this);
                        opendialog.setContentView(R.layout.billfatchlayout);

                        // The window background is made transparent and the dialog is centred;
                        // touching outside does not close it.
                        opendialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        opendialog.getWindow().setGravity(Gravity.CENTER);
                        opendialog.setCanceledOnTouchOutside(false);

                        TextView refrencenumber =  opendialog.findViewById(R.id.refrencenumber);
                        TextView billnumber =  opendialog.findViewById(R.id.billnumber);
                        TextView billdate =  opendialog.findViewById(R.id.billdate);
                        TextView duedate =  opendialog.findViewById(R.id.duedate);
                        TextView dueammount =  opendialog.findViewById(R.id.dueammount);
                        TextView username =  opendialog.findViewById(R.id.username);
                        TextView mesg =  opendialog.findViewById(R.id.mesg);

                        TextView cancle =  opendialog.findViewById(R.id.cancle);


                        // The view named refrencenumber is filled from BillPeriod. Each value is
                        // joined to an empty string, so a null getter result prints as "null"
                        // instead of throwing.
                        refrencenumber.setText(""+response.body().getDATA().getBillPeriod());



                        billnumber.setText(""+response.body().getDATA().getBill_No());

                        billdate.setText(""+response.body().getDATA().getBillDate());

                        duedate.setText(""+response.body().getDATA().getDueDate());

                        dueammount.setText(""+response.body().getDATA().getAmount());

                        username.setText(""+response.body().getDATA().getCustomer());

                        mesg.setText(""+response.body().getDATA().getMessage());


                        // Writing the fetched amount fires the amount watcher, so amountselect
                        // becomes "1" and the pay button is recomputed. A following pay click
                        // sends this amount.
                        amount.setText(""+response.body().getDATA().getAmount());

                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                opendialog.hide();
                            }
                        });







                        // After show(), the dialog window is sized to the full parent width and
                        // the height of its content.
                        opendialog.show();
                        opendialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);



                    } else if(response.body().getERRORCODE().equals("9")){

                        Dilog.authdialog( InsurancepaymentActivity.this, response.body().getMESSAGE(), InsurancepaymentActivity.this);
                    }
                    else {


                        String message = response.body().getMESSAGE();

                        // An empty MESSAGE is replaced by "Data not found", and the same text goes
                        // into both the title and the body views.
                        if(!message.isEmpty() && !message.equals("")){
                            message = response.body().getMESSAGE();
                        } else {
                            message = "Data not found";
                        }



                        // Both buttons of this dialog only dismiss it.
                        final Dialog dialog1 = new Dialog(InsurancepaymentActivity.this, R.style.SheetDialog);
                        dialog1.setContentView(R.layout.my_dialog);
                        // if button is clicked, close the custom dialog
                        Button buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                        TextView sucesstxt = (TextView) dialog1.findViewById(R.id.sucesstxt);
                        TextView msg = (TextView) dialog1.findViewById(R.id.msg);
                        sucesstxt.setText(message);
                        msg.setText(message);

                        buttonCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();

                            }
                        });
                        Button buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                        buttonOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();

                            }
                        });
                        dialog1.show();
                    }
                }}
            }
            @Override
            public void onFailure(Call<BillFatchPojonew> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText( InsurancepaymentActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the server which input fields the given code needs and lays out the form from the
     * reply. DATA rows are read by position only. Row 0 sets the hint on the bill input, row 1's
     * ColumnName sets showvalue, row 2 is read against showvalue, and row 3 shows accountno, op1
     * and amount together; rows after index 3 are ignored. Error "9" opens the auth dialog, any
     * other non-"0" value shows MESSAGE as a toast, and a null body shows nothing.
     */
    void GetMandatoryFields(String opretorcode) {

        final ProgressDialog progressDialog = new ProgressDialog(InsurancepaymentActivity.this);
        progressDialog.setTitle("Please wait ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Resetting here stops a value left by an earlier reply from steering row 2 of this one.
        showvalue="0";


        Log.e("opretorcode","  1     "+opretorcode);

        Call<Mandatoryfields> pojoOtpRequestCall = Api.getClint().GetMandatoryFields(tokenvalue,opretorcode,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<Mandatoryfields>() {
            @Override
            public void onResponse(Call<Mandatoryfields> call, Response<Mandatoryfields> response) {
                progressDialog.hide();
                if (response != null && response.body() != null) {

                    if (response.body().getError().equals("0")) {

                        if(response.body().getDATA() != null){

                            for (int i = 0; i < response.body().getDATA().size(); i++){

                                // Row 0 uses only its PlaceHolderText, as the hint of the
                                // TextInputLayout around billno. It hides the account and op1 rows
                                // so that later rows decide whether they come back.
                                if (i == 0){



                                    String opid =  String.valueOf(response.body().getDATA().get(i).getOpId());
                                    String columnnamee = response.body().getDATA().get(i).getColumnName();
                                    String isMndatory = response.body().getDATA().get(i).getIsMandatory();
                                    String isnumeric = response.body().getDATA().get(i).getIsNum();
                                    String branchname = response.body().getDATA().get(i).getPlaceHolderText();




                                    Log.e("getbrnch","getplacename "+branchname);

                                    bill.setHint(branchname);
                                    billno.setVisibility(View.VISIBLE);
                                    accountno.setVisibility(View.GONE);

                                    view1.setVisibility(View.GONE);
                                    view2.setVisibility(View.GONE);
                                    op1.setVisibility(View.GONE);



                                }else if (i == 1){


                                    String opid =  String.valueOf(response.body().getDATA().get(i).getOpId());
                                    String columnnamee = response.body().getDATA().get(i).getColumnName();
                                    String columnnamee1 = response.body().getDATA().get(i).getColumnName();
                                    String isMndatory = response.body().getDATA().get(i).getIsMandatory();
                                    String isnumeric = response.body().getDATA().get(i).getIsNum();
                                    String branchname = response.body().getDATA().get(i).getPlaceHolderText();

                                    // In row 1, "Amount" sets showvalue "1" and shows only amount.
                                    // "Account" sets "2" and shows accountno, with this row's
                                    // hint, in place of amount. "Auth3" sets "3" and shows op1 in
                                    // place of both. Any other name leaves showvalue at "0" and
                                    // keeps the layout from row 0.
                                    if (columnnamee.equals("Amount")) {
                                        showvalue="1";
                                        amount.setVisibility(View.VISIBLE);
                                        view4.setVisibility(View.VISIBLE);
                                        accountno.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                        view2.setVisibility(View.GONE);
                                        op1.setVisibility(View.GONE);
                                    }
                                    else if (columnnamee.equals("Account")) {
                                        showvalue="2";
                                        accountno.setHint(branchname);
                                        accountno.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                        view2.setVisibility(View.GONE);
                                        op1.setVisibility(View.GONE);;
                                        amount.setVisibility(View.GONE);
                                        view4.setVisibility(View.GONE);
                                    }
                                    else if (columnnamee.equals("Auth3")) {
                                        showvalue="3";
                                        accountno.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                        view2.setVisibility(View.VISIBLE);
                                        op1.setVisibility(View.VISIBLE);
                                        amount.setVisibility(View.GONE);
                                        view4.setVisibility(View.GONE);
                                    }

                                }else if (i == 2){





                                    String opid =  String.valueOf(response.body().getDATA().get(i).getOpId());
                                    String columnnamee2 = response.body().getDATA().get(i).getColumnName();
                                    String isMndatory = response.body().getDATA().get(i).getIsMandatory();
                                    String isnumeric = response.body().getDATA().get(i).getIsNum();
                                    String branchname = response.body().getDATA().get(i).getPlaceHolderText();




                                    // Row 2 adds its field to what row 1 chose. Example: rows
                                    // [any, "Account", "Amount"] give showvalue "2" from row 1,
                                    // and the "Amount" branch here shows amount next to accountno
                                    // while op1 stays hidden. With showvalue "0", none of these
                                    // branches run.
                                    if (showvalue.equals("1")){
                                       if (columnnamee2.equals("Account")){

                                           amount.setVisibility(View.VISIBLE);
                                           view4.setVisibility(View.VISIBLE);
                                           accountno.setVisibility(View.VISIBLE);
                                           view1.setVisibility(View.VISIBLE);
                                           view2.setVisibility(View.GONE);
                                           op1.setVisibility(View.GONE);

                                       }else if (columnnamee2.equals("Auth3")){
                                           amount.setVisibility(View.VISIBLE);
                                           view4.setVisibility(View.VISIBLE);
                                           accountno.setVisibility(View.GONE);
                                           view1.setVisibility(View.GONE);
                                           view2.setVisibility(View.VISIBLE);
                                           op1.setVisibility(View.VISIBLE);
                                       }
                                    }
                                    if (showvalue.equals("2")){
                                        if (columnnamee2.equals("Amount")){
                                            amount.setVisibility(View.VISIBLE);
                                            view4.setVisibility(View.VISIBLE);
                                            accountno.setVisibility(View.VISIBLE);
                                            view1.setVisibility(View.VISIBLE);
                                            view2.setVisibility(View.GONE);
                                            op1.setVisibility(View.GONE);

                                        }else if (columnnamee2.equals("Auth3")){
                                            amount.setVisibility(View.GONE);
                                            view4.setVisibility(View.GONE);
                                            accountno.setVisibility(View.VISIBLE);
                                            view1.setVisibility(View.VISIBLE);
                                            view2.setVisibility(View.VISIBLE);
                                            op1.setVisibility(View.VISIBLE);
                                        }
                                    }else if (showvalue.equals("3")) {
                                        if (columnnamee2.equals("Account")) {
                                            amount.setVisibility(View.GONE);
                                            view4.setVisibility(View.GONE);
                                            accountno.setVisibility(View.VISIBLE);
                                            view1.setVisibility(View.VISIBLE);
                                            view2.setVisibility(View.VISIBLE);
                                            op1.setVisibility(View.VISIBLE);
                                        } else if (columnnamee2.equals("Amount")) {
                                            amount.setVisibility(View.VISIBLE);
                                            view4.setVisibility(View.VISIBLE);
                                            accountno.setVisibility(View.GONE);
                                            view1.setVisibility(View.GONE);
                                            view2.setVisibility(View.VISIBLE);
                                            op1.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }else if (i == 3){

                                    String opid =  String.valueOf(response.body().getDATA().get(i).getOpId());
                                    String columnnamee3 = response.body().getDATA().get(i).getColumnName();
                                    String isMndatory = response.body().getDATA().get(i).getIsMandatory();
                                    String isnumeric = response.body().getDATA().get(i).getIsNum();
                                    String branchname = response.body().getDATA().get(i).getPlaceHolderText();



                                    // Row 3 shows accountno, op1 and amount with their rows,
                                    // whatever its ColumnName. billno stays as row 0 left it.
                                    accountno.setVisibility(View.VISIBLE);
                                    view1.setVisibility(View.VISIBLE);
                                    view2.setVisibility(View.VISIBLE);
                                    op1.setVisibility(View.VISIBLE);
                                    amount.setVisibility(View.VISIBLE);
                                    view4.setVisibility(View.VISIBLE);

                                }

                            }



                        }

                    } else if (response.body().getError().equals("9")) {
                        Dilog.authdialog(InsurancepaymentActivity.this, response.body().getMESSAGE(), InsurancepaymentActivity.this);
                    } else {
                        Toast.makeText(InsurancepaymentActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<Mandatoryfields> call, Throwable t) {
                // Failure hides the dialog and shows a fixed timeout toast.
                progressDialog.hide();
                Toast.makeText(InsurancepaymentActivity.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets the stored operator index before leaving, so the next time this screen opens, the
     * operator spinner starts at the placeholder.
     */
    @Override
    public void onBackPressed() {
        spinnerPosition=0;
        super.onBackPressed();
    }

    /**
     * Takes a View, so it can be bound as a click handler. It resets spinnerPosition and then
     * calls onBackPressed, which resets it again before finishing the usual back handling.
     */
    public void back_method_1(View view) {
        spinnerPosition=0;
        onBackPressed();
    }
}
