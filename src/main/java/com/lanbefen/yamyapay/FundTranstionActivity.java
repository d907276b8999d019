/*
 * Shows the wallet day-book for the logged-in user: three wallet balances plus a list of
 * transactions, fetched from the server and filtered by an optional member id and date range.
 * onCreate wires the views, runs the first unfiltered load and starts loading the member list into
 * a searchable spinner inside a filter dialog. The dialog's pickers write to the shared fields
 * Userid, startDate and endDate. Its OK button reruns userpendingrequsetlist, which reads those
 * fields, so a new query always uses the latest selections. Both network calls are asynchronous
 * Retrofit calls, and their results are applied on the callbacks.
 */
package com.lanbefen.yamyapay;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.FundtranactionRequsetAdapter;
import com.lanbefen.yamyapay.Adapter.PaymentRequsetAdapter;
import com.lanbefen.yamyapay.Model.FundtransactionPojo;
import com.lanbefen.yamyapay.Model.PaymentStatusModel;
import com.lanbefen.yamyapay.Model.UserListPojo;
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

public class FundTranstionActivity extends AppCompatActivity {
    /**
     * Backing list for the transaction rows; it is cleared and refilled on every load, so adapters
     * built over it always show the latest query only.
     */
    ArrayList<PaymentStatusModel> paymentStatusModels = new ArrayList<>();
    PaymentRequsetAdapter paymentRequsetAdapter = null;
    ImageView back;
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;
    Dialog dialog1;
    FloatingActionButton fbtn;
    TextView creditsbalance, from, to, billwallet, main_balance;
    LinearLayout textLayout;

    RadioButton dateradio;
    /**
     * Static, so it is shared across instances; the filter dialog hides the member spinner only
     * when this equals "Payment Status", ignoring case, and the default empty string keeps it
     * visible.
     */
    public static String status = "";
    EditText edname;
    String versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Date filter bounds sent with each day-book request; they stay empty until a range is picked
     * in the filter dialog.
     */
    String startDate = "", endDate = "";
    SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");
    String thisDate;
    /**
     * Member filter sent with each request; an empty string is used when the spinner placeholder
     * is selected.
     */
    String Userid = "";

    SearchableSpinner spinner;
    /**
     * Members behind the spinner; spinner position p maps to index p-1 here because position 0 is
     * the placeholder text.
     */
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transtion);

        // If the lookup throws, pInfo stays null and the version code read below depends on it.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        creditsbalance = findViewById(R.id.creditsbalance);
        billwallet =  findViewById(R.id.billwallet);
        main_balance =  findViewById(R.id.main_balance);

        // The version code is sent as a string with both API calls.
        versionCode=String.valueOf(pInfo.versionCode);
        frameLayout = findViewById(R.id.frameback);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The token may be null if it was never stored under "User_Detail"; it is passed unchanged
        // to both requests.
        sharedPreferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        recyclerView = findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        fbtn = findViewById(R.id.fbtn);

        // The first load runs before any filter is chosen, so it sends empty member and date
        // values.
        userpendingrequsetlist();

        dialog1 = new Dialog(this, R.style.SheetDialog);
        // This local dialog shadows the field, and it is the instance that gets the layout and
        // that the click handlers below capture and show.
        Dialog dialog1 = new Dialog(this, R.style.SheetDialog);
        dialog1.setContentView(R.layout.filter_dilog);

        // The spinner must be bound before meberList runs, because that call's response sets its
        // adapter.
        spinner = dialog1.findViewById(R.id.spinner_search);
        meberList(token);

        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The views are looked up again on each button press; because the same dialog is
                // reused, earlier selections and picked dates remain in place between openings.
                Button buttonCancle =  dialog1.findViewById(R.id.buttonCancle);
                Button buttonOk =  dialog1.findViewById(R.id.buttonOk);
                dateradio= dialog1.findViewById(R.id.radiodate);
                textLayout = dialog1.findViewById(R.id.text_layout);
                from= dialog1.findViewById(R.id.from_text);
                to= dialog1.findViewById(R.id.to_text);

                spinner = dialog1.findViewById(R.id.spinner_search);

                if(status.equalsIgnoreCase("Payment Status")){
                    spinner.setVisibility(View.GONE);
                }else {
                    spinner.setVisibility(View.VISIBLE);
                }

                buttonCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                dateradio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The date text row stays hidden while the picker is open and is shown
                        // again only after a range is set.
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

                                        // months from the picker are zero-based
                                        startDate = String.valueOf(yearStart) + "-" + String.valueOf(monthStart+1) + "-" + String.valueOf(dayStart);
                                        // Parts are not zero-padded: monthStart 0 and dayStart 5
                                        // give month part "1" and day part "5" in the string.
                                        endDate = String.valueOf(yearEnd) + "-" + String.valueOf(monthEnd+1) + "-" + String.valueOf(dayEnd);

                                        from.setText(startDate);
                                        to.setText(endDate);
                                        textLayout.setVisibility(View.VISIBLE);


                                    }
                                });

                        // Capping the range at the current moment stops any future day from being
                        // chosen.
                        smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                        FragmentManager fm = FundTranstionActivity.this.getFragmentManager();
                        smoothDateRangePickerFragment.show(fm,"smoothDateRangePicker");

                    }
                });

                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reload reads the Userid, startDate and endDate fields as they stand
                        // when OK is pressed.
                        userpendingrequsetlist();
                        dialog1.dismiss();
                    }
                });

                dialog1.show();

            }
        });




    }

    /**
     * Fetches the day-book for the current filter fields, fills the balance labels from the status
     * data, and rebuilds the transaction list; a blocking progress dialog is shown until the
     * callback runs.
     */
    private void userpendingrequsetlist() {
        paymentStatusModels.clear();

            recyclerView.setVisibility(View.VISIBLE);
            // Touches outside the dialog do not close it; the callback is the only place it is
            // dismissed.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        Log.e("pending","    1           " + Userid +"    "+ startDate + "     " + endDate);

        // Argument order is token, version code, member id, start date, end date.
        Call<FundtransactionPojo> converter = Api.getClint().UserWalletDayBook(token, versionCode, Userid, startDate, endDate);

        converter.enqueue(new Callback<FundtransactionPojo>() {
            @Override
            public void onResponse(Call<FundtransactionPojo> call, Response<FundtransactionPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {

                    FundtransactionPojo report = response.body();
                    // ERROR "9" passes the server message to Dilog.authdialog, "0" means data was
                    // returned, and any other code shows the message in a snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(FundTranstionActivity.this, response.body().getMESSAGE(), FundTranstionActivity.this);
                    } else if (report.getERROR().equals("0")) {

                        // With no details, the list is hidden and the empty-data drawable is shown
                        // behind it instead.
                        if (response.body().getDetails() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(FundTranstionActivity.this, R.drawable.empty_data_set));

                        } else {

                            Log.e("res", "  3        " + report.getStatusData().size());

                            // Each status entry with a non-null SWallet overwrites all three
                            // labels, so the last such entry is the one shown.
                            for (int i = 0; i < response.body().getStatusData().size(); i++) {
                                if (response.body().getStatusData().get(i).getSWallet() != null) {

                                    float v = Float.parseFloat(response.body().getStatusData().get(i).getSWallet());
                                    float v1 = Float.parseFloat(response.body().getStatusData().get(i).getPWallet());
                                    float v2 = Float.parseFloat(response.body().getStatusData().get(i).getCWallet());
                                    // PWallet goes to the main balance, SWallet to the bill wallet
                                    // and CWallet to credits; both formats round to two decimals,
                                    // so "12.5" displays as "12.50".
                                    main_balance.setText(String.format("%.02f",v1));
                                    billwallet.setText(String.format("%.2f", v));
                                    creditsbalance   .setText(String.format("%.2f", v2));
                                }

                            }

                            // Each detail row is mapped to a PaymentStatusModel in the order date,
                            // request id, user id, name, amount, mode, reference.
                            for (int i = 0; i < response.body().getDetails().size(); i++) {

                                    String Txn_Date = response.body().getDetails().get(i).getAddeddate();
                                    // This local only feeds the row model; it shadows the field,
                                    // so the member filter is not changed.
                                    String Userid = String.valueOf(response.body().getDetails().get(i).getUserid());
                                    String requsetid = String.valueOf(response.body().getDetails().get(i).getId());
                                    String amount = String.valueOf(response.body().getDetails().get(i).getAmount());
                                    String paymentmode = response.body().getDetails().get(i).getTxnType();
                                    String by = response.body().getDetails().get(i).getFullName();
                                    String Referenceno = response.body().getDetails().get(i).getChequeno();
                                    response.body().getDetails().get(i).getStatus();

                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, requsetid, Userid, by, amount, paymentmode, Referenceno));
                                    // A new adapter is set on each pass over the shared list;
                                    // after the loop the last one holds every row.
                                    FundtranactionRequsetAdapter userPaymentRequsetAdapter = new FundtranactionRequsetAdapter(FundTranstionActivity.this, paymentStatusModels);
                                    recyclerView.setAdapter(userPaymentRequsetAdapter);
                                    userPaymentRequsetAdapter.notifyDataSetChanged();

                                }
                            }
                    } else {

                        // The snackbar is anchored to the frame layout, so it appears within this
                        // screen.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundtransactionPojo> call, Throwable t) {
                dialog.dismiss();
                // Any failure, not only a timeout, shows this same message.
                Toast.makeText(FundTranstionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void meberList(String tokenid) {

        // Loads the member list for the filter spinner; a progress dialog from Dilog covers the
        // request.
        final ProgressDialog progressDialog = Dilog.dialog(FundTranstionActivity.this);

        progressDialog.show();

        Call<UserListPojo> pojoOtpRequestCall = Api.getClint().userlistdata(tokenid ,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        // The old entries are cleared before the list is replaced, so a failed
                        // lookup below leaves the list empty rather than stale.
                        usersLists.clear();
                        if (response.body().getMEMBERLIST() != null) {

                            usersLists = response.body().getMEMBERLIST();

                            ArrayList<String> name = new ArrayList<>();
                            if (usersLists != null) {
                                // The placeholder takes position 0, and each entry after it is
                                // "userid fullname mobile", joined by single spaces.
                                name.add("Select Agent Id");

                                for (int i = 0; i < usersLists.size(); i++) {
                                    UserListPojo.MEMBERLISTBean spinBanklist = usersLists.get(i);
                                    name.add(spinBanklist.getUserid()+" "+spinBanklist.getFullName()+" "+spinBanklist.getMobileNumber());
                                }

                                if (usersLists != null) {
                                    ArrayAdapter<String> requestAdapter = new ArrayAdapter<String>(FundTranstionActivity.this,
                                            android.R.layout.simple_list_item_1,name);
                                    spinner.setAdapter(requestAdapter);
                                    // Selecting position 0 fires the listener with the
                                    // placeholder, which resets Userid to empty.
                                    spinner.setSelection(0);
                                }
                            }

                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                   // the first word of an entry is the user id; the placeholder entry starts with "Select"
                                   String name[] = String.valueOf(spinner.getSelectedItem()).split(" ");
                                   // Splitting on spaces and taking the first word gives the
                                   // member id: an entry "42 Name 9000000000" yields "42".
                                   String name1 = name[0];
                                   String name2 = name[1];
                                    // The placeholder's first word is "Select", which maps to an
                                    // empty filter instead of a member id.
                                    if(name1.equals("Select")){
                                        Userid="";
                                    }else{
                                        Userid=name1;
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            // A "No Record Availble" message leads to no action, and the spinner
                            // keeps whatever adapter it already had.
                            if (response.body().getMESSAGE().equals("No Record Availble")) {

                            }
                        }

                    } else if (response.body().getERROR().equals("9")) {

                        // ERROR "9" is handled the same way as in the day-book call.
                        Dilog.authdialog(FundTranstionActivity.this, response.body().getMESSAGE(), FundTranstionActivity.this);

                    } else {

                        Toast.makeText(FundTranstionActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                // The throwable's text is shown directly to the user before the progress dialog is
                // closed.
                Toast.makeText(FundTranstionActivity.this, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


}
