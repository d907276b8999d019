/*
 * Shows the logged-in user's daily summary and a list of today's entries. onCreate reads the app
 * version code and the saved token, binds eight summary text views and a single-column list, then
 * calls userdaybook with the shared static date. userdaybook sends token, date and version through
 * Api.getClint() and shows a progress dialog until the callback arrives. On code "0" the callback
 * fills the summary views from the response and rebuilds the list adapter from its today-data
 * entries; code "9" goes to Dilog.authdialog and any other code to a toast.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.AepsDayBookAdapter;
import com.lanbefen.yamyapay.Model.AepsdataPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsDayBook extends AppCompatActivity {
    /**
     * Backing list for the adapter; it is cleared before being refilled on each successful
     * response, so a later load replaces entries instead of appending to them.
     */
    ArrayList<AepsdataPojo.TodayDataBean> todayDataBeanArrayList = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * Sent with the request; it stays an empty string if the package lookup below throws.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Static, so one value is shared by every instance of this activity. Whatever it holds when
     * onCreate runs is passed unchanged as the request date.
     */
    public static String date = "";
    TextView currntamt, opbal, reamt, transferamt, requestamt, amt, commission, hscom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_day_book);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        currntamt = findViewById(R.id.currntamt);
        opbal = findViewById(R.id.opbal);
        reamt = findViewById(R.id.reamt);
        transferamt = findViewById(R.id.transferamt);
        requestamt = findViewById(R.id.requestamt);
        amt = findViewById(R.id.amt);
        commission = findViewById(R.id.commission);
        hscom = findViewById(R.id.hscom);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays items out in one vertical column, like a
        // linear list. It can be stored in a LinearLayoutManager variable because it extends that
        // class.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The token saved under "token" in the "User_Detail" preferences identifies the user to
        // the server; if nothing was stored, an empty string is sent.
        SharedPreferences prefs1 = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = prefs1.getString("token", "");
        userdaybook(tokenvalue, date);
        Log.e("gettokennnnnnnn","userdata");

    }



    /**
     * Returns at once because the call is enqueued, and all view updates happen later in the
     * Retrofit callback. The progress dialog is dismissed as the first step of both onResponse and
     * onFailure, so it closes whichever way the call ends.
     */
    private void userdaybook(String tokenid, String date) {
        Log.e("daybook", "             " + date + "    ");
        final ProgressDialog progressDialog = Dilog.dialog(AepsDayBook.this);
        progressDialog.show();

        Call<AepsdataPojo> pojoOtpRequestCall = Api.getClint().aepsdaybook(tokenid, date, versionCode);

        pojoOtpRequestCall.enqueue(new Callback<AepsdataPojo>() {
            @Override
            public void onResponse(Call<AepsdataPojo> call, Response<AepsdataPojo> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx HTTP responses. In that case the dialog
                // closes and nothing is shown to the user.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Log.e("aepsdaybookssss", "             " + date + "    " +versionCode);

                        String curramt = response.body().getCurrentamount();
                        String opbl = response.body().getOpeningbalance();
                        String reamtt = response.body().getReceive();
                        String transfer = response.body().getTransfer();
                        String requst = response.body().getReqAmt();
                        String amtt = response.body().getAmount();
                        String comm = response.body().getCommission();
                        String hccomm = response.body().getHccommission();

                        // Float.parseFloat throws on null or non-numeric text, so these three
                        // fields must arrive as numeric strings. Only these three are reformatted;
                        // the other five values are shown exactly as received.
                        float currentAmountValue = Float.parseFloat(curramt);
                        float openingBalanceValue = Float.parseFloat(opbl);
                        float commissionValue = Float.parseFloat(comm);

                        // "%.02f" and "%.2f" both round to two decimals in the default locale; for
                        // example, 1234.5 is shown as "1234.50".
                        currntamt.setText(String.format("%.02f", currentAmountValue));
                        opbal.setText(String.format("%.2f", openingBalanceValue));
                        commission.setText(String.format("%.2f", commissionValue));

                        reamt.setText(reamtt);
                        transferamt.setText(transfer);
                        requestamt.setText(requst);
                        amt.setText(amtt);
                        hscom.setText(hccomm);


                        // When the response has no today-data list, the previous list contents and
                        // adapter are left untouched.
                        if (response.body().getTodayData() != null) {
                            Log.e("daybook", "             " + response.body().getTodayData().size());
                            todayDataBeanArrayList.clear();
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {

                                String OpId = response.body().getTodayData().get(i).getOpId();
                                String name = response.body().getTodayData().get(i).getName();
                                String SuccessAmount = response.body().getTodayData().get(i).getSuccessAmount();
                                String SuccessCount = response.body().getTodayData().get(i).getSuccessCount();
                                String Recharge_Commision = response.body().getTodayData().get(i).getRecharge_Commision();
                                String Images = response.body().getTodayData().get(i).getImages();

                                Log.e("getaepsss","aepsuserdata "+OpId+" "+SuccessAmount);
                                // Each entry is copied field by field into a new TodayDataBean
                                // rather than reusing the parsed object.
                                todayDataBeanArrayList.add(new AepsdataPojo.TodayDataBean(OpId, name, SuccessAmount, SuccessCount, Recharge_Commision, Images));
                            }
                            Log.e("setadapter","adapter");
                            AepsDayBookAdapter operatorAdapter = new AepsDayBookAdapter(AepsDayBook.this, todayDataBeanArrayList);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();

                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AepsDayBook.this, response.body().getMESSAGE(), AepsDayBook.this);
                    } else {
                        Toast.makeText(AepsDayBook.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AepsdataPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(AepsDayBook.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes a View parameter, which is the signature an android:onClick layout attribute needs. It
     * only performs the standard back navigation.
     */
    public void back_method_data(View view) {
        onBackPressed();
    }
}
