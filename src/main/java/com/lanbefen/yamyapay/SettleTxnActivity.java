/*
 * Shows the signed-in user's settlement transactions in a scrolling list and loads them from the
 * server one page at a time. onCreate reads the token and user type from the "User_Detail"
 * preferences, wires the views and listeners, then calls rechargeHistory for the first page.
 * rechargeHistory resets the paging counters, clears the list and installs a new adapter.
 * performPaging, started by the scroll listener, appends later pages to the same list. Both
 * methods share list, page_number, startDate and endDate, so picking a date range or searching
 * always restarts from page 1.
 */
package com.lanbefen.yamyapay;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.SettleTxnAdapter;
import com.lanbefen.yamyapay.Model.Settle;
import com.lanbefen.yamyapay.Model.SettlementPojo;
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

public class SettleTxnActivity extends AppCompatActivity {
    AVLoadingIndicatorView pagingProgress;
    /**
     * Holds the most recent Retrofit call from either loader; each new request overwrites it.
     */
    Call<SettlementPojo> recharge_history;
    Button btnsearch;
    String tokenvalue, USERTYPE;
    ImageView back;
    /**
     * Paging gate read by the scroll listener. True means a page request is outstanding, so no
     * further page is asked for until the item count grows past previousTotal.
     */
    boolean isLoading = true;
    int visibleItem;
    /**
     * item_count is the page size sent with every request. previousTotal is the item count seen
     * when the last page arrived. viewThrshold is how many rows from the end a scroll must reach
     * before the next page is requested.
     */
    int totalItemCount, page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1, pastVisible;
    /**
     * Never reassigned in this class, so the "null" check before performPaging always passes.
     */
    String con = "scroll";
    ArrayList<Settle> list = new ArrayList<>();
    RecyclerView recyclerView;
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * "0" stands for no user id entered. It is reset to "0" whenever the id field is emptied.
     */
    String Userid = "0";
    /**
     * Empty until a range is picked, so the first request goes out with empty dates.
     */
    String startDate = "", endDate = "";
    /**
     * Used only to format today's date into thisDate.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
    RadioButton dateradio;
    EditText eduserid;
    LinearLayout textLayout;
    TextView from, to;
    String thisDate, screen;
    LinearLayoutManager linearLayoutManager;
    LinearLayout layoutvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle);
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        // The package info supplies versionCode, which is sent with every settlement request.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        eduserid = (EditText) findViewById(R.id.eduserid);
        btnsearch = (Button) findViewById(R.id.btnsearch);
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue = findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The token and USERTYPE stored under "User_Detail" authenticate the requests and decide
        // which controls are visible.
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        USERTYPE = prefs.getString("USERTYPE", "");
        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        dateradio = (RadioButton) findViewById(R.id.radiodate);
        textLayout = (LinearLayout) findViewById(R.id.text_layout);
        from = (TextView) findViewById(R.id.from_text);
        to = (TextView) findViewById(R.id.to_text);
        // Only the "Distributor" and "Master Distributor" user types keep the user id box, the
        // search button and the date-range radio. Every other type, including an empty USERTYPE,
        // sees the plain list.
        if (!USERTYPE.equals("Distributor") && !USERTYPE.equals("Master Distributor")) {
            eduserid.setVisibility(View.GONE);
            btnsearch.setVisibility(View.GONE);
            dateradio.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItem is the number of rows on screen, totalItemCount is the number of
                // rows in the adapter, and pastVisible is the index of the first visible row.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Upward scrolls and layout passes (dy <= 0) never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    if (isLoading) {
                        // The outstanding page counts as arrived once the adapter holds more rows
                        // than at the last check. If a page adds no rows, isLoading stays true and
                        // scrolling asks for nothing more.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // The next page is requested when the rows left below the first visible one
                    // fit within the screen plus the threshold. Example: with 10 rows, 6 visible
                    // and the first visible at index 3, 10 - 6 = 4 <= 3 + 1, so page 2 is
                    // requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // End has been reached
                        isLoading = true;
                        // page_number is advanced before the request, so performPaging sends the
                        // new page number.
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });
        // The first page loads as soon as the listeners are set up.
        rechargeHistory();
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old range labels are hidden while the picker is open. They reappear only if
                // a range is confirmed.
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                Date todayDate = new Date();
                                thisDate = currentDate.format(todayDate);
                                // The picker's months are zero-based, hence the +1. Parts are not
                                // zero-padded, so month index 0 with day 5 yields "-1-5".
                                startDate = String.valueOf(yearStart) + "-" + String.valueOf(monthStart + 1) + "-" + String.valueOf(dayStart);
                                endDate = String.valueOf(yearEnd) + "-" + String.valueOf(monthEnd + 1) + "-" + String.valueOf(dayEnd);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                // A new range reloads from page 1 and replaces the current list.
                                rechargeHistory();
                            }
                        });

                // Capping the picker at the current day keeps future dates from being chosen.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());

                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });


        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means an id of only spaces counts as empty and is rejected with the
                // snackbar.
                Userid = eduserid.getText().toString().trim();
                if (Userid.equals("") || Userid.isEmpty()) {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "Please Enter User Id", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    // Restarts loading at page 1 with the current date range.
                    rechargeHistory();
                }
            }
        });
        eduserid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the id box resets Userid to "0" and reloads the first page, without
                // pressing search.
                if (eduserid.getText().length() == 0) {
                    Userid = "0";
                    rechargeHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Loads the page named by page_number and appends it to list. Unlike rechargeHistory, it keeps
     * the current counters and list, and it shows the inline spinner instead of a blocking dialog.
     */
    public void performPaging() {
        recharge_history = Api.getClint().settledata(tokenvalue,
                versionCode, startDate, endDate, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<SettlementPojo>() {
            @Override
            public void onResponse(Call<SettlementPojo> call, final Response<SettlementPojo> response) {
                // The spinner is hidden before the response is examined, so it disappears on every
                // outcome, including an unsuccessful HTTP status.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    SettlementPojo report = response.body();

                    // ERROR "9" is handed to Dilog.authdialog with the server message. ERROR "0"
                    // is success. Any other code shows the message in a snackbar. An unsuccessful
                    // HTTP response shows nothing.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(SettleTxnActivity.this, response.body().getMESSAGE(), SettleTxnActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        // A null REPORT on a later page adds nothing. The item count then stops
                        // growing and the scroll listener stops paging.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String UserName = response.body().getREPORT().get(i).getUserName();
                                String AddedDate = response.body().getREPORT().get(i).getAddedDate();
                                String PaymentDate = String.valueOf(response.body().getREPORT().get(i).getPaymentDate());
                                String Amount = response.body().getREPORT().get(i).getAmount();
                                String TrType = response.body().getREPORT().get(i).getTrType();
                                String Txntype = response.body().getREPORT().get(i).getTxnType();
                                String AmtType = response.body().getREPORT().get(i).getAmtType();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String BankDetails = response.body().getREPORT().get(i).getBankDetails();
                                String ChequeRef = response.body().getREPORT().get(i).getCheque_Ref();
                                String PaymentRemark = response.body().getREPORT().get(i).getPaymentRemark();
                                String Ref_TxnId = response.body().getREPORT().get(i).getRef_TxnId();

                                String wallettype = response.body().getREPORT().get(i).getWalletType();


                                Settle settle;
                                // Each report row becomes a Settle appended after the rows already
                                // shown. The payment date goes through String.valueOf, so a null
                                // value becomes the text "null".
                                list.add(settle = new Settle(UserName, AddedDate, PaymentDate, Amount, TrType, Txntype, AmtType, Status, BankDetails, ChequeRef, PaymentRemark, Ref_TxnId, wallettype));
                            }
                            // The existing adapter already wraps list, so notifying it is enough
                            // to show the appended rows. An adapter is created only if none was
                            // set yet.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                SettleTxnAdapter operatorAdapter = new SettleTxnAdapter(SettleTxnActivity.this, list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SettlementPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                // The same message is shown for any failure, not only timeouts. isLoading stays
                // true and page_number keeps its advanced value.
                Toast.makeText(SettleTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads page 1 and replaces whatever the list held. The picker, the search button and the
     * emptied id box all call it after changing the filters.
     */
    private void rechargeHistory() {
        // Resetting these three puts the scroll listener back in its starting state. The first
        // response then counts as a fresh page rather than an extension of the old list.
        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        recharge_history = Api.getClint().settledata(tokenvalue,
                versionCode, startDate, endDate, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        // Restores the plain background in case an earlier empty result replaced it with the
        // empty-data drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(SettleTxnActivity.this);
        dialog.setMessage("Please wait...");
        // The dialog cannot be dismissed by tapping outside it. It closes only in onResponse or
        // onFailure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<SettlementPojo>() {
            @Override
            public void onResponse(Call<SettlementPojo> call, final Response<SettlementPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    SettlementPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(SettleTxnActivity.this, response.body().getMESSAGE(), SettleTxnActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            // The list is cleared only when new rows arrived. An error or an empty
                            // result leaves the previous rows in list.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String UserName = response.body().getREPORT().get(i).getUserName();
                                String AddedDate = response.body().getREPORT().get(i).getAddedDate();
                                String PaymentDate = String.valueOf(response.body().getREPORT().get(i).getPaymentDate());
                                String Amount = response.body().getREPORT().get(i).getAmount();
                                String TrType = response.body().getREPORT().get(i).getTrType();
                                String Txntype = response.body().getREPORT().get(i).getTxnType();
                                String AmtType = response.body().getREPORT().get(i).getAmtType();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String BankDetails = response.body().getREPORT().get(i).getBankDetails();
                                String ChequeRef = response.body().getREPORT().get(i).getCheque_Ref();
                                String PaymentRemark = response.body().getREPORT().get(i).getPaymentRemark();
                                String Ref_TxnId = response.body().getREPORT().get(i).getRef_TxnId();
                                String wallettype = response.body().getREPORT().get(i).getWalletType();

                                Settle settle;
                                list.add(settle = new Settle(UserName, AddedDate, PaymentDate, Amount, TrType, Txntype, AmtType, Status, BankDetails, ChequeRef, PaymentRemark, Ref_TxnId, wallettype));
                            }
                            // A fresh adapter is set even if one exists, so the view is rebuilt
                            // from the cleared and refilled list. performPaging later appends to
                            // this same list.
                            SettleTxnAdapter operatorAdapter = new SettleTxnAdapter(SettleTxnActivity.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {
                            // The empty-state image replaces the list only when the message
                            // matches "No Record Availble" exactly. Any other message with a null
                            // REPORT changes nothing on screen.
                            if (report.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(SettleTxnActivity.this, R.drawable.empty_data_set));
                            }
                        }
                    } else {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SettlementPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(SettleTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
