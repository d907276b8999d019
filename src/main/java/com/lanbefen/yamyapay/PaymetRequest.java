/*
 * Runs an Android screen where a user sends a payment request naming an admin, a bank, a payment
 * mode, an amount, a reference, a remark and a wallet. onCreate reads the saved token and the app
 * version code, then starts two asynchronous Retrofit loads: payment modes (modevalue) and admins
 * (AdminParentDeta). Choosing an admin starts a third load, userlistdata, which fills the bank
 * spinner for that admin. The spinner listeners write the chosen ids and names into shared fields,
 * and the submit handler reads those fields. When the checks pass, paymentrequestshow sends the
 * request and then resets the form.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.SpinnerAdapter;
import com.lanbefen.yamyapay.Adapter.SpinnerAdaptermode;
import com.lanbefen.yamyapay.Adapter.SpinnerSuperAdapter;
import com.lanbefen.yamyapay.Model.BankDetaleMenu;
import com.lanbefen.yamyapay.Model.BankDetalePojo;
import com.lanbefen.yamyapay.Model.BankSuperMenu;
import com.lanbefen.yamyapay.Model.BankSuperPojo;
import com.lanbefen.yamyapay.Model.ModePojo;
import com.lanbefen.yamyapay.Model.PaymentRequestPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymetRequest extends AppCompatActivity {
    /**
     * usermode lists admins, selcetbank lists the chosen admin's banks, and mode lists payment
     * modes; each is filled by its own network callback.
     */
    Spinner usermode, selcetbank, mode;
    String tokenvalue;
    ImageView back;

    /**
     * The current spinner selections, written by the item listeners and read by the submit
     * handler; all start as "" until a listener fires.
     */
    String selecctbankid = "", selecctbankname = "", selectsuperid = "", selectsupername = "", versionCode = "";
    Button submit;
    PackageInfo pInfo = null;
    Dialog dialog;
    String issue_cat;
    RadioButton billwallet, dmtwallet, mainwallet;
    EditText ammount, refrence, tvremark;
    SwipeRefreshLayout refreshLayout3;
    /**
     * The current payment mode's type name and id, set by the mode spinner listener; the submit
     * handler compares modestr with "CASH".
     */
    String modestr = "", modeid = "";
    Animation leftanim, rightanim;

    /**
     * Each list backs one spinner adapter, so a listener's position i indexes straight into it;
     * the callbacks clear and refill the lists on each successful load.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    ArrayList<BankSuperMenu> bankSuperMenus = new ArrayList<>();
    ArrayList<ModePojo.BANKLISTBean> banklistBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymet_request);
        refreshLayout3 = (SwipeRefreshLayout) findViewById(R.id.refreshh3);
        refreshLayout3.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only stops the refresh indicator; nothing is reloaded.
                refreshLayout3.setRefreshing(false);
            }
        });
        mainwallet = (RadioButton) findViewById(R.id.mainwallet);
        billwallet = (RadioButton) findViewById(R.id.billwallet);
        dmtwallet = (RadioButton) findViewById(R.id.dmtwallet);
        usermode = (Spinner) findViewById(R.id.usermode);
        back = (ImageView) findViewById(R.id.back);
        tvremark = (EditText) findViewById(R.id.tvremark);

        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // The token defaults to "" when none is saved, and it is passed to every API call on this
        // screen.
        tokenvalue = prefs.getString("token", "");

        SharedPreferences preferences = getSharedPreferences("usertype", MODE_PRIVATE);
        String shopname = preferences.getString("user", "");

        try {
            // versionCode stays "" if the package lookup fails; it is sent along with every
            // request.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The bill and DMT wallet buttons appear only when the static flags on Home equal "1". A
        // hidden button cannot be checked, so the wallet switch in the submit handler can then
        // reach only the visible cases.
        if (Home.BillisActive.equals("1")) {
            billwallet.setVisibility(View.VISIBLE);
        } else {
            billwallet.setVisibility(View.GONE);
        }
        if (Home.DmtisActive.equals("1")) {
            dmtwallet.setVisibility(View.VISIBLE);
        } else {
            dmtwallet.setVisibility(View.GONE);
        }
        // Retrofit's enqueue returns at once and delivers the callback later on the main thread,
        // after onCreate has finished, so mode (found below) is already set when the callback uses
        // it.
        modevalue(tokenvalue);
        ammount = (EditText) findViewById(R.id.ammount);
        refrence = (EditText) findViewById(R.id.refrence);
        submit = (Button) findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mode = (Spinner) findViewById(R.id.mode);
        selcetbank = (Spinner) findViewById(R.id.selcetbank);
        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);

        // Records only the bank id. userlistdata replaces this listener once the bank list loads,
        // and that listener also records the bank name that submit checks.
        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selecctbankid = bankDetaleMenus.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // banklistBeans has no placeholder row, so any position, including 0, gives a real mode id
        // and type name.
        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                modestr = banklistBeans.get(i).getTypeName();
                modeid = banklistBeans.get(i).getID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Loads the admin list; choosing an admin then loads that admin's banks.
        AdminParentDeta();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // g is used only as the anchor view for Snackbars; g1 holds the wallet-type
                // choice.
                RadioGroup g = (RadioGroup) findViewById(R.id.rBtnDigits);
                String ammounttt = ammount.getText().toString();
                String ref = refrence.getText().toString();
                RadioGroup g1 = (RadioGroup) findViewById(R.id.rBtnDigitstype);
                // The checks run in order: admin, amount, bank, wallet, then reference. Only the
                // first one that fails is reported. The admin and bank checks compare names
                // against the placeholder rows added at index 0 of each list.
                if (selectsupername.equalsIgnoreCase("Select Admin Details")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please Select Admin Details", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (ammounttt.equalsIgnoreCase("") || ammounttt.equalsIgnoreCase("Amount")) {
                    Snackbar snackbar = Snackbar.make(g, "Please Enter Amount !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (selecctbankname.equalsIgnoreCase("Select Bank")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please select Bank", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (g1.getCheckedRadioButtonId() == -1) {
                    Snackbar snackbar = Snackbar.make(g, "Please select Wallet type !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (modestr.equalsIgnoreCase("CASH")) {
                    // Cash payments need no reference number
                    SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    // Reads the token again from preferences; the local variable hides the
                    // tokenvalue field.
                    String tokenvalue = prefs.getString("token", "");
                    // Maps the checked wallet to the type code sent to the server: main is "1",
                    // bill is "2", DMT is "3".
                    switch (g1.getCheckedRadioButtonId()) {
                        case R.id.mainwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "1");
                            break;
                        case R.id.billwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "2");
                            break;
                        case R.id.dmtwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "3");
                            break;
                    }
                    // Clears the fields as soon as the call is queued. paymentrequestshow has
                    // already read the remark, and the amount and reference were passed as
                    // arguments.
                    ammount.setText("");
                    refrence.setText("");
                } else if (ref.equalsIgnoreCase("") || ref.equalsIgnoreCase("Reference No.")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please enter Reference No. ", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    String tokenvalue = prefs.getString("token", "");
                    switch (g1.getCheckedRadioButtonId()) {
                        case R.id.mainwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "1");
                            break;
                        case R.id.billwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "2");
                            break;
                        case R.id.dmtwallet:
                            paymentrequestshow(tokenvalue, selectsuperid, ammounttt, modeid, selecctbankid, ref, "3");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Shows a modal progress dialog and fetches the admins tied to the token. ERRORCODE "0" with
     * data rebuilds the admin spinner, "9" goes to Dilog.authdialog, and any other code toasts the
     * server message. A null body or a network failure only dismisses the dialog.
     */
    private void AdminParentDeta() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<BankSuperPojo> pojoOtpRequestCall = Api.getClint().AdminParentDetail(tokenvalue, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<BankSuperPojo>() {
            @Override
            public void onResponse(Call<BankSuperPojo> call, Response<BankSuperPojo> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getERRORCODE().equals("0")) {
                        // The list is cleared only on ERRORCODE "0". If DATA is null, the list
                        // stays empty and the adapter is not replaced.
                        bankSuperMenus.clear();
                        if (response.body().getDATA() != null) {
                            // The placeholder row is given role id "0", id "0" and full name
                            // "Select Admin Details"; the submit handler rejects that name.
                            bankSuperMenus.add(new BankSuperMenu("0", "0", "", "Select Admin Details", "", ""));
                            for (int i = 0; i < response.body().getDATA().size(); i++) {
                                String roleid = String.valueOf(response.body().getDATA().get(i).getRoleId());
                                String id = response.body().getDATA().get(i).getId();
                                String rolename = response.body().getDATA().get(i).getRolename();
                                String fullname = response.body().getDATA().get(i).getFullName();
                                String email = response.body().getDATA().get(i).getEmail();
                                String mobilenumber = response.body().getDATA().get(i).getMobileNumber();
                                bankSuperMenus.add(new BankSuperMenu(roleid, id, rolename, fullname, email, mobilenumber));
                            }
                            SpinnerSuperAdapter adapter = new SpinnerSuperAdapter(PaymetRequest.this, bankSuperMenus);
                            usermode.setAdapter(adapter);
                            usermode.setSelection(0);

                            // The listener is attached after the adapter is set. Each selection it
                            // reports, including the placeholder row with id "0", stores the admin
                            // id and name and reloads the bank list for that id.
                            usermode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    selectsuperid = bankSuperMenus.get(i).getId();
                                    selectsupername = bankSuperMenus.get(i).getFullName();
                                    // The bank id and name fields keep their old values until the
                                    // new bank spinner reports a selection.
                                    userlistdata(selectsuperid);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG).show();
                        }
                    } else if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(PaymetRequest.this, response.body().getMESSAGE(), PaymetRequest.this);
                    } else {
                        Toast.makeText(PaymetRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BankSuperPojo> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }


    /**
     * tokenid is the admin id chosen in usermode (selectsuperid); the user's own token comes from
     * the tokenvalue field. The response handling follows AdminParentDeta: "0" refills the bank
     * spinner, "9" shows the auth dialog, other codes toast the message.
     */
    private void userlistdata(String tokenid) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<BankDetalePojo> pojoOtpRequestCall = Api.getClint().bankdetailedata(tokenvalue, tokenid, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getERRORCODE().equals("0")) {
                        bankDetaleMenus.clear();
                        if (response.body().getDATA() != null) {
                            // The placeholder row has id "0" and bank name "Select Bank"; submit
                            // rejects that name.
                            bankDetaleMenus.add(new BankDetaleMenu("0", "Select Bank", "", "", "", "", false));
                            for (int i = 0; i < response.body().getDATA().size(); i++) {
                                String id = String.valueOf(response.body().getDATA().get(i).getBankid());
                                String bankname = response.body().getDATA().get(i).getBank_name();
                                String image = response.body().getDATA().get(i).getImages();
                                String ifsc = response.body().getDATA().get(i).getIFSC();
                                String accountnumber = response.body().getDATA().get(i).getAccount_id();
                                // Only the bank id, the name and the image are kept in the spinner
                                // row.
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, "", "", "", image, false));
                            }
                            SpinnerAdapter adapter = new SpinnerAdapter(PaymetRequest.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);

                            // Replaces the listener set in onCreate. This one also stores the bank
                            // name, which the "Select Bank" check in submit reads.
                            selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    selecctbankid = bankDetaleMenus.get(i).getId();
                                    selecctbankname = bankDetaleMenus.get(i).getBankname();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG).show();
                        }
                    } else if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(PaymetRequest.this, response.body().getMESSAGE(), PaymetRequest.this);
                    } else {
                        Toast.makeText(PaymetRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Sends the wallet request with the remark read from tvremark at call time, the fixed value
     * "4" and the wallet type code. Any non-null response clears the inputs and resets all three
     * spinners to index 0 before the error code is checked. Error "0" shows
     * Dilog.showCustomDialog, "9" shows the auth dialog, and any other code shows the message in a
     * Snackbar.
     */
    public void paymentrequestshow(String token, String request_to, String final_amount, String mode_value, String bank_idd, String final_reference, String type) {
        String remark = tvremark.getText().toString();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Logs the admin id, mode id, bank id, wallet type and reference under the tag "check".
        Log.e("check", " " + request_to + "   " + mode_value + "     " + bank_idd + "     " + type + "    " + final_reference);
        Call<PaymentRequestPojo> walletReqSubmitCall = Api.getClint().wallet_reqSubmit_callback(token, request_to, final_amount, mode_value, bank_idd, final_reference, versionCode, remark, "4", type);
        walletReqSubmitCall.enqueue(new Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {
                    // This response reads getError and getMessage, not the ERRORCODE and MESSAGE
                    // fields used by the other calls.
                    Log.e("check", "1" + response.body().getMessage());
                    PaymentRequestPojo report = response.body();
                    ammount.setText("");
                    refrence.setText("");
                    tvremark.setText("");
                    selcetbank.setSelection(0);
                    // Moving usermode back to index 0 fires its listener when the position
                    // changes, which reloads the bank list for the placeholder id "0".
                    usermode.setSelection(0);
                    mode.setSelection(0);
                    if (report.getError().equals("9")) {
                        Dilog.authdialog(PaymetRequest.this, response.body().getMessage(), PaymetRequest.this);
                    } else if (report.getError().equals("0")) {
                        Dilog.showCustomDialog(PaymetRequest.this, response.body().getMessage());
                    } else {
                        Snackbar snackbar = Snackbar.make(selcetbank, report.getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                dialog.dismiss();
                // A network failure shows the throwable's text; the inputs are left as they are.
                Toast.makeText(PaymetRequest.this, t.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Loads payment modes without a progress dialog. Unlike the other lists, no placeholder row is
     * added, so index 0 is the first real mode. A network failure is ignored.
     */
    private void modevalue(String tokenid) {
        Call<ModePojo> pojoOtpRequestCall = Api.getClint().modedata(tokenid, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<ModePojo>() {
            @Override
            public void onResponse(Call<ModePojo> call, Response<ModePojo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getERRORCODE().equals("0")) {
                        banklistBeans.clear();
                        if (response.body().getDATA() != null) {
                            for (int i = 0; i < response.body().getDATA().size(); i++) {
                                String id = String.valueOf(response.body().getDATA().get(i).getID());
                                String bankname = response.body().getDATA().get(i).getTypeName();
                                // The mode id is turned into a string with String.valueOf before
                                // it is stored in the bean that the adapter and listener read.
                                banklistBeans.add(new ModePojo.BANKLISTBean(id, bankname));
                            }
                            SpinnerAdaptermode adapter = new SpinnerAdaptermode(PaymetRequest.this, banklistBeans);
                            mode.setAdapter(adapter);
                            mode.setSelection(0);

                        } else {
                            // Shown when ERRORCODE is "0" but DATA is null; the mode list then
                            // stays empty after the clear above.
                            Snackbar snackbar = Snackbar.make(mode, " Mode not available ", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } else if (response.body().getERRORCODE().equals("9")) {
                        Dilog.authdialog(PaymetRequest.this, response.body().getMESSAGE(), PaymetRequest.this);
                    } else {
                        Toast.makeText(PaymetRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModePojo> call, Throwable t) {

            }
        });
    }
}
