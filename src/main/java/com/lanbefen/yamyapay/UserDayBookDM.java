/*
 * Shows a day-book report for a chosen member over a date range and lets the user run it again.
 * onCreate reads the saved token and loads the report at once for today with member id "0". It
 * then loads the member list into the searchable spinner. Picking a spinner entry sets Userid, and
 * the date-range picker sets startDate and endDate. Neither of these reloads the report, so the
 * new values are sent only when the login button calls userdaybook again. Both network calls are
 * asynchronous Retrofit requests, each with its own progress dialog.
 */
package com.lanbefen.yamyapay;

import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.UserDayBookDMAdapter;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Model.UserdataDMPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDayBookDM extends AppCompatActivity {
    LinearLayout lvmain;
    RadioButton dateradio;
    LinearLayout textLayout;
    TextView from,to;
    Button login;
    TextView currntamt,opbal,reamt,transferamt,requestamt,amt,commission,hscom;
    EditText edname;
    String thisDate;
  RecyclerView recyclerView;

    /**
     * Rows built from the last successful report; the list is cleared and refilled on each reply,
     * then handed to a new adapter.
     */
    ArrayList<UserdataDMPojo.TodayDataBean> todayDataBeanArrayList = new ArrayList<>();
    /**
     * Sent with the member-list request; onCreate fills it from the installed package's version
     * code and leaves its initial value if the package lookup fails.
     */
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * startDate, endDate and Userid are the three filters sent by userdaybook; onCreate sets both
     * dates to today, and Userid "0" holds until a spinner entry other than the placeholder is
     * picked.
     */
    String startDate = "0";
    String endDate = "0";
    String Userid = "0";
    /**
     * Formats today as month/day/year with two-digit month and day, while picker dates are built
     * without padding, so the server can receive either form.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Replaced by the member list from the server; its order matches spinner positions 1 onward,
     * since position 0 is the placeholder.
     */
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();
    SearchableSpinner spinner;
    public static String date = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_day_bookdm);

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The first report covers today only: both ends of the range take the same formatted date.
        Date date = new Date();
        thisDate = currentDate.format(date);
        startDate = thisDate;
        endDate = thisDate;

        dateradio = (RadioButton) findViewById(R.id.radiodate);
        textLayout = (LinearLayout) findViewById(R.id.text_layout);
        from = (TextView) findViewById(R.id.from_text);
        to = (TextView) findViewById(R.id.to_text);
        spinner = (SearchableSpinner) findViewById(R.id.spinner_search);
        lvmain = (LinearLayout) findViewById(R.id.lvmain);

        login=(Button)findViewById(R.id.login);


        currntamt = (TextView) findViewById(R.id.currntamt);
        opbal = (TextView) findViewById(R.id.opbal);
        reamt=(TextView)findViewById(R.id.reamt);
        transferamt = (TextView) findViewById(R.id.transferamt);
        requestamt=(TextView)findViewById(R.id.requestamt);
        amt=(TextView)findViewById(R.id.amt);
        commission=(TextView)findViewById(R.id.commission);
        hscom=(TextView)findViewById(R.id.hscom);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A one-column grid lays the rows out as a vertical list.
        final LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The token is read once and captured by every listener below, so a token saved later is
        // not used until the activity is recreated.
        final String tokenvalue = getSharedPreferences("User_Detail", Context.MODE_PRIVATE).getString("token", "");
        // Runs before the member list is loaded, so this first report is requested with Userid
        // "0".
        userdaybook(tokenvalue);

        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the old range until the picker reports a new one.
                textLayout.setVisibility(View.GONE);
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                Date date = new Date();
                                thisDate = currentDate.format(date);
                                // Picker months are zero-based, hence the plus one, and numbers
                                // are not padded, so month index 2 and day 5 give "3/5/" followed
                                // by the year.
                                startDate = String.valueOf(monthStart + 1) + "/" + String.valueOf(dayStart) + "/" + String.valueOf(yearStart);
                                endDate = String.valueOf(monthEnd + 1) + "/" + String.valueOf(dayEnd) + "/" + String.valueOf(yearEnd);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                            }
                        });

                // Caps the selectable dates at the current moment so no future date can be picked.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());

                // The picker is shown through the framework fragment manager, not the support one.
                FragmentManager fm = getFragmentManager();

                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
            }
        });

        meberList(tokenvalue);


        // Reruns the report with whatever dates and member id are current at click time.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userdaybook(tokenvalue);
            }
        });
    }
    // USER DAY BOOK DATA




    private void userdaybook(final String tokenid) {
        // Requests the day book for tokenid, Userid and the date range. On error code "0" it
        // rebuilds the list; on "9" it passes the message to Dilog.authdialog; on any other code
        // it toasts the message. A null body only dismisses the dialog, and a "0" reply with a
        // null list leaves the previous rows on screen.
        Log.e("daybook","             "+startDate+
                "    "+Userid+"   "+endDate+"    "+thisDate);
        final ProgressDialog dialog = Dilog.dialog(UserDayBookDM.this);
        dialog.show();
        Call<UserdataDMPojo> pojoOtpRequestCall = Api.getClint().MyUserDayBook(tokenid,Userid,startDate,endDate);

        pojoOtpRequestCall.enqueue(new Callback<UserdataDMPojo>() {
            @Override
            public void onResponse(Call<UserdataDMPojo> call, Response<UserdataDMPojo> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {

                    if (response.body().getError().equals("0")) {

                        if (response.body().getList() != null) {

                            Log.e("daybook","             "+response.body().getList().size());

                            // Clearing first keeps rows from earlier calls from piling up when the
                            // report is rerun.
                            todayDataBeanArrayList.clear();
                            for (int i = 0; i < response.body().getList().size(); i++) {
                                // Each field is copied into a new TodayDataBean in turn, so the
                                // constructor's argument order must match this sequence.
                                String OpId = response.body().getList().get(i).getUserId();
                                String name = response.body().getList().get(i).getUserName();
                                String txndate = response.body().getList().get(i).getTxnDate();
                                String rcamt = response.body().getList().get(i).getRC_Amt();
                                String opbal = response.body().getList().get(i).getOP_Bal();
                                String wramt = response.body().getList().get(i).getWR_Amt();
                                String clbal = response.body().getList().get(i).getCL_Bal();
                                String dbamt = response.body().getList().get(i).getDB_Amt();
                                String cmamt = response.body().getList().get(i).getCM_Amt();
                                String calcbal = response.body().getList().get(i).getCalc_Bal();
                                String cldiff = response.body().getList().get(i).getCL_Diff();
                                String olddbamt = response.body().getList().get(i).getOld_DB_Amt();
                                String oldcramt = response.body().getList().get(i).getOld_CR_Amt();
                                String oldsrcamt = response.body().getList().get(i).getOld_sRc_Amt();
                                String oldfrcamt = response.body().getList().get(i).getOld_fRc_Amt();
                                todayDataBeanArrayList.add(new UserdataDMPojo.TodayDataBean(OpId,name,txndate,rcamt,opbal,wramt,clbal,dbamt,cmamt,calcbal,cldiff,olddbamt,oldcramt,oldsrcamt,oldfrcamt));
                            }


                            // A new adapter is set on every successful reply, and setting it
                            // already makes the list redraw.
                            UserDayBookDMAdapter operatorAdapter = new UserDayBookDMAdapter(UserDayBookDM.this, todayDataBeanArrayList);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();

                        }

                    } else if (response.body().getError().equals("9")) {
                        Dilog.authdialog(UserDayBookDM.this, response.body().getMESSAGE(), UserDayBookDM.this);
                    } else {
                        Toast.makeText(UserDayBookDM.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserdataDMPojo> call, Throwable t) {

                dialog.dismiss();
                // Any transport failure, not only a timeout, shows this same message.
                Toast.makeText(UserDayBookDM.this, "Connection Time Out", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Only navigates back; the View parameter fits a click-handler signature.
     */
    public void back_method_data(View view) {
        onBackPressed();
    }

    /**
     * Fetches the member list with the token and versionCode. On error code "0" it fills the
     * spinner; on "9" it hands the message to Dilog.authdialog; any other message is shown in a
     * Snackbar. Unlike userdaybook, it also requires an HTTP success status.
     */
    private void meberList(final String token) {

        final ProgressDialog dialog = new ProgressDialog(UserDayBookDM.this);
        dialog.setMessage("Please wait...");
        // The dialog cannot be closed by an outside tap, so it stays up until a callback dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<UserListPojo> viewMember_callback = Api.getClint().userlistdata(token, versionCode);
        viewMember_callback.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, retrofit2.Response<UserListPojo> response) {

                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {

                    UserListPojo report = response.body();

                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(UserDayBookDM.this, response.body().getMESSAGE(), UserDayBookDM.this);

                    } else if (report.getERROR().equals("0") ) {

                        usersLists = report.getMEMBERLIST();
                        ArrayList<String> name = new ArrayList<>();

                        if (usersLists != null) {

                            // Position 0 is a placeholder whose first word, "Select", is mapped
                            // back to member id "0" below.
                            name.add("Select Agent Id");

                            for (int i = 0; i < usersLists.size(); i++) {
                                UserListPojo.MEMBERLISTBean spinBanklist = usersLists.get(i);
                                // Each entry is id, full name and mobile joined by single spaces;
                                // the selection handler relies on the id coming first.
                                name.add(spinBanklist.getUserid() + " " + spinBanklist.getFullName()+" "+spinBanklist.getMobileNumber());
                            }

                            if (usersLists != null) {
                                ArrayAdapter<UserListPojo.MEMBERLISTBean> requestAdapter = new ArrayAdapter(UserDayBookDM.this, android.R.layout.simple_list_item_1, name);
                                spinner.setAdapter(requestAdapter);
                                // Starts on the placeholder so no member is chosen by default.
                                spinner.setSelection(0);
                            }
                        }

                        // Registered on every "0" reply, even when the member list is null.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The chosen text is split on single spaces and its first token
                                // taken as the id: for "17 name mobile", Userid becomes "17",
                                // while the placeholder gives "Select", which resets Userid to
                                // "0".
                                String space_split = String.valueOf(spinner.getSelectedItem());
                                String[] split = space_split.split(" ");

                                String mem_id = split[0];
                                String mem_name = split[1];

                                if (mem_id.equals("Select")){
                                    Userid = "0";
                                }else {
                                    Userid = mem_id;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {

                        // Other error codes are shown in a Snackbar anchored to the main layout
                        // rather than in a toast.
                        Snackbar snackbar = Snackbar.make(lvmain, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {

                dialog.dismiss();
                // Only the dialog is closed, so the spinner keeps whatever adapter it already had.
                Toast.makeText(UserDayBookDM.this,"Connection Time OUT!",Toast.LENGTH_LONG).show();
            }
        });
    }
}
