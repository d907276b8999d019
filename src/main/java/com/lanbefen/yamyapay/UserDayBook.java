/*
 * Loads a day book summary for the signed-in user and the date held in the static date field, then
 * fills eight text views and a one-column list of rows. onCreate reads the app version code and
 * the stored token, sets up the RecyclerView, and calls userdaybook, which shows a progress dialog
 * while the request runs. A reply with ERROR "0" fills the views and rebuilds the list. ERROR "9"
 * goes to Dilog.authdialog, and other codes show the server message as a toast.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.UserDayBookAdapter;
import com.lanbefen.yamyapay.Model.UserdataPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDayBook extends AppCompatActivity {
    /**
     * Backing list for the adapter; it is cleared and refilled from each successful reply that
     * carries TodayData, so rows do not pile up across loads.
     */
    ArrayList<UserdataPojo.TodayDataBean> todayDataBeanArrayList = new ArrayList<>();
    TextView currntamt, opbal, reamt, transferamt, requestamt, amt, commission, hscom;
    /**
     * Stays empty if the package lookup fails, and then an empty version string is sent with the
     * request.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Static and public so it can be set from outside before this activity starts; onCreate reads
     * it once, so a later change has no effect until the activity is created again.
     */
    public static String date = "";
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_day_book);
        try {
            // The version code of this app's own package is sent to the server with the day book
            // request.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currntamt = (TextView) findViewById(R.id.currntamt);
        opbal = (TextView) findViewById(R.id.opbal);
        reamt = (TextView) findViewById(R.id.reamt);
        transferamt = (TextView) findViewById(R.id.transferamt);
        requestamt = (TextView) findViewById(R.id.requestamt);
        amt = (TextView) findViewById(R.id.amt);
        commission = (TextView) findViewById(R.id.commission);
        hscom = (TextView) findViewById(R.id.hscom);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays rows out in a single column, like a
        // vertical list.
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // Empty-string default: a missing token is sent as "" and the server's reply decides what
        // follows.
        String tokenvalue = sharedPreferences.getString("token","");
        userdaybook(tokenvalue, date);

    }

    /**
     * Public with a single View parameter, the signature an XML onClick handler needs; it just
     * performs normal back navigation.
     */
    public void back_method_data(View view) {

        onBackPressed();
    }

    private void userdaybook(String tokenid, String date) {
        Log.e("daybook", "             " + date +"    "+versionCode );
        // It is dismissed in both onResponse and onFailure, so the dialog closes whichever way the
        // call ends.
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<UserdataPojo> pojoOtpRequestCall = Api.getClint().userdaybook(tokenid, date, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserdataPojo>() {
            @Override
            public void onResponse(Call<UserdataPojo> call, Response<UserdataPojo> response) {
                progressDialog.dismiss();
                // A null body, as with a non-2xx reply, only closes the dialog and shows nothing
                // else.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String curramt = response.body().getCurrentamount();
                        String opbl = response.body().getOpeningbalance();
                        String reamtt = response.body().getReceive();
                        String transfer = response.body().getTransfer();
                        String requst = response.body().getReqAmt();
                        String amtt = response.body().getAmount();
                        String comm = response.body().getCommission();
                        String hccomm = response.body().getHccommission();

                        // Only these three values are parsed and rounded to two decimals, and the
                        // rest are shown as the server sent them; Float.parseFloat throws
                        // NumberFormatException on non-numeric text, so these fields must arrive
                        // as numbers.
                        float currentAmountValue = Float.parseFloat(curramt);
                        float openingBalanceValue = Float.parseFloat(opbl);
                        float commissionValue = Float.parseFloat(comm);

                        // "%.02f" and "%.2f" format alike, for example 12.5 becomes "12.50", using
                        // the device's default locale for the decimal separator.
                        currntamt.setText(String.format("%.02f",currentAmountValue));
                        opbal.setText(String.format("%.2f",openingBalanceValue));
                        commission.setText(String.format("%.2f",commissionValue));
                        reamt.setText(reamtt);
                        transferamt.setText(transfer);
                        requestamt.setText(requst);
                        amt.setText(amtt);
                        hscom.setText(hccomm);

                        // When TodayData is absent, the previous list and adapter are left as they
                        // were.
                        if (response.body().getTodayData() != null) {
                            todayDataBeanArrayList.clear();
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {
                                String OpId = response.body().getTodayData().get(i).getOpId();
                                String name = response.body().getTodayData().get(i).getName();
                                String SuccessAmount = response.body().getTodayData().get(i).getSuccessAmount();
                                String SuccessCount = response.body().getTodayData().get(i).getSuccessCount();
                                String Recharge_Commision = response.body().getTodayData().get(i).getRecharge_Commision();
                                String Images = response.body().getTodayData().get(i).getImages();

                                // Each row is copied field by field into a new TodayDataBean
                                // instead of reusing the reply's objects.
                                todayDataBeanArrayList.add(new UserdataPojo.TodayDataBean(OpId, name, SuccessAmount, SuccessCount, Recharge_Commision, Images));
                            }
                            // A fresh adapter is built on every successful load, and it wraps the
                            // same backing list.
                            UserDayBookAdapter operatorAdapter = new UserDayBookAdapter(UserDayBook.this, todayDataBeanArrayList);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();

                        }


                    } else {
                        // ERROR "9" goes to Dilog.authdialog, and every other non-zero code just
                        // shows the server message.
                        if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(UserDayBook.this, response.body().getMESSAGE(), UserDayBook.this);
                        } else {
                            Toast.makeText(UserDayBook.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserdataPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Retrofit also routes conversion errors here, so any failure, not only a timeout,
                // shows this text.
                Toast.makeText(UserDayBook.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
