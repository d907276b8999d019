/*
 * Moves money between the user's account and a selected agent's wallet. onCreate wires the views,
 * reads versionCode and the saved token, and calls meberList, which loads the members into a
 * spinner whose first item is a placeholder. Picking a member shows that member's balances. The
 * send button validates the amount, agent and wallet type, then maps the two radio groups to a
 * mode ("TOPUP" or "PULLOUT") and a wallet number before calling creditrequest. Public static
 * fields carry a preselected agent and balances into the screen, and they are cleared when the
 * user leaves through back.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.CreditrechargPojo;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity  {
    Button proSwipeButton;
    TextView show;
    EditText amount,current;
    TextView useramount;
    RadioButton walletRadio,creditRadio;
    RadioButton  wallet, mainwallet, billwallet, dmtwallet;
    /**
     * These fields are static, so their values belong to the class and outlive any single screen;
     * status, bal, ids and the balance strings preset the screen in onCreate and meberList.
     */
    public static String id = "";
    public static String status = "";
    public static String bal = "";
    TextView tvbalance;
    Spinner spinner;
    public static String mainblance = "";
    public static String creditbalnce = "";
    public static String DmtBalance = "";
    /**
     * This must equal a full spinner label (userid, name and mobile joined by spaces), because
     * meberList looks it up with ArrayAdapter.getPosition, which matches by equals.
     */
    public static String ids = "";
    /**
     * Overwritten for every member while meberList builds the spinner, so after loading they hold
     * the last member's flags.
     */
    public static String dmtisactive = "";
    public static String billisactive = "";
    LinearLayout lvuseramount,dmtwallets,billwallets;
    String issue_cat,name;
    /**
     * Holds the userid of the current spinner choice, taken from the first word of the label. It
     * becomes "Select" when the placeholder is chosen, but the click handler refuses to send in
     * that case.
     */
    String selecctagentid = "";
    String slectmode = null;
    /**
     * Kept in spinner order minus the placeholder, so spinner position i matches usersLists.get(i
     * - 1).
     */
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();
    PackageInfo pInfo = null;
    String versionCode = "";
CheckBox smson;
/**
 * Set to "ON" in onCreate and passed unchanged to every creditrequest call.
 */
String smsstatus="";
    TextView tvbillwallet,creditsbalance,dmtamount;
    /**
     * Used when no agent is preselected; as 0 it selects the placeholder.
     */
    int spinnerPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        tvbalance = (TextView) findViewById(R.id.tvbalance);
        mainwallet = (RadioButton) findViewById(R.id.mainwallet);
        billwallet = (RadioButton) findViewById(R.id.billwallet);
        dmtwallet =(RadioButton) findViewById(R.id.dmtwallet);
        useramount = (TextView) findViewById(R.id.useramount);

        tvbillwallet = (TextView) findViewById(R.id.tvbillwallet);
        lvuseramount = (LinearLayout) findViewById(R.id.lvuseramount);
        creditsbalance = (TextView)findViewById(R.id.creditsbalance);
        dmtamount = (TextView) findViewById(R.id.dmtamount);
        dmtwallets =(LinearLayout) findViewById(R.id.dmtwallets);
        billwallets = (LinearLayout) findViewById(R.id.billwallets);
        useramount.setEnabled(true);

        Float.parseFloat(Home.walletbalnace);

        tvbalance.setText(bal);
        smsstatus="ON";
        

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);

        ImageView imageView = (ImageView) findViewById(R.id.back);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Home as a new activity instead of finishing this one, so the reset of ids
                // and bal in onBackPressed does not run on this path.
                Intent intent = new Intent(WalletActivity.this,Home.class);
                startActivity(intent);
            }
        });
        creditRadio = (RadioButton) findViewById(R.id.creditRadio);
        spinner = (Spinner) findViewById(R.id.spinner_search);
        show = (TextView) findViewById(R.id.show);
        current = (EditText) findViewById(R.id.current);
        wallet = (RadioButton) findViewById(R.id.wallet);

        proSwipeButton = (Button) findViewById(R.id.swipe_button);
        amount = (EditText) findViewById(R.id.amount);
        walletRadio = (RadioButton) findViewById(R.id.wallet);

        // When status is "true" (case ignored), the top-up option starts checked.
        if (status.equalsIgnoreCase("true")){
            walletRadio.setChecked(true);
        }




        SharedPreferences preferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = preferences.getString("token", "");
        meberList(tokenvalue);

        proSwipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup radioGroup = findViewById(R.id.rBtnDigits);
                RadioGroup radioGroups = findViewById(R.id.rBtnDigitstype);
                String amountdata = amount.getText().toString();

                // Checks run in this order: empty amount, then placeholder agent, then missing
                // wallet type. Only the first failure is reported.
                if (amountdata.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(amount, "please enter amount", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                } else if (spinner.getSelectedItem().toString().equalsIgnoreCase("Select Agent Id")) {

                    Snackbar snackbar = Snackbar.make(amount, "please select Agent Id ", Snackbar.LENGTH_SHORT);
                    snackbar.show();

                } else if (radioGroups.getCheckedRadioButtonId() == -1) {
                    Snackbar snackbar = Snackbar.make(radioGroup, "Please select Wallet type !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {

                    SharedPreferences preferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    String tokenvalue = preferences.getString("token", "");

                    // The outer group picks the direction: creditRadio sends "PULLOUT" and wallet
                    // sends "TOPUP". If neither is checked, no request is made and the amount
                    // stays in the field.
                    switch (radioGroup.getCheckedRadioButtonId()) {

                        case R.id.creditRadio:

                            // The wallet number follows the wallet-type button: mainwallet is "1",
                            // billwallet "2" and dmtwallet "3". For example, creditRadio with
                            // billwallet calls creditrequest with "PULLOUT" and "2".
                            switch (radioGroups.getCheckedRadioButtonId()) {

                                case R.id.mainwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "PULLOUT", smsstatus,"1");
                                    break;

                                case R.id.billwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "PULLOUT", smsstatus,"2");
                                    break;

                                case R.id.dmtwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "PULLOUT", smsstatus,"3");
                                    break;
                            }
                            // Cleared right after the call is enqueued and before any response
                            // arrives, so the field is empty even if the request later fails.
                            amount.setText("");
                            break;

                        case R.id.wallet:

                            switch (radioGroups.getCheckedRadioButtonId()) {

                                case R.id.mainwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "TOPUP",smsstatus,"1");
                                    break;
                                case R.id.billwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "TOPUP", smsstatus,"2");
                                    break;
                                case R.id.dmtwallet:
                                    creditrequest(tokenvalue, selecctagentid, amountdata, "TOPUP", smsstatus,"3");
                                    break;
                            }

                            amount.setText("");
                            break;
                    }
                }
            }
        });


    }

    /**
     * Loads the members for the token, fills the spinner and attaches its selection listener. The
     * listener is set only when ERROR is "0", so for other codes picking an item updates nothing.
     */
    private void meberList(String token) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Call<UserListPojo> viewMember_callback = Api.getClint().userlistdata(token,versionCode);
        viewMember_callback.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, retrofit2.Response<UserListPojo> response) {
                progressDialog.dismiss();
                // Only HTTP success responses are handled; for other statuses the dialog closes
                // and nothing else happens.
                if (response.isSuccessful()) {
                    UserListPojo report = response.body();

                    if(report.getERROR().equals("9")){
                        Dilog.authdialog(WalletActivity.this, response.body().getMESSAGE(),WalletActivity.this);
                    }

                    else {


                    if (report.getERROR().equals("0")) {

                        usersLists = report.getMEMBERLIST();

                        ArrayList<String> name = new ArrayList<>();

                        if (usersLists != null) {



                            // The placeholder at index 0 shifts every member down one place, which
                            // the selection listener undoes with i - 1.
                            name.add("Select Agent Id");

                            for (int i = 0; i < usersLists.size(); i++) {
                                UserListPojo.MEMBERLISTBean spinBanklist = usersLists.get(i);
                                dmtisactive = spinBanklist.getDmtActive();
                                billisactive=spinBanklist.getBillActive();

                                // Each pass overwrites the visibility, so after the loop the dmt
                                // and bill options reflect only the last member. For example, if
                                // the first member has DmtActive "1" and the last has "0", the dmt
                                // option ends up hidden.
                                if (dmtisactive.equals("1")) {
                                    dmtwallet.setVisibility(View.VISIBLE);
                                    dmtwallets.setVisibility(View.VISIBLE);
                                } else {
                                    dmtwallet.setVisibility(View.GONE);
                                    dmtwallets.setVisibility(View.GONE);
                                }
                                if (billisactive.equals("1")){
                                    billwallet.setVisibility(View.VISIBLE);
                                    billwallets.setVisibility(View.VISIBLE);
                                } else{
                                    billwallet.setVisibility(View.GONE);
                                    billwallets.setVisibility(View.GONE);
                                }
                                // The label is the userid, full name and mobile number separated
                                // by single spaces; the listener relies on the userid being the
                                // first word.
                                name.add(spinBanklist.getUserid()+" "+spinBanklist.getFullName() +" "+spinBanklist.getMobileNumber());
                            }

                            if (usersLists != null) {

                                ArrayAdapter<String> requestAdapter = new ArrayAdapter<>(WalletActivity.this, android.R.layout.simple_list_item_1, name);
                                spinner.setAdapter(requestAdapter);

                                // With a preselected agent, the spinner jumps to the label equal
                                // to ids and the static balances fill the balance views. Otherwise
                                // the balance panel is hidden and spinnerPosition, 0, selects the
                                // placeholder.
                                if (!ids.equalsIgnoreCase("")) {
                                    int spinnerPosition = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(ids);
                                    spinner.setSelection(spinnerPosition);
                                    useramount.setText(bal);
                                    tvbillwallet.setText(mainblance);
                                    creditsbalance.setText(creditbalnce);
                                    dmtamount.setText(DmtBalance);
                                    tvbalance.setText(bal);
                                    lvuseramount.setVisibility(View.VISIBLE);

                                } else {
                                    lvuseramount.setVisibility(View.GONE);
                                    spinner.setSelection(spinnerPosition);

                                }


                            }
                        }

                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                                String getmemberid = String.valueOf(spinner.getSelectedItem());
                                // Splitting on single spaces turns "Select Agent Id" into "Select"
                                // as the first word, which marks the placeholder; a member label
                                // yields its userid.
                                String[] mSplit = getmemberid.split(" ");
                                String mublicstring = mSplit[0];
                                String userfirstandlastnamestring = mSplit[1];

                                selecctagentid = mublicstring;

                                  if (mublicstring.equals("Select")){
                                      lvuseramount.setVisibility(View.GONE);
                                  }else {
                                      // i is the spinner position, so i - 1 indexes usersLists;
                                      // for example, position 3 reads usersLists.get(2).
                                      useramount.setText(usersLists.get(i-1).getBalance());
                                      tvbillwallet.setText(usersLists.get(i-1).getBillWallet());
                                      creditsbalance.setText(usersLists.get(i-1).getCreditBal());
                                      dmtamount.setText(usersLists.get(i-1).getDMTWallet());
                                      tvbalance.setText(usersLists.get(i-1).getBalance());
                                      lvuseramount.setVisibility(View.VISIBLE);
                                  }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });



                    } else {
                        // Any code other than "0" or "9" shows MESSAGE in a long Snackbar anchored
                        // to the spinner.
                        Snackbar snackbar = Snackbar.make(spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Every failure, whatever its cause, is reported with this fixed text.
                Toast.makeText(WalletActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends one transfer request: mode is "TOPUP" or "PULLOUT", caseno is the wallet number and
     * smsmode is the SMS flag. The last API argument is always an empty string here.
     */
    private void creditrequest(String tokenid, String agentId, String amount, String mode, String smsmode,String caseno) {
        // Logs the request fields at error level; the token is not included.
        Log.e("creditrequest","              "+agentId+"        "+amount+"        "+mode+"       "+smsmode+"            "+caseno);

        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<CreditrechargPojo> pojoOtpRequestCall = Api.getClint().creditreportrequest(tokenid, agentId, amount, mode, versionCode,smsmode,caseno,"");
        pojoOtpRequestCall.enqueue(new Callback<CreditrechargPojo>() {
            @Override
            public void onResponse(Call<CreditrechargPojo> call, Response<CreditrechargPojo> response) {
                progressDialog.dismiss();

                if (response.body() != null) {

                    // ERROR "0" with the low-balance message shows an error toast and leaves the
                    // screen, and any other "0" result goes to Dilog.showCustomDialog. "9" goes to
                    // Dilog.authdialog, and any other code shows a warning and leaves. Leaving
                    // through onBackPressed also clears ids and bal.
                    if (response.body().getError().equals("0")) {
                        if (response.body().getMessage().equalsIgnoreCase("Wallet balance has been low")) {
                            Toasty.error(WalletActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        } else {
                        Dilog.showCustomDialog(WalletActivity.this, response.body().getMessage());

                    }}else if (response.body().getError().equals("9")) {
                        Dilog.authdialog(WalletActivity.this, response.body().getMessage(),WalletActivity.this);
                    }
                    else {
                        Toasty.warning(WalletActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }

            }

            @Override
            public void onFailure(Call<CreditrechargPojo> call, Throwable t) {
                // Only the dialog is closed; the user gets no message, and the amount field was
                // already cleared when the request was sent.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Public and taking a View, which is the signature android:onClick expects from a layout. It
     * clears the same fields as onBackPressed.
     */
    public void back(View view) {
        onBackPressed();
        ids = "";
        bal = "";
    }
    @Override
    public void onBackPressed() {
        // Clearing ids and bal means the next opening of this screen starts on the placeholder
        // with the balance panel hidden, unless other code sets them again first.
        super.onBackPressed();
        ids = "";
        bal = "";
    }

}
