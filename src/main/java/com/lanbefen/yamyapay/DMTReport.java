/*
 * Shows a server-fetched transaction report for the signed-in user in a one-column RecyclerView,
 * filtered in one of three modes: all records, records for one mobile or account number, or
 * records in a chosen date range. Each mode handler resets the shared filter fields and the button
 * highlight, then either fetches at once or waits for more input (a number, or a date range).
 * Every fetch goes through rechargeHistory, which rebuilds the shared rechargreportmenus list and
 * a new adapter from each response. A screenshot helper, a single-date picker and a nested tap
 * listener for list items sit beside this flow.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.DMTReportAdapter;
import com.lanbefen.yamyapay.Model.DMTReportPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared as a TextWatcher so it can be attached to the search box in onCreate; the filter
 * buttons call All, Mobile, Date and Search by name, each taking the clicked View.
 */
public class DMTReport extends AppCompatActivity implements TextWatcher {
    private static final Object WRITE_EXTERNAL_REQUEST_CODE;

    static {
        WRITE_EXTERNAL_REQUEST_CODE= " ";
    }
    RecyclerView recycleview;
    Call<DMTReportPojo> recharge_history;
    boolean isLoading = true;
    /**
     * page_number is set back to 1 by onCreate and every filter handler; rechargeHistory does not
     * read these counters.
     */
    int page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1;
    AVLoadingIndicatorView pagingProgress;
    /**
     * startDate and endDate hold the active range as "year-month-day" without zero padding, or ""
     * when no range is chosen; thisDate holds today in yyyy-MM-dd, set only when a range is
     * picked.
     */
    String tokenvalue, con = "scroll", startDate, endDate, thisDate;
    int totalItemCount, visibleItem, pastVisible;
    LinearLayoutManager linearLayoutManager;

    SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");
    String ScreenShot_1, type = "DR";

    RelativeLayout rlmobile, rlrechargedata;

    TextView from;
    TextView to;
    LinearLayout textLayout;

    Button userPending, userApproved, userCancel, btnsubmit, userCredit, userdebit;

    EditText searchNumber;
    RadioButton dateradio;
    ImageView back, empty_data_set;
    LinearLayout serchdata, lvmobile, layoutvalue;
    String number, savemobilenumber;
    /**
     * Shared backing list for the adapter; rechargeHistory clears and refills it on each
     * successful HTTP response, and Mobile clears it when switching to number search.
     */
    ArrayList<DMTReportPojo.REPORTBean> rechargreportmenus=new ArrayList<>();
    DatePickerDialog picker;
    PackageInfo pInfo = null;
    FrameLayout capture_fragment;
    String username, pwd, USERTYPE, SHOPNAME, EMAIL, MOBILENUMBER;
    String imei = "", versionCode = ""; ProgressDialog dialog1;
    Bitmap bitmap_screenshot;
    File screenshot_file;
    /**
     * Stays "no" until takeScreenshot writes a file, after which it holds that file's path.
     */
    private String sharePath = "no";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_m_t_report);
        dateradio = findViewById(R.id.radiodate);
        textLayout = findViewById(R.id.text_layout);
        from = findViewById(R.id.from_text);
        pagingProgress = findViewById(R.id.pagingprogress);
        to = findViewById(R.id.to_text);
        back = findViewById(R.id.back);
        layoutvalue = findViewById(R.id.layoutvalue);
        serchdata = findViewById(R.id.serchdata);
        lvmobile = findViewById(R.id.lvmobile);
        rlmobile = findViewById(R.id.rlmobile);
        rlrechargedata = findViewById(R.id.rlrechargedata);
        userPending = findViewById(R.id.reqPending);
        userApproved = findViewById(R.id.reqApproved);
        userCancel = findViewById(R.id.reqCancel);
        searchNumber = findViewById(R.id.searchNumber);
        btnsubmit = findViewById(R.id.btnsubmit);
        capture_fragment = findViewById(R.id.screenshot);
        // Holds the login data used below; each missing key falls back to "", so a missing token
        // is sent as an empty string.
        SharedPreferences prefs = getSharedPreferences("User_Detail", MODE_PRIVATE);

        empty_data_set = findViewById(R.id.empty_data_set);
        tokenvalue = prefs.getString("token", "");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Turns the installed version code into text; rechargeHistory sends it with every request.
        versionCode = String.valueOf(pInfo.versionCode);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with one span lays items out as a single vertical column, and it can
        // sit in this field because it extends LinearLayoutManager.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.isFocusableInTouchMode();
        startDate = "";
        endDate = "";
        number = "";
        page_number = 1;
        lvmobile.setVisibility(View.GONE);
        rlmobile.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        // Opening fetch with no dates and no number, so the server applies its own default for the
        // full report.
        rechargeHistory("", "", "");
        // The first of the three buttons (userPending) is the "All" mode button; the active mode
        // is shown yellow with whit text and the other two gray with black text.
        userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.yellow_button_shape));
        userPending.setTextColor(getResources().getColor(R.color.whit));
        userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userApproved.setTextColor(getResources().getColor(R.color.black));
        userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userCancel.setTextColor(getResources().getColor(R.color.black));
        Log.e("gettoken", "token loaded");

        prefs.getString("balance", "");
        username = prefs.getString("username", "");
        pwd = prefs.getString("pwd", "");
        savemobilenumber = prefs.getString("mobilenumber", "");
        SHOPNAME = prefs.getString("SHOPNAME", "");
        MOBILENUMBER = prefs.getString("MOBILENUMBER", "");
        EMAIL = prefs.getString("EMAIL", "");
        USERTYPE = prefs.getString("USERTYPE", "");
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Without write permission onCreate stops here, so the search box gets no text watcher and
        // the second fetch below is not made.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Log.e("paymentreport", "dmtreport " + startDate);

        searchNumber.addTextChangedListener(this);
        // Reached only when permission is granted, so the unfiltered report is requested a second
        // time and shows a second progress dialog.
        rechargeHistory("", "", "");
    }

    /**
     * Resets every filter field, hides the number and date rows and the empty-data image, then
     * fetches the unfiltered report and highlights the first button.
     */
    public void All(View view) {

        startDate = "";
        endDate = "";
        number = "";
        page_number = 1;
        empty_data_set.setVisibility(View.GONE);
        lvmobile.setVisibility(View.GONE);
        rlmobile.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);

        rechargeHistory("", "", "");
        userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.yellow_button_shape));
        userPending.setTextColor(getResources().getColor(R.color.whit));
        userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userApproved.setTextColor(getResources().getColor(R.color.black));
        userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userCancel.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Switches to number search: it clears the filters and the in-memory list and shows the search
     * row, but makes no fetch; data arrives only after Search is tapped.
     */
    public void Mobile(View view) {
        startDate = "";
        endDate = "";
        number = "";
        page_number = 1;
        empty_data_set.setVisibility(View.GONE);
        textLayout.setVisibility(View.GONE);
        lvmobile.setVisibility(View.VISIBLE);
        rlmobile.setVisibility(View.VISIBLE);
        rechargreportmenus.clear();
        Log.e("getmobilevisiblity", "setmobille");
        userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.yellow_button_shape));
        userApproved.setTextColor(getResources().getColor(R.color.whit));
        userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userPending.setTextColor(getResources().getColor(R.color.black));
        userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userCancel.setTextColor(getResources().getColor(R.color.black));

    }

    /**
     * Clears the filters, highlights the third button and opens a range picker; nothing is fetched
     * until a range is confirmed in the listener below.
     */
    public void Date(View view) {
        startDate = "";
        endDate = "";
        number = "";
        page_number = 1;
        empty_data_set.setVisibility(View.GONE);
        lvmobile.setVisibility(View.GONE);
        rlmobile.setVisibility(View.GONE);
        userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.yellow_button_shape));
        userCancel.setTextColor(getResources().getColor(R.color.whit));
        userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userPending.setTextColor(getResources().getColor(R.color.black));
        userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.gray_button_shape));
        userApproved.setTextColor(getResources().getColor(R.color.black));
        textLayout.setVisibility(View.GONE);
        // The picker is shown through the platform FragmentManager from getFragmentManager.
        SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                    @Override
                    public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart,
                                               int dayStart, int yearEnd, int monthEnd, int dayEnd) {

                        Date todayDate = new Date();
                        thisDate = currentDate.format(todayDate);
                        // Picker months are zero-based, hence the +1; with no padding, month index
                        // 2 and day 5 end the string in "-3-5", not "-03-05".
                        startDate = String.valueOf(yearStart) + "-" + String.valueOf(monthStart + 1) + "-" + String.valueOf(dayStart);
                        endDate = String.valueOf(yearEnd) + "-" + String.valueOf(monthEnd + 1) + "-" + String.valueOf(dayEnd);
                        type.equals("DR");
                        from.setText(startDate);
                        to.setText(endDate);
                        // Shows the chosen range in the from and to labels before the fetch, so
                        // the labels stay up even if the request fails.
                        textLayout.setVisibility(View.VISIBLE);
                        // Fetches by range only; the number argument is blank, so a number typed
                        // earlier is not applied.
                        rechargeHistory(startDate, endDate, "");
                        con = "null";
                    }
                });
        // Calendar.getInstance() is the current moment, so no day after today can be picked.
        smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
        FragmentManager fm = getFragmentManager();
        smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");

    }

    /**
     * Reads the box on each tap; input shorter than 10 characters only shows a toast, and anything
     * longer, letters included, is sent as the number with both dates blank.
     */
    public void Search(View view) {
        number = searchNumber.getText().toString();
        if (number.length() < 10) {
            Toast.makeText(this, "Please Enter Mobile or Account Number", Toast.LENGTH_SHORT).show();
        } else {
            rechargeHistory("", "", number);
        }
    }

    /**
     * Draws the dialog's root view through its drawing cache, copies the bitmap so disabling the
     * cache does not affect it, and writes it as a JPEG at quality 100 into the app cache dir. On
     * any Throwable the stack trace is printed and sharePath keeps its previous value.
     */
    private void takeScreenshot(Dialog dialog) {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyyMMddhhmmss", now);
        try {
            // The file name is Date.toString() of the moment captured above, so two captures in
            // the same second share one path and the later one overwrites the earlier.
            String mPath = getCacheDir().toString() + "/" + now + ".jpeg";
            View v1 = dialog.getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            String imagePath = imageFile.getPath();
            BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            sharePath = imagePath;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The three watcher callbacks are empty, so typing in the search box triggers no fetch;
     * searching happens only through Search.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The one network path: it sends the token, both dates, an empty fourth argument, the version
     * code and the number. It blocks the screen with a progress dialog until the callback runs,
     * then fills the list or shows an error state based on the response's ERROR code.
     */
    private void rechargeHistory(String startDate, String endDate, String mobileno) {
        Log.e("recharge112233", "gethistoryyyy" + startDate + endDate + mobileno);
        recharge_history = Api.getClint().DMTReport(tokenvalue, startDate, endDate, "", versionCode, mobileno);

        recycleview.setVisibility(View.VISIBLE);
        Log.e("tokenvalue", "" + (tokenvalue != null && !tokenvalue.isEmpty()));
        Log.e("startdate", "" + startDate);
        // A new dialog is made for each call and captured by the callback, so overlapping fetches
        // each dismiss their own dialog. Outside taps do not close it, but the back key still can,
        // since it stays cancelable.
        final ProgressDialog dialog = new ProgressDialog(DMTReport.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        recharge_history.enqueue(new Callback<DMTReportPojo>() {
            @Override
            public void onResponse(Call<DMTReportPojo> call, Response<DMTReportPojo> response) {
                // Dismissed first on both paths, so the dialog closes even when the HTTP status is
                // not successful; in that case nothing else changes and the list keeps its
                // entries.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Cleared before ERROR is checked, so on codes "9", "1" or any other the
                    // in-memory list is already empty.
                    rechargreportmenus.clear();

                    DMTReportPojo report = response.body();
                    // ERROR "9" hands the server message to Dilog.authdialog; "0" means data, "1"
                    // shows the empty-data drawable as the background, and any other code shows
                    // the server message in a Snackbar.
                    if(report.getERROR().equals("9")){
                        Dilog.authdialog(DMTReport.this,response.body().getMESSAGE(),DMTReport.this);
                    }else if (report.getERROR().equals("0")) {
                        rlrechargedata.setBackgroundColor(ContextCompat.getColor(DMTReport.this, R.color.whit));
                        if (response.body().getREPORT() != null) {
                            // Copies each server row into a new REPORTBean in the constructor's
                            // argument order. String.valueOf turns a null object into the text
                            // "null" and a number into its digits, while the fields read directly
                            // stay null when absent.
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String txnId = String.valueOf(response.body().getREPORT().get(i).getTxnId());
                                String FullName = String.valueOf(response.body().getREPORT().get(i).getName());
                                String mobile = String.valueOf(response.body().getREPORT().get(i).getMobile());
                                String accountno = response.body().getREPORT().get(i).getAccountNo();
                                String optype = response.body().getREPORT().get(i).getOperator();
                                String image = response.body().getREPORT().get(i).getImages();
                                String ammount = response.body().getREPORT().get(i).getAmount();
                                String Date = response.body().getREPORT().get(i).getDate();
                                String satus = response.body().getREPORT().get(i).getStatus();
                                String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                String ifsccode = String.valueOf(response.body().getREPORT().get(i).getIFSCCode());
                                String Roles = String.valueOf(response.body().getREPORT().get(i).getRoles());
                                String bankname = String.valueOf(response.body().getREPORT().get(i).getBankName());
                                String dmtid = String.valueOf(response.body().getREPORT().get(i).getId());

                                DMTReportPojo.REPORTBean  bean = new DMTReportPojo.REPORTBean(dmtid,FullName, mobile, accountno, optype, image,
                                        ammount, Date, satus, opretoroid, ifsccode, Roles,bankname,txnId);

                                rechargreportmenus.add(bean);
                            }

                            // A new adapter is built and set on every successful fetch, so the
                            // RecyclerView rebinds from the start each time.
                            DMTReportAdapter operatorAdapter = new DMTReportAdapter(DMTReport.this, rechargreportmenus);
                            recycleview.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else if (report.getMESSAGE().equals("No Record Availble")) {
                            recycleview.setVisibility(View.GONE);
                            empty_data_set.setVisibility(View.VISIBLE);
                        }
                    } else if (report.getERROR().equals("1")) {
                        recycleview.setVisibility(View.GONE);
                        // Hides the list and paints the empty-data drawable as the container
                        // background, while the ERROR "0" branch paints the background back to
                        // white.
                        rlrechargedata.setBackgroundDrawable(ContextCompat.getDrawable(DMTReport.this, R.drawable.empty_data_set));

                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<DMTReportPojo> call, Throwable t) {
                dialog.dismiss();
                // Shown for any transport failure, not only timeouts, since Retrofit routes all of
                // them here.
                Toast.makeText(DMTReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Opens a platform date dialog set to today and builds the selected date in the same unpadded
     * year-month-day form; the string stays local to the listener.
     */
    public void daybook() {
        Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        picker = new DatePickerDialog(DMTReport.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                }, year, month, day);
        picker.show();

    }

    /**
     * Turns single taps on RecyclerView rows into onItemClick calls with the tapped child and its
     * adapter position, without taking over scrolling.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returning true makes the detector's onTouchEvent report true only on
            // the finger-up of a tap, so drags and flings never trigger a click.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // Every intercepted event is fed to the detector; a click fires only when a child lies
            // under the touch point and a listener is set.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child that
                // is being removed, so the listener has to handle that value.
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // Always returns false, so the RecyclerView and its children keep handling the touch
            // stream and onTouchEvent below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

    }

}
