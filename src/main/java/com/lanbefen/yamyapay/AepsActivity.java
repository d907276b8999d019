package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanbefen.yamyapay.Adapter.DeviceSelectAdapter;
import com.lanbefen.yamyapay.Adapter.MSAdapter;
import com.lanbefen.yamyapay.Adapter.SpinnerBankAdapter;
import com.lanbefen.yamyapay.Model.AepsBankListPojo;
import com.lanbefen.yamyapay.Model.AepsstatuscheckPojo;
import com.lanbefen.yamyapay.Model.DeviceListResponse;
import com.lanbefen.yamyapay.Model.MINISTATEMENTLISTItem;
import com.lanbefen.yamyapay.Model.MSResponse;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsActivity extends AppCompatActivity implements ItemClickListener {

    static final int CAPTURE = 1;
    static final String PID_OPTIONS = "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\"/></PidOptions>";
    EditText aadhaar, mobile, amount;
    Spinner bankSpinner;
    RadioGroup rgType;
    RecyclerView rvDevice, rvMiniStatement;
    ArrayList<AepsBankListPojo.CircleListBean> banks = new ArrayList<>();
    String token, versionCode, deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);
        ImageView back = findViewById(R.id.back);
        rgType = findViewById(R.id.rgType);
        bankSpinner = findViewById(R.id.spBank);
        aadhaar = findViewById(R.id.etAadhaar);
        mobile = findViewById(R.id.etMobile);
        amount = findViewById(R.id.etAmount);
        rvDevice = findViewById(R.id.rvDevice);
        rvMiniStatement = findViewById(R.id.rvMiniStatement);
        Button submit = findViewById(R.id.btnSubmit);
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvMiniStatement.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences user = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = user.getString("token", "");
        versionCode = String.valueOf(BuildConfig.VERSION_CODE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                amount.setVisibility(needsAmount() ? View.VISIBLE : View.GONE);
                banklist();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceId.isEmpty()) {
                    Toast.makeText(AepsActivity.this, "Please select device", Toast.LENGTH_SHORT).show();
                } else if (banks.isEmpty()) {
                    Toast.makeText(AepsActivity.this, "Please select bank", Toast.LENGTH_SHORT).show();
                } else if (aadhaar.getText().toString().trim().length() != 12) {
                    aadhaar.setError("Please enter valid Aadhaar number");
                } else if (mobile.getText().toString().trim().length() != 10) {
                    mobile.setError("Please enter valid mobile number");
                } else if (needsAmount() && amount.getText().toString().trim().isEmpty()) {
                    amount.setError("Please enter amount");
                } else {
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.putExtra("PID_OPTIONS", PID_OPTIONS);
                    try {
                        startActivityForResult(intent, CAPTURE);
                    } catch (ActivityNotFoundException e) {
                        Toasty.error(AepsActivity.this, "RD service not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        devicelist();
        banklist();
    }

    boolean needsAmount() {
        int id = rgType.getCheckedRadioButtonId();
        return id == R.id.rbWithdrawal || id == R.id.rbAadhaarPay || id == R.id.rbCashDeposit;
    }

    @Override
    public void selectedID(String id, String name) {
        deviceId = id;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE) return;
        String pid = data == null ? null : data.getStringExtra("PID_DATA");
        if (resultCode != Activity.RESULT_OK || pid == null || !pid.contains("errCode=\"0\"")) {
            Toasty.error(this, "Fingerprint capture failed", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("Tokenid", token);
        body.addProperty("Version", versionCode);
        body.addProperty("BankId", banks.get(bankSpinner.getSelectedItemPosition()).getId());
        body.addProperty("AadhaarNumber", aadhaar.getText().toString().trim());
        body.addProperty("MobileNumber", mobile.getText().toString().trim());
        body.addProperty("DeviceId", deviceId);
        body.addProperty("PidData", pid);
        int type = rgType.getCheckedRadioButtonId();
        if (type == R.id.rbMiniStatement) {
            ministatement(body);
            return;
        }
        if (needsAmount()) body.addProperty("Amount", amount.getText().toString().trim());
        Call<JsonObject> call = type == R.id.rbBalance ? Api.getClint().AepsBalanceEnq(body)
                : type == R.id.rbAadhaarPay ? Api.getClint().Aepsadharpay(body)
                : type == R.id.rbCashDeposit ? Api.getClint().AepsMCashDeposit(body)
                : Api.getClint().AepsWithdrawal(body);
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                    return;
                }
                JsonObject res = response.body();
                String error = str(res, "ERRORCODE");
                if (error.equals("9")) {
                    Dilog.authdialog(AepsActivity.this, str(res, "MESSAGE"), AepsActivity.this);
                } else if (!error.equals("0")) {
                    Toasty.error(AepsActivity.this, str(res, "MESSAGE"), Toast.LENGTH_LONG).show();
                } else if (str(res, "STATUS").equals("2")) {
                    statuscheck(str(res, "REQUESTTXNID"));
                } else {
                    Dilog.showCustomDialog(AepsActivity.this, str(res, "MESSAGE") + "\nBalance: " + str(res, "BALANCEAMOUNT"));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void ministatement(JsonObject body) {
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Api.getClint().getMiniStatement(body).enqueue(new Callback<MSResponse>() {
            @Override
            public void onResponse(Call<MSResponse> call, Response<MSResponse> response) {
                dialog.dismiss();
                MSResponse res = response.body();
                if (res == null) {
                    Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                } else if ("9".equals(res.getERRORCODE())) {
                    Dilog.authdialog(AepsActivity.this, res.getMESSAGE(), AepsActivity.this);
                } else if (!"0".equals(res.getERRORCODE())) {
                    Toasty.error(AepsActivity.this, res.getMESSAGE(), Toast.LENGTH_LONG).show();
                } else {
                    if (res.getMINISTATEMENTLIST() != null) {
                        rvMiniStatement.setAdapter(new MSAdapter(AepsActivity.this, new ArrayList<MINISTATEMENTLISTItem>(res.getMINISTATEMENTLIST())));
                    }
                    Dilog.showCustomDialog(AepsActivity.this, res.getMESSAGE() + "\nBalance: " + res.getBALANCEAMOUNT());
                }
            }

            @Override
            public void onFailure(Call<MSResponse> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void statuscheck(String merchantTranId) {
        Api.getClint().AepsMStatusCheck(merchantTranId).enqueue(new Callback<AepsstatuscheckPojo>() {
            @Override
            public void onResponse(Call<AepsstatuscheckPojo> call, Response<AepsstatuscheckPojo> response) {
                AepsstatuscheckPojo res = response.body();
                if (res == null) {
                    Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                } else if (res.getData() != null && !res.getData().isEmpty()) {
                    AepsstatuscheckPojo.EnqLISTBean txn = res.getData().get(0);
                    Dilog.showCustomDialog(AepsActivity.this, txn.getTransactionStatus() + "\n" + txn.getTransactionStatusMessage());
                } else {
                    Dilog.showCustomDialog(AepsActivity.this, res.getApiStatusMessage());
                }
            }

            @Override
            public void onFailure(Call<AepsstatuscheckPojo> call, Throwable t) {
                Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void devicelist() {
        Api.getClint().deviceList(token, versionCode).enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(Call<DeviceListResponse> call, Response<DeviceListResponse> response) {
                DeviceListResponse res = response.body();
                if (res == null) {
                    Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                } else if ("0".equals(res.getERROR()) && res.getLIST() != null) {
                    rvDevice.setAdapter(new DeviceSelectAdapter(AepsActivity.this, new ArrayList<>(res.getLIST()), AepsActivity.this));
                } else if ("9".equals(res.getERROR())) {
                    Dilog.authdialog(AepsActivity.this, res.getMESSAGE(), AepsActivity.this);
                } else {
                    Toast.makeText(AepsActivity.this, res.getMESSAGE(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DeviceListResponse> call, Throwable t) {
                Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void banklist() {
        Call<AepsBankListPojo> call = rgType.getCheckedRadioButtonId() == R.id.rbAadhaarPay
                ? Api.getClint().BankListForAdharPay() : Api.getClint().BankLists();
        call.enqueue(new Callback<AepsBankListPojo>() {
            @Override
            public void onResponse(Call<AepsBankListPojo> call, Response<AepsBankListPojo> response) {
                AepsBankListPojo res = response.body();
                banks.clear();
                if (res != null && res.getCircleList() != null) {
                    banks.addAll(res.getCircleList());
                } else {
                    Toast.makeText(AepsActivity.this, res == null ? "Connection Time OUT!" : res.getMESSAGE(), Toast.LENGTH_LONG).show();
                }
                bankSpinner.setAdapter(new SpinnerBankAdapter(AepsActivity.this, banks));
            }

            @Override
            public void onFailure(Call<AepsBankListPojo> call, Throwable t) {
                Toast.makeText(AepsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
