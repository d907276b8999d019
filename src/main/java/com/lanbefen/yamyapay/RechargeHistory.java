/*
 * Shows a user's recharge records in a one-column RecyclerView, loaded from the server either by a
 * number typed into the search field or by a single day picked in a date dialog. At creation the
 * activity reads the token stored in the User_Detail preferences and the app's version code, and
 * both search paths send them with the query through Api.getClint(). Each search shows a progress
 * dialog until its callback arrives, then rebuilds the shared rechargreportmenus list and attaches
 * a fresh RechargeReportAdapter. A server ERROR of "0" fills or empties the list, "9" passes the
 * message to Dilog.authdialog, and any other code only shows the message.
 */
package com.lanbefen.yamyapay;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.RechargeReportAdapter;
import com.lanbefen.yamyapay.Model.RechargReportPojo;
import com.lanbefen.yamyapay.Model.Rechargreportmenu;
import com.lanbefen.yamyapay.Model.SearchBydatePojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistory extends AppCompatActivity {
    ImageView back;
/**
 * Starts true, so the first downward scroll only records the current item count in previousTotal
 * before the threshold test can fire.
 */
boolean isLoading = true;
int page_number = 1;
/**
 * Page size; the number search always sends it together with page 1.
 */
int item_count = 10;
/**
 * Item count seen when loading was last marked finished; isLoading only turns false again once the
 * adapter holds more items than this.
 */
int previousTotal = 0;
/**
 * How close to the last row, counted in rows, the first visible position must come before
 * page_number is advanced.
 */
int viewThrshold = 1;
    String con="scroll";
RecyclerView recycleview;
/**
 * Shared by both search callbacks; each successful response clears and refills it, so the list
 * shows only the latest result.
 */
ArrayList<Rechargreportmenu> rechargreportmenus = new ArrayList<>();
String token, tokenvalue;
    LinearLayout serchdata;LinearLayout lvmobile;RelativeLayout rlmobile;
    int visibleItem, totalItemCount, pastVisible;
    /**
     * Holds a GridLayoutManager with one span, which is a LinearLayoutManager subclass, so rows
     * form a single column and findFirstVisibleItemPosition is available to the scroll listener.
     */
    LinearLayoutManager linearLayoutManager;
    String startDate, endDate,number;
    public static TextView title;
    PackageInfo pInfo = null;
    String thisDate,imei="",versionCode = "", title_Name;
    AVLoadingIndicatorView pagingProgress;
    TextView amount,textAmount;
    LinearLayout layoutvalue;
    Button userApproved, userCancel, userPending;
    /**
     * Month/day/year pattern used only for thisDate; the date search builds its own year-month-day
     * string instead.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        lvmobile = findViewById(R.id.lvmobile);
        rlmobile = findViewById(R.id.rlmobile);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sent as an extra parameter on every API call made by this screen.
        versionCode = String.valueOf(pInfo.versionCode);
        serchdata=(LinearLayout)findViewById(R.id.serchdata);
        pagingProgress = findViewById(R.id.pagingprogress);
        layoutvalue = findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        back=(ImageView)findViewById(R.id.back);
        recycleview=(RecyclerView)findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // Span count 1 makes the grid behave as a vertical list.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // Falls back to an empty string when no token was saved, and that empty value is what the
        // requests then carry.
        tokenvalue = sharedPreferences.getString("token", "");
        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sampled on every scroll event: rows currently laid out, rows in the adapter, and
                // the adapter position of the top row.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                if (dy > 0) //check for scroll down
                {
                    if (isLoading) {
                        // With 10 items and previousTotal 0, the first downward scroll sets
                        // isLoading false and previousTotal 10; it stays true on later scrolls
                        // until the count exceeds 10.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 10 rows laid out, 10 in the adapter, top row at 0 gives 10 - 10 = 0
                    // <= 0 + 1, so isLoading becomes true and page_number goes from 1 to 2.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                    if(con.equals("null"))
                    {
                    }
                    else
                    {

                        }
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Reads the searchNumber field at click time and always asks for page 1 with item_count
        // rows, independent of page_number.
        rlmobile.setOnClickListener(v -> userlistdata(tokenvalue, ((TextView) findViewById(R.id.searchNumber)).getText().toString(), 1, item_count));
        serchdata.setOnClickListener(v -> daybook());
    }
    DatePickerDialog picker;
    public void daybook()
    {
        // calender class's instance and get current date , month and year from calender
        final Calendar cldr = Calendar.getInstance();
        // The picker opens on today's date.
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        picker = new DatePickerDialog(RechargeHistory.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so index 0 becomes "1"; month and day are not
                // zero-padded, so day 7 stays "7".
                String dates=year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                // Passing the same value as start and end limits the search to one day; the number
                // filter is left empty.
                serachbydate(tokenvalue, "", dates, dates);
            }
        }, year, month, day);
        picker.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void userlistdata(String tokenid,String number, int page,int item)
    {
        // Dismissed in both onResponse and onFailure so the dialog never stays up after the call
        // ends.
        final ProgressDialog progressDialog = Dilog.dialog(RechargeHistory.this);
        progressDialog.show();
        Call<RechargReportPojo> pojoOtpRequestCall = Api.getClint().search_recharge_callback(tokenid,number,page,item,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                progressDialog.dismiss();
                if (response!=null && response.body()!=null) {
                    if (response.body().getERROR().equals("0"))
                    {
                        // Case-insensitive match on the server's exact wording; only this message
                        // hides the list and shows the empty-data background.
                        if (response.body().getMESSAGE().equalsIgnoreCase("No Record Availble")) {
                        recycleview.setVisibility(View.GONE);
                        layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(RechargeHistory.this, R.drawable.empty_data_set));
                    }
                    else {
                        // Cleared before refilling so results from an earlier search are not
                        // appended to.
                        rechargreportmenus.clear();
                        for (int i = 0; i < response.body().getREPORT().size(); i++) {
                            String operatore_date = response.body().getREPORT().get(i).getDate();
                            String amount = response.body().getREPORT().get(i).getAmount();
                            String operatore_name = response.body().getREPORT().get(i).getOperator();
                            String mobile_number = response.body().getREPORT().get(i).getMobileNO();
                            String operatore_status = response.body().getREPORT().get(i).getStatus();
                            String trasection_Id = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                            String iamges = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                            String operatore_lastblance = response.body().getREPORT().get(i).getImages();
                            // Arguments are positional: the report's date, amount, operator,
                            // number, status, RechargeID, OrignalOperatorId and Images fill their
                            // slots, while unused slots get empty strings and the last gets "0".
                            rechargreportmenus.add(new Rechargreportmenu("", amount, operatore_name, mobile_number, operatore_status, "", "", trasection_Id, iamges, operatore_date, operatore_lastblance, "", "0"));
                        }
                        RechargeReportAdapter operatorAdapter=new RechargeReportAdapter(RechargeHistory.this,rechargreportmenus);
                        // A new adapter is built for each response rather than updating the old
                        // one.
                        recycleview.setAdapter(operatorAdapter);
                        recycleview.setVisibility(View.VISIBLE);
                        operatorAdapter.notifyDataSetChanged();
                    }
                    }
    else if(response.body().getERROR().equals("9"))
{
    // ERROR "9" is reached only when ERROR is not "0"; any other code falls through to a short
    // toast of the server message.
    Dilog.authdialog(RechargeHistory.this, response.body().getMESSAGE(), RechargeHistory.this);
}
else
{
    Toast.makeText(RechargeHistory.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
}

 }}
            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                // A network or parsing failure only closes the dialog; nothing is shown to the
                // user and the list keeps its previous contents.
                progressDialog.dismiss();
            }
        });
    }

     Call<RechargReportPojo> recharge_history;
    private void serachbydate(String tokenid,String number, String fromdate, String todate)
    {
        final ProgressDialog progressDialog = Dilog.dialog(RechargeHistory.this);
        progressDialog.show();
        // Uses a separate endpoint and response type from the number search, with a date range
        // instead of paging values.
        Call<SearchBydatePojo> pojoOtpRequestCall = Api.getClint().search_recharge_date_callback(tokenid,number,fromdate,todate,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<SearchBydatePojo>() {
            @Override
            public void onResponse(Call<SearchBydatePojo> call, Response<SearchBydatePojo> response) {
                progressDialog.dismiss();
                if (response!=null && response.body()!=null) {
                    SearchBydatePojo report=response.body();
                    if (report.getERROR().equals("9"))
                    {
                        Dilog.authdialog(RechargeHistory.this, response.body().getMESSAGE(), RechargeHistory.this);
                    }
                    else if (report.getERROR().equals("0"))
                    {
                        // The list is emptied as soon as ERROR is "0", before checking whether any
                        // report rows came back.
                        rechargreportmenus.clear();
                        if (response.body().getREPORT()!=null)
                        {
                            rechargreportmenus.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String operatore_date = response.body().getREPORT().get(i).getDate();
                                String trasection_Id = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String amount = response.body().getREPORT().get(i).getAmount();
                                String operatore_name = response.body().getREPORT().get(i).getOperator();
                                String mobile_number = response.body().getREPORT().get(i).getMobileNO();
                                String operatore_status = response.body().getREPORT().get(i).getStatus();
                                String operatore_lastblance = response.body().getREPORT().get(i).getMedium();
                                String trasection_ID = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                                String iamges = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String operatore_images = response.body().getREPORT().get(i).getImages();
                                // Compared with the number search, this fills the seventh slot
                                // from Medium and the twelfth from TranscationID, and places
                                // RechargeID in the eighth slot.
                                rechargreportmenus.add(new Rechargreportmenu("", amount, operatore_name, mobile_number, operatore_status, "", operatore_lastblance, trasection_ID, iamges, operatore_date, operatore_images, trasection_Id, "0"));
                            }

                            RechargeReportAdapter operatorAdapter=new RechargeReportAdapter(RechargeHistory.this,rechargreportmenus);
                            recycleview.setAdapter(operatorAdapter);
                            recycleview.setVisibility(View.VISIBLE);
                            operatorAdapter.notifyDataSetChanged();
                        }
                         else if (report.getMESSAGE().equals("No Record Availble"))
                        {
                            recycleview.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(RechargeHistory.this, R.drawable.empty_data_set));
                        }
                    }
                    else {
                        // Errors other than "0" and "9" appear as a long Snackbar on layoutvalue
                        // instead of a toast.
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }
            @Override
            public void onFailure(Call<SearchBydatePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Public, void and taking one View, the shape an android:onClick layout attribute requires; it
     * behaves the same as the back button's listener.
     */
    public void back_method(View view)
    {
        onBackPressed();
    }
}
