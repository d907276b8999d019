/*
 * Shows the gateway transactions returned by the server as a paged list, optionally narrowed to a
 * date range picked in a dialog. rechargeHistory starts over from page one and replaces the list.
 * performPaging, triggered by the scroll listener, requests the next page and appends to the same
 * list. Both share page_number, previousTotal and isLoading, which together allow only one further
 * page request each time the list grows. Each request sends the stored token, startDate, endDate,
 * the fixed page size and the app's version code; ERROR "9" goes to Dilog.authdialog, "0" fills
 * the list, and any other value shows the server message in a Snackbar.
 */
package com.lanbefen.yamyapay;

import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.GatewayTransectionAdapter;
import com.lanbefen.yamyapay.Model.GateWayTxnPojo;
import com.lanbefen.yamyapay.Model.Gateway;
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

public class GatewayTxnActivity extends AppCompatActivity {
    ImageView back;
    RecyclerView recyclerView;
    AVLoadingIndicatorView pagingProgress;
    EditText eduserid;
    /**
     * Holds the most recent request; rechargeHistory and performPaging each overwrite it before
     * enqueuing.
     */
    Call<GateWayTxnPojo> recharge_history;

    /**
     * While true, a page request counts as pending, so the scroll listener asks for no other page
     * until the item count rises above previousTotal.
     */
    boolean isLoading = true;
    /**
     * page_number is the page sent next and item_count the page size sent with every request.
     * previousTotal is the item count seen when the last page arrived, and viewThrshold is how
     * close to the end a scroll may get before the next page is requested.
     */
    int page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1;
    LinearLayoutManager linearLayoutManager;
    int visibleItem;
    int totalItemCount;
    Button btnsearch;
    LinearLayout layoutvalue;
    TextView title;

    int pastVisible;
    /**
     * performPaging is called only while con is not the text "null".
     */
    String con = "scroll", tokenvalue;
    /**
     * The single backing list handed to GatewayTransectionAdapter: rechargeHistory clears and
     * refills it, while performPaging only appends.
     */
    ArrayList<Gateway> list = new ArrayList<>();

    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Starts at "0" and is set back to "0" whenever the user id field is emptied.
     */
    String Userid="0";
    TextView from,to;
    LinearLayout textLayout;
    /**
     * startDate and endDate stay empty until a range is picked, and requests send those empty
     * strings until then.
     */
    String startDate = "", endDate = "",thisDate;
    RadioButton dateradio;
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");
    String screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gatewaytxn);
        recyclerView = (RecyclerView)findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        eduserid=(EditText) findViewById(R.id.eduserid);

        // The package's own info supplies versionCode, which is sent with every request.
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        btnsearch=(Button)findViewById(R.id.btnsearch);
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue=(LinearLayout)findViewById(R.id.layoutvalue);
        title=(TextView)findViewById(R.id.title);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");

        recyclerView.setHasFixedSize(true);
        // Kept in a field because the scroll listener reads the child count, item count and first
        // visible position from it.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);

        dateradio=(RadioButton)findViewById(R.id.radiodate);
        textLayout=(LinearLayout)findViewById(R.id.text_layout);
        from=(TextView)findViewById(R.id.from_text);
        to=(TextView)findViewById(R.id.to_text);

        // Token and user type come from the private "User_Detail" preferences, each defaulting to
        // an empty string.
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        screen = getIntent().getStringExtra("screen");
        String USERTYPE = prefs.getString("USERTYPE", "");
        Log.e("type","     "+USERTYPE);
        // Only the "Distributor" and "Master Distributor" types see the user id field and search
        // button; for every other type both are GONE.
        if (USERTYPE.equals("Distributor")||USERTYPE.equals("Master Distributor")) {
            eduserid.setVisibility(View.VISIBLE);
            btnsearch.setVisibility(View.VISIBLE);
        } else {
            eduserid.setVisibility(View.GONE);
            btnsearch.setVisibility(View.GONE);
        }

                // The first page loads as soon as the views are set up, before any listener is
                // attached; every later load goes through the listeners below.
                rechargeHistory();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Read on every scroll event: the children on screen, the items in the adapter,
                // and the position of the first visible item.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Load the next page once the list is scrolled down near its end
                if (dy > 0) {
                    // While a request is pending, an item count above previousTotal means the page
                    // has arrived, so loading ends and the new total is remembered. If a page adds
                    // no items this never happens, and no further page is requested.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // With viewThrshold 1: 10 items, 5 on screen and the first visible at 4 give
                    // 10 - 5 = 5 <= 4 + 1, so page 2 is requested; with the first visible at 3 it
                    // is 5 <= 4, and nothing happens. isLoading is set first, so scroll events
                    // during the request ask for nothing more.
                    if (!isLoading && totalItemCount - visibleItem <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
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
        // Tapping the date radio hides the current range text and opens a range picker; choosing a
        // range reloads the list from page one with that range.
        dateradio.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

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

                                // The picker counts months from zero, hence the +1. Parts are
                                // joined without zero padding, so monthStart 0 and dayStart 5 give
                                // "-1-5" after the year.
                                startDate = String.valueOf(yearStart) + "-" + String.valueOf(monthStart + 1) + "-" + String.valueOf(dayStart);
                                endDate = String.valueOf(yearEnd) + "-" + String.valueOf(monthEnd + 1) + "-" + String.valueOf(dayEnd);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);

                                rechargeHistory();
                            }


                        });

                // The maximum is the current moment, so days after today cannot be chosen.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());

                // show takes the platform android.app.FragmentManager, which getFragmentManager
                // returns.
                FragmentManager fm =getFragmentManager();
               smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
                 }

        });

        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text goes into Userid. An empty entry only shows a Snackbar;
                // anything else reloads the list from page one.
                Userid=eduserid.getText().toString().trim();
                if (Userid.equals("") || Userid.isEmpty()) {
                    Snackbar snackbar = Snackbar
                            .make(layoutvalue, "Please Enter User Id", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else {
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
                // Because the field's length is checked rather than the edit itself, any change
                // that leaves the field empty resets Userid to "0" and reloads the first page.
                if(eduserid.getText().length()==0){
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
     * Requests page page_number with the current dates and appends its rows to list. The scroll
     * listener has already incremented page_number and set isLoading before calling it.
     */
    public void performPaging() {

        recharge_history = Api.getClint().gatewaytxnResponse(tokenvalue,startDate,endDate,"0",page_number,item_count,versionCode);

        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<GateWayTxnPojo>() {
            @Override
            public void onResponse(Call<GateWayTxnPojo> call, Response<GateWayTxnPojo> response) {
                // The spinner is hidden before the body is checked, so it also goes away for
                // unsuccessful HTTP responses, which change nothing else.
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    GateWayTxnPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(GatewayTxnActivity.this, response.body().getMESSAGE(), GatewayTxnActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        // A null REPORT adds nothing, so the item count stays at previousTotal and
                        // paging stays stopped until rechargeHistory resets the counters.
                        if (response.body().getREPORT() != null) {

                            // Each report row is copied field by field into a Gateway, with the
                            // gateway transaction id turned into text through String.valueOf.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String id = response.body().getREPORT().get(i).getId();
                                String GatewayTranscationID = String.valueOf(response.body().getREPORT().get(i).getGatewayTxnId());
                                String OrderId = response.body().getREPORT().get(i).getOrderId();
                                String BankTxnId = response.body().getREPORT().get(i).getBankTxnId();
                                String TxnAmount = response.body().getREPORT().get(i).getTxnAmount();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String Response = response.body().getREPORT().get(i).getResponse();
                                String TransferType = response.body().getREPORT().get(i).getTransferType();
                                String ResponseDate = response.body().getREPORT().get(i).getResponseDate();
                                String   RequestDate= response.body().getREPORT().get(i).getRequestDate();
                                list.add(new Gateway(id,GatewayTranscationID,OrderId,BankTxnId,TxnAmount,Status,Response,TransferType,ResponseDate,RequestDate));
                            }
                            // An attached adapter is only told that the data changed; otherwise a
                            // new adapter is built over list and attached.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                GatewayTransectionAdapter operatorAdapter = new GatewayTransectionAdapter(GatewayTxnActivity.this, list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        Snackbar
                                .make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG)
                                .show();
                    }

                }
            }

            @Override
            public void onFailure(Call<GateWayTxnPojo> call, Throwable t) {
                // The spinner is hidden and a fixed time-out toast is shown. isLoading stays true,
                // so scrolling does not retry until rechargeHistory resets it.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(GatewayTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Resetting page_number, previousTotal and isLoading before the request stops the scroll
     * listener from paging on stale counts; the first downward scroll after the rows arrive ends
     * the loading state.
     */
    public void rechargeHistory() {

        page_number = 1;
        previousTotal = 0;
        isLoading = true;
        recharge_history = Api.getClint().gatewaytxnResponse(tokenvalue,startDate,endDate,"0",page_number,item_count,versionCode);

        // The list is made visible again on each request, undoing the GONE set when an earlier
        // answer had no records.
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<GateWayTxnPojo>() {
            @Override
            public void onResponse(Call<GateWayTxnPojo> call, Response<GateWayTxnPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    GateWayTxnPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(GatewayTxnActivity.this, response.body().getMESSAGE(), GatewayTxnActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        // list is cleared only for ERROR "0", so after an auth or other error the
                        // rows already shown stay in place.
                        list.clear();
                        if (response.body().getREPORT() != null) {

                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String id = response.body().getREPORT().get(i).getId();
                                String GatewayTranscationID = String.valueOf(response.body().getREPORT().get(i).getGatewayTxnId());
                                String OrderId = response.body().getREPORT().get(i).getOrderId();
                                String BankTxnId = response.body().getREPORT().get(i).getBankTxnId();
                                String TxnAmount = response.body().getREPORT().get(i).getTxnAmount();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String Response = response.body().getREPORT().get(i).getResponse();
                                String TransferType = response.body().getREPORT().get(i).getTransferType();
                                String ResponseDate = response.body().getREPORT().get(i).getResponseDate();
                                String   RequestDate= response.body().getREPORT().get(i).getRequestDate();
                                list.add(new Gateway(id,GatewayTranscationID,OrderId,BankTxnId,TxnAmount,Status,Response,TransferType,ResponseDate,RequestDate));
                            }
                            // A fresh adapter is attached every time, replacing the one that
                            // performPaging would otherwise notify.
                            GatewayTransectionAdapter operatorAdapter = new GatewayTransectionAdapter(GatewayTxnActivity.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();

                        } else {
                            // An empty REPORT whose message matches "No Record Availble" exactly
                            // hides the list and sets the empty-data drawable as the background of
                            // layoutvalue; any other message leaves the screen unchanged.
                            if(report.getMESSAGE().equals("No Record Availble")){
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(GatewayTxnActivity.this, R.drawable.empty_data_set));


                            }
                        }
                    } else {
                        Snackbar
                                .make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG)
                                .show();
                    }

                }
            }

            @Override
            public void onFailure(Call<GateWayTxnPojo> call, Throwable t) {
                // Handled as in paging: the spinner is hidden and the time-out toast shown, while
                // the list keeps its current rows.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(GatewayTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
