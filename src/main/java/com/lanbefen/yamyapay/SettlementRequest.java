/*
 * Collects and submits a settlement request. The user picks a settle type and a wallet type, and
 * also one of their bank accounts when the wallet type is "Move To Bank"; they then enter an
 * amount, a remark and a date. onCreate binds the views, reads the saved token and the app version
 * code, then starts three asynchronous Retrofit loads that fill the three spinners. Each list
 * starts with a placeholder row whose id is "0". Spinner listeners copy the chosen row's id and
 * name into activity fields, and the submit handler checks those fields before paymentrequestshow
 * posts them. These fields are the only state shared between the loaders, the listeners and
 * submit, so a spinner position only means something once its list has been filled.
 */
package com.lanbefen.yamyapay;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.SpinnerSettleAdapter;
import com.lanbefen.yamyapay.Adapter.SpinnerWalletAdapter;
import com.lanbefen.yamyapay.Model.BankListDetaleMenu;
import com.lanbefen.yamyapay.Model.SettleDetaleMenu;
import com.lanbefen.yamyapay.Model.SettleRequestPojo;
import com.lanbefen.yamyapay.Model.SettleTypePojo;
import com.lanbefen.yamyapay.Model.WalletDetaleMenu;
import com.lanbefen.yamyapay.Model.WalletTypePojo;
import com.lanbefen.yamyapay.Model.YourBankListPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementRequest extends AppCompatActivity {
    Spinner selcetbank, settletype, wallettype;
    Button submit;
    TextView dateradio;
    /**
     * selecctbankid starts at "0", the same id as the bank placeholder row, so a bank counts as
     * unchosen until a real row is picked. versionCode stays empty until onCreate reads the
     * package info, and it is sent with every request.
     */
    String selecctbankid = "0", selecctbankname = "", selectsettletypeid = "", selectsettletypename = "", versionCode = "";
    PackageInfo pInfo = null;
    EditText tvremark, ammount;
    ImageView back;
    LinearLayout banklist;
    String selectwallettypename = "", selectwallettypeid = "";
    /**
     * Each list matches its spinner row for row, and index 0 holds the placeholder added by its
     * loader. A listener's position can therefore index the list directly.
     */
    ArrayList<SettleDetaleMenu> settleDetaleMenus = new ArrayList<>();
    ArrayList<WalletDetaleMenu> walletSuperMenus = new ArrayList<>();
    ArrayList<BankListDetaleMenu> bankDetalesMenus = new ArrayList<>();
    Animation leftanim, rightanim;
    String tokenvalue, startDate = "", endDate = "";
    String date_format;

    String currentDateandTime, thisDate;
    /**
     * Formats the default date with a zero-padded day and month, whereas datePicker writes
     * unpadded numbers. Day 5 of the third month shows as 05/03/ plus the year by default, but as
     * 5/3/ plus the year once picked.
     */
    SimpleDateFormat currentDate = new SimpleDateFormat("dd/MM/yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_request);
        settletype = (Spinner) findViewById(R.id.settletype);
        back = (ImageView) findViewById(R.id.back);
        tvremark = (EditText) findViewById(R.id.tvremark);
        banklist = (LinearLayout) findViewById(R.id.banklist);
        dateradio = findViewById(R.id.radiodate);
        // The token saved under "User_Detail" authenticates all three list loads started below.
        SharedPreferences pref = getSharedPreferences("User_Detail", MODE_PRIVATE);
        final SharedPreferences usert = getSharedPreferences("usertype", MODE_PRIVATE);
        tokenvalue = pref.getString("token", "");
        String typeuser = usert.getString("user", "");
        Log.e("bankid","getselectbankid  "+selecctbankid);


        // The date view starts with today's date, so submit always has a date string even if the
        // picker is never opened.
        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        dateradio.setText(thisDate);
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker();
                Log.e("dateradio","date "+currentDateandTime);
            }
        });


        // The version code must be read before the loaders below run, because they send it. If the
        // package lookup fails, versionCode stays "" and that empty value is what gets sent.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ammount = (EditText) findViewById(R.id.ammount);
        submit = (Button) findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }


        });
        wallettype = (Spinner) findViewById(R.id.wallettype);
        selcetbank = (Spinner) findViewById(R.id.selcetbank);

        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        // The three loads run at the same time, each with its own progress dialog. Their responses
        // can arrive in any order, and each fills only its own list and spinner.
        settletypedata();
        banklistdata(tokenvalue);
        walletlistdata();
        Log.e("dateradio","date "+currentDateandTime);

        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bankDetalesMenus, while the spinner shows strings from a
                // separate list. Both are filled in the same loop in banklistdata, which keeps the
                // positions aligned. Position 0 gives id "0".
                selecctbankid = bankDetalesMenus.get(position).getId();
                Log.e("getbankid","getid"+selecctbankid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        wallettype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectwallettypename = walletSuperMenus.get(position).getSname();
                selectwallettypeid = walletSuperMenus.get(position).getId();
                // The server-supplied wallet name is compared case-insensitively with "Move To
                // Bank". Only that wallet type shows the bank chooser; every other type, including
                // the placeholder, hides it.
                if (selectwallettypename.equalsIgnoreCase("Move To Bank")) {
                    banklist.setVisibility(View.VISIBLE);
                } else {
                    banklist.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        settletype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getBankname holds the settle type's display name, since settletypedata stores
                // getName there. The placeholder's name "Select Settle Type" is what submit checks
                // for.
                selectsettletypeid = settleDetaleMenus.get(position).getId();
                selectsettletypename = settleDetaleMenus.get(position).getBankname();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The radio group is used only as the anchor view for the amount Snackbar.
                RadioGroup g = (RadioGroup) findViewById(R.id.rBtnDigits);
                // Reads the token again from preferences at click time. This local copy hides the
                // field of the same name.
                String tokenvalue = getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", "");
                String ammounttt = ammount.getText().toString();
                String remark = tvremark.getText().toString();
                // If the placeholder is still selected, no settle type was chosen. The later id
                // check also keeps the request from being sent in that case, because the
                // placeholder id is "0".
                if (selectsettletypename.equalsIgnoreCase("Select Settle Type")) {

                    Snackbar snackbar = Snackbar
                            .make(settletype, "Please Select Settle Type", Snackbar.LENGTH_LONG);

                    snackbar.show();
                } else if (ammounttt.equalsIgnoreCase("") || ammounttt.equalsIgnoreCase("Amount")) {

                    // An empty amount, or the literal text "Amount", is rejected and stops the
                    // handler here. There is no numeric check, so any other text goes to the
                    // server as typed.
                    Snackbar snackbar = Snackbar
                            .make(g, "Please Enter Amount !", Snackbar.LENGTH_LONG);

                    snackbar.show();
                    return;
                }
                Log.e("getsdfrf2","ncwehcbwejcwe2 "+selectwallettypeid+" "+selecctbankid);
                // A wallet id other than "0" means a real wallet type was chosen. For "Move To
                // Bank", a real bank must also be chosen, otherwise the handler stops with a
                // prompt.
                if (!selectwallettypeid.equals("0")) {
                    if (selectwallettypename.equalsIgnoreCase("Move To Bank") && selecctbankid.equals("0")) {
                        Snackbar snackbar = Snackbar
                                .make(selcetbank, "Please select Bank", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        return;
                    }
                } else if (selectwallettypename.equalsIgnoreCase("Select Wallet Type")) {

                    Snackbar snackbar = Snackbar
                            .make(wallettype, "Please select Wallet Type", Snackbar.LENGTH_LONG);

                    snackbar.show();


                }
                // The request is sent only when both the settle type and the wallet type are real
                // entries. For example, wallet "Move To Bank" with bank id "12" sends "12" as the
                // bank id. Any other wallet type sends "0" no matter what the bank spinner shows.
                if (!selectsettletypeid.equals("0") && !selectwallettypeid.equals("0")) {

                    if (selectwallettypename.equalsIgnoreCase("Move To Bank")) {
                        paymentrequestshow(tokenvalue, selectsettletypeid, ammounttt, selectwallettypeid, selecctbankid, remark,dateradio.getText().toString());
                    } else {
                        Log.e("gdeghd", "     " + selecctbankid);

                        paymentrequestshow(tokenvalue, selectsettletypeid, ammounttt, selectwallettypeid, "0", remark,dateradio.getText().toString());

                    }
                } else {
                    // One of the ids is still the placeholder, so nothing is sent.
                    Log.e("getdata", "getmodeee ");

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    /**
     * Loads the wallet types with the field token. An ERROR of "0" rebuilds the list (placeholder
     * first, then the server rows) and binds it through SpinnerWalletAdapter with the placeholder
     * selected. "9" goes to Dilog.authdialog, and any other code shows the server message. A null
     * body or a network failure only closes the dialog.
     */
    private void walletlistdata() {

        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<WalletTypePojo> pojoOtpRequestCall = Api.getClint().walletlist(tokenvalue, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<WalletTypePojo>() {
            @Override
            public void onResponse(Call<WalletTypePojo> call, Response<WalletTypePojo> response) {

                dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clearing first stops a second load from appending duplicate rows. The
                        // placeholder is re-added only when the server returned a list.
                        walletSuperMenus.clear();

                        if (response.body().getWalletList() != null) {

                            walletSuperMenus.add(new WalletDetaleMenu("0", "Select Wallet Type"));
                            for (int i = 0; i < response.body().getWalletList().size(); i++) {

                                // The id is turned into a string because the spinner listener
                                // copies it and submit compares it with "0" as a string.
                                String id = String.valueOf(response.body().getWalletList().get(i).getId());

                                String bankname = response.body().getWalletList().get(i).getSName();
                                walletSuperMenus.add(new WalletDetaleMenu(id, bankname));
                            }
                            SpinnerWalletAdapter adapter = new SpinnerWalletAdapter(SettlementRequest.this, walletSuperMenus);
                            wallettype.setAdapter(adapter);
                            wallettype.setSelection(0);
                        } else {
                            Toast.makeText(SettlementRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(SettlementRequest.this, response.body().getMESSAGE(), SettlementRequest.this);
                    } else {
                        Toast.makeText(SettlementRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<WalletTypePojo> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Loads the settle types the same way walletlistdata loads wallets. The differences are that
     * rows take their name from getName, and a missing list is reported in a Snackbar instead of a
     * Toast.
     */
    private void settletypedata() {

        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Sends the field token and version code, both set in onCreate before this method is
        // called.
        Call<SettleTypePojo> pojoOtpRequestCall = Api.getClint().settle(tokenvalue, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<SettleTypePojo>() {
            @Override
            public void onResponse(Call<SettleTypePojo> call, Response<SettleTypePojo> response) {

                dialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        settleDetaleMenus.clear();

                        if (response.body().getSettlesList() != null) {
                            settleDetaleMenus.add(new SettleDetaleMenu("0", "Select Settle Type"));
                            for (int i = 0; i < response.body().getSettlesList().size(); i++) {

                                String id = String.valueOf(response.body().getSettlesList().get(i).getId());

                                String bankname = response.body().getSettlesList().get(i).getName();
                                settleDetaleMenus.add(new SettleDetaleMenu(id, bankname));
                            }
                            SpinnerSettleAdapter adapter = new SpinnerSettleAdapter(SettlementRequest.this, settleDetaleMenus);
                            settletype.setAdapter(adapter);
                            settletype.setSelection(0);
                        } else {
                            Snackbar snackbar = Snackbar
                                    .make(settletype, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);

                            snackbar.show();
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(SettlementRequest.this, response.body().getMESSAGE(), SettlementRequest.this);
                    } else {
                        Toast.makeText(SettlementRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<SettleTypePojo> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }


    /**
     * Loads the user's bank accounts with the given token and shows them as "holder account
     * status". For example, holder "A", account "123" and an active flag give "A 123  Active".
     * ERROR "9" shows Dilog.authdialog and then closes this screen. A null body shows the HTTP
     * status message.
     */
    private void banklistdata(final String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(this);

        progressDialog.show();
        Call<YourBankListPojo> pojoOtpRequestCall = Api.getClint().YourBankListdata(tokenid, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<YourBankListPojo>() {
            @Override
            public void onResponse(Call<YourBankListPojo> call, Response<YourBankListPojo> response) {

                progressDialog.dismiss();
                if (response.body() != null) {

                    if (response.body().getERROR().equals("0")) {
                        bankDetalesMenus.clear();
                        // Holds the display strings for the plain ArrayAdapter. It grows in step
                        // with bankDetalesMenus so that the same position gives the same bank in
                        // both lists.
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("Select Bank");
                        if (response.body().getBANKLIST() != null) {

                            Log.e("response.body()", "     i=" + response.body().getBANKLIST().toString());

                            bankDetalesMenus.add(new BankListDetaleMenu("0", "Select Bank"));


                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getId());
                                String holdername = response.body().getBANKLIST().get(i).getHolderName();
                                String ifsc = response.body().getBANKLIST().get(i).getIFSC();
                                String accountnumber = response.body().getBANKLIST().get(i).getAccountNo();
                                String bankcoolname = response.body().getBANKLIST().get(i).getBankName();
                                String banklocationname = response.body().getBANKLIST().get(i).getBranch();
                                boolean bankactive = response.body().getBANKLIST().get(i).getActive();

                                // The boolean active flag becomes a readable word inside the row
                                // label; it is not used to filter rows.
                                String bankstatus;
                                if (bankactive) {
                                    bankstatus = "Active";
                                } else {
                                    bankstatus = "Inactive";
                                }


                                // Two spaces separate the account number from the status, but only
                                // one separates the holder from the account.
                                String banknamedata = holdername + " " + accountnumber + "  " + bankstatus;
                                arrayList.add(banknamedata);

                                bankDetalesMenus.add(new BankListDetaleMenu(id, banknamedata));

                            }
                            ArrayAdapter adapter = new ArrayAdapter(SettlementRequest.this, android.R.layout.simple_list_item_1, arrayList);


                            // Selecting position 0 shows the "Select Bank" placeholder, which maps
                            // to id "0".
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);

                        } else {
                            Toast.makeText(SettlementRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body().getERROR().equals("9")) {

                        Dilog.authdialog(SettlementRequest.this, response.body().getMESSAGE(), SettlementRequest.this);
                        // finish closes this activity right after the dialog is requested.
                        finish();
                    }

                } else {

                    Toast.makeText(SettlementRequest.this, response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<YourBankListPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Posts the settlement request. Only token, final_amount and bank_idd come from the arguments.
     * The settle type id, wallet type id, remark and date are read from the activity fields and
     * views at call time, so request_to, mode_value, final_reference and type have no effect on
     * what is sent.
     */
    public void paymentrequestshow(final String token, final String request_to, final String final_amount, final String mode_value, final String bank_idd, final String final_reference, String type) {
        String remark = tvremark.getText().toString();

        final ProgressDialog dialog = new ProgressDialog(SettlementRequest.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("check", " versionCode=  " + versionCode + "   final_amount=  " + final_amount + "  selecctbankid=   " + selecctbankid + "  selectsuperid=  " + selectsettletypeid + "   modeid=    " + selectwallettypeid + " remark=  " + remark+"     "+dateradio.getText().toString());
        // Argument order: token, version code, amount, bank id, settle type id, wallet type id,
        // remark, date text.
        Call<SettleRequestPojo> walletReqSubmitCall = Api.getClint().settlereqlist(token, versionCode, final_amount, bank_idd, selectsettletypeid, selectwallettypeid, remark,dateradio.getText().toString());

        walletReqSubmitCall.enqueue(new Callback<SettleRequestPojo>() {
            @Override
            public void onResponse(Call<SettleRequestPojo> call, Response<SettleRequestPojo> response) {
                dialog.dismiss();
                if (response != null) {

                    // A null body makes report.getERROR() throw. The catch block turns that, and
                    // any other exception here, into a generic "try again" toast.
                    try {
                        SettleRequestPojo report = response.body();

                        // The form is reset for every parsed response, before ERROR is checked, so
                        // the inputs are cleared even when the server rejects the request. The
                        // spinners go back to their placeholders and ids "0".
                        ammount.setText("");
                        tvremark.setText("");
                        selcetbank.setSelection(0);
                        settletype.setSelection(0);
                        wallettype.setSelection(0);
                        // ERROR "0" shows the server message through Dilog.showCustomDialog, "9"
                        // goes to Dilog.authdialog, and any other code shows the message as a long
                        // toast.
                        if (report.getERROR().equals("0")) {

                            Dilog.showCustomDialog(SettlementRequest.this, response.body().getMESSAGE());

                        } else if (report.getERROR().equals("9")) {
                            Dilog.authdialog(SettlementRequest.this, response.body().getMESSAGE(), SettlementRequest.this);
                        } else {
                            Toast.makeText(SettlementRequest.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();


                        }
                    } catch (Exception e) {
                        Toast.makeText(SettlementRequest.this, "please try again later", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<SettleRequestPojo> call, Throwable t) {
                dialog.dismiss();
                // The toast shows the throwable's own text, such as the exception class and
                // message.
                Toast.makeText(SettlementRequest.this, t.toString(), Toast.LENGTH_LONG).show();

            }

        });

    }


    /**
     * Opens a date picker that starts on today and disables earlier days. The chosen date replaces
     * the text of the date view, which submit then sends as typed.
     */
    private void datePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // These values are read before the calendar is moved a month ahead below, so the dialog
        // still opens on today.
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        // monthOfYear counts from zero, so 1 is added. Day 5 of month index 2
                        // becomes "5/3/" plus the year, without zero padding.
                        dateradio.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);


                    }
                }, mYear, mMonth, mDay);

        c.add(Calendar.MONTH, 1);
        // The minimum is one second before the current time, so the picker's starting date, today,
        // is not earlier than the minimum and stays selectable.
        long now = System.currentTimeMillis() - 1000;
        long after1Month = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMinDate(now);
        datePickerDialog.show();
    }


}
