package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lanbefen.yamyapay.Model.Pojo_Dmt_Bank_List;
import com.lanbefen.yamyapay.Model.Pojo_Money_Transfer;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Instant money transfer to any bank account (MobileDMT/BeneAmount2). From the DMT report ("screen" "1") the
// fields come filled with the earlier transfer's details.
public class DmtOperator extends AppCompatActivity {
    Spinner ben_spinner, spinner_mode;
    EditText account_number, ifsc_code, Beneficiary_name, mobile_num, amount;
    Button submit;
    String token, pincheck = "1", bankname = "";
    int ifscbank; // the bank whose IFSC the field holds (a repeated transfer brings its own): picking another sets its IFSC
    String[] mode = {"IMPS", "NEFT"};
    ArrayList<String> bankids = new ArrayList<>(), banknames = new ArrayList<>(), ifsccodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_operator);
        token = getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", "");
        ben_spinner = findViewById(R.id.ben_spinner);
        spinner_mode = findViewById(R.id.spinner_mode);
        account_number = findViewById(R.id.account_number);
        ifsc_code = findViewById(R.id.ifsc_code);
        Beneficiary_name = findViewById(R.id.Beneficiary_name);
        mobile_num = findViewById(R.id.mobile_num);
        amount = findViewById(R.id.amount);
        submit = findViewById(R.id.submit);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spinner_mode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mode));

        if ("1".equals(getIntent().getStringExtra("screen"))) {
            account_number.setText(getIntent().getStringExtra("account"));
            mobile_num.setText(getIntent().getStringExtra("mobile"));
            Beneficiary_name.setText(getIntent().getStringExtra("name"));
            amount.setText(getIntent().getStringExtra("amount"));
            ifsc_code.setText(getIntent().getStringExtra("ifsccode"));
            bankname = getIntent().getStringExtra("bankname");
        }

        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 && (position != ifscbank || ifsc_code.getText().toString().isEmpty())) {
                    ifsc_code.setText(ifsccodes.get(position));
                }
                ifscbank = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ben_spinner.getSelectedItemPosition() <= 0) {
                    Snackbar.make(submit, "Please select a bank!", Snackbar.LENGTH_LONG).show();
                } else if (account_number.getText().toString().trim().isEmpty()) {
                    account_number.setError("Please enter account number");
                } else if (ifsc_code.getText().toString().trim().isEmpty()) {
                    ifsc_code.setError("Please enter IFSC code");
                } else if (Beneficiary_name.getText().toString().trim().isEmpty()) {
                    Beneficiary_name.setError("Please enter beneficiary name");
                } else if (mobile_num.getText().toString().trim().length() != 10) {
                    mobile_num.setError("Please enter valid mobile number");
                } else if (amount.getText().toString().trim().isEmpty()) {
                    amount.setError("Please enter amount");
                } else {
                    new AlertDialog.Builder(DmtOperator.this)
                            .setTitle("Money Transfer")
                            .setMessage("Are you sure you want transfer of ₹" + amount.getText().toString().trim() + " to " + Beneficiary_name.getText().toString() + " in this " + account_number.getText().toString() + "?")
                            .setNegativeButton("No", null)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    pinThenTransfer();
                                }
                            }).show();
                }
            }
        });
        banklist();
    }

    private void banklist() {
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Api.getClint().BankList2().enqueue(new Callback<Pojo_Dmt_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Dmt_Bank_List> call, Response<Pojo_Dmt_Bank_List> response) {
                dialog.dismiss();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getPinCheck() != null) {
                    pincheck = response.body().getPinCheck();
                }
                try {
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                    if (jsonObject.getString("ERROR").equals("9")) {
                        Dilog.authdialog(DmtOperator.this, jsonObject.getString("MESSAGE"), DmtOperator.this);
                    } else if (jsonObject.getString("ERROR").equals("0")) {
                        bankids.add("0");
                        banknames.add("Select a Bank");
                        ifsccodes.add("");
                        int selected = 0;
                        JSONArray jsonArray = jsonObject.getJSONArray("BankResponse");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = jsonArray.getJSONObject(i);
                            bankids.add(js.getString("bankid"));
                            banknames.add(js.getString("bankName"));
                            ifsccodes.add(js.getString("IFSCCode"));
                            if (js.getString("bankName").equalsIgnoreCase(bankname)) {
                                selected = i + 1;
                            }
                        }
                        ben_spinner.setAdapter(new ArrayAdapter<>(DmtOperator.this, android.R.layout.simple_list_item_1, banknames));
                        ben_spinner.setSelection(ifscbank = selected);
                    } else {
                        Snackbar.make(submit, jsonObject.getString("MESSAGE"), Snackbar.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Pojo_Dmt_Bank_List> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    // pincheck "0": the transaction PIN must be entered first
    private void pinThenTransfer() {
        if (!pincheck.equals("0")) {
            transfer("0000");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.SheetDialog);
        dialog.setContentView(R.layout.dialog_pin);
        final Pinview pinView = dialog.findViewById(R.id.pinview);
        pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                if (pinView.getValue().length() < 4) {
                    Toast.makeText(DmtOperator.this, "Invalid PIN", Toast.LENGTH_LONG).show();
                } else {
                    dialog.dismiss();
                    transfer(pinView.getValue());
                }
            }
        });
        dialog.show();
    }

    private void transfer(String pin) {
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        int bank = ben_spinner.getSelectedItemPosition();
        String mobile = mobile_num.getText().toString().trim();
        Api.getClint().moneyTransfer2(token, mobile, Beneficiary_name.getText().toString().trim(), mobile,
                account_number.getText().toString().trim(), ifsc_code.getText().toString().trim(), amount.getText().toString().trim(),
                spinner_mode.getSelectedItem().toString(), "1", bankids.get(bank), banknames.get(bank), pin).enqueue(new Callback<Pojo_Money_Transfer>() {
            @Override
            public void onResponse(Call<Pojo_Money_Transfer> call, Response<Pojo_Money_Transfer> response) {
                dialog.dismiss();
                Pojo_Money_Transfer report = response.body();
                if (report == null) {
                    Toast.makeText(DmtOperator.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                } else if (report.getERROR().equals("9")) {
                    Dilog.authdialog(DmtOperator.this, report.getMESSAGE(), DmtOperator.this);
                } else {
                    Dilog.showCustomDialog(DmtOperator.this, report.getMESSAGE());
                }
            }

            @Override
            public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
