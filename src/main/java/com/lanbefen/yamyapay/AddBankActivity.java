/*
 * Shows a bank-account form that either adds a new account or, when the static flagevalue is
 * "editbank", pre-fills the fields from the static holders and updates the account identified by
 * iddd. The launching screen must set those statics before starting the activity, and they outlive
 * the instance because they are static. On submit the five fields are checked in order, the token
 * is read from the "User_Detail" preferences, and addbankdata sends the request with the app's
 * version code behind a progress dialog. Leaving through back resets flagevalue so the next launch
 * opens in add mode.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.AddbankPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankActivity extends AppCompatActivity {
    EditText bankname, accountnumber, ifccode, accountholdername, branchname;
    ImageView back;
    String versionCode = "";
    PackageInfo pInfo = null;
    Button submit;
    TextView title;
    /**
     * Mode switch shared with the launching screen: "editbank" in any letter case selects update
     * mode, and any other value selects add mode.
     */
    public static String flagevalue = "";
    /**
     * Values copied into the form only when flagevalue is "editbank".
     */
    public static String banknamevalue = "";
    public static String idvalue = "";
    public static String accounnumbervalue = "";
    public static String holdernamevalue = "";
    public static String ifcecodevalue = "";
    public static String Branchnamestr = "";
    /**
     * Server id of the account being edited, sent with type "update"; add mode sends an empty id
     * instead.
     */
    public static String iddd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        branchname = findViewById(R.id.branchname);
        // The version code goes with every request; if the lookup fails it stays an empty string.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        back = findViewById(R.id.back);
        bankname = findViewById(R.id.bankname);
        title = findViewById(R.id.title);
        accountnumber = findViewById(R.id.accountnumber);
        accountholdername = findViewById(R.id.accountholdername);
        ifccode = findViewById(R.id.ifccode);
        submit = findViewById(R.id.submit);

        if (flagevalue.equalsIgnoreCase("editbank")) {
            bankname.setText(banknamevalue);
            accountnumber.setText(accounnumbervalue);
            accountholdername.setText(holdernamevalue);
            ifccode.setText(ifcecodevalue);
            branchname.setText(Branchnamestr);
            title.setText("Update Bank");
        } else {
            // Any value other than "editbank" is replaced with a single space, which still fails
            // the "editbank" check on submit.
            flagevalue = " ";
        }


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bnknamekdata = bankname.getText().toString();
                String accountnumberdata = accountnumber.getText().toString();
                String ifccodedata = ifccode.getText().toString();
                String acctholderdata = accountholdername.getText().toString();
                String bname = branchname.getText().toString();
                // Only the first empty field gets an error per click, and later fields are not
                // checked until it is filled. Whitespace-only input passes, since only an exact
                // empty string fails.
                if (bnknamekdata.equalsIgnoreCase("")) {
                    bankname.setError(" please enter Bank name");
                    branchname.requestFocus();
                } else if (bname.equalsIgnoreCase("")) {
                    branchname.setError(" please enter Branch name");
                    accountnumber.requestFocus();
                } else if (accountnumberdata.equalsIgnoreCase("")) {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                } else if (ifccodedata.equalsIgnoreCase("")) {
                    ifccode.setError(" please enter IFSC code");
                    accountholdername.requestFocus();
                } else if (acctholderdata.equalsIgnoreCase("")) {
                    accountholdername.setError(" please enter Account holder name ");
                } else {
                    SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    // An empty token is used when none is stored, and the request is still sent.
                    String tokenvalue = prefss.getString("token", "");

                    if (flagevalue.equalsIgnoreCase("editbank")) {
                        addbankdata(tokenvalue, bnknamekdata, accountnumberdata, ifccodedata, acctholderdata, "update", iddd, bname);
                    } else {
                        // The fields are cleared right after enqueuing, so the values already
                        // passed still travel with the call. Branch name is not cleared.
                        addbankdata(tokenvalue, bnknamekdata, accountnumberdata, ifccodedata, acctholderdata, "Add", "", bname);
                        bankname.setText("");
                        accountnumber.setText("");
                        ifccode.setText("");
                        accountholdername.setText("");
                    }
                }

            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // onBackPressed has already cleared flagevalue; this sets it again after the
                // activity starts finishing.
                flagevalue="";
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        flagevalue="";
    }

    /**
     * Posts the bank details with the given type ("Add" or "update") and id, and the dialog is
     * dismissed in both callbacks. Error "0" shows the server message in a custom dialog, "9"
     * passes it to Dilog.authdialog, other codes show nothing, and a null body shows the HTTP
     * status message as a warning toast.
     */
    private void addbankdata(String tokenid, String bnkname, String AccountNumber, String IFSC, String AccountHolderName, String type, String id, String bname) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<AddbankPojo> pojoOtpRequestCall = Api.getClint().addbankdata(tokenid, bnkname, AccountNumber, IFSC, AccountHolderName, type, id,versionCode,bname);
        pojoOtpRequestCall.enqueue(new Callback<AddbankPojo>() {
            @Override
            public void onResponse(Call<AddbankPojo> call, Response<AddbankPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getError().equals("0")) {
                        String responcemessage = response.body().getMessage();
                        Dilog.showCustomDialog(AddBankActivity.this,response.body().getMessage());
                    }

                    if (response.body().getError().equals("9")) {
                        Dilog.authdialog(AddBankActivity.this, response.body().getMessage(), AddBankActivity.this);
                    }

                } else {
                    Toasty.warning(AddBankActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddbankPojo> call, Throwable t) {
                // A failed call only dismisses the dialog, with no message to the user.
                progressDialog.dismiss();
            }
        });
    }
}
