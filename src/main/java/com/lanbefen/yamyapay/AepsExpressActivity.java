/*
 * Collects a beneficiary's bank details and an amount, then sends an express transfer through
 * Retrofit calls. On creation it fills fields from intent extras, sets up the IMPS/NEFT spinner
 * and loads a bank list. That response also sets pincheck, which decides whether a PIN dialog
 * comes before name verification and before the transfer. Choosing a bank fills ifsc_code and the
 * shared bank id and name fields that beneficiarygetname and transfer read later. Submit checks
 * the amounts, asks for confirmation and calls transfer, whose success dialog clears the form and
 * opens Home. The activity also watches the amount field and spells its value in words.
 */
package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Model.BANKLIST;
import com.lanbefen.yamyapay.Model.Pojo_Dmt_Bank_List;
import com.lanbefen.yamyapay.Model.Pojo_Money_Transfer;
import com.lanbefen.yamyapay.Model.Pojo_NameBeneficiary;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Utility.EnglishNumberToWords;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher so the activity itself can be registered on the amount field at the end
 * of onCreate; only onTextChanged does any work.
 */
public class AepsExpressActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Holds the User_Detail preferences, which are read once in onCreate for the session token.
     */
    SharedPreferences sharedPreferences;
    String token;
    TextView tvenglish;
    SearchableSpinner ben_spinner;
    EditText account_number, mobile_num, ifsc_code, Beneficiary_name, amount,
            confirm_amount;
    Spinner payment_mode;
    String[] mode = {"IMPS", "NEFT"};
    String amount_value, confirm_value;
    TextView tvgetname;
    Button submit;
    /**
     * Copies of the form's text fields; beneficiarygetname refreshes them from the views each time
     * before it sends them.
     */
    String sbeneficiarycode, sbeneficiaryname, sbeneficiarymobile, saccount_no, sbankname, sifsc;
    String type, Bank_name, screen;
    ImageView back;
    /**
     * Decides the PIN flow: null or "0" opens the PIN dialog, any other value skips it. It stays
     * null until the bank list response arrives.
     */
    String pincheck;
    /**
     * Backs the payment-mode spinner. Position 0 is IMPS and 1 is NEFT, and the selected entry is
     * copied into type for the verification call.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> banknames;
    ArrayAdapter<BANKLIST> spinerAdapter;
    /**
     * Bank entries in the same order as the bank spinner's labels. Index 0 is the placeholder, so
     * spinner position n maps directly to list.get(n).
     */
    List<Pojo_Dmt_Bank_List.BANKLISTBean> list = new ArrayList<>();
    /**
     * selecctbankid starts empty and holds the chosen bank's id once a bank is selected; it is
     * sent with the verification call and passed to transfer.
     */
    String ifsccode, selecctbankid = "";
    String ifsccodedmt = "";
    ArrayList<Pojo_Dmt_Bank_List.BANKLISTBean> spinnerlist4 = new ArrayList<>();
    /**
     * Sent as the PIN by transfer when pincheck says no PIN prompt is needed.
     */
    String pin = "0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_express);

        arrayList.add("IMPS");
        arrayList.add("NEFT");

        sharedPreferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // Null if no token was saved; the value is passed as the first argument of every API call
        // here.
        token = sharedPreferences.getString("token", null);

        tvenglish = findViewById(R.id.tvenglish);
        ben_spinner = findViewById(R.id.ben_spinner);
        payment_mode = findViewById(R.id.spinner_mode);
        account_number = findViewById(R.id.account_number);
        mobile_num = findViewById(R.id.mobile_num);
        ifsc_code = findViewById(R.id.ifsc_code);
        Beneficiary_name = findViewById(R.id.Beneficiary_name);
        tvgetname = findViewById(R.id.tvgetname);
        amount = findViewById(R.id.amount);
        confirm_amount = findViewById(R.id.confirm_amount);
        submit = findViewById(R.id.submit);

        Log.e("shsh", "cbjcbhj" + ifsc_code.getText().toString());

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Sets the title of the SearchableSpinner's search popup.
        ben_spinner.setTitle("Select a bank");

        // Prefills the form from the launching intent. A missing extra gives null, and
        // setText(null) leaves that field empty.
        String account = getIntent().getStringExtra("account");
        String mobile = getIntent().getStringExtra("mobile");
        String name = getIntent().getStringExtra("name");
        String amountdmt = getIntent().getStringExtra("amount");
        // This is a local variable, separate from the field of the same name, so it only fills
        // ifsc_code and leaves the field empty.
        String ifsccodedmt = getIntent().getStringExtra("ifsccode");

        account_number.setText(account);
        mobile_num.setText(mobile);
        Beneficiary_name.setText(name);
        amount.setText(amountdmt);
        ifsc_code.setText(ifsccodedmt);

        Log.e("getifsccode", "ifsccode " + ifsccodedmt);

        // Tapping the label starts name verification with whatever the fields hold at that moment.
        tvgetname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beneficiarygetname();
            }
        });

        // A temporary listener. beneficiary_Bank_list replaces it with one that reads from list
        // once the banks are loaded.
        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecctbankid = String.valueOf(spinnerlist4.get(position).getBankid());
                Bank_name = String.valueOf(spinnerlist4.get(position).getBankName());
                ifsccode = String.valueOf(spinnerlist4.get(position).getIFSCCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Snapshot of the prefilled values. beneficiarygetname reads the views again before
        // sending, so these are not relied on later.
        sbeneficiaryname = Beneficiary_name.getText().toString();
        sbeneficiarymobile = mobile_num.getText().toString();
        saccount_no = account_number.getText().toString();
        sifsc = ifsc_code.getText().toString();

        // Starts the asynchronous bank-list load. Until it answers, pincheck is null and any
        // verify or submit takes the PIN-dialog path.
        beneficiary_Bank_list();

        // Local adapter over arrayList; it is separate from the spinerAdapter field.
        ArrayAdapter spinerAdapter = new ArrayAdapter(AepsExpressActivity.this, android.R.layout.simple_list_item_1, arrayList);
        payment_mode.setAdapter(spinerAdapter);
        payment_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Setting the adapter selects position 0, so type becomes "IMPS" by default unless
                // the user picks NEFT.
                type = arrayList.get(position);
                Log.e("type", "                       " + type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read at tap time, so edits made after an earlier failed attempt
                // are used.
                amount_value = amount.getText().toString();
                confirm_value = confirm_amount.getText().toString();

                // Checks run in order and stop at the first failure: empty amount, amount under
                // 100, empty confirmation, then mismatch. For example, "150" with "150" reaches
                // the dialog.
                if (amount_value.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(payment_mode, "Please fill amount!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (Integer.parseInt(amount_value) < 100) {
                    amount.setError("Minimum amount must be greater then 100");

                } else if (confirm_value.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(payment_mode, "Please fill confirm amount!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (!amount_value.equals(confirm_value)) {
                    Snackbar snackbar = Snackbar.make(payment_mode, "amount and confirm_amount mismatch", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(AepsExpressActivity.this);
                    alert.create();
                    alert.setTitle("Money Transfer");
                    // The confirmation message shows the typed amount, name and account number
                    // exactly as entered.
                    alert.setMessage("Are you sure you want transfer of ₹" + amount_value + " to " + Beneficiary_name.getText().toString() + " in this " + account_number.getText().toString() + "?");
                    alert.setCancelable(true);
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            alert.setCancelable(true);

                        }
                    });
                    // Only "Yes" leads to a transfer; "No" and "Cancel" just let the alert close.
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // pincheck "0": a PIN must be entered before the transfer
                            if (pincheck == null || pincheck.equalsIgnoreCase("0")) {
                                // Touching outside does not close this dialog, so it ends only
                                // after a full PIN entry or by back.
                                final Dialog dialog = new Dialog(AepsExpressActivity.this, R.style.SheetDialog);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setContentView(R.layout.dialog_pin);
                                Pinview pinView = dialog.findViewById(R.id.pinview);
                                pinView.requestPinEntryFocus();
                                pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                                    @Override
                                    public void onDataEntered(Pinview pinview, boolean fromUser) {
                                        String pin = pinView.getValue();
                                        // Pinview reports entered data as boxes fill. Anything
                                        // under four characters shows a toast and keeps the dialog
                                        // open for another try.
                                        if (pin.length() < 4) {
                                            Toast.makeText(AepsExpressActivity.this, "Invalid OTP", Toast.LENGTH_LONG).show();
                                        } else {
                                            dialog.dismiss();
                                            // Sends the PIN just typed, which is a local value
                                            // that hides the pin field.
                                            transfer(selecctbankid, pin);
                                        }
                                    }
                                });
                                dialog.show();
                            } else {
                                // pincheck said no prompt is needed, so the field's preset pin is
                                // sent instead.
                                transfer(selecctbankid, pin);
                            }
                        }
                    });
                    alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            alert.setCancelable(true);
                        }
                    });
                    alert.show();
                }
            }
        });
        // Registered after the intent prefill, so a prefilled amount shows no words until the user
        // edits it.
        amount.addTextChangedListener(this);
    }

    private void beneficiary_Bank_list() {
        String memberlist = getSharedPreferences("User_Detail1", MODE_PRIVATE).getString("memberlist1", "");
        Log.e("memberlist", "              " + memberlist);
        // Blocks the screen during the load; both onResponse and onFailure dismiss it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();
        Call<Pojo_Dmt_Bank_List> search_call = Api.getClint().BankList2();
        search_call.enqueue(new Callback<Pojo_Dmt_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Dmt_Bank_List> call, Response<Pojo_Dmt_Bank_List> response) {
                dialog.dismiss();
                // A non-2xx response skips all handling, so the bank spinner stays empty and
                // pincheck stays null.
                if (response.isSuccessful()) {

                    try {
                        // A missing PinCheck becomes "1", which means no PIN prompt. For example,
                        // a response without PinCheck sends the preset pin later instead of asking
                        // for one.
                        if (response.body().getPinCheck() == null) {
                            pincheck = "1";
                        } else {
                            pincheck = response.body().getPinCheck();
                        }

                        Log.e("checkpi", "1     " + response.body().getPinCheck() + "    " + pincheck);

                        // Turns the body back into JSON with Gson so fields can be read by their
                        // wire names. A missing key throws JSONException, which is caught below
                        // and only printed.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));

                        // ERROR "9" opens the auth dialog with the server MESSAGE, "0" fills the
                        // bank list, and any other code shows MESSAGE in a snackbar.
                        if (jsonObject.getString("ERROR").equals("9")) {

                            Dilog.authdialog(AepsExpressActivity.this, jsonObject.getString("MESSAGE"), AepsExpressActivity.this);
                        } else if (jsonObject.getString("ERROR").equals("0")) {

                            Log.e("checkpi", "0     " + response.body().getPinCheck());

                            // Caches the whole response JSON in User_Detail1 under memberlist1.
                            // commit writes it synchronously and apply queues the same write
                            // again.
                            SharedPreferences detils = getSharedPreferences("User_Detail1", MODE_PRIVATE);
                            SharedPreferences.Editor details_editorrr = detils.edit();
                            details_editorrr.putString("memberlist1", jsonObject.toString());
                            details_editorrr.commit();
                            details_editorrr.apply();

                            ArrayList<String> name = new ArrayList<>();
                            // The label and the placeholder entry are added together so both lists
                            // stay aligned. The first server bank lands at position 1 in each.
                            if (list != null) {
                                name.add("Select a Bank");
                                list.add(new Pojo_Dmt_Bank_List.BANKLISTBean("0", " ", "Select a Bank ", ""));
                                JSONArray jsonArray = jsonObject.getJSONArray("BankResponse");
                                // Each item must carry bankid, bankcode, bankName and IFSCCode, or
                                // getString throws and the loop stops, leaving the adapter unset.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject js = jsonArray.getJSONObject(i);
                                    String bankid = js.getString("bankid");
                                    String bankcode = js.getString("bankcode");
                                    String bankName = js.getString("bankName");
                                    String IFSCCode = js.getString("IFSCCode");

                                    list.add(new Pojo_Dmt_Bank_List.BANKLISTBean(bankid, bankcode, bankName, IFSCCode));
                                    // Display labels get a trailing space; only the BANKLISTBean
                                    // values are used for ids and IFSC.
                                    name.add(bankName + " ");

                                    Log.e("bank", "ehvehsvhe" + bankName);

                                }

                                if (list != null) {
                                    ArrayAdapter<String> requesAdapter = new ArrayAdapter<>(AepsExpressActivity.this, android.R.layout.simple_list_item_1, name);

                                    ben_spinner.setAdapter(requesAdapter);
                                }

                            }

                            // Replaces the listener set in onCreate. Choosing a bank overwrites
                            // ifsc_code with that bank's IFSC, even over a value from the intent.
                            // Position 0 gives id "0" and an empty IFSC.
                            ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    // This depends on list and the adapter's labels having the
                                    // same order, which the shared placeholder at index 0 ensures.
                                    Pojo_Dmt_Bank_List.BANKLISTBean ifscNumber = list.get(position);
                                    ifsccode = String.valueOf(ifscNumber.getIFSCCode());
                                    Bank_name = String.valueOf(ifscNumber.getBankName());
                                    selecctbankid = ifscNumber.getBankid();
                                    ifsc_code.setText(ifscNumber.getIFSCCode());

                                    Log.e("spinneritem", "getspinnerlist" + ifsccode + "  " + Bank_name + "  " + selecctbankid + "  " + ifsc_code);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            // Shows the server's MESSAGE for any ERROR code other than "0" or "9".
                            Snackbar snackbar = Snackbar.make(ben_spinner, jsonObject.getString("MESSAGE"), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("response", "    cvc          " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<Pojo_Dmt_Bank_List> call, Throwable t) {
                // Covers network errors and timeouts; the user only sees a generic toast.
                dialog.dismiss();
                Log.e("response", "              " + t.getMessage());
                Toast.makeText(AepsExpressActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    //////////////////////////////////////////////////Beneficiary_get_Name////////////////////////////
    private void beneficiarygetname() {
        // Reads the views again so verification uses the current text, not the snapshot taken in
        // onCreate.
        sbeneficiarymobile = mobile_num.getText().toString();
        sbeneficiaryname = Beneficiary_name.getText().toString();
        saccount_no = account_number.getText().toString();
        sifsc = ifsc_code.getText().toString();

        // Mobile, name and account number are required. IFSC and the bank selection are not
        // checked here, so an empty IFSC can be sent.
        if (sbeneficiarymobile.equals("") || sbeneficiaryname.equals("") || saccount_no.equals("")) {
            Snackbar snackbar = Snackbar.make(ben_spinner, "Please fill all details!", Snackbar.LENGTH_LONG);
            snackbar.show();
            return;
        }
        // The PIN path calls VerfyBene2 with "1" and the entered PIN; the other path sends "2" and
        // an empty PIN. The mobile number fills two parameters in both calls.
        if (pincheck == null || pincheck.equalsIgnoreCase("0")) {

            Log.e("getpindata", "getpinnnnnnnn " + pincheck.equalsIgnoreCase("0"));

            // Bottom-sheet PIN dialog; it stays open until a valid PIN is sent and the server
            // returns ERROR "0".
            final Dialog dialog1 = new Dialog(AepsExpressActivity.this, R.style.SheetDialog);
            dialog1.setContentView(R.layout.dialog_pin);
            dialog1.setCanceledOnTouchOutside(false);

            Pinview pinView = dialog1.findViewById(R.id.pinview);
            pinView.requestPinEntryFocus();
            Log.e("getpindatatttt", "getpinnnnnnnn " + pincheck.equals("0"));

            pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                @Override
                public void onDataEntered(Pinview pinview, boolean fromUser) {

                    final String pin = pinView.getValue();

                    // Same four-character minimum as the transfer PIN dialog. Shorter input leaves
                    // both dialogs open.
                    if (pin.length() < 4) {
                        Toast.makeText(AepsExpressActivity.this, "Invalid OTP", Toast.LENGTH_LONG).show();
                    } else {

                        final ProgressDialog dialog = new ProgressDialog(AepsExpressActivity.this);
                        dialog.setMessage("Please wait...");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        Log.e("check", "   " + Bank_name + "    " + sbeneficiarymobile + "   " + sbeneficiaryname + "     " + saccount_no + "    " + sifsc + " " + type + " " + selecctbankid);
                        // Sends the bank name, id, type and sifsc as they are at this moment. type
                        // is IMPS by default if the mode spinner was never touched.
                        Call<Pojo_NameBeneficiary> addBeneficiaryCall = Api.getClint().VerfyBene2(token, Bank_name, sbeneficiarymobile, sbeneficiarymobile, sbeneficiaryname, saccount_no, "1", sifsc, type, pin, selecctbankid);
                        addBeneficiaryCall.enqueue(new Callback<Pojo_NameBeneficiary>() {
                            @Override
                            public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                                if (response.isSuccessful()) {
                                    final Pojo_NameBeneficiary report = response.body();
                                    Log.e("getname", "getbenename1" + report.getName());
                                    // STATUS "9" is checked before ERROR, so an auth failure shows
                                    // the auth dialog whatever ERROR holds.
                                    if (report.getSTATUS().equals("9")) {
                                        Dialogclass.authdialog(AepsExpressActivity.this, response.body().getMESSAGE(), AepsExpressActivity.this);
                                    } else if (report.getERROR().equalsIgnoreCase("0")) {
                                        dialog.dismiss();
                                        dialog1.dismiss();
                                        final SweetAlertDialog pDialog = new SweetAlertDialog(AepsExpressActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                        pDialog.setTitleText(response.body().getMESSAGE());
                                        pDialog.setCanceledOnTouchOutside(true);
                                        pDialog.setCancelable(true);
                                        pDialog.show();
                                        Button ok = pDialog.findViewById(R.id.confirm_button);
                                        ok.setBackgroundDrawable(ContextCompat.getDrawable(AepsExpressActivity.this, R.drawable.sweetbuttonshape));
                                        // The verified name is written into Beneficiary_name only
                                        // when OK is tapped. Dismissing the alert another way
                                        // leaves the typed name.
                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                pDialog.dismiss();
                                                String benename = report.getName();
                                                Beneficiary_name.setText(benename);
                                                Log.e("getname", "geeeeeeeeeetbenename  " + report.getName());

                                            }
                                        });
                                        Log.e("getname", "getbenename  " + report.getName());
                                    } else {
                                        // The PIN dialog stays open here, so the user can enter
                                        // the PIN again after reading the message.
                                        dialog.dismiss();

                                        Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                                        snackbar.show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                                // Only the progress dialog closes; in the PIN path the PIN dialog
                                // stays so the user can retry.
                                dialog.dismiss();
                                Toast.makeText(AepsExpressActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            dialog1.show();
        } else {
            final ProgressDialog dialog = new ProgressDialog(AepsExpressActivity.this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Log.e("check", "   " + Bank_name + "    " + sbeneficiaryname + "   " + sbeneficiarymobile + "     " + saccount_no + "    " + ifsccode + " " + selecctbankid);
            Call<Pojo_NameBeneficiary> addBeneficiaryCall = Api.getClint().VerfyBene2(token, Bank_name, sbeneficiarymobile, sbeneficiarymobile, sbeneficiaryname, saccount_no, "2", sifsc, type, "", selecctbankid);
            addBeneficiaryCall.enqueue(new Callback<Pojo_NameBeneficiary>() {
                @Override
                public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                    if (response.isSuccessful()) {
                        Pojo_NameBeneficiary report = response.body();
                        Log.e("getname", "getbenename" + report.getName());
                        // In this path success is STATUS "SUCCESS" rather than ERROR "0", and the
                        // name is filled in at once without an alert.
                        if (report.getSTATUS().equals("9")) {
                            Dialogclass.authdialog(AepsExpressActivity.this, response.body().getMESSAGE(), AepsExpressActivity.this);
                        } else if (report.getSTATUS().equals("SUCCESS")) {
                            dialog.dismiss();
                            String benename = report.getName();
                            Beneficiary_name.setText(benename);
                            Log.e("getname", "getbenename  " + report.getName());

                            // Shows the server MESSAGE as confirmation after the name is updated.
                            Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(AepsExpressActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Reads account, IFSC and amount from the views, trimmed. The name is sent untrimmed, with "1"
     * as the fixed second argument after the token.
     */
    private void transfer(String bankid, String pin) {
        Log.e("transfer", "    asvahsvcash        " +
                "    " + mobile_num.getText().toString().trim() + "                " + Beneficiary_name.getText().toString() + "    " + sbeneficiarymobile + "   " + account_number.getText().toString() + "    " + ifsccode + "      " + type + "    " + Bank_name + "   " + selecctbankid);
        final ProgressDialog dialog = new ProgressDialog(AepsExpressActivity.this);
        dialog.setMessage("Please wait...");
        // Unlike the verification dialogs, this one can be closed by a touch outside while the
        // request runs.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Call<Pojo_Money_Transfer> money_transferCall = Api.getClint().aepsExpressTransfer(token,  "1", Beneficiary_name.getText().toString(), account_number.getText().toString().trim(), ifsc_code.getText().toString().trim(), amount.getText().toString().trim(), pin);
        money_transferCall.enqueue(new Callback<Pojo_Money_Transfer>() {
            @Override
            public void onResponse(Call<Pojo_Money_Transfer> call, Response<Pojo_Money_Transfer> response) {
                // Dismissed before checking the result, so every outcome of the call ends the
                // progress display.
                dialog.dismiss();
                Pojo_Money_Transfer report = response.body();
                // A non-2xx status or an empty body stops here with a generic toast and no further
                // parsing.
                if (!response.isSuccessful() || report == null) {
                    Toast.makeText(AepsExpressActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("tag", "responseeee       " + report.getMESSAGE());

                // ERROR "9" opens the auth dialog, "3" shows MESSAGE as a toast, and "0" shows the
                // success alert. Any other code shows nothing.
                if (report.getERROR().equals("9")) {
                    Log.e("geterror", "  " + report.getERROR());
                    Dialogclass.authdialog(AepsExpressActivity.this, response.body().getMESSAGE(), AepsExpressActivity.this);
                } else if (report.getERROR().equals("3")) {
                    Toast.makeText(AepsExpressActivity.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                } else if (report.getERROR().equals("0")) {
                    dialog.dismiss();
                    Log.e("tag", "response" + response.body());
                    // Success alert titled with the server MESSAGE; its OK button resets the
                    // screen.
                    final SweetAlertDialog pDialog = new SweetAlertDialog(AepsExpressActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText(response.body().getMESSAGE());
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();
                    Button ok = pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(AepsExpressActivity.this, R.drawable.sweetbuttonshape));
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every input, returns the bank spinner to the placeholder at
                            // position 0, then opens Home.
                            pDialog.dismiss();
                            account_number.getText().clear();
                            mobile_num.getText().clear();
                            ifsc_code.getText().clear();
                            Beneficiary_name.getText().clear();
                            amount.getText().clear();
                            confirm_amount.getText().clear();
                            ben_spinner.setSelection(0);
                            Intent intent = new Intent(AepsExpressActivity.this, Home.class);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AepsExpressActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text is parsed as an int and spelled out: "250" is passed as convert(250).
        // Clearing the field hides tvenglish. The text must be digits within int range.
        if (!s.equals("") && !String.valueOf(s).isEmpty()) {
            tvenglish.setVisibility(View.VISIBLE);
            // Runs on every keystroke, so the words follow the amount as it is typed.
            String return_val_in_english = EnglishNumberToWords.convert(Integer.parseInt(String.valueOf(s)));
            tvenglish.setText(return_val_in_english);
        } else {
            tvenglish.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
