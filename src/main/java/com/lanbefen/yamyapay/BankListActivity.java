/*
 * Shows the user's bank accounts in a one-column list. onCreate reads the app version code and the
 * saved token and starts one asynchronous request. Its callback maps each returned entry to a
 * BankDetaleMenu and attaches a BankdetaileAdapter, or hides the list behind an empty-data
 * background. An ERRORCODE of "9" shows the auth dialog while the screen stays open.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import com.lanbefen.yamyapay.Adapter.BankdetaileAdapter;
import com.lanbefen.yamyapay.Model.BankDetaleMenu;
import com.lanbefen.yamyapay.Model.BankDetalePojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Sent with the request; stays an empty string if the package lookup fails.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    ImageView back;
    LinearLayout frmlayout;
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        frmlayout = findViewById(R.id.frmlayout);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // One span makes the grid a single column. GridLayoutManager extends LinearLayoutManager,
        // so the assignment compiles.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences user_pin = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        String tokenvalue = user_pin.getString("token", "");
        SharedPreferences userdata = getSharedPreferences("usertype", Context.MODE_PRIVATE);
        userdata.getString("user", "");
        // Started before the back button is wired; the callback runs later on the main thread.
        bankdetaildata(tokenvalue);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only delegates to the default behaviour; the back icon also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void bankdetaildata(final String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(BankListActivity.this);
        progressDialog.show();

        // The second argument is passed as an empty string.
        Call<BankDetalePojo> pojoOtpRequestCall = Api.getClint().bankdetailedata(tokenid, "", versionCode);

        pojoOtpRequestCall.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                progressDialog.dismiss();
                // A null body, for example from a non-2xx HTTP reply, shows the HTTP status
                // message in a toast.
                if (response.body() != null) {
                    if (response.body().getERRORCODE().equals("0")) {
                        // Clearing first keeps a repeated response from appending the same rows
                        // twice.
                        bankDetaleMenus.clear();
                        if (response.body().getDATA() != null) {
                            for (int i = 0; i < response.body().getDATA().size(); i++) {


                                String id = String.valueOf(response.body().getDATA().get(i).getBankid());

                                String bankname = response.body().getDATA().get(i).getBank_name();
                                String holdername = response.body().getDATA().get(i).getHolderName();
                                String ifcecode = response.body().getDATA().get(i).getIFSC();
                                String accountnumber = response.body().getDATA().get(i).getAccount_id();
                                // Arguments go in the order id, bank name, account, IFSC, holder
                                // name, then an empty string and false for the last two fields.
                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, accountnumber, ifcecode, holdername, "", false));
                            }

                            // A new adapter is created over the refilled list on each successful
                            // response.
                            BankdetaileAdapter operatorAdapter = new BankdetaileAdapter(BankListActivity.this, bankDetaleMenus, BankListActivity.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {
                            // A null DATA list hides the list and shows the empty-data drawable as
                            // the container's background.
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankListActivity.this, R.drawable.empty_data_set));
                        }

                        // Checked after any rows were added, so this exact message hides the list
                        // regardless.
                        if (response.body().getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BankListActivity.this, R.drawable.empty_data_set));
                        }


                    } else {
                        // Error "9" shows the auth dialog, but unlike BankDetails this screen is
                        // not finished. Other non-zero codes do nothing visible.
                        if (response.body().getERRORCODE().equals("9")) {
                            Dilog.authdialog(BankListActivity.this, response.body().getMESSAGE(), BankListActivity.this);
                        }
                    }
                } else {
                    Toast.makeText(BankListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {
                // On a network or parsing failure, only the dialog is dismissed and the list stays
                // empty.
                progressDialog.dismiss();
            }
        });

    }

}
