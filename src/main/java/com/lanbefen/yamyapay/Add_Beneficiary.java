/*
 * Collects a new beneficiary's bank, account number and IFSC for a money-transfer remitter,
 * registers it with the server, then asks the server to verify the account and fill in the
 * holder's name. onCreate loads the bank list into the searchable spinner, and picking a bank
 * copies its IFSC, bank id and name into shared fields that later requests send. A successful add
 * returns a beneficiary id, which beneficiaryAdd passes straight to beneficiarygetname for the
 * verification call, optionally gated by a PIN dialog. All three requests run only when a saved
 * token exists. In every handler, server status "9" opens the authorization dialog, "0" means
 * success and any other status shows the server message.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.BANKLIST;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.Model.Pojo_Beneficiary_Bank_List;
import com.lanbefen.yamyapay.Model.Pojo_NameBeneficiary;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.ApiInterface;
import com.lanbefen.yamyapay.Network.Dilog;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_Beneficiary extends AppCompatActivity {



    Button add_submit;
    EditText name, mobile, ifsc, account_number;
    TextView tvgetname;
    SearchableSpinner ben_spinner;
    /**
     * Bank entries behind the spinner. onItemSelected indexes this list by spinner position, so it
     * must keep the same order as the adapter's labels. It starts empty and is replaced by the
     * server list in beneficiary_Bank_list.
     */
    List<Pojo_Beneficiary_Bank_List.BANKLISTBean> list = new ArrayList<>();
    ArrayAdapter<BANKLIST> spinerAdapter;
    ArrayList<String> banknames;
    /**
     * Request values shared across the calls and their callbacks: the spinner listener and
     * beneficiaryAdd fill them. beneficiarygetname re-reads mobile, name and account, while
     * Bank_name and ifsc_code keep the values stored earlier.
     */
    String beneficiaryname, Bank_name, mobileno, account_no, ifsc_code, token, type, benid, pincheck;
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * selecctbankid holds the bank id of the spinner choice and stays empty until a bank is
     * selected. It is the bank identifier that beneficiaryAdd sends.
     */
    String pin = "0000", selecctbankid = "";
    SharedPreferences sharedPreferences;

    ImageView back;
    public static String plan = "planapi.in/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__beneficiary);

        add_submit = findViewById(R.id.add_submit);
        ben_spinner = findViewById(R.id.ben_spinner);
        name = findViewById(R.id.add_name);
        mobile = findViewById(R.id.add_mobile);
        tvgetname = findViewById(R.id.tvgetname);
        ifsc = findViewById(R.id.ifsc);


        // Copied once from ImpsNeft at creation. "0" makes beneficiarygetname ask for a PIN before
        // verifying, and any other value sends the fixed PIN 0000.
        pincheck = ImpsNeft.pincheck;
        account_number = findViewById(R.id.add_account);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The remitter's phone from ImpsNeft prefills the mobile field.
        mobile.setText(ImpsNeft.phone);
        tvgetname.setVisibility(View.GONE);
        // The session token saved under User_Detail. When it is absent, the bank list is never
        // loaded and submitting only shows a toast.
        sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed version code as text, sent as the last argument of the add request.
        versionCode = String.valueOf(pInfo.versionCode);
        Log.e("remitterid", "getremitter" + MoneyTransferProfile.remitterID);
        if (token != null) {
            beneficiary_Bank_list();
        } else {
            Toast.makeText(this, "Please check internet connection OR try again later", Toast.LENGTH_LONG).show();
        }

        tvgetname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        /*add bennefician click*/
        add_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (token != null) {
                    beneficiaryAdd();
                } else {
                    Toast.makeText(Add_Beneficiary.this, "Please check internet connection OR try again later", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Maps the picked position back to its bean and copies IFSC, bank id and bank name into
        // the shared fields. The IFSC is also written into the editable ifsc box, which is what
        // beneficiaryAdd actually reads at submit time.
        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Pojo_Beneficiary_Bank_List.BANKLISTBean ifscNumber = list.get(position);
                ifsc_code = String.valueOf(ifscNumber.getIFSCCode());
                ifsc.setText(ifsc_code);
                selecctbankid = ifscNumber.getBankid();
                Bank_name = String.valueOf(ifscNumber.getBankName());

                 Log.e("getspineer", "spinnersss" + ifsc_code+" "+Bank_name);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Asks the server to verify the newly added beneficiary benid and, on success, writes the
     * returned holder name into the name field. It is called only from beneficiaryAdd's success
     * path, so benid is always the BCID the add call just returned.
     */
    private void beneficiarygetname(String benid) {

        mobileno = mobile.getText().toString();
        beneficiaryname = name.getText().toString();
        account_no = account_number.getText().toString();

        // Same empty-field check as beneficiaryAdd. If a field was cleared after adding,
        // verification is skipped and only the snackbar appears.
        if (mobile.getText().toString().equals("") || name.getText().toString().equals("") || account_number.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar.make(ben_spinner, "Please fill all details!", Snackbar.LENGTH_LONG);
            snackbar.show();

        } else {
            // PIN gate: with pincheck "0", the request waits until the user enters a PIN in a
            // dialog. Otherwise it is sent at once with 0000.
            if (pincheck.equalsIgnoreCase("0")) {
                Log.e("getpindata", "getpinnnnnnnn " + pincheck.equalsIgnoreCase("0"));
                final Dialog dialog = new Dialog(Add_Beneficiary.this, R.style.SheetDialog);
                dialog.setContentView(R.layout.dialog_pin);
                Pinview pinView = dialog.findViewById(R.id.pinview);
                Log.e("getpindatatttt", "getpinnnnnnnn " + pincheck.equals("0"));
                pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                    @Override
                    public void onDataEntered(Pinview pinview, boolean fromUser) {
                        // This local value shadows the pin field, so the typed PIN, not 0000, goes
                        // into the request.
                        String pin = pinView.getValue();
                        if (pin.length() < 4) {
                            Toast.makeText(Add_Beneficiary.this, "Invalid OTP", Toast.LENGTH_LONG).show();
                        } else {

                            final ProgressDialog asd = new ProgressDialog(Add_Beneficiary.this);

                            asd.setMessage("Please wait...");
                            asd.setCanceledOnTouchOutside(false);
                            asd.show();

                            ApiInterface apiinterface = Api.getClint();
                            // The mobile number is sent twice, and "10", "1" and "1" are fixed
                            // arguments. The typed PIN and the beneficiary id come last.
                            Call<Pojo_NameBeneficiary> loginotp = apiinterface.VerfyBene(token, Bank_name, mobileno, mobileno, beneficiaryname, account_no, "10", "1",
                                    ifsc_code, "1", pin, benid);

                            loginotp.enqueue(new Callback<Pojo_NameBeneficiary>() {
                                @Override
                                public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                                    // The add flow's success dialog can close this activity before
                                    // verification answers. Returning here stops UI work on a
                                    // finishing activity.
                                    if (isFinishing()) return;
                                    if (response.isSuccessful()) {
                                        Log.e("tag", "responseeee       " + response.body().getMESSAGE());
                                        Pojo_NameBeneficiary report = response.body();
                                        Log.e("verfybeneeesssss","getnameee " +Bank_name+" "+mobileno+" "+beneficiaryname+" "+account_no+" "+ifsc_code+" "+benid);

                                        // On "0", the name field takes the name the server
                                        // returned and the message is shown in the custom dialog.
                                        // Other statuses besides "9" show it in a snackbar.
                                        if (report.getSTATUS().equals("9")) {
                                            Dialogclass.authdialog(Add_Beneficiary.this, response.body().getMESSAGE(),Add_Beneficiary.this);
                                        } else {
                                            if (report.getSTATUS().equals("0")) {
                                                asd.dismiss();
                                                name.setText(report.getName());
                                                Dilog.showCustomDialog(Add_Beneficiary.this, response.body().getMESSAGE());
                                            }else {
                                                asd.dismiss();
                                                Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                                                snackbar.show();
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                                    asd.dismiss();
                                    Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                    }
                });
                dialog.show();


            } else {
                // No-PIN path: the request and response handling match the PIN path, but the
                // request is sent immediately with the fixed PIN 0000.
                final ProgressDialog asd = new ProgressDialog(this);

                asd.setMessage("Please wait...");
                asd.setCanceledOnTouchOutside(false);
                asd.show();

                Log.e("verfybeneee","getnameee " +Bank_name+" "+mobileno+" "+beneficiaryname+" "+account_no+" "+ifsc_code+" "+benid);

                ApiInterface apiinterface = Api.getClint();
                Call<Pojo_NameBeneficiary> loginotp = apiinterface.VerfyBene(token, Bank_name, mobileno, mobileno, beneficiaryname, account_no, "10", "1",
                        ifsc_code, "1", "0000", benid);


                loginotp.enqueue(new Callback<Pojo_NameBeneficiary>() {
                    @Override
                    public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                        if (isFinishing()) return;
                        if (response.isSuccessful()) {
                            Log.e("tag", "responseeee       " + response.body().getMESSAGE());
                            Pojo_NameBeneficiary report = response.body();
                            Log.e("verfybeneeesssss","getnameee " +Bank_name+" "+mobileno+" "+beneficiaryname+" "+account_no+" "+ifsc_code+" "+benid);

                            if (report.getSTATUS().equals("9")) {
                                Dialogclass.authdialog(Add_Beneficiary.this, response.body().getMESSAGE(),Add_Beneficiary.this);
                            } else {
                                if (report.getSTATUS().equals("0")) {
                                    asd.dismiss();
                                    name.setText(report.getName());
                                    Dilog.showCustomDialog(Add_Beneficiary.this, response.body().getMESSAGE());
                                }else {
                                    asd.dismiss();
                                    Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                        asd.dismiss();
                        Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                    }
                });
            }

        }
    }

    /**
     * Registers the beneficiary for MoneyTransferProfile.remitterID and, on success, immediately
     * starts verification with the returned BCID. The mobile number sent is ImpsNeft.phone, while
     * the mobile field only has to be non-empty. The IFSC comes from the editable ifsc box, so a
     * user edit overrides the spinner's value.
     */
    private void beneficiaryAdd() {

        mobileno=ImpsNeft.phone;
        beneficiaryname = name.getText().toString();
        account_no = account_number.getText().toString();
        ifsc_code = ifsc.getText().toString();

        Log.e("Addbeneficery","adddata "+Bank_name+mobileno+beneficiaryname+" "+account_no+ifsc_code);

        // Validation looks only at mobile, name and account. IFSC and the bank choice are not
        // checked before sending.
        if (mobile.getText().toString().equals("") || name.getText().toString().equals("") || account_number.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar.make(ben_spinner, "Please fill all details!", Snackbar.LENGTH_LONG);
            snackbar.show();

        } else {
            final ProgressDialog asd = new ProgressDialog(this);

            asd.setMessage("Please wait...");
            asd.setCanceledOnTouchOutside(false);
            asd.show();
            Log.e("tv1",""+selecctbankid);
            Log.e("tv2",""+mobileno);
            Log.e("tv3",""+mobileno);
            Log.e("tv4",""+beneficiaryname);
            Log.e("tv5",""+account_no);
            Log.e("tv6",""+MoneyTransferProfile.remitterID);
            Log.e("tv7",""+ifsc_code);
            Log.e("tv8",""+versionCode);

            ApiInterface apiinterface = Api.getClint();
            // The bank is identified by selecctbankid, which is still empty if no selection ever
            // happened. The remitter id comes from MoneyTransferProfile's static field.
            Call<Pojo_Search_No> loginotp = apiinterface.add_Beneficiary(token, selecctbankid, mobileno, mobileno, beneficiaryname, account_no
                    ,MoneyTransferProfile.remitterID, ifsc_code,versionCode);

            loginotp.enqueue(new Callback<Pojo_Search_No>() {
                @Override
                public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                    if (response.isSuccessful()) {
                        Log.e("Addbeneficery","getdata "+Bank_name+mobileno+beneficiaryname+" "+account_no+ifsc_code+" "+MoneyTransferProfile.remitterID);
                        Pojo_Search_No report = response.body();
                        // Status and message sit inside the nested login-response object of the
                        // reply, not on the body itself.
                        if (report.getDmtloginresponse().getSTATUS().equals("9")) {
                            Dialogclass.authdialog(Add_Beneficiary.this, response.body().getDmtloginresponse().getMESSAGE(),Add_Beneficiary.this);
                        } else {
                            if (report.getDmtloginresponse().getSTATUS().equals("0")) {
                                Log.e("Addbeneficeryydcdwedwd","getdatasss "+Bank_name+mobileno+beneficiaryname+" "+account_no+ifsc_code+" "+MoneyTransferProfile.remitterID);

                                // The new id is stored in benid and verification is enqueued
                                // before the success dialog appears. Both requests are
                                // asynchronous, so the verification result may arrive while the
                                // success dialog is showing or after this screen has closed.
                                benid = report.getDmtloginresponse().getBCID();
                                beneficiarygetname(benid);
                                Log.e("Addbeneficery","getdatasss "+Bank_name+mobileno+beneficiaryname+" "+account_no+ifsc_code+" "+MoneyTransferProfile.remitterID);

                                asd.dismiss();
                                SweetAlertDialog pDialog = new SweetAlertDialog(Add_Beneficiary.this, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                pDialog.setTitleText(response.body().getDmtloginresponse().getMESSAGE());
                                pDialog.setCanceledOnTouchOutside(true);
                                pDialog.setCancelable(true);
                                pDialog.show();
                                // The library's confirm button is restyled and its click handler
                                // replaced, so confirming both leaves this screen and opens the
                                // profile.
                                Button btn = pDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));

                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        pDialog.dismiss();
                                       // This screen is closed first, then MoneyTransferProfile is
                                       // started with the new BCID and the Type "Bene" extra.
                                       onBackPressed();
                                        Log.e("Addbeneficery", "getdataaaaa " + Bank_name + mobileno + beneficiaryname + " " + account_no + ifsc_code);
                                        Intent intent = new Intent(Add_Beneficiary.this, MoneyTransferProfile.class);
                                        intent.putExtra("BCID", report.getDmtloginresponse().getBCID());
                                        intent.putExtra("Type", "Bene");
                                        startActivity(intent);
                                    }
                                });

                            }else {
                                // Any status other than "0" or "9" shows the server's message and
                                // leaves the form filled so the user can submit again.
                                asd.dismiss();
                                Snackbar snackbar = Snackbar.make(ben_spinner, report.getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                    asd.dismiss();
                    Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * Fetches the bank list, which this request does without the token, then rebuilds the spinner
     * adapter from it and selects position 0.
     */
    private void beneficiary_Bank_list() {

        final ProgressDialog dialog = new ProgressDialog(Add_Beneficiary.this);
        dialog.setMessage("Please wait...");
        dialog.show();
        Log.e("token", "   " + ImpsNeft.phone);

        Call<Pojo_Beneficiary_Bank_List> search_call = Api.getClint().BankList();
        search_call.enqueue(new Callback<Pojo_Beneficiary_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Beneficiary_Bank_List> call, Response<Pojo_Beneficiary_Bank_List> response) {
                dialog.dismiss();
                // A null body, as Retrofit gives for an unsuccessful HTTP response, is only logged
                // and the spinner stays unchanged.
                if (response.body() == null) {

                    Log.e("response", "    cvc          " + response.toString());
                } else {
                    Pojo_Beneficiary_Bank_List report = response.body();
                    list = report.getBankResponse();
                    banknames = new ArrayList<>();
                    ArrayList<String> name = new ArrayList<>();
                    dialog.dismiss();
                    if (list != null) {
                        // The placeholder bean is appended to the end of the server list. It
                        // therefore appears as the last spinner entry, and position 0 stays the
                        // first server bank.
                        Pojo_Beneficiary_Bank_List.BANKLISTBean s = new Pojo_Beneficiary_Bank_List.BANKLISTBean("0","0","Select a Bank"," ");
                        list.add(s);

                        // Labels are built from list in order, so adapter positions match list
                        // indexes for onItemSelected. Each adapter label gets a trailing space,
                        // while banknames keeps the raw names. The local name list shadows the
                        // EditText field of the same name.
                        for (int i = 0; i < list.size(); i++) {
                            Pojo_Beneficiary_Bank_List.BANKLISTBean spinBanklist = list.get(i);
                            banknames.add(spinBanklist.getBankName());
                            name.add(spinBanklist.getBankName() + " ");
                            Log.e("response", "    dfggf          " + spinBanklist.getBankName());
                        }
                        ArrayAdapter<String> requesAdapter = new ArrayAdapter<String>(Add_Beneficiary.this, android.R.layout.simple_list_item_1, name);
                        ben_spinner.setAdapter(requesAdapter);
                        ben_spinner.setSelection(0);

                        // Reads entry 0 of the list the server returned, which is the same list
                        // object that was just extended with the placeholder.
                        Log.e("response", "    dfxfxfd          " + response.body().getBankResponse().get(0).getBankName() + "       " + report.getBankResponse().size());
                    }

                }

            }

            @Override
            public void onFailure(Call<Pojo_Beneficiary_Bank_List> call, Throwable t) {
                // A failed bank-list request leaves the spinner empty, so no bank can be chosen
                // until the screen is reopened.
                dialog.dismiss();
                Log.e("response", "              " + t.getMessage());
                Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
