/*
 * Shows a paged list of wallet transactions, or of bill wallet transactions when the launching
 * intent's "screen" extra is "b", fetched through Retrofit calls on Api.getClint(). onCreate wires
 * the views, picks the report type and starts a first-page load, and a scroll listener then asks
 * for further pages as the user nears the end of the list. First-page loaders reset the paging
 * counters, replace the shared list and install a fresh adapter behind a blocking progress dialog.
 * Paging loaders append to the same list under a small inline spinner. The token, version code,
 * user id filter and date range live in fields that each wallet request reads, so they must be set
 * before a loader runs.
 */
package com.lanbefen.yamyapay;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.lanbefen.yamyapay.Adapter.TransectionAdapter;
import com.lanbefen.yamyapay.Model.Transection;
import com.lanbefen.yamyapay.Model.TransectionPojo;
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

public class TransactionActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout refreshLayout;
    AVLoadingIndicatorView pagingProgress;
    /**
     * True while a page is treated as in flight. The scroll listener clears it only when the
     * adapter's item count has grown past previousTotal, so a new page is requested only after the
     * previous one has added rows.
     */
    boolean isLoading = true;
    /**
     * page_number starts at 1 and is raised before each paging request, and item_count is the page
     * size sent to the server. previousTotal is the item count at the last growth, and
     * viewThrshold is how close to the end the user must be to trigger a request. visibleItem,
     * pastVisible and totalItemCount are scratch values refreshed from the layout manager on every
     * scroll.
     */
    int page_number = 1, item_count = 10, previousTotal = 0,viewThrshold = 1,  visibleItem, pastVisible, totalItemCount;
    /**
     * Paging requests are skipped while this holds the string "null".
     */
    String con = "scroll";
    ImageView back;
    /**
     * Backing rows for the RecyclerView, shared by all four loaders: first-page loads clear and
     * refill it, and paging loads append to it.
     */
    ArrayList<Transection> list = new ArrayList<>();
    String versionCode ="";
    PackageInfo pInfo = null;
    /**
     * Sent as the user id filter on wallet requests. The search button replaces it with the typed
     * id, and emptying the field puts "0" back.
     */
    String Userid ="0";
    /**
     * Holds the most recent request, and each loader overwrites it before enqueuing.
     */
    Call<TransectionPojo> recharge_history;
    EditText eduserid;
    Button btnsearch;
    LinearLayout layoutvalue;
    TextView title;

    String tokenvalue;
    RadioButton dateradio;
    LinearLayout textLayout;
    TextView from,to;
    /**
     * Empty until a range is picked; afterwards both hold year-month-day text and are passed
     * unchanged to wallet requests.
     */
    String startDate = "", endDate = "";
    ;
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
    String thisDate;

    /**
     * Report selector from the launching intent. "b" means the bill report, and any other value
     * means wallet history.
     */
    String screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        // Pull-to-refresh only stops the spinner; it does not reload any data.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.trefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = findViewById(R.id.pagingprogress);
        eduserid = findViewById(R.id.eduserid);
        //get version code
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        btnsearch=findViewById(R.id.btnsearch);
        versionCode=String.valueOf(pInfo.versionCode);

        layoutvalue = (LinearLayout)findViewById(R.id.layoutvalue);
        title = findViewById(R.id.title);

        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");


        // Row count changes do not resize the RecyclerView itself, so layout passes can skip
        // measuring it.
        recyclerView.setHasFixedSize(true);
        //create object of LinearLayout manager
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);

        dateradio = findViewById(R.id.radiodate);
        textLayout = findViewById(R.id.text_layout);
        from = findViewById(R.id.from_text);
        to = findViewById(R.id.to_text);

        // The auth token saved under "User_Detail" goes with every request. An empty string is
        // sent if none was stored.
        SharedPreferences prefs = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");


        Intent intent = getIntent();
        screen = intent.getStringExtra("screen");
        String USERTYPE= prefs.getString("USERTYPE","");
        Log.e("type","     "+USERTYPE);
        // Only the two distributor user types get the user id search field and button; other users
        // see their own history only.
        if (USERTYPE.equals("Distributor")||USERTYPE.equals("Master Distributor")){
            eduserid.setVisibility(View.VISIBLE);
            btnsearch.setVisibility(View.VISIBLE);
        }else {
            eduserid.setVisibility(View.GONE);
            btnsearch.setVisibility(View.GONE);
        }

        // Picks the first load. The bill report also replaces the title, while the wallet report
        // keeps the layout's title.
        if(screen.equals("b")){
            title.setText("Bill Wallet Report");
            BillTransactionReportrechargeHistory();
        }else {
            rechargeHistory();
        }



        // Infinite scroll: each downward scroll checks whether the user is near the end and, if
        // so, fetches the next page for the current report type.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // The title is set again on every scroll for the bill report.
                if(screen.equals("b")){
                    title.setText("Bill Wallet Report");

                    // getChildCount is rows currently laid out, getItemCount is all rows in the
                    // adapter, and findFirstVisibleItemPosition is the index of the top row.
                    visibleItem = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                    // Upward scrolls (dy <= 0) never trigger loading.
                    if (dy > 0) {
                        if (isLoading) {
                            // The list has grown since the last request, so the previous page has
                            // arrived and loading may be unlocked.
                            if (totalItemCount > previousTotal) {
                                isLoading = false;
                                previousTotal = totalItemCount;

                            }
                        }

                        // Example: 10 rows loaded, 6 laid out, first visible at 3 gives 10 - 6 = 4
                        // and 3 + 1 = 4. Since 4 <= 4, page 2 is requested and isLoading locks
                        // further requests until the count exceeds 10.
                        if (!isLoading && ((totalItemCount - visibleItem) <= (pastVisible + viewThrshold))) {
                            isLoading = true;
                            page_number++;
                            // page_number has already been raised above, so a skipped request
                            // still advances the page counter.
                            if (!con.equals("null")) {
                                performPagingbill();

                            }


                        }
                    }
                }else {

                    // Same paging test as the bill branch, but it fetches wallet pages, which also
                    // carry the user id and date filters.
                    visibleItem = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                    if (dy > 0) {
                        if (isLoading) {
                            if (totalItemCount > previousTotal) {
                                isLoading = false;
                                previousTotal = totalItemCount;

                            }
                        }

                        if (!isLoading && ((totalItemCount - visibleItem) <= (pastVisible + viewThrshold))) {
                            isLoading = true;
                            page_number++;
                            if (!con.equals("null")) {
                                performPaging();

                            }


                        }
                    }

                }
            }
        });
        back=(ImageView)findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

         // Tapping the date option hides the old range text and opens a range picker that cannot
         // go past today.
         dateradio.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 textLayout.setVisibility(View.GONE);
                 SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                         new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                             @Override
                             public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                        int yearStart, int monthStart,
                                                        int dayStart, int yearEnd, int monthEnd,
                                                        int dayEnd) {
                                 Date todayDate = new Date();
                                 thisDate = currentDate.format(todayDate);


                                 // The picker's month is zero-based, so 1 is added. Values are not
                                 // zero-padded: month index 0 and day 5 become "-1-5".
                                 startDate = String.valueOf(yearStart)+"-"+ String.valueOf(monthStart + 1)+"-"+String.valueOf(dayStart);
                                 endDate = String.valueOf(yearEnd) + "-"+String.valueOf(monthEnd + 1)+"-"+String.valueOf(dayEnd);


                                 //set text into text view
                                 from.setText(startDate);
                                 to.setText(endDate);
                                 textLayout.setVisibility(View.VISIBLE);
                                 // Reloads the first page of the current report. The bill request
                                 // does not carry the chosen dates.
                                 if (screen.equals("b")) {
                                     BillTransactionReportrechargeHistory();
                                 } else {
                                     rechargeHistory();
                                 }


                             }
                         });

                 // Calendar.getInstance() is the current moment, so future dates cannot be picked.
                 smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                 FragmentManager fm = getFragmentManager();
                 smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");

             }
         });


        // A search always loads the first page of wallet history, whatever the screen extra is.
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Userid=eduserid.getText().toString().trim();
                // An empty id (after trim) shows a Snackbar and keeps the previous filter.
                if (!Userid.equals("") && !Userid.isEmpty()) {
                    rechargeHistory();
                }else {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "Please Enter User Id", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        });

        // Only onTextChanged acts. The other two callbacks are required by TextWatcher and do
        // nothing.
        eduserid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Clearing the field resets the filter to "0" and reloads the first page, so
                // removing a searched id brings back the unfiltered list.
                if (eduserid.getText().length() == 0) {
                    Userid="0";

                    rechargeHistory();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * Fetches the wallet page given by page_number with the current filters and appends its rows
     * to list. It is called only from the scroll listener after page_number is raised.
     */
    public void performPaging(){

        recharge_history = Api.getClint().transectiondata(tokenvalue, versionCode, page_number,item_count,Userid, startDate, endDate);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // A non-2xx response only hides the spinner, and nothing is shown to the user.
                if (response.isSuccessful()) {
                    TransectionPojo report =response.body();

                    // ERROR "9" passes the server message to Dilog.authdialog, "0" means data, and
                    // any other code shows the server message in a Snackbar.
                    if (report.getERROR().equals("9")){
                        Dilog.authdialog(TransactionActivity.this,response.body().getMESSAGE(),TransactionActivity.this);
                    }else if (report.getERROR().equals("0")) {

                        // A null REPORT adds nothing, so the list and the paging counters stay as
                        // they were.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String Operator = response.body().getREPORT().get(i).getOperator();



                                list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount,CreditAmount, DebitAmount, Date, MobileNo, Operator));
                            }
                            // An adapter exists already after a first-page load. This branch
                            // covers paging before any adapter was set.
                            if (recyclerView.getAdapter() == null) {
                                recyclerView.setAdapter(new TransectionAdapter(TransactionActivity.this, list));
                            }
                            // A full rebind is used, so every row is redrawn after each page.
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        Snackbar.make(layoutvalue,report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // A failure hides the spinner and shows a toast. isLoading stays locked until the
                // item count grows.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads page 1 of wallet history for the current Userid and date range, and replaces the list
     * shown. It runs on first open, on search, when the id field is cleared, and after a date
     * range is picked.
     */
    private void rechargeHistory() {
        // Resetting the counters restarts infinite scroll, so the next growth past 0 unlocks
        // paging from page 2.
        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        Log.e("rechargeHistory","         "+Userid+"        "+startDate+"          "+endDate);
        recharge_history = Api.getClint().transectiondata(tokenvalue, versionCode, page_number,item_count,Userid, startDate, endDate);
        recyclerView.setVisibility(View.VISIBLE);
             // Clears any empty-state drawable left by an earlier empty result.
             layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
            // The dialog is modal against outside taps and is dismissed in both callbacks, so it
            // always closes when the request finishes.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            recharge_history.enqueue(new Callback<TransectionPojo>() {
                @Override
                public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        TransectionPojo report =response.body();

                        // Same error-code handling as the paging loader.
                        if (report.getERROR().equals("9")){
                            Dilog.authdialog(TransactionActivity.this,response.body().getMESSAGE(),TransactionActivity.this);
                        }else if (report.getERROR().equals("0")) {
                            if (response.body().getREPORT() != null) {
                                // The old rows are dropped only when new data arrives, so an error
                                // response keeps the previous list on screen.
                                list.clear();
                                for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                    String Date = response.body().getREPORT().get(i).getDate();
                                    String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                    String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                    String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                    String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                    String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                    String Type = response.body().getREPORT().get(i).getType();
                                    String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                    String Operator = response.body().getREPORT().get(i).getOperator();

                                    list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount,CreditAmount, DebitAmount, Date, MobileNo, Operator));
                                }
                                // A new adapter is set each time, which also resets scroll
                                // position to the top.
                                TransectionAdapter operatorAdapter = new TransectionAdapter(TransactionActivity.this, list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }else if (report.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable( ContextCompat.getDrawable(TransactionActivity.this, R.drawable.empty_data_set));
                            }
                        } else {
                            Snackbar.make(layoutvalue,report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransectionPojo> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        }

    /**
     * Bill-report counterpart of performPaging. It appends the page given by page_number using the
     * same response handling.
     */
    public void performPagingbill(){

        // The bill request sends only token, version, page and page size, with no user id or date
        // range.
        recharge_history = Api.getClint().BillTransactionReport(tokenvalue, versionCode, page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TransectionPojo report =response.body();

                    if (report.getERROR().equals("9")){
                        Dilog.authdialog(TransactionActivity.this,response.body().getMESSAGE(),TransactionActivity.this);
                    }else if (report.getERROR().equals("0")) {

                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String Operator = response.body().getREPORT().get(i).getOperator();



                                list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount,CreditAmount, DebitAmount, Date, MobileNo, Operator));
                            }
                            if (recyclerView.getAdapter() == null) {
                                recyclerView.setAdapter(new TransectionAdapter(TransactionActivity.this, list));
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else {
                        Snackbar.make(layoutvalue,report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Bill-report counterpart of rechargeHistory: it resets paging, loads page 1 behind a progress
     * dialog and replaces the list. It runs on first open with screen "b" and after a date range
     * is picked there.
     */
    private void BillTransactionReportrechargeHistory() {
        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        // Unlike the wallet loader, this request carries no user id or date filters.
        recharge_history = Api.getClint().BillTransactionReport(tokenvalue, versionCode, page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    TransectionPojo report =response.body();

                    if (report.getERROR().equals("9")){
                        Dilog.authdialog(TransactionActivity.this,response.body().getMESSAGE(),TransactionActivity.this);
                    }else if (report.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            // Cleared only on a non-null REPORT, so errors leave the previous rows
                            // visible.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String Operator = response.body().getREPORT().get(i).getOperator();

                                list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount,CreditAmount, DebitAmount, Date, MobileNo, Operator));
                            }
                            TransectionAdapter operatorAdapter = new TransectionAdapter(TransactionActivity.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        }else if (report.getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable( ContextCompat.getDrawable(TransactionActivity.this, R.drawable.empty_data_set));
                        }
                    } else {
                        Snackbar.make(layoutvalue,report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


}
