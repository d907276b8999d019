/*
 * Lists the user's saved bank accounts and offers a button to add one. onCreate reads the app
 * version code, sets up a one-column list, reads the saved token and starts an asynchronous
 * request with both. Its callback copies each returned account into bankDetaleMenus and attaches a
 * BankListAdapter, or shows an empty-data background. An error code of "9" shows the auth dialog
 * and closes the screen.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanbefen.yamyapay.Adapter.BankListAdapter;
import com.lanbefen.yamyapay.Model.YourBankListPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetails extends AppCompatActivity {
    RecyclerView recyclerView;
    FloatingActionButton fab;
    /**
     * Sent with the request; stays an empty string if the package lookup fails.
     */
    String versionCode = "";
    GestureDetector gestureDetector;
    PackageInfo pInfo = null;
    ImageView back;
    LinearLayout frmlayout;
    ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.recycleview);
        frmlayout = findViewById(R.id.frmlayout);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with one span lays rows out as a single column. It extends
        // LinearLayoutManager, so the assignment compiles.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences user_pin = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        String tokenvalue = user_pin.getString("token", "");
        SharedPreferences userdata = getSharedPreferences("usertype", Context.MODE_PRIVATE);
        userdata.getString("user", "");
        // The request starts before the back and add buttons are wired; its callback runs later on
        // the main thread.
        userlistdata(tokenvalue);

        fab = findViewById(R.id.fab);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(BankDetails.this, AddBankActivity.class);
                startActivity(it);
            }
        });
    }

    private void userlistdata(final String tokenid) {
        // The progress dialog is dismissed in both onResponse and onFailure, so it closes whether
        // or not the call succeeds.
        final ProgressDialog progressDialog = Dilog.dialog(BankDetails.this);
        progressDialog.show();

        Call<YourBankListPojo> pojoOtpRequestCall = Api.getClint().YourBankListdata(tokenid, versionCode);

        pojoOtpRequestCall.enqueue(new Callback<YourBankListPojo>() {
            @Override
            public void onResponse(Call<YourBankListPojo> call, Response<YourBankListPojo> response) {
                progressDialog.dismiss();
                // A null body, for example from a non-2xx HTTP reply, shows the HTTP status
                // message in a toast instead.
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clearing first keeps a repeated response from appending the same
                        // accounts twice.
                        bankDetaleMenus.clear();
                        if (response.body().getBANKLIST() != null) {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {


                                // String.valueOf turns a numeric or string id into text; a null
                                // object id becomes the text "null".
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getId());

                                String bankname = response.body().getBANKLIST().get(i).getBankName();
                                String holdername = response.body().getBANKLIST().get(i).getHolderName();
                                String ifcecode = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccountNo();
                                String branchname = response.body().getBANKLIST().get(i).getBranch();

                                // The constructor takes id, holder name, bank name, account
                                // number, branch and IFSC, in that order, not in the order the
                                // getters are read above.
                                bankDetaleMenus.add(new YourBankListPojo.BANKLISTBean(id, holdername, bankname, accountnumber, branchname, ifcecode));

                            }

                            // A new adapter is built over the refilled list on each successful
                            // response.
                            BankListAdapter operatorAdapter = new BankListAdapter(BankDetails.this, bankDetaleMenus, BankDetails.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {
                            // A null BANKLIST hides the list and shows the empty-data drawable as
                            // the container's background.
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }

                        // Checked even after rows were added, so this exact message hides the list
                        // whatever it holds.
                        if (response.body().getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankDetails.this, R.drawable.empty_data_set));
                        }


                    } else {
                        // Error "9" shows the auth dialog and then finishes this activity. Other
                        // non-zero codes change nothing on screen.
                        if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(BankDetails.this, response.body().getMESSAGE(), BankDetails.this);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(BankDetails.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<YourBankListPojo> call, Throwable t) {
                // On a network or parsing failure, only the dialog is dismissed and the list stays
                // empty.
                progressDialog.dismiss();
            }
        });

    }

}
