package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.AEPSRegisterPojo;
import com.lanbefen.yamyapay.Model.Aeps_state_List_Pojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Utility.GPSTracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AEPSRegistrartion extends AppCompatActivity {

    ImageView back;
    String versionCode = "";
    EditText name, mobileNumber, tvAddress, tvpincode, documentno, pancardno, cityname;
    Button submit_button;
    Spinner statelist;
    double latitude;
    double longitude;
    String token = "";
    List<Aeps_state_List_Pojo.StatesLISTBean> StateList = new ArrayList<>();
    String selectstatelistid = "";
    String selectstatetype = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_document_upload);
        PackageInfo pInfo = null;

        name = findViewById(R.id.name);
        mobileNumber = findViewById(R.id.phnno);
        tvAddress = findViewById(R.id.address);
        tvpincode = findViewById(R.id.pincode);
        cityname = findViewById(R.id.cityname);
        documentno = findViewById(R.id.Documentno);
        pancardno = findViewById(R.id.pancardno);
        statelist = findViewById(R.id.spinner_search_statelist);
        submit_button = findViewById(R.id.submit_button);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        SharedPreferences registertoken = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = registertoken.getString("token", null);
        Log.e("aepsregis", "regtoken  " + (token != null ? "present" : "null"));
        GPSTracker gpsTracker = new GPSTracker(this);

        if (!gpsTracker.canGetLocation()) {
            gpsTracker.showSettingsAlert();
        } else {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }
        if (token == null) {
            Toast.makeText(this, "Please check internet connection OR try again later", Toast.LENGTH_LONG).show();
        } else if (token != null) {
            getstatelist();
        }
        Log.e("getla", "loc " + latitude + " " + longitude);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mobileNumber.getText().toString().trim().length() < 10) {
                    mobileNumber.setError("please enter valid mobile number");
                } else if (name.getText().toString().trim().isEmpty()) {
                    name.setError("Please enter name");
                } else if (tvAddress.getText().toString().trim().isEmpty()) {
                    tvAddress.setError("Please enter Address");
                } else if (tvpincode.getText().toString().trim().isEmpty()) {
                    tvpincode.setError("Please enter Pincode");
                }
                else {
                    if (selectstatelistid.equals("0")) {
                        Snackbar snackbar = Snackbar.make(statelist, "Please select state!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        Log.e("statesssssss", " " + statelist);
                    } else if (token == null) {
                        Toast.makeText(AEPSRegistrartion.this, "Please check internet connection OR try again later", Toast.LENGTH_LONG).show();
                    } else if (validate(cityname) && token != null) {
                        documentupload();
                        hideKeyboard(v);

                    }
                }
            }
        });
    }

    private boolean validate(EditText editText) {
        if (editText.getText().toString().trim().length() > 0) {
            return true;
        } else {
            if (selectstatelistid.equals("0")) {
                Snackbar snackbar = Snackbar.make(statelist, "please select State", Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
            editText.setError("please fill the details...");
            editText.requestFocus();
            return false;
        }
    }

    private void getstatelist() {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<Aeps_state_List_Pojo> pojoOtpRequestCall = Api.getClint().AepsStateList();
        pojoOtpRequestCall.enqueue(new Callback<Aeps_state_List_Pojo>() {
            @Override
            public void onResponse(Call<Aeps_state_List_Pojo> call, Response<Aeps_state_List_Pojo> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Aeps_state_List_Pojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Log.e("Tagsssss", "document" + report.getERROR());
                        Dilog.authdialog(AEPSRegistrartion.this, response.body().getMESSAGE(), AEPSRegistrartion.this);

                    } else if (report.getERROR().equals("0")) {
                        List<String> name = new ArrayList<String>();
                        if (StateList != null) {
                            name.add("Select State");
                            StateList.add(new Aeps_state_List_Pojo.StatesLISTBean("0", "Select Doctype"));
                            for (int i = 0; i < report.getDocumentsList().size(); i++) {
                                Aeps_state_List_Pojo.StatesLISTBean spindoclist = report.getDocumentsList().get(i);
                                StateList.add(new Aeps_state_List_Pojo.StatesLISTBean(spindoclist.getId(), spindoclist.getStateName()));
                                name.add(spindoclist.getStateName() + " ");

                                Log.e("documents", "ehvehsvhe" + spindoclist.getStateName());
                            }

                            if (StateList != null) {
                                ArrayAdapter<Aeps_state_List_Pojo.StatesLISTBean> requeAdapter = new ArrayAdapter(AEPSRegistrartion.this, android.R.layout.simple_list_item_1, name);
                                statelist.setAdapter(requeAdapter);
                            }
                        }

                        statelist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String typeidd = statelist.getSelectedItem().toString();
                                selectstatelistid = StateList.get(position).getId();
                                selectstatetype = StateList.get(position).getStateName();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    } else {
                        Snackbar snackbar = Snackbar.make(statelist, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Aeps_state_List_Pojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AEPSRegistrartion.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void documentupload() {
        Call<AEPSRegisterPojo> signup = Api.getClint().aepsregisterrequest(token, name.getText().toString(), mobileNumber.getText().toString(), tvpincode.getText().toString(), cityname.getText().toString(), tvAddress.getText().toString(), selectstatelistid, pancardno.getText().toString(), documentno.getText().toString(), latitude, longitude, versionCode);
        Log.e("signupsss", "getdetail   " + selectstatelistid);
        Log.e("documentno", "jencje");
        signup.enqueue(new Callback<AEPSRegisterPojo>() {
            @Override
            public void onResponse(Call<AEPSRegisterPojo> call, Response<AEPSRegisterPojo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("res", "res       " + response.body().getERRORCODE());
                    if (response.body().getERRORCODE().equals("0")) {
                        Log.e("res", "res                     " + response.body().getERRORCODE());
                        new SweetAlertDialog(AEPSRegistrartion.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(response.body().getMESSAGE())
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        Intent intent = new Intent(AEPSRegistrartion.this, AepsGetOtp.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .show();

                    } else {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AEPSRegistrartion.this, SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitleText(response.body().getMESSAGE());
                        sweetAlertDialog.setConfirmText("Ok");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
                    }

                } else {
                    Toast.makeText(AEPSRegistrartion.this, "Please check internet connection OR try again later", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<AEPSRegisterPojo> call, Throwable t) {
                Log.e("re====", "e===" + t, t);
                Toast.makeText(AEPSRegistrartion.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
}
