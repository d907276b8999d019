/*
 * Shows an AEPS mini-statement report as a paged list, with success, pending and failed counts
 * above it. onCreate reads session values from the "User_Detail" preferences and loads the counts
 * through rechrgestatus. It loads page one through rechargeHistory when the "all" radio starts
 * checked. The radio buttons and a tap on the search field's right-hand icon decide what
 * rechargeHistory receives and set the con flag. The scroll listener raises page_number and calls
 * performPaging, which appends to the shared rechargreportmenus list, but only while con is not
 * "null". Server replies branch on ERROR: "9" opens the auth dialog, "0" fills the list, and any
 * other value shows the server message.
 */
package com.lanbefen.yamyapay;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.MiniStatementReportAdapter;
import com.lanbefen.yamyapay.Model.Rechargstatuspojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.models.MiniStatementReportResponse;
import com.lanbefen.yamyapay.models.REPORTItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsMiniStatementReportActivity extends AppCompatActivity {
    ImageView back;
    RelativeLayout rlmobile;
    RadioButton allradio, dateradio, searchradio;
    EditText searchNumber;
    TextView from, to, success, pending, failed;
    LinearLayout lvmobile;
    RelativeLayout rlrechargedata;
    Button userApproved, userCredit, userPending, userdebit, userCancel;

    LinearLayout textLayout;
    String token, username, savemobilenumber;
    LinearLayout layoutvalue;
    /**
     * Holds the most recent report call; rechargeHistory and performPaging each replace it with a
     * new request.
     */
    Call<MiniStatementReportResponse> recharge_history;
    Call<Rechargstatuspojo> recharge_status;
    String number;
    DatePickerDialog picker;
    String tokenvalue, startDate, endDate, pwd;
    SwipeRefreshLayout refreshLayout2;

    AVLoadingIndicatorView pagingProgress;
    RecyclerView recycleview;
    LinearLayoutManager linearLayoutManager;
    /**
     * isLoading true means a page is treated as in flight; it is cleared only when the adapter's
     * item count grows past previousTotal, the count recorded when the last page arrived.
     */
    boolean isLoading = true;
    /**
     * Paging state: page_number is the next page sent to the server and item_count is the page
     * size. viewThrshold is how many rows from the end of the list trigger the next page request.
     */
    int visibleItem, totalItemCount, page_number = 1, item_count = 10, previousTotal = 0, viewThrshold =
            1, pastVisible;

    /**
     * Paging switch compared by string value: "scroll" lets the scroll listener fetch more pages,
     * while the literal text "null" stops it. Search and date-range loads set "null"; the "all"
     * radio sets "scroll".
     */
    String con = "scroll";
    SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy");

    String type = "DR";
    /**
     * Shared backing list: rechargeHistory clears and refills it, and performPaging appends to it.
     * Adapters are built over this same list, so notifyDataSetChanged shows appended rows without
     * building a new adapter.
     */
    ArrayList<REPORTItem> rechargreportmenus = new ArrayList<>();
    String thisDate;
    /**
     * Stays null if the package lookup below throws.
     */
    PackageInfo pInfo = null;
    String imei = "";
    String versionCode = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_mini_statement_report);

        refreshLayout2 = findViewById(R.id.rechargerefreshh);
        // The pull-to-refresh gesture only stops its own spinner; it does not reload any data.
        refreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout2.setRefreshing(false);
            }
        });
        userdebit = findViewById(R.id.reqPending);
        userCredit = findViewById(R.id.reqCancel);

        dateradio = findViewById(R.id.radiodate);
        textLayout = findViewById(R.id.text_layout);
        from = findViewById(R.id.from_text);
        pagingProgress = findViewById(R.id.pagingprogress);
        to = findViewById(R.id.to_text);
        back = findViewById(R.id.back);
        layoutvalue = findViewById(R.id.layoutvalue);
        lvmobile = findViewById(R.id.lvmobile);
        rlmobile = findViewById(R.id.rlmobile);
        rlrechargedata = findViewById(R.id.rlrechargedata);
        success = findViewById(R.id.successRs);
        pending = findViewById(R.id.pendingRs);
        failed = findViewById(R.id.failedRs);

        allradio = findViewById(R.id.radioall);
        searchradio = findViewById(R.id.radiosearch);
        searchNumber = findViewById(R.id.searchNumber);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });
        // Package info supplies versionCode, which is sent as a string with every API request in
        // this class.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        recycleview = findViewById(R.id.aepsMiniStaterecycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with span 1 lays rows out in a single column. It is kept in a
        // LinearLayoutManager field, its superclass, so the scroll listener can call
        // findFirstVisibleItemPosition.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // Each missing preference falls back to an empty string; tokenvalue is sent as the first
        // argument of every request.
        SharedPreferences prefs1 = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs1.getString("token", "");
        prefs1.getString("balance", "");
        username = prefs1.getString("username", "");
        pwd = prefs1.getString("pwd", "");
        savemobilenumber = prefs1.getString("mobilenumber", "");
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // The counts request runs on its own and does not depend on which radio button is chosen.
        rechrgestatus();

        searchNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable.
                final int DRAWABLE_RIGHT = 2;

                // react only to a tap on the right-hand drawable of the field
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its X is within the drawable's
                    // width of the field's right edge. For example, with right 700 and a 48-wide
                    // drawable, X of 652 or more matches. Returning true consumes that touch.
                    if (motionEvent.getRawX() >= (searchNumber.getRight() - searchNumber.getCompoundDrawables()
                            [DRAWABLE_RIGHT].getBounds().width())) {

                        if (searchradio.isChecked()) {


                            // Search results are not paged: the "null" flag makes the scroll
                            // listener skip performPaging.
                            con = "null";
                            if (searchNumber.getText().toString().equals("")) {

                                Snackbar snackbar = Snackbar.make(layoutvalue, "Enter a valid number!", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            } else {
                                number = searchNumber.getText().toString();
                                Log.e("getmobiledata", "mobilenumber  " + startDate + " " + endDate + " " + number);

                                // Date arguments are passed as single spaces and the typed number
                                // goes in the third position.
                                rechargeHistory(" ", " ", number);
                            }
                        } else if (dateradio.isChecked()) {
                            // In date mode the icon tap reloads page one with the range stored by
                            // the picker.
                            number = searchNumber.getText().toString();

                            rechargeHistory(startDate, endDate, " ");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Uses the checked state from the layout. If "all" starts checked, page one loads at once
        // while startDate and endDate are still null.
        if (allradio.isChecked()) {
            searchNumber.setVisibility(View.GONE);
            rechargeHistory(startDate, endDate, "");
        }

        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allradio.isChecked()) {
                    // Choosing "all" turns paging back on and reloads from page one.
                    con = "scroll";
                    searchNumber.setVisibility(View.GONE);
                    rechargeHistory(startDate, endDate, "");
                }
            }
        });
        searchradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing search only reveals the input field and hides the date labels; no
                // request is sent until the icon is tapped.
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
            }
        });

        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchNumber.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);

                // The picker reports both ends of the range in one callback, which formats them,
                // shows them and reloads.
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance
                        (
                                new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                    @Override
                                    public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart,
                                                               int monthStart, int dayStart, int yearEnd, int monthEnd,
                                                               int dayEnd) {

                                        // The picker's month is zero-based, hence the +1. Dates
                                        // become month/day/year without zero padding: month index
                                        // 0 and day 5 give "1/5/" followed by the year.
                                        startDate = (String.valueOf(monthStart + 1)) + "/" + String.valueOf
                                                (dayStart) + "/" + String.valueOf(yearStart);
                                        endDate = (String.valueOf(monthEnd + 1)) + "/" + String.valueOf(dayEnd) +
                                                "/" + String.valueOf(yearEnd);

                                        number = searchNumber.getText().toString();
                                        from.setText(startDate);
                                        to.setText(endDate);
                                        textLayout.setVisibility(View.VISIBLE);

                                        // The request is asynchronous, so con is set to "null"
                                        // before any response or scroll can trigger paging of this
                                        // range.
                                        rechargeHistory(startDate, endDate, "");
                                        con = "null";
                                    }
                                });
                // Days after today cannot be chosen.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                // Uses the framework android.app FragmentManager, which matches the picker's show
                // signature.
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });


        //set on scroll listener of RecyclerView when it is paging
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItem is rows on screen, totalItemCount is rows in the adapter, and
                // pastVisible is the position of the first visible row.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can request another page.
                if (dy > 0) {
                    if (isLoading) {
                        // When a page has arrived, the count has grown and loading is marked
                        // finished. Example: after a first page of 10 rows with previousTotal 0,
                        // isLoading becomes false and previousTotal becomes 10.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // Requests the next page once the end is within viewThrshold rows. Example:
                    // total 10, visible 6, first visible 3 gives 4 <= 4, so page 2 is requested.
                    // page_number rises even when con blocks the request.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;

                        if (!con.equals("null")) {

                            performPaging(startDate, endDate, number);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches page page_number with item_count rows and appends the results to rechargreportmenus.
     * The request carries the token, page number, page size and version code.
     */
    public void performPaging(String startDate1, String endDate1, String number) {

        recharge_history = Api.getClint().miniStatementReport(tokenvalue, page_number, item_count,
                versionCode);
        recycleview.setVisibility(View.VISIBLE);
        Log.e("getpaging", "paging " + page_number + " " + item_count);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<MiniStatementReportResponse>() {
            @Override
            public void onResponse(Call<MiniStatementReportResponse> call,
                                   Response<MiniStatementReportResponse> response) {

                // The indicator is hidden before the response is checked. A non-successful or
                // empty page leaves isLoading true, so no further page is requested until
                // rechargeHistory resets it.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    MiniStatementReportResponse report = response.body();

                    // ERROR is a string code: "9" goes to the auth dialog and "0" means data.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(AepsMiniStatementReportActivity.this, response.body().getMESSAGE(), AepsMiniStatementReportActivity.this);


                    } else if (report.getERROR().equals("0")) {

                        if (response.body().getREPORT() != null) {
                            // Each server item is copied into a new REPORTItem. For the fields
                            // wrapped in String.valueOf, a null value becomes the text "null".
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String txid = String.valueOf(response.body().getREPORT().get(i).getTxnId());
                                String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                double ammount = response.body().getREPORT().get(i).getAmount();
                                String image = String.valueOf(response.body().getREPORT().get(i).getImage());
                                int rechargid = response.body().getREPORT().get(i).getRechargeID();
                                String Date = response.body().getREPORT().get(i).getDate();
                                rechargreportmenus.add(new REPORTItem(mobilenumber, optype, satus, opretoroid,
                                        txid, FullName, ammount, image, rechargid, Date));


                            }
                            // An existing adapter already wraps this list, so a notify is enough;
                            // a new adapter is created only when none is set yet.
                            if (recycleview.getAdapter() != null) {
                                recycleview.getAdapter().notifyDataSetChanged();
                            } else {
                                MiniStatementReportAdapter operatorAdapter = new MiniStatementReportAdapter(AepsMiniStatementReportActivity.this, rechargreportmenus);
                                recycleview.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // Any ERROR other than "9" or "0" shows the server's message on the
                        // screen's root layout.
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<MiniStatementReportResponse> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(AepsMiniStatementReportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts a fresh report load. It resets the paging counters so the next downward scroll begins
     * again from page 2. The date and number arguments appear only in log output.
     */
    private void rechargeHistory(final String startDate, final String endDate, final String mobileno) {
        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        Log.e("rechargeHistory", "         " + startDate + "  tt    " + endDate);
        recharge_history = Api.getClint().miniStatementReport(tokenvalue, page_number, item_count,
                versionCode);
        recycleview.setVisibility(View.VISIBLE);
        Log.e("rechrgeeeeeeee", "         " + startDate + "  tt    " + endDate + "   " + mobileno);
        // A modal progress dialog that a touch outside cannot close; both callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(AepsMiniStatementReportActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        recharge_history.enqueue(new Callback<MiniStatementReportResponse>() {
            @Override
            public void onResponse(Call<MiniStatementReportResponse> call,
                                   Response<MiniStatementReportResponse> response) {

                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    MiniStatementReportResponse report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(AepsMiniStatementReportActivity.this, response.body().getMESSAGE(), AepsMiniStatementReportActivity.this);


                    } else if (report.getERROR().equals("0")) {
                        // Clears earlier rows, including pages appended by scrolling, before the
                        // new page one is loaded.
                        rechargreportmenus.clear();
                        if (response.body().getREPORT() != null) {
                            rechargreportmenus.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String txid = String.valueOf(response.body().getREPORT().get(i).getTxnId());
                                String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                double ammount = response.body().getREPORT().get(i).getAmount();
                                String image = String.valueOf(response.body().getREPORT().get(i).getImage());
                                int rechargid = response.body().getREPORT().get(i).getRechargeID();
                                String Date = response.body().getREPORT().get(i).getDate();
                                Log.d("datallll", "ldsfksjfl");
                                Log.d("data--->", mobilenumber + " " + FullName + " " + txid);
                                rechargreportmenus.add(new REPORTItem(mobilenumber, optype, satus, opretoroid,
                                        txid, FullName, ammount, image, rechargid, Date));
                            }

                            // A new adapter is set on each fresh load, which also returns the list
                            // to its top.
                            MiniStatementReportAdapter operatorAdapter = new MiniStatementReportAdapter(AepsMiniStatementReportActivity.this, rechargreportmenus);
                            recycleview.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                            Log.e("getcompletedata", "   getdataatatttatat ");
                        } else if (report.getMESSAGE().equals("No Record Availble")) {
                            recycleview.setVisibility(View.GONE);
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MiniStatementReportResponse> call, Throwable t) {

                progressDialog.dismiss();
                // A failed call only dismisses the dialog and shows a toast; the list keeps
                // whatever it showed before.
                Toast.makeText(AepsMiniStatementReportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Fetches the success, failed and processing counts and writes them into the three summary
     * text views.
     */
    private void rechrgestatus() {
        final ProgressDialog progressDialog = new ProgressDialog(AepsMiniStatementReportActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<Rechargstatuspojo> pojoOtpRequestCall = Api.getClint().recharge_status_pojo(tokenvalue, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<Rechargstatuspojo>() {
            @Override
            public void onResponse(Call<Rechargstatuspojo> call, Response<Rechargstatuspojo> response) {

                progressDialog.dismiss();
                if (response != null) {
                    // Any exception in handling, such as a null body from an error response or an
                    // empty REPORT list, is caught and printed. The counts keep their previous
                    // text.
                    try {

                        Log.e("getdashboarddataaaa", " " + versionCode);


                        if (response.body().getERROR().equals("0")) {

                            if (response.body().getREPORT() != null) {
                                // Only the first REPORT entry is read for the three counts.
                                int i = 0;
                                String Success = response.body().getREPORT().get(i).getSuccessCount();
                                String Failed = response.body().getREPORT().get(i).getFailedCount();
                                String Processing = response.body().getREPORT().get(i).getProcessingCount();

                                Log.e("getrechrgenotification", Success + "  " + Failed + " " + Processing);
                                success.setText(Success);
                                failed.setText(Failed);
                                pending.setText(Processing);

                            } else {
                                Toast.makeText(AepsMiniStatementReportActivity.this, "No Record Available",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(AepsMiniStatementReportActivity.this, response.body().getMESSAGE(), AepsMiniStatementReportActivity.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Rechargstatuspojo> call, Throwable t) {

                // A failure only dismisses the dialog, so the counts keep their layout values.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Opens a single-date picker preset to today's day, month and year.
     */
    public void daybook() {
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);

        picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Builds the date as year-month-day with the month made one-based and no padding,
                // so month index 0 and day 5 give the year followed by "-1-5".
                String thisDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        }, year, month, day);
        picker.show();
    }

}
