/*
 * Shows approved payment requests in a list, in one of two modes picked by the static status
 * field. When status equals "Payment Status" (ignoring case), the fund list endpoint is queried;
 * otherwise the per-user payment request endpoint is queried with a chosen member id. onCreateView
 * wires up the list, starts the first load, builds a filter sheet dialog and fetches members for
 * that sheet's spinner. The sheet's OK button reruns the active query using the startDate, endDate
 * and Userid fields that the pickers have written. Each query clears the shared
 * paymentStatusModels list, keeps only rows whose status is Approved and installs a new adapter.
 */
package com.lanbefen.yamyapay.Fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.lanbefen.yamyapay.Adapter.PaymentRequsetAdapter;
import com.lanbefen.yamyapay.Adapter.UserPaymentRequsetAdapter;
import com.lanbefen.yamyapay.Model.FundRequesPojo;
import com.lanbefen.yamyapay.Model.PaymentStatusModel;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Model.UserpaymentrequestPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * startDate, endDate and Userid carry filter state from the filter sheet to the network calls;
 * every request sends them and they keep their last values until the pickers change them.
 */
public class UserApprovedFragment extends Fragment {
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;
    RecyclerView recyclerView;
    /**
     * Both loaders share this list: each clears it when a request starts and refills it only
     * inside its response callback.
     */
    ArrayList<PaymentStatusModel> paymentStatusModels = new ArrayList<>();
    PaymentRequsetAdapter paymentRequsetAdapter = null;
    String versionCode = "";
    PackageInfo pInfo = null;
    FloatingActionButton fbtn;
    /**
     * Empty strings mean no range has been picked yet; they are sent unchanged on the first load.
     */
    String startDate = "", endDate = "";
    /**
     * "0" is sent when no member is chosen, and the spinner's placeholder row maps back to it.
     */
    String Userid = "0";
    TextView from;
    TextView to;
    RadioButton dateradio;
    String thisDate;
    LinearLayout textLayout;
    /**
     * Static, so all instances share it; it must be set before onCreateView, which reads it to
     * pick the query mode here, in the sheet, and on OK.
     */
    public static String status = "";
    Dialog dialog1;
    SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");
    List<UserListPojo.MEMBERLISTBean> usersLists = new ArrayList<>();
    EditText edname;
    SearchableSpinner spinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_approved, container, false);
        // The package info is only needed to read versionCode, which is sent with every API call
        // in this fragment.
        try {
            // ---get the package info---
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        frameLayout = view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // A null token is passed to the API calls as it is.
        token = sharedPreferences.getString("token", null);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(mLayoutManager);
        fbtn = view.findViewById(R.id.fbtn);
        // Both branches show the filter button; only the query differs.
        if (status.equalsIgnoreCase("Payment Status")) {
            Approvedrequest();
            fbtn.setVisibility(View.VISIBLE);
        } else {
            userapprovelist();
            fbtn.setVisibility(View.VISIBLE);
        }
        dialog1 = new Dialog(getActivity(), R.style.SheetDialog);
        // The spinner lookup and every click handler below refer to this dialog, so its layout is
        // set once and the same sheet is reused on each tap.
        Dialog dialog1 = new Dialog(getActivity(), R.style.SheetDialog);
        dialog1.setContentView(R.layout.filter_dilog);
        // The spinner is looked up before meberList runs so its callback has a view to fill before
        // the sheet is first opened.
        spinner=dialog1.findViewById(R.id.spinner_search);
        meberList(token);
        fbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only buttonOk gets a value in this declaration; buttonCancle is assigned on the
                // next line.
                Button buttonCancle, buttonOk = (Button) dialog1.findViewById(R.id.buttonOk);
                buttonCancle = (Button) dialog1.findViewById(R.id.buttonCancle);
                dateradio = (RadioButton) dialog1.findViewById(R.id.radiodate);
                textLayout = (LinearLayout) dialog1.findViewById(R.id.text_layout);
                from = (TextView) dialog1.findViewById(R.id.from_text);
                to = (TextView) dialog1.findViewById(R.id.to_text);
                spinner = (SearchableSpinner) dialog1.findViewById(R.id.spinner_search);
                // The fund query takes no user id, so the member spinner is hidden in that mode.
                if (status.equalsIgnoreCase("Payment Status")) {
                    spinner.setVisibility(View.GONE);
                } else {
                    spinner.setVisibility(View.VISIBLE);
                }
                // Cancel closes the sheet without querying, but any range already picked stays in
                // startDate and endDate for the next OK.
                buttonCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });

                dateradio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The from/to text is hidden until a range is chosen, and shown again in
                        // the callback.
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
                                        // The picker's month is zero-based, hence the +1; parts
                                        // are not zero-padded, so month index 2 and day 5 give
                                        // "Y-3-5".
                                        startDate = String.valueOf(yearStart) + "-" + String.valueOf((monthStart + 1)) + "-" + String.valueOf(dayStart);
                                        endDate = String.valueOf(yearEnd) + "-" + String.valueOf((monthEnd + 1)) + "-" + String.valueOf(dayEnd);
                                        from.setText(startDate);
                                        to.setText(endDate);
                                        textLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                        // Days after the current day cannot be picked.
                        smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                        // The picker is shown through the activity's platform
                        // android.app.FragmentManager, not the androidx one this fragment belongs
                        // to.
                        FragmentManager fm = getActivity().getFragmentManager();
                        smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");
                    }
                });
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reruns the query for the current mode with whatever startDate, endDate
                        // and Userid now hold.
                        if (status.equalsIgnoreCase("Payment Status")) {
                            Approvedrequest();
                        } else {
                            userapprovelist();
                        }
                        dialog1.dismiss();
                    }
                });
                // Listeners are reassigned on every tap, replacing those from the previous
                // opening.
                dialog1.show();

            }
        });
        return view;
    }

    /**
     * Loads fund requests for the token, version and date range, keeps rows whose Status_type is
     * Approved, and shows them with PaymentRequsetAdapter.
     */
    private void Approvedrequest() {
        paymentStatusModels.clear();
        recyclerView.setVisibility(View.VISIBLE);
        // Resets the background, since an earlier empty result may have replaced it with the
        // empty-data drawable.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("approve", "      " + versionCode + "      " + startDate + "       " + endDate);
        // The request runs asynchronously; the list is refilled only when the callback fires.
        Call<FundRequesPojo> money_trans_history = Api.getClint().fund_list_callback(token, versionCode, startDate, endDate);
        money_trans_history.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                dialog.dismiss();
                // If the fragment was detached while the call was pending there is no activity for
                // UI work, so the callback stops here after dismissing the progress dialog.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    FundRequesPojo report = response.body();
                    // Error code "9" hands the server message to Dilog.authdialog, "0" means
                    // success, and any other code is shown in a Snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else if (report.getERROR().equals("0")) {
                        // A null fund list hides the list and shows the empty-data drawable as the
                        // background.
                        if (response.body().getFUNDLIST() == null) {
                            Log.e("Approvedrequest", "  1      " + response.body().getFUNDLIST());
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {
                                Log.e("bank", "         " + response.body().getFUNDLIST().get(i).getID());
                                String Txn_Date = response.body().getFUNDLIST().get(i).getAddedDate();
                                String requsetid = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode = response.body().getFUNDLIST().get(i).getMode();
                                String Bank = response.body().getFUNDLIST().get(i).getBankname();
                                String Referenceno = response.body().getFUNDLIST().get(i).getChequeno();
                                String Status_type = response.body().getFUNDLIST().get(i).getStatus_type();
                                String MemberType = response.body().getFUNDLIST().get(i).getMemberType();
                                // Rows of any other status are skipped, though they are still
                                // iterated.
                                if (Status_type.equalsIgnoreCase("Approved")) {
                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, MemberType, Bank
                                            , amount, paymentmode, Referenceno, "", "", ""));
                                }
                                // A new adapter is built on each pass over the models collected so
                                // far, so after the last row it holds every Approved row.
                                paymentRequsetAdapter = new PaymentRequsetAdapter(getActivity(), paymentStatusModels);
                                recyclerView.setAdapter(paymentRequsetAdapter);
                                paymentRequsetAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Covers error codes other than "0" and "9"; an unsuccessful HTTP response
                        // shows nothing.
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                // The progress dialog is dismissed before the detach check so it is closed even
                // when the fragment is gone.
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Loads payment requests for the selected member (Userid) and date range, keeps those whose
     * status is Approved, and shows them with UserPaymentRequsetAdapter.
     */
    private void userapprovelist() {
        paymentStatusModels.clear();
        recyclerView.setVisibility(View.VISIBLE);
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("check", "             " + versionCode + "     " + Userid + "       " + startDate + "        " + endDate);
        // Userid is "0" unless a member row has been picked in the sheet's spinner.
        Call<UserpaymentrequestPojo> money_trans_history = Api.getClint().userpaymentrequset(token, versionCode, Userid, startDate, endDate);
        money_trans_history.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                dialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    UserpaymentrequestPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getDetails() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            // Clears any empty-data drawable left by an earlier empty result.
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.whit));
                            for (int i = 0; i < response.body().getDetails().size(); i++) {
                                String Txn_Date = response.body().getDetails().get(i).getAddeddate();
                                // This local Userid holds the row's user id for the model; the
                                // field used as the filter is not changed.
                                String Userid = String.valueOf(response.body().getDetails().get(i).getUserid());
                                String requsetid = String.valueOf(response.body().getDetails().get(i).getId());
                                String amount = String.valueOf(response.body().getDetails().get(i).getAmount());
                                String paymentmode = response.body().getDetails().get(i).getTxnType();
                                String by = response.body().getDetails().get(i).getFullName();
                                String Referenceno = response.body().getDetails().get(i).getChequeno();
                                // Only Approved rows, compared case-insensitively, reach the list.
                                if (response.body().getDetails().get(i).getStatus().equalsIgnoreCase("Approved")) {
                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, requsetid, Userid
                                            , by, amount, paymentmode, Referenceno));
                                }
                            }
                            // Here the adapter is built once, after all rows are collected.
                            UserPaymentRequsetAdapter userPaymentRequsetAdapter = new UserPaymentRequsetAdapter(getActivity(), paymentStatusModels);
                            recyclerView.setAdapter(userPaymentRequsetAdapter);
                            userPaymentRequsetAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the member list and fills the filter sheet's spinner; picking a row writes that
     * member's id into Userid for the next per-user query.
     */
    private void meberList(String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(getActivity());
        progressDialog.show();
        // Uses the same token and versionCode as the payment queries.
        Call<UserListPojo> pojoOtpRequestCall = com.lanbefen.yamyapay.Network.Api.getClint().userlistdata(tokenid, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // The cleared list is then replaced by the server's list object, not
                        // copied into.
                        usersLists.clear();
                        if (response.body().getMEMBERLIST() != null) {
                            usersLists = response.body().getMEMBERLIST();
                            ArrayList<String> name = new ArrayList<String>();
                            if (usersLists != null) {
                                // Index 0 is a placeholder row; selecting it resets Userid to "0".
                                name.add("Select Agent Id");
                                for (int i = 0; i < usersLists.size(); i++) {
                                    UserListPojo.MEMBERLISTBean spinBanklist = usersLists.get(i);
                                    // Each entry is "<userid> <full name> <mobile>"; the selection
                                    // listener relies on the user id coming first, before the
                                    // first space.
                                    name.add(spinBanklist.getUserid() + " " + spinBanklist.getFullName()+ " " + spinBanklist.getMobileNumber());
                                }
                                if (usersLists != null) {
                                    ArrayAdapter<String> requestAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, name);
                                    spinner.setAdapter(requestAdapter);
                                    // Starting on the placeholder keeps the default filter of no
                                    // member.
                                    spinner.setSelection(0);
                                }

                            }
                            // The listener is attached only after the adapter has been filled, and
                            // only when the member list is non-null.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                           int pos, long id) {
                                    // Splitting on spaces takes the first token: "42 <name>
                                    // <mobile>" gives Userid "42", while the placeholder gives
                                    // "Select".
                                    String[] parts = String.valueOf(spinner.getSelectedItem()).split(" ");
                                    String part1 = parts[0];
                                    String part2 = parts[1];
                                    Userid = part1;
                                    // Maps the placeholder row back to the "no member" value.
                                    if (Userid.equals("Select")) {
                                        Userid="0";
                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                        } else {
                            // When the member list is null, the server message is read but no
                            // action is taken.
                            String message = response.body().getMESSAGE();
                            if (message.equals("No Record Availble")) {

                            }
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        // Error code "9" goes to the same auth dialog the payment queries use.
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else {
                        // Any other error code shows the server message in a short toast.
                        Toast.makeText(getActivity(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                if (getActivity() == null) return;
                // Shows the throwable's string form; here the progress dialog is dismissed only
                // after the detach check.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
