/*
 * Shows a paged list of transaction report rows fetched from a Retrofit endpoint and reloads it
 * when the user changes the date range or user-id filter. rechargeHistory starts again at page 1
 * and replaces the shared list. performPaging, triggered from the scroll listener, appends the
 * next page to that same list. Both send the same token, version code, page number, page size,
 * user id and date fields, so a filter change followed by rechargeHistory restarts paging. The
 * fields isLoading and previousTotal make sure each page is requested once, and only after the
 * previous one has grown the list.
 */
package com.lanbefen.yamyapay;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.AepsReportAdapter;
import com.lanbefen.yamyapay.Model.AepsReportResponse;
import com.lanbefen.yamyapay.Model.REPORTItem;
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

public class AepsReportActivity extends AppCompatActivity {
    ImageView back;
    String screen;
    LinearLayout textLayout;
    RadioButton dateradio;
    TextView from,to;
    LinearLayout layoutvalue;
    RecyclerView recyclerView;
    boolean isLoading = true;
    /**
     * Page sent with the next request; it starts at 1 and is incremented by the scroll listener
     * before each append.
     */
    int page_number = 1;
    /**
     * Page size sent to the endpoint; each request asks for 10 rows.
     */
    int item_count = 10;
    AVLoadingIndicatorView pagingProgress;
    LinearLayoutManager linearLayoutManager;
    int visibleItem, totalItemCount, pastVisible;
    String thisDate;

    /**
     * Together with isLoading, this gates the scroll listener. A new page may load only after the
     * item count has grown past this value.
     */
    int previousTotal = 0; // The total number of items in the dataset after the last load
    /**
     * Number of rows from the end at which the next page is requested; with 1, loading starts when
     * the last-but-one row comes into view.
     */
    int viewThrshold = 1;
    /**
     * Reused by both loaders; each request overwrites the previous Call reference.
     */
    Call<AepsReportResponse> aepsReport_history;
    EditText eduserid;
    SwipeRefreshLayout refreshLayout;
    /**
     * Compared against the literal "null" before paging; it is set to "scroll" here.
     */
    String con = "scroll";
    /**
     * Backing list shared with the adapter. rechargeHistory clears and refills it, and
     * performPaging appends to it, so the adapter sees both through the same reference.
     */
    ArrayList<REPORTItem> list = new ArrayList<>();
    String versionCode = "";
    PackageInfo pInfo = null;
    Button btnsearch;
    /**
     * Sent as the user filter; "0" is the value used when no user id has been entered.
     */
    String Userid="0";
    TextView title;
    /**
     * Empty until a range is picked, so the first loads send empty start and end values.
     */
    String startDate="";
    String endDate="";
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");


    String tokenvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_report);

        refreshLayout = findViewById(R.id.trefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only clears the refresh indicator; it does not request the report again.
                refreshLayout.setRefreshing(false);
            }
        });

        recyclerView = findViewById(R.id.credit_recycle);
        pagingProgress = findViewById(R.id.pagingprogress);
        eduserid = findViewById(R.id.eduserid);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        btnsearch=findViewById(R.id.btnsearch);
        // The version code read from the package info is sent with every report request.
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue = findViewById(R.id.layoutvalue);
        title=findViewById(R.id.title);

        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        dateradio=findViewById(R.id.radiodate);
        textLayout=findViewById(R.id.text_layout);
        from=findViewById(R.id.from_text);
        to=findViewById(R.id.to_text);



        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // The stored token, or an empty string if none is stored, is passed as the first argument
        // of every report call.
        tokenvalue = prefs.getString("token", "");

        // The user-id box and search button start hidden, so the first load uses Userid "0".
        eduserid.setVisibility(View.GONE);
        btnsearch.setVisibility(View.GONE);
        // Initial load happens before the scroll listener is attached, so the listener's first
        // check sees isLoading still true.
        rechargeHistory();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls are considered; upward scrolls never trigger paging.
                if (dy > 0) {
                    if (isLoading) {
                        // When the adapter's count has grown beyond the last recorded total, the
                        // previous page has arrived and paging is re-armed. For example, after the
                        // first 10 rows, 10 > 0 sets isLoading false and previousTotal to 10.
                        if ((totalItemCount > previousTotal)) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Next page fires near the end. Example: 10 rows, 6 on screen, first visible
                    // at 3 gives 10-6=4 <= 3+1, so page 2 is requested. If a page adds no rows,
                    // the count stays at previousTotal, isLoading stays true, and no further page
                    // is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        // Page number is incremented even when this check skips the request.
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v) {
                                        // Back arrow uses the same behavior as the system back
                                        // button.
                                        AepsReportActivity.this.onBackPressed();
                                    }
                                }
        );
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the from/to labels while the picker is open; they reappear once a range is
                // chosen.
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment
                        .newInstance(new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                Date todayDate = new Date();
                                thisDate = currentDate.format(todayDate);

                                // Picker months are zero-based, so 1 is added. No zero padding is
                                // applied, which gives month index 0 and day 5 the text "1" and
                                // "5" in a year-month-day string joined by hyphens.
                                startDate = String.valueOf(yearStart)+"-"+String.valueOf(monthStart + 1)+"-"+String.valueOf(dayStart);
                                endDate = String.valueOf(yearEnd)+"-"+String.valueOf(monthEnd + 1)+"-"+String.valueOf(dayEnd);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                // A new range restarts paging from page 1 and replaces the listed
                                // rows.
                                rechargeHistory();



                            }
                        });

                // Capping at the current moment stops ranges from ending in the future.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Userid = eduserid.getText().toString().trim();
                // trim() runs first, so input made only of spaces counts as empty and shows the
                // prompt instead of loading.
                if (Userid.equals("") || Userid.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "Please Enter User Id", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    rechargeHistory();
                }
            }
        });
        eduserid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets the filter to "0" and reloads at once. Each edit that
                // leaves the field empty causes a reload.
                if (eduserid.getText().length() == 0) {
                    Userid = "0";
                    rechargeHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }




    public void performPaging() {
        // page_number has already been incremented by the scroll listener, so this request fetches
        // the next page using the current filters.
        aepsReport_history = Api.getClint().aepsReport(tokenvalue,versionCode,page_number,item_count,Userid,startDate,endDate);
        recyclerView.setVisibility(View.VISIBLE);

        // Inline spinner instead of a modal dialog, so the list stays usable while more rows load.
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();

        aepsReport_history.enqueue(new Callback<AepsReportResponse>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<AepsReportResponse> call, Response<AepsReportResponse> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);


                if (response.isSuccessful()) {
                    AepsReportResponse report = response.body();

                    // ERROR "9" opens the auth dialog with the server message; "0" means rows were
                    // returned; any other code shows the server message in a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(AepsReportActivity.this, response.body().getMESSAGE(), AepsReportActivity.this);
                    }else if(report.getERROR().equals("0"))
                    {
                        // A null REPORT adds nothing. The item count then stays at previousTotal,
                        // so the scroll listener keeps isLoading true and stops requesting pages.
                        if(response.body().getREPORT() != null) {
                            for(int i = 0; i < response.body().getREPORT().size(); i++) {

                                String operator=response.body().getREPORT().get(i).getOperator();
                                String status=String.valueOf(response.body().getREPORT().get(i).getStatus());
                                String statusMsg=response.body().getREPORT().get(i).getStatusMsg();
                                String apiName=response.body().getREPORT().get(i).getApiName();
                                String ourRefTxnId=response.body().getREPORT().get(i).getOurRefTxnId();
                                String customerNo=response.body().getREPORT().get(i).getCustomerNo();
                                double amount=response.body().getREPORT().get(i).getAmount();
                                String date=response.body().getREPORT().get(i).getDate();
                                String name=response.body().getREPORT().get(i).getName();
                                // optTxnId and userReqId are fixed literal strings, not values
                                // read from the response.
                                String optTxnId= "optTxnId";
                                String updateddate=response.body().getREPORT().get(i).getUpdateddate();
                                String responseTime=response.body().getREPORT().get(i).getResponseTime();
                                int id1=response.body().getREPORT().get(i).getId1();
                                int id=response.body().getREPORT().get(i).getId();
                                int updatedbyid=response.body().getREPORT().get(i).getUpdatedbyid();
                                String userReqId="userReqId";
                                Object txnid=response.body().getREPORT().get(i).getTxnid();

                                list.add(new REPORTItem(operator,status,statusMsg,apiName,amount,ourRefTxnId,customerNo,date,name,optTxnId,id1,updateddate,responseTime,id,updatedbyid,userReqId,txnid));

                            }
                            // When an adapter already holds the shared list, notifying it is
                            // enough to show the appended rows. A new adapter is created only when
                            // none exists yet.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                AepsReportAdapter operatorAdapter = new AepsReportAdapter(AepsReportActivity.this, list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }

                        }
                    }else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }

            }
            @Override
            public void onFailure(Call<AepsReportResponse> call, Throwable t)
            {
                // On a network failure, page_number stays incremented and isLoading stays true, so
                // scrolling does not retry this page.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(AepsReportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void rechargeHistory() {
        // Resetting these three values re-arms the scroll listener. With previousTotal 0, the
        // first page's rows make totalItemCount > 0 and allow paging again.
        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        // Writes the current user id and date range to the log at error level before each reload.
        Log.e("rechargeHistory","         "+Userid+"        "+startDate+"          "+endDate);
        aepsReport_history = Api.getClint().aepsReport(tokenvalue,versionCode,page_number,item_count,Userid,startDate,endDate);
        recyclerView.setVisibility(View.VISIBLE);
        // Resets the plain background, which clears the empty-data drawable an earlier empty
        // result may have set.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        // Outside taps do not close the wait dialog; it closes only in onResponse or onFailure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        aepsReport_history.enqueue(new Callback<AepsReportResponse>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<AepsReportResponse> call, Response<AepsReportResponse> response) {

                // Dismissed before the response is checked, so every outcome, including an
                // unsuccessful HTTP status, closes the dialog.
                dialog.dismiss();

                if (response.isSuccessful()) {
                    AepsReportResponse report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(AepsReportActivity.this, response.body().getMESSAGE(), AepsReportActivity.this);
                    }else if(report.getERROR().equals("0"))
                    {
                        if(response.body().getREPORT() != null) {
                            // The list is cleared only when new rows are present. An empty result
                            // with an error leaves the previous rows in the list.
                            list.clear();
                            for(int i = 0; i < response.body().getREPORT().size(); i++) {

                                String operator=response.body().getREPORT().get(i).getOperator();
                                String status=String.valueOf(response.body().getREPORT().get(i).getStatus());
                                String statusMsg=response.body().getREPORT().get(i).getStatusMsg();
                                String apiName=response.body().getREPORT().get(i).getApiName();
                                String ourRefTxnId=response.body().getREPORT().get(i).getOurRefTxnId();
                                String customerNo=response.body().getREPORT().get(i).getCustomerNo();
                                double amount=response.body().getREPORT().get(i).getAmount();
                                String date=response.body().getREPORT().get(i).getDate();
                                String name=response.body().getREPORT().get(i).getName();
                                String optTxnId= "optTxnId";
                                String updateddate=response.body().getREPORT().get(i).getUpdateddate();
                                String responseTime=response.body().getREPORT().get(i).getResponseTime();
                                int id1=response.body().getREPORT().get(i).getId1();
                                int id=response.body().getREPORT().get(i).getId();
                                int updatedbyid=response.body().getREPORT().get(i).getUpdatedbyid();
                                String userReqId="userReqId";
                                Object txnid=response.body().getREPORT().get(i).getTxnid();


                                list.add(new REPORTItem(operator,status,statusMsg,apiName,amount,ourRefTxnId,customerNo,date,name,optTxnId,id1,updateddate,responseTime,id,updatedbyid,userReqId,txnid));

                            }
                            // A new adapter is attached on every reload, even when one already
                            // exists, unlike in performPaging.
                            AepsReportAdapter operatorAdapter = new AepsReportAdapter(AepsReportActivity.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();

                        }else if(report.getMESSAGE().equals("No Record Availble"))
                        {
                            recyclerView.setVisibility(View.GONE);
                            // Hiding the RecyclerView exposes the parent layout, whose background
                            // becomes the empty-data drawable.
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(AepsReportActivity.this, R.drawable.empty_data_set));
                        }
                    }else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }
            @Override
            public void onFailure(Call<AepsReportResponse> call, Throwable t)
            {
                // The dialog closes on failure too, so the screen is not left blocked after a
                // timeout or network error.
                dialog.dismiss();
                Toast.makeText(AepsReportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
