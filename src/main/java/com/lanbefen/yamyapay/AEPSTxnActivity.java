/*
 * Shows a paged list of AEPS transaction records from Api.getClint().aepsdata. Accounts of user
 * type Distributor or Master Distributor can also filter by user id and date range. onCreate wires
 * the views, reads the token and user type from the User_Detail preferences, and calls
 * rechargeHistory for the first page; rechargeHistory resets the paging state, refills the list
 * and installs a new AEPSAdapter. The scroll listener then calls performPaging for each later
 * page, which appends to the same list and refreshes the existing adapter. Both loaders send the
 * current Userid, startDate and endDate fields with every request.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.AEPSAdapter;
import com.lanbefen.yamyapay.Model.TransectionPojo;
import com.lanbefen.yamyapay.Model.Aeps;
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

public class AEPSTxnActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView back;
    EditText eduserid;
    TextView from, to;
    Button btnsearch;
    LinearLayout textLayout;
    RadioButton dateradio;
    String thisDate;
    String USERTYPE;

    //Scrolling Parameters for Pagenation
    boolean isLoading = true;
    /**
     * Refreshed on every scroll event from the layout manager: the number of attached rows, the
     * adapter's total row count, and the position of the first visible row.
     */
    int visibleItem, totalItemCount, pastVisible;
    /**
     * page_number is the page sent to the server and item_count is the page size sent with it.
     * previousTotal is the row count seen when the last page arrived, and viewThrshold is how
     * close to the end the user must scroll before the next page is requested.
     */
    int page_number = 1, item_count = 10,
            previousTotal = 0, viewThrshold = 1;
    String tokenvalue;
    AVLoadingIndicatorView pagingProgress;
    /**
     * Paging runs only while this is not "null"; in this class it is only set here, so the guard
     * in the scroll listener always passes.
     */
    String con = "scroll";
    Call<TransectionPojo> recharge_history;
    LinearLayoutManager linearLayoutManager;
    /**
     * The one backing list for both loaders and the adapter; rechargeHistory clears and refills
     * it, and performPaging appends to it.
     */
    ArrayList<Aeps> list = new ArrayList<>();
    LinearLayout layoutvalue;
    String versionCode = "";
    PackageInfo pInfo = null;
    String screen;
    /**
     * "0" is sent when no user id filter is active; the text watcher restores it whenever the
     * field is emptied.
     */
    String Userid = "0";
    /**
     * Empty strings are sent until the date range picker sets both values.
     */
    String startDate = "", endDate = "";
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepstxn);

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        eduserid = (EditText) findViewById(R.id.eduserid);
        btnsearch = (Button) findViewById(R.id.btnsearch);
        // The app's version code is sent as a string with every aepsdata request.
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // An empty default means that with no stored USERTYPE, the filter controls below stay
        // hidden.
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        USERTYPE = prefs.getString("USERTYPE", "");

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        dateradio = findViewById(R.id.radiodate);

        textLayout = findViewById(R.id.text_layout);
        from = findViewById(R.id.from_text);
        to = findViewById(R.id.to_text);
        // Only these two user types can edit Userid or pick dates, so for anyone else every
        // request keeps Userid "0" and empty dates.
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
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger paging; upward or sideways movement is
                // ignored.
                if (dy > 0) //check for scroll down
                {
                    // While a load is pending, a growing row count means the last page has
                    // arrived, so loading is cleared and the new total is recorded. If a page adds
                    // no rows, isLoading stays true and paging stops.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Fires near the end of the list. Example: 10 rows, 6 attached, first visible
                    // at 3 gives 10 - 6 = 4 <= 3 + 1, so page 2 is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // Set before the call so later scroll events do not request the same page
                        // again before the response arrives.
                        isLoading = true;
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });
        // Loads the first page with the default filters (Userid "0", no dates) as soon as the
        // screen opens.
        rechargeHistory();

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AEPSTxnActivity.this.onBackPressed();

            }
        });

        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the old range label until a new range is chosen, so a cancelled picker
                // leaves it hidden.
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
                                // The picker's months are zero-based, hence the + 1, and the parts
                                // are not zero-padded: month index 2 and day 5 give "-3-5".
                                startDate = String.valueOf(yearStart) + "-" + String.valueOf(monthStart + 1) + "-" + String.valueOf(dayStart);
                                endDate = String.valueOf(yearEnd) + "-" + String.valueOf(monthEnd + 1) + "-" + String.valueOf(dayEnd);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                // A new range restarts from page 1 with the current Userid.
                                rechargeHistory();
                            }
                        });
                // Limits the range to the current day.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                FragmentManager fm = getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");

            }
        });
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Userid = eduserid.getText().toString().trim();
                // An empty or blank id only shows a prompt and sends no request; Userid then stays
                // empty until the next search or the field is cleared.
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
                // Clearing the field drops the user filter and reloads right away, without waiting
                // for the search button.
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
        // Sends the incremented page_number with the same filters as the first load, and stores
        // the call in the shared recharge_history field.
        recharge_history = Api.getClint().aepsdata(tokenvalue, versionCode, Userid, startDate, endDate, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TransectionPojo report = response.body();
                    // Error "9" passes the server message and this activity to Dilog.authdialog.
                    // "0" appends the rows, and any other code shows the message in a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(AEPSTxnActivity.this, response.body().getMESSAGE(), AEPSTxnActivity.this);

                    } else if (report.getERROR().equals("0")) {

                        // A null report adds nothing, so isLoading stays true and the scroll
                        // listener requests no further pages.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String UserName = response.body().getREPORT().get(i).getUserName();
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                String dmtid = response.body().getREPORT().get(i).getRechargeId();
                                String amount = response.body().getREPORT().get(i).getAmount();

                                // The argument order differs from the getter order above; it must
                                // match the Aeps constructor's parameter order.
                                Aeps aeps = new Aeps(UserName, TranscationID, Type, OpneningBalance, ClosingAmount, CreditAmount, DebitAmount, Date, dmtid, amount);
                                list.add(aeps);
                            }
                            // Keeps the adapter that rechargeHistory installed so the scroll
                            // position stays put; an adapter is created here only if none exists
                            // yet.
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            } else {
                                AEPSAdapter operatorAdapter = new AEPSAdapter(AEPSTxnActivity.this, list);
                                recyclerView.setAdapter(operatorAdapter);
                                operatorAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // A failed page is not retried, and isLoading stays true, so scrolling requests no
                // more pages after a failure.
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();

                Toast.makeText(AEPSTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }


    private void rechargeHistory() {
        // A fresh load starts again from the first page
        page_number = 1;
        // Clearing previousTotal and setting isLoading lets the scroll listener treat the first
        // page's rows as a finished load and arm paging again.
        previousTotal = 0;
        isLoading = true;
        recharge_history = Api.getClint().aepsdata(tokenvalue, versionCode, Userid, startDate, endDate, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);

        // Resets the background in case an earlier empty result had replaced it with the
        // empty-data drawable.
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
                    TransectionPojo note = response.body();
                    if (note.getERROR().equals("9")) {
                        Dilog.authdialog(AEPSTxnActivity.this, response.body().getMESSAGE(), AEPSTxnActivity.this);

                    } else if (note.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            // Cleared only once a report is present, so an error or empty response
                            // leaves the previous rows in place.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String UserName = response.body().getREPORT().get(i).getUserName();
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                String Dmtid = response.body().getREPORT().get(i).getRechargeId();
                                String amount = response.body().getREPORT().get(i).getAmount();

                                Aeps aeps = new Aeps(UserName, TranscationID, Type, OpneningBalance, ClosingAmount, CreditAmount, DebitAmount, Date, Dmtid, amount);
                                list.add(aeps);
                            }
                            // A new adapter on every fresh load also resets the list to its top.
                            AEPSAdapter operatorAdapter = new AEPSAdapter(AEPSTxnActivity.this, list);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {
                            // Only this exact server message hides the list and shows the
                            // empty-data drawable; any other message with a null report changes
                            // nothing on screen.
                            if (note.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(AEPSTxnActivity.this, R.drawable.empty_data_set));

                            }
                        }


                    } else {
                        Snackbar.make(layoutvalue, note.getMESSAGE(), Snackbar.LENGTH_LONG).show();


                    }

                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AEPSTxnActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }
}
