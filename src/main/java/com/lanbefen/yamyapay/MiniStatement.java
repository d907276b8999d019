/*
 * Shows the user's wallet summary: it fetches dashboard data with the stored token and app version
 * code, then fills the commission, top-up, balance and per-status totals for the day. The closing
 * balance is also saved to a separate preferences file. onCreate binds the views and starts the
 * single asynchronous request, and the callback writes the results into those views.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.DashBordPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiniStatement extends AppCompatActivity {


    ImageView  back;
    TextView balance,commission,topup,pending_Price,success_Price,failed_Price,refund_Price,main_balance;
    SharedPreferences.Editor editor1;
    SharedPreferences prefss;
    LinearLayout success_Layout, pending_Layout,refund_Layout, failed_Layout;
    String ClosingBalance="";
    String versionCode = "";
    PackageInfo pInfo = null;


    /**
     * Views must be bound before dashbord is called, because its callback writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_statement);


        back=(ImageView) findViewById(R.id.back);
        main_balance=(TextView) findViewById(R.id.main_balance);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });




        // versionCode stays "" if the package lookup fails, and it is sent that way.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        commission=(TextView) findViewById(R.id.commission);
        topup=(TextView) findViewById(R.id.topup);


        success_Layout = (LinearLayout) findViewById(R.id.success_layout);
        pending_Layout = (LinearLayout) findViewById(R.id.pending_layout);
        refund_Layout = (LinearLayout) findViewById(R.id.refund_layout);

        success_Price = (TextView) findViewById(R.id.successRs);
        pending_Price = (TextView) findViewById(R.id.pendingRs);
        refund_Price = (TextView) findViewById(R.id.refundRs);
        failed_Price = (TextView) findViewById(R.id.failedRs);

        SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = prefss.getString("token", "");
        // The request is sent before editor1 is assigned, but the callback runs on the main thread
        // after onCreate returns, so editor1 is set by the time it is used.
        dashbord(tokenvalue);
        this.prefss = getSharedPreferences("ammount", MODE_PRIVATE);
        editor1 = this.prefss.edit();





    }
    /**
     * Shows a blocking progress dialog, calls the dashboard endpoint, and dismisses the dialog in
     * both the response and failure paths.
     */
    private void dashbord(String tokenid) {


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<DashBordPojo> pojoOtpRequestCall = Api.getClint().dashbourdhome(tokenid, "", "", versionCode);
        pojoOtpRequestCall.enqueue(new Callback<DashBordPojo>() {
            @Override
            public void onResponse(Call<DashBordPojo> call, Response<DashBordPojo> response) {

                dialog.dismiss();
                // A non-2xx response or empty body only dismisses the dialog, leaving the views
                // unchanged.
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getERROR().equals("0")) {


                        String Commission = response.body().getCommission();
                        String secondwallet = response.body().getOpeningBalance();
                        ClosingBalance = response.body().getClosingBalance();
                        String Notification = response.body().getNotification();
                        String TopUpAmount = response.body().getTopUpAmount();


                        commission.setText("₹ " + Commission);
                        topup.setText("₹ " + TopUpAmount);
                        // Two-decimal display: a closing balance of "1234.5" becomes "Bal ₹
                        // 1234.50".
                        float w = Float.parseFloat(ClosingBalance);
                        main_balance.setText("Bal ₹ " + String.format("%.02f", w));
                        // Stores the raw server string, not the formatted one, under key "mmoount"
                        // in the "ammount" preferences.
                        editor1.putString("mmoount", ClosingBalance).commit();


                        // Each entry sets the label for its status, so a later entry with the same
                        // status overwrites an earlier one; PENDING, HOLD and PROCESSING all share
                        // the pending label, and other statuses are ignored.
                        if (response.body().getTodayData() != null) {
                            for (int i = 0; i < response.body().getTodayData().size(); i++) {

                                String status = response.body().getTodayData().get(i).getStatusId();
                                String amt = String.valueOf(response.body().getTodayData().get(i).getAmt());
                                if (status.equalsIgnoreCase("SUCCESS")) {
                                    success_Price.setText("₹ " + amt);
                                }

                                if (status.equalsIgnoreCase("FAILED")) {
                                    failed_Price.setText("₹ " + amt);
                                }
                                if (status.equalsIgnoreCase("PENDING") || status.equalsIgnoreCase("HOLD") || status.equalsIgnoreCase("PROCESSING")) {
                                    pending_Price.setText("₹ " + amt);
                                }
                                if (status.equalsIgnoreCase("REFUNDED")) {
                                    refund_Price.setText("₹ " + amt);
                                }
                            }
                        }

                    }




                    // Checked separately from "0", so an auth error ("9") opens the shared auth
                    // dialog.
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(MiniStatement.this, response.body().getMESSAGE(), MiniStatement.this);
                    }



                }




            }

            @Override
            public void onFailure(Call<DashBordPojo> call, Throwable t) {

                // Failures only dismiss the dialog, with no message to the user.
                dialog.dismiss();

            }
        });

    }
}
