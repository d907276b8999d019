/*
 * Fetches the commission slabs of one package from the server and lists them in a vertical
 * RecyclerView. The package is chosen by the static field id, which any class can set before this
 * screen starts. onCreate reads the version code and the saved token, finds the header and label
 * views, gives the screen a fixed title and calls commisonslab. That method sends token, id and
 * version code in an asynchronous Retrofit call behind a progress dialog. The callback branches on
 * ERROR the same way as on the commission screen, turning each returned margin item into a
 * PackageMarginmenu row for CommissionslabAdapter.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.CommissionslabAdapter;
import com.lanbefen.yamyapay.Model.PackageMarginPojo;
import com.lanbefen.yamyapay.Model.PackageMarginmenu;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionslabActivity  extends AppCompatActivity {

     ImageView back;
    LinearLayout frameLayout;
     SharedPreferences sharedPreferences;
    String  token;
    /**
     * Static, so one value is shared by the whole process and keeps the last value assigned across
     * launches; the request reads it when commisonslab runs, and "0" is sent if nothing else was
     * assigned.
     */
    public static String id="0";
    RecyclerView  recyclerView;
    /**
     * Rows handed to the adapter; the callback clears it before refilling, so a second response
     * replaces the rows.
     */
    ArrayList<PackageMarginmenu> trahisslist = new ArrayList<>();
    PackageInfo pInfo = null;
    String versionCode = "";
    /**
     * All of these are found in onCreate, but only title gets text here.
     */
    TextView amount,opname,optype,title,marjintype,minamount,maxamount;
    String packid;;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_slab);
        // Looks up this app's own package so its version code can be sent with the request.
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
        amount = findViewById((R.id.amount));
        title = findViewById(R.id.title);
        // Fixed title text; the layout's own title text is replaced.
        title.setText("Commission Slab");
        minamount = findViewById(R.id.minamount);

        maxamount = findViewById(R.id.maxamount);

        opname= findViewById(R.id.opname);

        optype = findViewById(R.id.optype);

        marjintype = findViewById(R.id.marjintype);

        frameLayout = findViewById(R.id.frameback);
        sharedPreferences = getSharedPreferences("User_Detail",Context.MODE_PRIVATE);
        // getString returns null when no token has been saved, and the value is passed to the
        // server unchanged.
        token = sharedPreferences.getString("token",null);
        recyclerView =findViewById(R.id.credit_recycle);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // Runs last because the callback uses recyclerView, frameLayout, token and versionCode,
        // which must all be set by this point.
        commisonslab();

    }

    private void commisonslab() {
        // Makes the list visible again, since the empty-result branch hides it.
        recyclerView.setVisibility(View.VISIBLE);

        // Progress Dialog For Data fetch
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        // The arguments are sent in this order: token, package id, version code.
        Call<PackageMarginPojo> money_trans_history = Api.getClint().getpackage(token,id, versionCode);
        money_trans_history.enqueue(new Callback<PackageMarginPojo>() {
            @Override
            public void onResponse(Call<PackageMarginPojo> call, Response<PackageMarginPojo> response) {
                // Dismissed first, as in onFailure, so the dialog closes however the response
                // turns out.
                dialog.dismiss();
                // Logs the package id and version for each response, using the error log level.
                Log.e("getpackage"," packagemargin "+id+" "+versionCode);
                if (response!=null && response.body()!=null){
                    PackageMarginPojo report = response.body();
                    // ERROR is compared as text; codes other than "9" and "0" leave the screen as
                    // it is and show no message.
                    if (report.getERROR().equals("9")) {

                        Dilog.authdialog(CommissionslabActivity.this,response.body().getMESSAGE(),CommissionslabActivity.this);
                    }else {
                        if (report.getERROR().equals("0")) {
                            trahisslist.clear();
                            // A null margin list hides the list and shows the empty-data drawable.
                            // Unlike the commission screen, no plain background colour is set
                            // beforehand.
                            if (report.getPackageMarginList() == null) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(CommissionslabActivity.this, R.drawable.empty_data_set));
                            } else {


                                // Each item is read through response.body() again rather than
                                // through report, but both refer to the same body object.
                                for (int i = 0; i < response.body().getPackageMarginList().size(); i++) {
                                    String Id = response.body().getPackageMarginList().get(i).getId();
                                    String packid = String.valueOf(response.body().getPackageMarginList().get(i).getPackId());
                                    String packname = response.body().getPackageMarginList().get(i).getPackName();
                                    String optypeid = String.valueOf(response.body().getPackageMarginList().get(i).getOpTypeIds());
                                    String opid = String.valueOf(response.body().getPackageMarginList().get(i).getOperatorIds());
                                    String minval = String.valueOf(response.body().getPackageMarginList().get(i).getMinVal());
                                    String maxval = String.valueOf(response.body().getPackageMarginList().get(i).getMaxVal());
                                    String commamt = String.valueOf(response.body().getPackageMarginList().get(i).getCommAmt());
                                    String commtypename = String.valueOf(response.body().getPackageMarginList().get(i).getCommTypeName());
                                    // For fields that are objects, String.valueOf turns a null
                                    // into the text "null", and that text is stored in the row.
                                    String amttypename=String.valueOf(response.body().getPackageMarginList().get(i).getAmtTypeName());
                                    PackageMarginmenu marginmenu;
                                    // The arguments are, in order: id, pack id, pack name,
                                    // operator type ids, operator ids, minimum, maximum,
                                    // commission amount, commission type name and amount type
                                    // name.
                                    marginmenu = new PackageMarginmenu(Id,packid,packname,optypeid,opid,minval,maxval,commamt,commtypename,amttypename);

                                    trahisslist.add(marginmenu);
                                    // Logs the id, pack id and pack name of each row as it is
                                    // added.
                                    Log.e("slab","getslab"+Id+" "+packid+" "+packname+" ");

                                }
                                if (trahisslist != null) {
                                    // This adapter is built with the application context and gets
                                    // no reference to the activity, unlike CommissionAdapter.
                                    CommissionslabAdapter creditHistoryAdapter = new CommissionslabAdapter(getApplicationContext(), trahisslist);

                                    recyclerView.setAdapter(creditHistoryAdapter);
                                }else {
                                    if (report.getMESSAGE().equals("No Record Availble")) {
                                        recyclerView.setVisibility(View.GONE);
                                        frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(CommissionslabActivity.this, R.drawable.empty_data_set));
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
            public void onFailure(Call<PackageMarginPojo> call, Throwable t) {
                dialog.dismiss();
                // This text is shown for every failure Retrofit reports, whatever the cause.
                Toast.makeText(CommissionslabActivity.this,"Connection Time OUT!",Toast.LENGTH_LONG).show();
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
