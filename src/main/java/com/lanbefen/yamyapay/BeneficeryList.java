/*
 * Shows the beneficiaries stored for the phone number in ImpsNeft.phone, lets the user filter
 * them, and carries out each row action: money transfer, verification or deletion. submitNumber
 * loads the list and gives the adapter money_tranfer. That object's transfer callback branches on
 * a status string: "Verified" opens Real_Money_Transfer in money_frame, "Not Verify",
 * "deleteWithOtp" and "Directdelete" lead to beneficiaryDelete, and "verify" posts VerfyBene,
 * either after a PIN dialog or directly, depending on pincheck. beneficiaryDelete with "DEL" asks
 * for an OTP and hands it to otpverify, which restarts this screen on success. The callback stores
 * beneficiary_ID, beneficiary_number and selecctbankid in fields before these requests read them,
 * so it must run before any delete or OTP call.
 */
package com.lanbefen.yamyapay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.BeneficeryListAdapter;
import com.lanbefen.yamyapay.Model.DeletBenficiaryPojo;
import com.lanbefen.yamyapay.Model.PojoRemitterValidate;
import com.lanbefen.yamyapay.Model.Pojo_NameBeneficiary;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.Network.Api;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements money, but row taps from the adapter go to the separate money_tranfer object built in
 * onCreate, not to this class's own transfer method.
 */
public class BeneficeryList extends AppCompatActivity implements money {
    RecyclerView recyclerView;
     SearchView searchView;
    /**
     * Full beneficiary list from the server, replaced as a whole in submitNumber. filterList
     * always searches this complete list rather than the subset the adapter is showing, so a
     * shorter query can bring back rows an earlier query hid.
     */
    List<Pojo_Search_No.dmtloginresponse.BeneficiaryBean> list = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * token comes from shared preferences, benid from the "Id" extra that beneficiaryDelete puts
     * on the restart intent, remid is copied once from MoneyTransferProfile.remitterID, and
     * pincheck, read from ImpsNeft, decides whether "verify" first asks for a PIN.
     */
    String token, benid, remid,pincheck;
    BeneficeryListAdapter beneficeryListAdapter;
    String beneficiary_number;
    /**
     * Set by the money_tranfer callback on each row action; beneficiaryDelete and otpverify read
     * it later, so it always refers to the last row acted on.
     */
    String beneficiary_ID;
    String otp;
    String versionCode = "";
    PackageInfo pInfo = null;
    FrameLayout money_Frame;
    FragmentManager fragmentManager;
    SwipeRefreshLayout refreshLayout;
    /**
     * Static so other classes can reach the title view; it is hidden while the search box is
     * expanded and shown again when the box closes.
     */
    public static TextView tool_tittle;
    money money_tranfer;
    /**
     * Bank id of the last row acted on; the "Verified" branch passes it to the transfer fragment
     * as "BankId".
     */
    String selecctbankid;
    ImageView back;
    LinearLayout frmlayout;
    /**
     * Passed unchanged as "Pin" in the transfer fragment's arguments, and as the code argument of
     * VerfyBene when pincheck is not "0".
     */
    String pin="0000";
    Dialog open_dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficery_list);
        frmlayout = (LinearLayout) findViewById(R.id.frmlayout);

        // Private "User_Detail" preferences; if no "token" is stored, token is null and every
        // request below sends null.
        sharedPreferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        benid = getIntent().getStringExtra("Id");
        remid =MoneyTransferProfile.remitterID;
        pincheck = ImpsNeft.pincheck;
        // The RecyclerView's adapter is attached only after submitNumber gets a successful
        // response with a non-null list.
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        money_Frame = (FrameLayout) findViewById(R.id.money_frame);
        tool_tittle = (TextView) findViewById(R.id.tool_tittle);

        // Row size changes do not resize the RecyclerView itself, so layout can skip remeasuring
        // it when the adapter's data changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        searchView = (SearchView) findViewById(R.id.beneficiary_search);
        refreshLayout = findViewById(R.id.rech_his_fresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        Log.e("gettttremittererre"," "+pincheck);
        // Reads this app's own package info to get versionCode; it is stored as a string in a
        // field and not sent anywhere in these methods.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        // The listener body is empty, so a swipe does not reload the list; the list is fetched
        // only once, from onCreate.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        back = (ImageView) findViewById(R.id.back);
        // Goes through onBackPressed so the back arrow pops a shown transfer fragment the same way
        // the system back key does.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A stored phone number is needed for the search request; without one the user is sent to
        // ImpsNeft, and this activity stays on the back stack because it is not finished.
        if (ImpsNeft.phone != null) {
            submitNumber();
        } else {
            Intent intent = new Intent(BeneficeryList.this, ImpsNeft.class);
            startActivity(intent);
        }

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On expand, the magnifier hint icon inside the SearchView is replaced with a
                // transparent ColorDrawable(0) and the title is hidden so the field has room;
                // setIconifiedByDefault(false) keeps it expanded.
                ImageView searchHintIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
                searchHintIcon.setImageDrawable(new ColorDrawable(0));
                tool_tittle.setVisibility(View.GONE);
                searchView.setIconifiedByDefault(false);
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tool_tittle.setVisibility(View.VISIBLE);
                // Returning false lets the SearchView carry out its normal collapse after the
                // title is shown again.
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. For example, typing "sb" keeps any row whose account
                // number, name or bank name contains "sb" in any letter case.
                filterList(s);
                return true;
            }

        });
        // Receives row actions from BeneficeryListAdapter. The status string chooses the action,
        // and the other arguments describe the tapped beneficiary.
        money_tranfer = new money() {
            @Override
            public void transfer(int position, String status, String ben_id, String name, String ben_mobile, String account_no, String ifsc, String bnkname, String bankid) {
                // Stored in fields before branching because beneficiaryDelete and otpverify read
                // these fields later instead of taking them as arguments.
                beneficiary_ID = ben_id;
                selecctbankid = bankid;
                beneficiary_number = ben_mobile;
                // Hides the list and shows money_frame, then places Real_Money_Transfer there with
                // the beneficiary's details as arguments; onBackPressed reverses both visibility
                // changes.
                if (status.equals("Verified")) {
                    refreshLayout.setVisibility(View.GONE);
                    money_Frame.setVisibility(View.VISIBLE);
                    Fragment fragment = new Real_Money_Transfer();
                    Bundle bundle = new Bundle();
                    bundle.putString("BankId", selecctbankid);
                    bundle.putString("Id", ben_id);
                    bundle.putString("BeneName", name);
                    bundle.putString("BeneMobileNo", ben_mobile);
                    bundle.putString("AccountNo", account_no);
                    bundle.putString("IFSC", ifsc);
                    bundle.putString("Bankname", bnkname);
                    bundle.putString("Pin", pin);
                    Log.e("pincheck","ppppppp "+pincheck+" "+pin);
                    fragment.setArguments(bundle);
                    // fragmentManager is assigned only here, so onBackPressed treats null as "no
                    // transfer fragment was ever opened" and falls back to the default back
                    // handling.
                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Added to the back stack so onBackPressed can tell, from
                    // getBackStackEntryCount, that the fragment is showing and pop it.
                    ft.replace(R.id.money_frame, fragment, "h").addToBackStack(null);
                    ft.commit();
                } else if (status.equals("Not Verify")) {
                    // Sends delete type "Bene"; after a status "0" reply, beneficiaryDelete
                    // restarts this activity instead of asking for an OTP.
                    beneficiaryDelete("Bene");
                } else if (status.equals("deleteWithOtp")) {
                    // Sends type "DEL", so a status "0" reply opens the OTP prompt that leads to
                    // otpverify.
                    beneficiaryDelete("DEL");
                } else if (status.equals("Directdelete")) {
                    // Asks for confirmation first. Only "Yes" sends the delete; "No" and "Cancel"
                    // just close the dialog, because AlertDialog buttons dismiss it by default.
                    final AlertDialog.Builder alert = new AlertDialog.Builder(BeneficeryList.this);
                    alert.create();
                    alert.setTitle("Delete Beneficiary");
                    alert.setIcon(R.drawable.warning);
                    alert.setMessage("Are you sure?");
                    alert.setCancelable(true);
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            alert.setCancelable(true);
                        }
                    });

                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            beneficiaryDelete("DEL");
                        }

                    });

                    alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dia, int id) {
                            alert.setCancelable(true);
                        }
                    });
                    // show() builds a dialog from the builder and displays it, with all three
                    // buttons set up above.
                    alert.show();
                }else if(status.equals("verify")){
                    Bundle pinbundle = new Bundle();
                    pinbundle.putString("Pin",pin);
                    Log.e("getverifiedpin","     "+pin+"    "+pincheck);
                    // When pincheck is "0", the code typed into a PIN dialog is sent; otherwise
                    // the request goes out at once with the pin field.
                    if(pincheck.equalsIgnoreCase("0")) {
                        Log.e("getpindata", "getpinnnnnnnn "+pincheck.equalsIgnoreCase("0"));
                        // Uses the SheetDialog style and ignores outside touches, so the user can
                        // only leave it with the back key or by a successful verification.
                        Dialog openDialog = new Dialog(BeneficeryList.this,R.style.SheetDialog);
                        openDialog.setContentView(R.layout.dialog_pin);
                        openDialog.setCanceledOnTouchOutside(false);
                        Pinview pinView = openDialog.findViewById(R.id.pinview);
                        Log.e("getpindatatttt", "getpinnnnnnnn "+pincheck.equals("0"));
                        pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                            @Override
                            public void onDataEntered(final Pinview pinview, boolean fromUser) {
                                String otp = pinView.getValue();
                                if (otp.length() < 4) {
                                    Toast.makeText(BeneficeryList.this,"Invalid OTP",Toast.LENGTH_LONG).show();
                                } else {
                                    final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
                                    dialog.setMessage("Please wait...");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    // Arguments, in order: token, bank name, the stored phone
                                    // number twice, beneficiary name, account number, the fixed
                                    // "10" and "1", IFSC, remitter id, the entered code and the
                                    // beneficiary id.
                                    Call<Pojo_NameBeneficiary> money_transferCall = Api.getClint().VerfyBene(token, bnkname, ImpsNeft.phone, ImpsNeft.phone, name, account_no, "10", "1", ifsc, MoneyTransferProfile.remitterID,otp,ben_id);
                                    Log.e("verifybene", "verbenelist " + bnkname + " " + ImpsNeft.phone + " " + name + " " + account_no + " " + ifsc + "  " + ben_id + " " + MoneyTransferProfile.remitterID);
                                    money_transferCall.enqueue(new Callback<Pojo_NameBeneficiary>() {
                                        @Override
                                        public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                                            // The body is read before checking isSuccessful; for
                                            // an unsuccessful HTTP status no branch runs and no
                                            // message is shown.
                                            Pojo_NameBeneficiary report = response.body();
                                            if (response.isSuccessful()) {
                                                // ERROR "9" goes to Dialogclass.authdialog, "0"
                                                // means success, and any other value shows the
                                                // server message in the same dialog style.
                                                if (report.getERROR().equals("9")) {
                                                    Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);

                                                } else if (report.getERROR().equals("0")) {
                                                    Log.e("verifybene      ", "verbeneTransss " + ImpsNeft.phone + " " + ben_id + " " + name + " " + ben_mobile + " " + account_no + " " + ifsc + " " + bnkname + " " + bankid);
                                                    dialog.dismiss();
                                                    // On success the PIN dialog is closed together with
                                                    // the progress dialog, so only the result dialog
                                                    // stays on screen.
                                                    openDialog.dismiss();
                                                    SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                                    pDialog.setTitleText(response.body().getMESSAGE());
                                                    pDialog.setCanceledOnTouchOutside(true);
                                                    pDialog.setCancelable(true);
                                                    pDialog.show();
                                                    // Looked up after show(), once the
                                                    // SweetAlertDialog's layout exists; setting a
                                                    // listener replaces the library's own confirm
                                                    // handling, so this handler has to dismiss the
                                                    // dialog itself.
                                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                                    btn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            pDialog.dismiss();
                                                            openDialog.dismiss();
                                                            // After a successful verification the app goes back
                                                            // to MoneyTransferProfile and this screen finishes,
                                                            // so the list is rebuilt there instead of being
                                                            // updated here.
                                                            Intent intent = new Intent(BeneficeryList.this, MoneyTransferProfile.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    });
                                                } else {
                                                    dialog.dismiss();
                                                    SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                                    pDialog.setTitleText(response.body().getMESSAGE());
                                                    pDialog.setCanceledOnTouchOutside(true);
                                                    pDialog.setCancelable(true);
                                                    pDialog.show();
                                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                                    btn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // On a failure message, only the result dialog
                                                            // closes; the PIN dialog behind it stays open for
                                                            // another attempt.
                                                            pDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                                            // On a network failure the PIN dialog stays open, so
                                            // the user can enter the code again to resend.
                                            dialog.dismiss();
                                            Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

                                        }
                                    });
                                }
                            }

                        });
                        openDialog.show();

                    }else{

                    // Same request and the same three-way response handling as the PIN branch, but
                    // without a dialog to close, and with the pin field in place of a typed code.
                    final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
                    dialog.setMessage("Please wait...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                    // Identical argument order to the PIN branch; only the code argument differs.
                    Call<Pojo_NameBeneficiary> money_transferCall = Api.getClint().VerfyBene(token, bnkname, ImpsNeft.phone, ImpsNeft.phone, name, account_no, "10", "1", ifsc, MoneyTransferProfile.remitterID,pin,ben_id);
                    Log.e("verifybenesssss", "verbenelist " + bnkname + " " + ImpsNeft.phone + " " + name + " " + account_no + " " + ifsc + "  " + ben_id + " " + MoneyTransferProfile.remitterID);
                    money_transferCall.enqueue(new Callback<Pojo_NameBeneficiary>() {
                        @Override
                        public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {
                            Pojo_NameBeneficiary report = response.body();
                            if (response.isSuccessful()) {
                                if (report.getERROR().equals("9")) {
                                    Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);

                                } else if (report.getERROR().equals("0")) {
                                    Log.e("verifybene      ", "verbeneTransss " + ImpsNeft.phone + " " + ben_id + " " + name + " " + ben_mobile + " " + account_no + " " + ifsc + " " + bnkname + " " + bankid);
                                    dialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();
                                            Intent intent = new Intent(BeneficeryList.this, MoneyTransferProfile.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    dialog.dismiss();
                                    SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape));
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

                        }
                    });
                }
                }
            }
        };
    }

    @Override
    public void transfer(int position, String status, String beneficiaryId, String beneficiaryName, String beneficiaryMobile, String accountnumber, String ifscCode, String bankname, String beneficiarybankcode) {

    }

    /**
     * Case-insensitive substring match on account number, beneficiary name and bank name. An empty
     * query matches every item, so clearing the box restores the whole list.
     */
    private void filterList(String text) {
        List<Pojo_Search_No.dmtloginresponse.BeneficiaryBean> filteredlist = new ArrayList<>();
        for (Pojo_Search_No.dmtloginresponse.BeneficiaryBean item : list) {
            if (item.getAccountNo().toLowerCase().contains(text.toLowerCase()) || item.getBeneName().toLowerCase().contains(text.toLowerCase()) || item.getBankname().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        // With no match the adapter keeps its previous rows and only a toast appears, so the
        // screen can still show results from an earlier query.
        if (filteredlist.isEmpty()) {

            Toast.makeText(getApplicationContext(), "no data found!", Toast.LENGTH_SHORT).show();
        } else {
            beneficeryListAdapter.setFilteredData(filteredlist);
        }
    }

    /**
     * Fetches the remitter's data for ImpsNeft.phone and fills the RecyclerView. Until this
     * succeeds, beneficeryListAdapter stays null.
     */
    private void submitNumber() {
        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        // This progress dialog can be cancelled by an outside touch, unlike the others in this
        // class, which turn that off.
        dialog.show();
        Log.e("token", "bb  " + ImpsNeft.phone);
        Call<Pojo_Search_No> search_call = Api.getClint().search_callback(token, ImpsNeft.phone);
        search_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Pojo_Search_No.dmtloginresponse data = response.body().getDmtloginresponse();
                    // STATUSCODE "9" goes to the auth dialog and "0" loads the list; any other
                    // code leaves the screen unchanged.
                    if (data.getSTATUSCODE().equals("9")) {
                        Dialogclass.authdialog(BeneficeryList.this, response.body().getDmtloginresponse().getMESSAGE(), BeneficeryList.this);

                    } else if (data.getSTATUSCODE().equals("0")) {

                        // A null list hides the RecyclerView and shows the empty_data_set
                        // background on frmlayout instead of an adapter.
                        list = response.body().getDmtloginresponse().getBenelists();
                        if (list != null) {
                            beneficeryListAdapter = new BeneficeryListAdapter(BeneficeryList.this, list, money_tranfer);
                            recyclerView.setAdapter(beneficeryListAdapter);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this,R.drawable.empty_data_set));

                        }
                        // Checked separately from the null test, so this server message also shows
                        // the empty state when a list object was returned.
                        if (response.body().getDmtloginresponse().getMESSAGE().equals("No Record Availble")){
                            recyclerView.setVisibility(View.GONE);
                            frmlayout.setBackgroundDrawable(ContextCompat.getDrawable(BeneficeryList.this,R.drawable.empty_data_set));

                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                // Only closes the progress dialog; the user sees no message, and the list stays
                // empty.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                refreshLayout.setVisibility(View.VISIBLE);
                money_Frame.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends a delete request for beneficiary_ID with the given type and the remitter id. What
     * happens after a status "0" reply depends on the type: "DEL" asks for an OTP, anything else
     * restarts the screen.
     */
    private void beneficiaryDelete(final String type) {
        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("check", "   delete            " + beneficiary_ID + "    " + beneficiary_number + "     " + MoneyTransferProfile.remitterID);
        // Uses the beneficiary_ID field rather than a parameter, so the callback must have stored
        // the row's id first.
        Call<DeletBenficiaryPojo> delete_verify_otp = Api.getClint().delete_verify_Otp(token, beneficiary_ID, type, MoneyTransferProfile.remitterID);
        delete_verify_otp.enqueue(new Callback<DeletBenficiaryPojo>() {
            @Override
            public void onResponse(Call<DeletBenficiaryPojo> call, Response<DeletBenficiaryPojo> response) {
                Log.e("delete", "deletbene " + beneficiary_ID + " " + MoneyTransferProfile.remitterID + " ");
                dialog.dismiss();
                if (response.isSuccessful()) {
                    DeletBenficiaryPojo report = response.body();
                    // STATUS "9" goes to the auth dialog and "0" continues by type; any other
                    // value shows the server message in a Snackbar.
                    if (report.getDmtloginresponse().getSTATUS().equals("9")) {
                        Dialogclass.authdialog(BeneficeryList.this, response.body().getDmtloginresponse().getMESSAGE(), BeneficeryList.this);

                    } else if (report.getDmtloginresponse().getSTATUS().equals("0")) {
                        if (type.equals("DEL")) {
                            // The OTP is typed into a plain EditText inside an AlertDialog titled
                            // with the server message. "Verify" passes the text, with no length
                            // check, to otpverify.
                            final EditText otpview = new EditText(BeneficeryList.this);
                            new AlertDialog.Builder(BeneficeryList.this).setTitle(report.getDmtloginresponse().getMESSAGE()).setView(otpview)
                                    .setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dia, int which) {
                                            otpverify(token, beneficiary_ID, remid, otpview.getText().toString(), type);
                                        }
                                    }).show();
                            // The return keeps the "DEL" path from also reaching the restart
                            // below; the restart happens only after otpverify succeeds.
                            return;
                        }
                        Log.e("type", "beneficiary_ID " + type + " " + beneficiary_ID);
                        // For any other type, this activity is started again with the beneficiary
                        // id and type as extras, and the new instance reads "Id" into benid;
                        // finish removes the old instance.
                        Intent intent = new Intent(BeneficeryList.this, BeneficeryList.class);
                        intent.putExtra("Id", beneficiary_ID);
                        intent.putExtra("Type", type);
                        startActivity(intent);
                        // slide_up is used for both the entering and the leaving animation.
                        overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                        finish();


                    } else {
                        dialog.dismiss();
                        // The Snackbar is attached to money_Frame, which is the view Snackbar.make
                        // uses to find a parent for the message.
                        Snackbar snackbar = Snackbar.make(money_Frame, report.getDmtloginresponse().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeletBenficiaryPojo> call, Throwable t) {
                dialog.dismiss();
                Log.e("", "" + t.getMessage());
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the OTP for a beneficiary deletion. The request uses the token and beneficiary_ID
     * fields, MoneyTransferProfile.remitterID and the otp argument; bid, id and type appear only
     * in log lines.
     */
    private void otpverify(String tokendata, String bid, String id, String otp, String type) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.show();
        Log.e("beneficeryotp", "getdata " + bid + id + " " + type);
        Log.e("beneficeryotpsss", "getdata " + beneficiary_ID + MoneyTransferProfile.remitterID + " " + type);
        Call<PojoRemitterValidate> search_call = Api.getClint().BeneDeleteOTPVerfy(token, ImpsNeft.phone, beneficiary_ID, MoneyTransferProfile.remitterID, otp);
        search_call.enqueue(new Callback<PojoRemitterValidate>() {
            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Any exception while reading the body or status code, such as a null body, is
                    // caught and printed, so the screen just stays as it is.
                    try {
                        // STATUSCODE "0" restarts this activity, which fetches the list again
                        // without the deleted entry; "9" goes to the auth dialog; any other value
                        // shows nothing.
                        if (response.body().getDmtloginresponse().getSTATUSCODE().equals("0")) {

                            Log.e("beneficeryotp", "getbene " + bid + id + " " + type);
                            Log.e("beneficeryotp", "getbenessss " + benid + MoneyTransferProfile.remitterID + " Bene");
                            // The restart intent carries no "Id" extra, so benid is null in the
                            // new instance.
                            Intent intent = new Intent(BeneficeryList.this, BeneficeryList.class);
                            startActivity(intent);
                            finish();

                        } else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("9")) {
                            Dialogclass.authdialog(BeneficeryList.this, response.body().getDmtloginresponse().getMESSAGE(), BeneficeryList.this);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {
                dialog.dismiss();
                // Shows the Throwable's toString text, which includes its class name and message.
                Toast.makeText(BeneficeryList.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }
        });
    }

}
