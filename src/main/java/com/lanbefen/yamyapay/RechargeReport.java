/*
 * Shows the signed-in user's recharge history as a scrolling list, along with success, failed and
 * processing counts. onCreate reads the stored token, requests the counts, and loads the first
 * page when the "all" radio button starts checked. Three radio modes choose how the list loads:
 * "all" loads more pages as the user scrolls, "search" filters by a typed mobile number, and
 * "date" filters by a picked range. rechargeHistory replaces the contents of the shared
 * rechargreportmenus list, while performPaging appends the next page to it. Between the two,
 * page_number, isLoading, previousTotal and the con flag decide when another page is requested.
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
import com.lanbefen.yamyapay.Adapter.RechargeReportAdapter;
import com.lanbefen.yamyapay.Model.RechargReportPojo;
import com.lanbefen.yamyapay.Model.Rechargreportmenu;
import com.lanbefen.yamyapay.Model.Rechargstatuspojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields because the anonymous listeners and Retrofit callbacks created in
 * onCreate read and change it long after onCreate returns.
 */
public class RechargeReport extends AppCompatActivity {
    SwipeRefreshLayout refreshLayout2;
    /**
     * tokenvalue is the first argument of every request; startDate and endDate stay null until a
     * range is picked, then hold month/day/year strings without zero padding.
     */
    String tokenvalue, token, username, thisDate, pwd, startDate, endDate, savemobilenumber, number;
    TextView from, to, success, pending, failed;
    /**
     * Starts true so the first downward scroll only records the loaded item count and does not yet
     * request another page.
     */
    boolean isLoading = true;
    ImageView back;
    LinearLayout layoutvalue, lvmobile;
    RecyclerView recycleview;
    Button userdebit, userCredit, userApproved, userPending, userCancel;
    RadioButton dateradio, allradio, searchradio;
    AVLoadingIndicatorView pagingProgress;
    Call<Rechargstatuspojo> recharge_status;
    DatePickerDialog picker;
    /**
     * page_number is the page sent with each request and item_count is the page size;
     * previousTotal is the item count when the last page arrived, and viewThrshold widens how near
     * the end a scroll must reach to load more.
     */
    int page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1, visibleItem, totalItemCount, pastVisible;
    LinearLayoutManager linearLayoutManager;
    EditText searchNumber;
    LinearLayout textLayout;
    SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy");
    Call<RechargReportPojo> recharge_history;
    /**
     * con set to "scroll" lets the scroll listener fetch more pages; "null" (a literal string, not
     * a null reference) stops it after a search or date filter.
     */
    String type = "DR", con = "scroll";
    /**
     * One list backs the adapter for every load: rechargeHistory clears and refills it, and
     * performPaging adds to its end.
     */
    ArrayList<Rechargreportmenu> rechargreportmenus = new ArrayList<>();
    PackageInfo pInfo = null;
    String imei = "", versionCode = "";
    RelativeLayout rlmobile, rlrechargedata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_report);
        refreshLayout2 = findViewById(R.id.rechargerefreshh);
        // A pull only stops the spinner; no data is reloaded here.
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
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version code goes out as the last argument of every API call in this class.
        versionCode = String.valueOf(pInfo.versionCode);
        recycleview = findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with one span lays rows out like a vertical list, and because it
        // extends LinearLayoutManager it can be stored in that field, which the scroll listener
        // uses for findFirstVisibleItemPosition.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        // Values come from the "User_Detail" preferences, and any missing key reads as an empty
        // string.
        SharedPreferences prefs1 = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs1.getString("token", "");
        prefs1.getString("balance", "");
        username = prefs1.getString("username", "");
        pwd = prefs1.getString("pwd", "");
        savemobilenumber = prefs1.getString("mobilenumber", "");
        // Logs only whether a token exists, never its value.
        Log.e("tokenvalue", "         " + (tokenvalue.isEmpty() ? "missing" : "present"));

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The counts request runs on its own, separate from the list requests below, and fills the
        // three summary TextViews.
        rechrgestatus();
        searchNumber.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only the finger lift is checked, so a tap is handled once and not again on the
                // down event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // tap landed on the search icon at the right end of the field
                    if (motionEvent.getRawX() >= (searchNumber.getRight() - searchNumber.getCompoundDrawables()[2].getBounds().width())) {

                        // In search mode con becomes "null" so scrolling no longer pages. An empty
                        // field shows a Snackbar and sends nothing, and a typed number is sent
                        // with a single space in place of each date.
                        if (searchradio.isChecked()) {
                            con = "null";
                            if (searchNumber.getText().toString().equals("")) {

                                Snackbar snackbar = Snackbar.make(layoutvalue, "Enter a valid number!", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            } else {
                                number = searchNumber.getText().toString();
                                Log.e("getmobiledata", "mobilenumber  " + startDate + " " + endDate + " " + number);
                                rechargeHistory(" ", " ", number);
                            }
                        } else if (dateradio.isChecked()) {
                            // In date mode the icon reruns the request with the last picked range
                            // and a space as the number.
                            number = searchNumber.getText().toString();

                            rechargeHistory(startDate, endDate, " ");
                        }
                        // Returning true consumes a tap on the icon so the EditText does not also
                        // treat it as a text touch.
                        return true;
                    }
                }
                // Any other touch falls through to the EditText's normal handling, such as moving
                // the cursor.
                return false;
            }
        });
        allradio.isChecked();
        // When the layout starts with "all" checked, the first page loads right away with null
        // dates and an empty number.
        if (allradio.isChecked()) {
            searchNumber.setVisibility(View.GONE);
            rechargeHistory(startDate, endDate, "");
        }
        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paging state goes back to its starting values so the list reloads from page 1
                // and the scroll listener again waits for the first page before loading more.
                if (allradio.isChecked()) {
                    searchNumber.setVisibility(View.GONE);
                    con = "scroll";
                    page_number = 1;
                    previousTotal = 0;
                    isLoading = true;
                    rechargeHistory(startDate, endDate, "");
                }
            }
        });

        searchradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing search only shows the field; the request waits for a tap on its icon.
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
            }
        });

        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchNumber.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                // The picker's months are zero-based, so one is added: monthStart
                                // 0, dayStart 7 and yearStart Y give "1/7/Y".
                                startDate = String.valueOf(monthStart + 1) + '/' + String.valueOf(dayStart) + '/' + String.valueOf(yearStart);
                                endDate = String.valueOf(monthEnd + 1) + '/' + String.valueOf(dayEnd) + '/' + String.valueOf(yearEnd);
                                number = searchNumber.getText().toString();
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                // The request goes out with the current page_number. con is set to
                                // "null" after it, which still takes effect before any scroll
                                // event because both run on the main thread.
                                rechargeHistory(startDate, endDate, "");
                                con = "null";

                            }
                        });
                // Today is the latest date that can be picked.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Child count is the number of rows attached on screen, item count is the adapter
                // total, and the third value is the adapter position of the top row.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    if (isLoading) {
                        // A total larger than previousTotal means the last requested page has
                        // arrived: after a first page of 10, previousTotal goes from 0 to 10 and
                        // loading is unlocked.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Loads more once the items not on screen are no more than the top position
                    // plus the threshold: with a total of 10, 6 on screen and a top position of 3,
                    // 10 - 6 = 4 <= 3 + 1, so page 2 is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        // page_number goes up even when con blocks the request, so it still counts
                        // scroll triggers in filtered modes.
                        page_number++;
                        // paging is disabled once a search or date filter has been applied
                        if (!con.equals("null")) {
                            performPaging(startDate, endDate, number);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests page page_number with the given filters and appends its rows to the shared list. It
     * shows the small indicator at the foot of the list instead of a blocking dialog, so the rows
     * already shown stay usable.
     */
    public void performPaging(String start, String last, String number) {
        recharge_history = Api.getClint().rechargreportdata(tokenvalue, start, last, number, page_number, item_count, versionCode);
        recycleview.setVisibility(View.VISIBLE);
        Log.e("getpaging", "paging " + page_number + " " + item_count);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    RechargReportPojo rechargReportPojo = response.body();
                    // The server's ERROR field chooses the outcome: "9" passes the message to
                    // Dilog.authdialog, "0" means rows may follow, and any other value shows the
                    // message in a Snackbar.
                    if (rechargReportPojo.getERROR().equals("9")) {
                        Dilog.authdialog(RechargeReport.this, response.body().getMESSAGE(), RechargeReport.this);

                    } else if (rechargReportPojo.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                String ammount = response.body().getREPORT().get(i).getAmount();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String image = response.body().getREPORT().get(i).getImages();
                                String rechargid = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String txnId = String.valueOf(response.body().getREPORT().get(i).getTxnId());
                                String statusfold = "0";
                                Rechargreportmenu rechargreportmenu;
                                // Each row is added with statusfold "0" and two empty strings in
                                // its constructor, the same values rechargeHistory uses.
                                rechargreportmenus.add(rechargreportmenu = new Rechargreportmenu(FullName, ammount, optype, mobilenumber, satus, "", "", rechargid, opretoroid, Date, image, txnId, statusfold));

                            }
                            // Reusing the existing adapter keeps the rows already shown and the
                            // scroll position. notifyDataSetChanged redraws every row, not just
                            // the new ones.
                            if (recycleview.getAdapter() != null) {
                                recycleview.getAdapter().notifyDataSetChanged();
                            } else {
                                RechargeReportAdapter operatorAdapter = new RechargeReportAdapter(RechargeReport.this, rechargreportmenus);
                                recycleview.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        Snackbar.make(layoutvalue, rechargReportPojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(RechargeReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads a fresh first view of the report for the given filters behind a modal progress dialog.
     * It replaces the list contents and sets a new adapter, so the list jumps back to the top.
     */
    private void rechargeHistory(String start, String last, String mobileno) {
        Log.e("rechargeHistory", "         " + start + "  tt    " + last);
        recharge_history = Api.getClint().rechargreportdata(tokenvalue, start, last, mobileno, page_number, item_count, versionCode);
        recycleview.setVisibility(View.VISIBLE);
        Log.e("rechrgeeeeeeee", "         " + start + "  tt    " + last + "   " + mobileno);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        // Touches outside the dialog do not close it while the request runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        RechargReportPojo rechargReportPojo = response.body();
                        if (rechargReportPojo.getERROR().equals("9")) {
                            Dilog.authdialog(RechargeReport.this, response.body().getMESSAGE(), RechargeReport.this);

                        } else if (rechargReportPojo.getERROR().equals("0")) {
                            // The list is emptied on any "0" reply, before REPORT is checked. The
                            // screen only redraws, though, when a new adapter is set in the branch
                            // below.
                            rechargreportmenus.clear();
                            if (response.body().getREPORT() != null) {
                                rechargreportmenus.clear();
                                for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                    String Date = response.body().getREPORT().get(i).getDate();
                                    String FullName = String.valueOf(response.body().getREPORT().get(i).getFullName());
                                    String ammount = response.body().getREPORT().get(i).getAmount();
                                    String optype = response.body().getREPORT().get(i).getOperator();
                                    String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                    String satus = response.body().getREPORT().get(i).getStatus();

                                    String rechargid = String.valueOf(response.body().getREPORT().get(i).getRechargeID());
                                    String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                    String image = response.body().getREPORT().get(i).getImages();
                                    String txnId = response.body().getREPORT().get(i).getTxnId();
                                    String statusfold = "0";
                                    Rechargreportmenu rechargreportmenu;
                                    Log.e("getcompletedata", "    " + mobilenumber);
                                    rechargreportmenus.add(rechargreportmenu = new Rechargreportmenu(FullName, ammount, optype, mobilenumber, satus, "", "", rechargid, opretoroid, Date, image, txnId, statusfold));

                                }
                                // A new adapter is set on every reload, and performPaging later
                                // reuses this one for the rows it appends.
                                RechargeReportAdapter operatorAdapter = new RechargeReportAdapter(RechargeReport.this, rechargreportmenus);
                                recycleview.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                                Log.e("getcompletedata", "   getdataatatttatat ");
                            } else {

                                // The list is hidden only when the message matches this exact
                                // text; any other message with no REPORT leaves it visible.
                                if (rechargReportPojo.getMESSAGE().equals("No Record Availble")) {
                                    recycleview.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            Snackbar.make(layoutvalue, rechargReportPojo.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                        }
                    } catch (NullPointerException e) {
                        // incomplete response data is ignored
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(RechargeReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the success, failed and processing counts behind a modal dialog. It reads only the
     * first entry of REPORT, and a null body, ERROR or REPORT lands in the catch, which shows a
     * toast.
     */
    private void rechrgestatus() {

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<Rechargstatuspojo> pojoOtpRequestCall = Api.getClint().recharge_status_pojo(tokenvalue,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<Rechargstatuspojo>() {
            @Override
            public void onResponse(Call<Rechargstatuspojo> call, Response<Rechargstatuspojo> response) {
                dialog.dismiss();
                if (response != null) {
                    try {

                        Log.e("getdashboarddataaaa", " " + versionCode);
                        if (response.body().getERROR().equals("0")) {
                            // Index 0 is fixed, so only the first report entry is read even when
                            // REPORT holds more.
                            int i = 0; {
                                String Success = response.body().getREPORT().get(i).getSuccessCount();
                                String Failed = response.body().getREPORT().get(i).getFailedCount();
                                String Processing = response.body().getREPORT().get(i).getProcessingCount();
                                Log.e("getrechrgenotification", Success + "  " + Failed + " " + Processing);
                                success.setText(Success);
                                failed.setText(Failed);
                                pending.setText(Processing);
                            }
                        }
                        // Checked after the "0" branch and separately from it, so only a "0" or a
                        // "9" reply has any effect.
                        if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(RechargeReport.this, response.body().getMESSAGE(), RechargeReport.this);

                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(RechargeReport.this, "Data not found!!", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Rechargstatuspojo> call, Throwable t) {

                // A network failure only closes the dialog; the count fields keep whatever text
                // the layout gave them.
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens a single-date picker set to today, using the current day, month and year as its start.
     */
    public void daybook() {
        final Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        // date picker dialog
        picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The date is built as year-month-day with a one-based month and no
                        // padding, so monthOfYear 0 and dayOfMonth 9 give "Y-1-9".
                        String selectedDate = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, year, month, day);
        picker.show();
    }
}
