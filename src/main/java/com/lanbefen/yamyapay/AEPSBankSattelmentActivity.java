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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.MoveToBankDetailsAdapter;
import com.lanbefen.yamyapay.Model.BankDetaleMenu;
import com.lanbefen.yamyapay.Model.BankListDetaleMenu;
import com.lanbefen.yamyapay.Model.SettleRequestPojo;
import com.lanbefen.yamyapay.Model.YourBankListPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AEPSBankSattelmentActivity extends AppCompatActivity {

    Button submit;
    EditText aepsSettelmentammount;
    String versionCode = "";
    String selecctbankid = "0";
    PackageInfo pInfo = null;
    TextView tvAddNewAccount;
    String selectedHolderName, selectedAcoountNumber;
    Spinner selcetbank;
    String tokenvalue;
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
    String thisDate;
    ArrayList<BankListDetaleMenu> bankDetalesMenus = new ArrayList<>();
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsbank_sattelment);
        tvAddNewAccount = findViewById(R.id.tvAddNewAccount);
        selcetbank = findViewById(R.id.selcetbank);
        submit = findViewById(R.id.submit);
        aepsSettelmentammount = findViewById(R.id.aepsSettelmentammount);


        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = sharedPreferences.getString("token", "");

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);


        banklistdata(tokenvalue);

        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecctbankid = bankDetalesMenus.get(position).getId();
                if (selcetbank.getSelectedItem().equals("Select Bank")) {
                    Toast.makeText(AEPSBankSattelmentActivity.this, "Please select bank account", Toast.LENGTH_LONG).show();
                } else {
                    // spinner has a "Select Bank" placeholder at 0, so details are shifted by one
                    selectedHolderName = bankDetaleMenus.get(position - 1).getAcountholdername();
                    selectedAcoountNumber = bankDetaleMenus.get(position - 1).getAccountnumber();
                }
                Log.e("getbankid", "getid" + selecctbankid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvAddNewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AEPSBankSattelmentActivity.this, AddBankActivity.class);
                startActivity(intent);
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioGroup rBtnAmount = findViewById(R.id.rBtnDigits);
                SharedPreferences sharedPreferences =
                        getSharedPreferences("User_Detail", MODE_PRIVATE);
                String tokenvalue = sharedPreferences.getString("token", "");
                String ammounttt = aepsSettelmentammount.getText().toString();
                if (ammounttt.equalsIgnoreCase("") || ammounttt.equalsIgnoreCase("Amount")) {
                    Toast.makeText(AEPSBankSattelmentActivity.this, "Please Enter Amount !", Toast.LENGTH_LONG).show();
                    return;
                }


                paymentrequestshow(tokenvalue, "2", ammounttt, "4", selecctbankid, "remark");
            }
        });
    }

    public void paymentrequestshow(String token, String request_to, String final_amount, String mode_value, String bank_idd, String final_reference) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);

        Call<SettleRequestPojo> walletReqSubmitCall = Api.getClint().settlereqlist(token, versionCode, final_amount
                , selecctbankid, "2", "4", "remark",thisDate);
        walletReqSubmitCall.enqueue(new Callback<SettleRequestPojo>() {
            @Override
            public void onResponse
                    (Call<SettleRequestPojo> call, Response<SettleRequestPojo> response) {
                dialog.dismiss();

                if (response != null) {

                    try {
                        SettleRequestPojo report = response.body();

                        aepsSettelmentammount.setText("");
                        selcetbank.setSelection(0);

                        if (report.getERROR().equals("0")) {
                            Dilog.showCustomDialog(AEPSBankSattelmentActivity.this,
                                    response.body().getMESSAGE());
                        } else if (report.getERROR().equals("9")) {
                            Dilog.authdialog(AEPSBankSattelmentActivity.this, response.body().getMESSAGE(), AEPSBankSattelmentActivity.this);
                        } else {
                            Toast.makeText(AEPSBankSattelmentActivity.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        Toast.makeText(AEPSBankSattelmentActivity.this, "please try again later", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure
                    (Call<SettleRequestPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AEPSBankSattelmentActivity.this, t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void banklistdata(String tokenvalue) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<YourBankListPojo> pojoOtpRequestCall = Api.getClint().YourBankListdata(tokenvalue, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<YourBankListPojo>() {
            @Override
            public void onResponse(Call<YourBankListPojo> call, Response<YourBankListPojo> response) {
                progressDialog.dismiss();

                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        bankDetaleMenus.clear();
                        bankDetalesMenus.clear();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("Select Bank");
                        if (response.body().getBANKLIST() != null) {
                            Log.e("response.body()", "     i=" + response.body().getBANKLIST().toString());
                            bankDetalesMenus.add(new BankListDetaleMenu("0", "Select Bank"));
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getId());

                                String holdername = response.body().getBANKLIST().get(i).getHolderName();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccountNo();
                                String bankname = response.body().getBANKLIST().get(i).getBankName();
                                String Branch = response.body().getBANKLIST().get(i).getBranch();
                                boolean act = response.body().getBANKLIST().get(i).getActive();
                                String activeStatus=act ? "Active":"Inactive";
                                String banknamedata = holdername + " " + accountnumber + "  "+ activeStatus;
                                arrayList.add(banknamedata);
                                bankDetalesMenus.add(new BankListDetaleMenu(id, banknamedata));
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, accountnumber, ifcecode, holdername, "",act));
                            }
                            MoveToBankDetailsAdapter operatorAdapter = new MoveToBankDetailsAdapter(AEPSBankSattelmentActivity.this, bankDetaleMenus, AEPSBankSattelmentActivity.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(AEPSBankSattelmentActivity.this, android.R.layout.simple_list_item_1, arrayList);
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);
                        } else {
                            Toast.makeText(AEPSBankSattelmentActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AEPSBankSattelmentActivity.this, response.body().getMESSAGE(), AEPSBankSattelmentActivity.this);
                        finish();
                    }


                } else {
                    Toast.makeText(AEPSBankSattelmentActivity.this, "please try again later", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<YourBankListPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
