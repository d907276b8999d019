/*
 * Fetches the user's commission list from the server once, when the screen is created, and shows
 * it in a vertical RecyclerView. onCreate reads the app's version code and the token saved under
 * "token" in the "User_Detail" preferences, sets up the list, then calls commison. That sends both
 * values in an asynchronous Retrofit call while a progress dialog covers the screen. The callback
 * dismisses the dialog and then branches on the response's ERROR text: "9" passes the message to
 * Dilog.authdialog, "0" rebuilds trahislist and attaches a new CommissionAdapter, and a missing
 * body or a failed call shows a short message.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.CommissionAdapter;
import com.lanbefen.yamyapay.Model.Commisionmenu;
import com.lanbefen.yamyapay.Model.CommissionPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    SharedPreferences sharedPreferences;
    String  token;
    ImageView back;
    /**
     * Rows handed to the adapter; commison clears it before refilling, so a second response
     * replaces the rows instead of appending to them.
     */
    ArrayList<Commisionmenu> trahislist = new ArrayList<>();
    PackageInfo pInfo = null;
    /**
     * Holds the package versionCode as text and is sent with the request.
     */
    String versionCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        // Looks up this app's own package so its version code can be read for the request.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionCode = String.valueOf(pInfo.versionCode);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout = findViewById(R.id.frameback);

        sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);

        // getString returns null when no token has been saved, and the value is passed to the
        // server unchanged.
        token = sharedPreferences.getString("token", null);

        recyclerView = findViewById(R.id.credit_recycle);

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(layoutManager);

        // Runs last because the callback uses recyclerView, frameLayout and token, which must all
        // be set by this point.
        commison();

    }
    private void commison() {
        // Makes the list visible again, since the empty-result branch hides it.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        // Progress Dialog For Data fetch
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // enqueue returns at once; on Android, Retrofit runs the callback on the main thread, so
        // it can update views directly.
        Call<CommissionPojo> money_trans_history = Api.getClint().commisiondeata(token, versionCode);
        money_trans_history.enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {
                // Dismissed first, as in onFailure, so the dialog closes however the response
                // turns out.
                dialog.dismiss();

                if (response!=null && response.body()!=null){
                    CommissionPojo report = response.body();
                    // ERROR is compared as text; any code other than "9" or "0" leaves the screen
                    // as it is and shows no message.
                    if (report.getERROR().equals("9")) {

                        Dilog.authdialog(CommissionActivity.this,response.body().getMESSAGE(),CommissionActivity.this);
                    } else {
                        if (report.getERROR().equals("0")) {
                            trahislist.clear();
                            // A null list means the server sent no rows, so the list is hidden and
                            // the empty-data drawable becomes the background.
                            if (report.getCommissionlist() == null) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(CommissionActivity.this, R.drawable.empty_data_set));
                            } else {

                                for (int i = 0; i < response.body().getCommissionlist().size(); i++) {
                                    String operatorname = response.body().getCommissionlist().get(i).getName();
                                    String type = response.body().getCommissionlist().get(i).getOperatorType();
                                    // For fields that are objects, String.valueOf turns a null
                                    // into the text "null" rather than throwing.
                                    String margintype = String.valueOf(response.body().getCommissionlist().get(i).getMargintype());
                                    String packcomm_comm = String.valueOf(response.body().getCommissionlist().get(i).getCommAmt());
                                    String idd = String.valueOf(response.body().getCommissionlist().get(i).getId());
                                    String commode = String.valueOf(response.body().getCommissionlist().get(i).getCommissionMode());
                                    String types = String.valueOf(response.body().getCommissionlist().get(i).getType());

                                    Commisionmenu commisionmenu;
                                    // The constructor takes the values in a different order from
                                    // how they are read: mode, amount, name, operator type, margin
                                    // type, id, type.
                                    commisionmenu = new Commisionmenu(commode,packcomm_comm,operatorname,type,margintype,idd,types);

                                    trahislist.add(commisionmenu);

                                }
                                if (trahislist != null) {
                                    // The adapter gets this activity twice, as its context and as
                                    // its third argument.
                                    CommissionAdapter creditHistoryAdapter = new CommissionAdapter(CommissionActivity.this, trahislist, CommissionActivity.this);

                                    recyclerView.setAdapter(creditHistoryAdapter);
                                }else {
                                    if (report.getMESSAGE().equals("No Record Availble")) {
                                        recyclerView.setVisibility(View.GONE);
                                        frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(CommissionActivity.this, R.drawable.empty_data_set));
                                    }
                                    else {
                                        Snackbar snackbar = Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                                        snackbar.show();
                                    }
                                }

                            }
                        }
                    }
                }else {
                    // A null body is reported with the fixed text "nodata", anchored to
                    // frameLayout.
                    Snackbar snackbar = Snackbar.make(frameLayout, "nodata", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }


            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                dialog.dismiss();
                // This text is shown for every failure Retrofit reports, whatever the cause.
                Toast.makeText(CommissionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Delegates to the default behaviour; the back image in the header also calls this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
