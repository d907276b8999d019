/*
 * Shows a paged list of DMT report rows fetched from the server through Api.getClint().dmtdata,
 * filtered by the saved token, the app version code, a user id and an optional date range.
 * rechargeHistory resets paging and replaces the whole list. performPaging appends the next page
 * when the scroll listener sees the end of the list coming near. Both callbacks share list,
 * page_number, previousTotal, Userid, startDate and endDate. Distributor and Master Distributor
 * users also get a user-id search box and a date-range picker, and each change to these starts a
 * fresh first-page load.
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
import com.lanbefen.yamyapay.Adapter.DMTAdapter;
import com.lanbefen.yamyapay.Model.TransectionPojo;
import com.lanbefen.yamyapay.Model.Dmt;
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

public class DMTActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    Call<TransectionPojo> recharge_history;
    LinearLayoutManager linearLayoutManager;
    /**
     * Filled on every scroll event from the layout manager: the number of rows on screen, the
     * number of rows in the adapter, and the position of the first visible row.
     */
    int visibleItem, totalItemCount, pastVisible;
    AVLoadingIndicatorView pagingProgress;
    /**
     * Starts true so that the first downward scroll after a load only records the new row count in
     * previousTotal; the next page is requested only once this flag has been cleared.
     */
    boolean isLoading = true;
    /**
     * One-based page index sent to the server; rechargeHistory sets it back to 1, and the scroll
     * listener increments it before each performPaging call.
     */
    int page_number = 1;
    int item_count = 10;
    /**
     * Adapter row count seen when the last page arrived; a larger count means the pending page has
     * landed and another may be requested.
     */
    int previousTotal = 0;
    TextView to,from;
    /**
     * How many rows before the end a scroll must reach to trigger the next page.
     */
    int viewThrshold = 1;
    String tokenvalue,thisDate;
    RadioButton dateradio;
    /**
     * Paging requests are made only while this string is not "null".
     */
    String con = "scroll";
    LinearLayout layoutvalue,textLayout;
    /**
     * Backing list shared with DMTAdapter; rechargeHistory clears and refills it, and
     * performPaging appends to it.
     */
    ArrayList<Dmt> list = new ArrayList<>();
    String versionCode = "";
    PackageInfo pInfo = null;
    ImageView back;
    /**
     * Sent as the user id filter; it goes back to "0" whenever the search box is emptied.
     */
    String Userid = "0";
    EditText eduserid;
    String screen;
    String USERTYPE;
    /**
     * Both stay empty until a range is picked, so the first load sends no date bounds.
     */
    String startDate = "";
    String endDate = "";
    Button btnsearch;
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Wires the views, reads the token and user type from the "User_Detail" preferences, installs
     * the paging scroll listener and the input handlers, and then starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt);
        recyclerView = (RecyclerView)findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView)findViewById(R.id.pagingprogress);
        // The version code read here goes out with every request as versionCode.
        try {
            pInfo = DMTActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        eduserid = findViewById(R.id.eduserid);
        btnsearch = findViewById(R.id.btnsearch);
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue = findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        USERTYPE = prefs.getString("USERTYPE","");
        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        dateradio = (RadioButton)findViewById(R.id.radiodate);
        textLayout= findViewById(R.id.text_layout);
        from=findViewById(R.id.from_text);
        to=findViewById(R.id.to_text);
        // Only these two user types may filter by another user id or by date, so the other roles
        // never see those controls.
        if (USERTYPE.equals("Distributor") || USERTYPE.equals("Master Distributor")) {
            eduserid.setVisibility(View.VISIBLE);
            btnsearch.setVisibility(View.VISIBLE);
            dateradio.setVisibility(View.VISIBLE);
        } else {
            eduserid.setVisibility(View.GONE);
            btnsearch.setVisibility(View.GONE);
            dateradio.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked example: with 10 rows loaded, previousTotal 0 and isLoading true, the
                // first downward scroll sets previousTotal to 10 and clears the flag. With 6 rows
                // visible and row 4 first on screen, 10 - 6 = 4 is at most 4 + 1 = 5, so page 2 is
                // requested.
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls are checked, so scrolling back up never fetches another
                // page.
                if (dy > 0) {
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // The flag is set again before the request goes out, which blocks further
                        // requests until the adapter count grows past previousTotal.
                        isLoading = true;
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });

        // The first page loads straight away with Userid "0" and empty dates.
        rechargeHistory();
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the old range text until a new range is chosen.
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment =
                        SmoothDateRangePickerFragment.newInstance(
                                new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                    @Override
                                    public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                               int yearStart, int monthStart,
                                                               int dayStart, int yearEnd,
                                                               int monthEnd, int dayEnd) {
                                        Date todayDate = new Date();
                                        thisDate = currentDate.format(todayDate);
                                        // The picker's month is zero-based, hence the + 1. Values
                                        // are not zero-padded, so month index 2 and day 5 give
                                        // year-3-5.
                                        startDate =    yearStart + "-" + (monthStart + 1) + "-"+ dayStart  ;
                                        endDate = yearEnd + "-" + (monthEnd + 1) + "-"+ dayEnd  ;
                                        from.setText(startDate);
                                        to.setText(endDate);
                                        textLayout.setVisibility(View.VISIBLE);
                                        // A new range restarts from page 1 and replaces the list.
                                        rechargeHistory();
                                    }
                                });
                Calendar now = Calendar.getInstance();
                // The max date is set to now, so no future end date can be picked.
                smoothDateRangePickerFragment.setMaxDate(now);
                final FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Userid = eduserid.getText().toString().trim();
                // An empty id shows a prompt and sends no request; any other id reloads page 1
                // filtered by that user.
                if (Userid.equals("") || Userid.isEmpty())
                {
                    Snackbar snackbar = Snackbar.make(layoutvalue, "Please Enter User Id", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }else {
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
                // This runs on every edit, but a reload happens only when the box becomes empty,
                // which restores the unfiltered "0" id.
                if (eduserid.getText().length() == 0) {
                    Userid = "0";
                    rechargeHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable e) {

            }
        });
    }
    /**
     * Requests page page_number with the current filters and shows the inline spinner instead of a
     * blocking dialog. It appends the returned rows to list, so earlier pages stay on screen.
     */
    public void performPaging() {
        recharge_history = Api.getClint().dmtdata(tokenvalue,versionCode,Userid,startDate,endDate,page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {

                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TransectionPojo report= response.body();
                    // ERROR "9" opens the shared auth dialog with the server message, and "0"
                    // means rows may follow. Any other code shows the message in a snackbar.
                    if(report.getERROR().equals("9"))
                    {
                        Dilog.authdialog(DMTActivity.this, response.body().getMESSAGE() , DMTActivity.this);
                    }else if (report.getERROR().equals("0"))
                    {
                        // A null REPORT on a later page adds nothing and leaves the current rows
                        // as they are.
                        if (response.body().getREPORT() != null)
                        {
                            // Each report entry is copied field by field into a Dmt. The
                            // transaction id is turned into a string with String.valueOf.
                            for (int i =0;i<response.body().getREPORT().size();i++)
                            {
                                String UserName  = response.body().getREPORT().get(i).getUserName();
                                String Date  = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount =response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount =response.body().getREPORT().get(i).getClosingAmount();
                                String Type =response.body().getREPORT().get(i).getType();
                                String dmtid =response.body().getREPORT().get(i).getDmtID();
                                String amount =response.body().getREPORT().get(i).getAmount();
                                Dmt dmt = new Dmt(UserName,TranscationID,Type,OpneningBalance,ClosingAmount,CreditAmount,DebitAmount,
                                        Date,dmtid,amount);
                                list.add(dmt);
                            }
                            // When an adapter is already attached it is only notified, which keeps
                            // the scroll position. The adapter is created here only if no
                            // first-page load has set one.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                DMTAdapter operatorAdapter =  new DMTAdapter(DMTActivity.this,list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else
                    {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(DMTActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Loads page 1 for the current Userid and date range behind a non-cancelable progress dialog,
     * then replaces list with a new adapter. It also resets previousTotal so that scroll paging
     * counts again from zero.
     */
    private void rechargeHistory() {
        page_number = 1;
        previousTotal = 0;
        recharge_history = Api.getClint().dmtdata(tokenvalue,versionCode,Userid,startDate,endDate,page_number,item_count);
        recyclerView.setVisibility(View.VISIBLE);
        // Restores the plain background, because the empty-data drawable set below replaces it.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo>call, Response<TransectionPojo> response) {
                // The dialog is dismissed before any branch, so it also closes on HTTP errors,
                // which otherwise do nothing here.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    TransectionPojo report= response.body();
                    if(report.getERROR().equals("9"))
                    {
                        Dilog.authdialog(DMTActivity.this, response.body().getMESSAGE() , DMTActivity.this);
                    }else if (report.getERROR().equals("0"))
                    {
                        if (response.body().getREPORT() != null)
                        {
                            // Clearing first makes a reload replace the old rows instead of adding
                            // to them.
                            list.clear();
                            for (int i =0;i<response.body().getREPORT().size();i++)
                            {
                                String UserName  = response.body().getREPORT().get(i).getUserName();
                                String Date  = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount =response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount =response.body().getREPORT().get(i).getClosingAmount();
                                String Type =response.body().getREPORT().get(i).getType();
                                String Dmtid =response.body().getREPORT().get(i).getDmtID();
                                String amount =response.body().getREPORT().get(i).getAmount();
                                Dmt dmt = new Dmt(UserName,TranscationID,Type,OpneningBalance,ClosingAmount,CreditAmount,DebitAmount,
                                        Date,Dmtid,amount);
                                list.add(dmt);
                            }
                            // A fresh adapter over the refilled list also resets the scroll
                            // position to the top.
                            DMTAdapter operatorAdapter =  new DMTAdapter(DMTActivity.this,list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        }else if (report.getMESSAGE().equals("No Record Availble"))
                        {
                            recyclerView.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(DMTActivity.this,R.drawable.empty_data_set));
                        }
                    }
                    else
                    {
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // The dialog is closed on failure too, so the screen does not stay blocked.
                dialog.dismiss();
                Toast.makeText(DMTActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


}
