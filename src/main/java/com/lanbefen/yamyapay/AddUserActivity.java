/*
 * Lets a logged-in user register a new member account by validating a form and posting it to the
 * server with a role id and an optional parent member id. onCreate reads the saved token and user
 * type from the "User_Detail" preferences, picks the role id and the user-type choices from that
 * type, and wires the listeners. Choosing "Retailer" in the user-type spinner calls userlistdata,
 * which fills userlistmenus and the member spinner; picking a member stores its id in
 * selectparentid. On submit the form is checked field by field, and adduserdetaile sends the
 * request, reading selectparentid and versionCode from the activity's state.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanbefen.yamyapay.Adapter.MemberSpinnerAdapter;
import com.lanbefen.yamyapay.Model.AddMemberPojo;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Model.Userlistmenu;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserActivity extends AppCompatActivity {
    /**
     * Choices for the user-type spinner. Index 0 is a prompt that submit treats as no choice, and
     * both arrays keep "Retailer" at index 2.
     */
    String[] name = {"Select User Type","FOS", "Retailer"};
    String[] name1 = {"Select User Type","Distributor", "Retailer"};
    ImageView back;
    EditText name_opendilog, namee, phone, emaile, password;
    String namedata, phondata, emailedata, passworddata;
    LinearLayout lvmemerlist, lvusertype;
    Spinner mode, useSpinner, selcetbank, memberspinner;
    Button submit;
    Button register;
    PackageInfo pInfo = null;
    String versionCode = "";
    String USERTYPE;
    /**
     * selectparentid holds the id of the member picked in the member spinner and stays empty when
     * no parent applies. roleid is set in onCreate from the saved user type and is the fallback
     * role sent on submit.
     */
    String selectparentid = "", roleid = "";
    LinearLayout frameLayout;
    /**
     * Members fetched by userlistdata, in the same order as the member spinner rows, so a spinner
     * position indexes straight into this list.
     */
    ArrayList<Userlistmenu> userlistmenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_add_user);
        useSpinner = findViewById(R.id.user_spinner);
        memberspinner = findViewById(R.id.member_spinner);
        lvmemerlist = findViewById(R.id.lvmemerlist);
        lvusertype = findViewById(R.id.lvusertype);
        frameLayout = findViewById(R.id.frameback);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed version code, as a string, is sent with every API call made here.
        versionCode = String.valueOf(pInfo.versionCode);
        selcetbank = findViewById(R.id.selcetbank);
        namee = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        emaile = findViewById(R.id.emaile);
        password = findViewById(R.id.password);
        submit = findViewById(R.id.submit);
        SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = prefss.getString("token", "");

        SharedPreferences pref = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String type = pref.getString("USERTYPE", "");
        // type and USERTYPE both read the same "USERTYPE" key. USERTYPE is compared with role
        // names below, and type with the value "5".
        USERTYPE = prefss.getString("USERTYPE", "");
        Log.e("USERTYPE", "                                " + USERTYPE);
            // A Distributor or a Master Distributor has the user-type row hidden and gets a fixed
            // role id, "4" or "5". Submit falls back to this id when neither FOS nor Retailer is
            // chosen.
            if (USERTYPE.equals("Distributor")){
                lvusertype.setVisibility(View.GONE);
                roleid = "4";
            }else if (USERTYPE.equals("Master Distributor")){
                lvusertype.setVisibility(View.GONE);
                roleid = "5";
                spinMethode1(name1);
            }

        // This adapter choice runs after the one in the Master Distributor branch, so its adapter
        // is the one the spinner keeps. A saved type of "5" offers FOS and Retailer; any other
        // type offers Distributor and Retailer.
        if (type.equalsIgnoreCase("5")) {
            spinMethode(name);
        } else {
            spinMethode1(name1);

        }
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                namedata = namee.getText().toString();
                phondata = phone.getText().toString();
                emailedata = emaile.getText().toString();
                passworddata = password.getText().toString();
                // Read before validation because the role branches below compare it to pick the
                // role id.
                String usertypedata = useSpinner.getSelectedItem().toString();
                if (namedata.equalsIgnoreCase("")) {
                    namee.setError("Please enter your name");
                } else if (phondata.equalsIgnoreCase("")) {
                    phone.setError("plaese enter your valid mobile number");
                } else if (phondata.length() < 10 || phondata.length() > 10) {
                    phone.setError("please enter your valid mobile number");
                } else if (emailedata.equalsIgnoreCase("")) {
                    emaile.setError("please enter your valid email id");
                } else if (Patterns.EMAIL_ADDRESS.matcher(emaile.getText().toString()).matches() != true) {
                    emaile.setError("please enter your valid email id");
                } else if (passworddata.equalsIgnoreCase("")) {
                    password.setError("please  enter your password ");
                } else if (password.getText().toString().length() < 6) {
                    password.setError("Please enter  min  6 digit passsword ");
                } else if (usertypedata.equalsIgnoreCase("FOS")){
                    SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    String tokenvalue = prefss.getString("token", "");
                    adduserdetaile(tokenvalue, namedata, phondata, emailedata, passworddata, "6", versionCode);

                }else if (usertypedata.equalsIgnoreCase("Retailer")){
                    SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    String tokenvalue = prefss.getString("token", "");
                    adduserdetaile(tokenvalue, namedata, phondata, emailedata, passworddata, "7", versionCode);

                }else if (usertypedata.equalsIgnoreCase("Select User Type") && lvusertype.getVisibility() == View.VISIBLE){
                    Toast.makeText(AddUserActivity.this, "Please select user type", Toast.LENGTH_SHORT).show();
                }else {
                    // The token is read again at click time rather than reusing the value read in
                    // onCreate.
                    SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
                    String tokenvalue = prefss.getString("token", "");
                    adduserdetaile(tokenvalue, namedata, phondata, emailedata, passworddata, roleid, versionCode);

                }
            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both arrays have "Retailer" at index 2, so picking position 2 loads the member
                // list and shows its row. Any other position clears selectparentid so that no
                // parent id is sent.
                if (String.valueOf(name1[position]).equals("Retailer")) {
                    userlistdata(tokenvalue);
                    lvmemerlist.setVisibility(View.VISIBLE);
                } else {
                    selectparentid = "";
                    lvmemerlist.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        memberspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Depends on userlistmenus matching the adapter built in userlistdata, row for
                // row.
                selectparentid = userlistmenus.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * spinMethode and spinMethode1 do the same thing: bind the given labels to useSpinner and
     * select the prompt at index 0.
     */
    private void spinMethode(String[] nam) {
        ArrayAdapter aa = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        aa.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(aa);
        useSpinner.setSelection(0);
    }

    private void spinMethode1(String[] nam) {
        ArrayAdapter aa = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        aa.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        useSpinner.setAdapter(aa);
        useSpinner.setSelection(0);
    }


    /**
     * Fetches the members visible to this token and rebuilds the member spinner. A progress dialog
     * covers the call and is dismissed on both response and failure.
     */
    private void userlistdata(String tokenid) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Call<UserListPojo> pojoOtpRequestCall = Api.getClint().userlistdata(tokenid, versionCode);
        Log.e("userlist", "userlistdata" + "  " + versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    // ERROR "0" means success and "9" is handled as an auth failure through
                    // Dilog.authdialog. Any other code shows the server message as a toast.
                    if (response.body().getERROR().equals("0")) {
                        // Cleared first so that repeated Retailer selections do not append
                        // duplicate members.
                        userlistmenus.clear();
                        if (response.body().getMEMBERLIST() != null) {
                            for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {
                                String id = String.valueOf(response.body().getMEMBERLIST().get(i).getUserid());
                                String name = response.body().getMEMBERLIST().get(i).getFullName();
                                String emaile = response.body().getMEMBERLIST().get(i).getEmail();
                                String phon = response.body().getMEMBERLIST().get(i).getMobileNumber();
                                String usertype = response.body().getMEMBERLIST().get(i).getType();
                                String status = response.body().getMEMBERLIST().get(i).getType();

                                String currentbalnce = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());
                                String billblance = String.valueOf(response.body().getMEMBERLIST().get(i).getBillWallet());
                                String creditbalance = String.valueOf(response.body().getMEMBERLIST().get(i).getCreditBal());
                                String dmtbalance = String.valueOf(response.body().getMEMBERLIST().get(i).getDMTWallet());
                                String dmtisactive = String.valueOf(response.body().getMEMBERLIST().get(i).getDmtActive());
                                String billisactive = String.valueOf(response.body().getMEMBERLIST().get(i).getBillActive());
                                userlistmenus.add(new Userlistmenu(id, name, emaile, phon, usertype, currentbalnce, billblance, creditbalance, status, dmtbalance, dmtisactive, billisactive));
                            }
                            MemberSpinnerAdapter operatorAdapter = new MemberSpinnerAdapter(AddUserActivity.this, userlistmenus);
                            memberspinner.setAdapter(operatorAdapter);
                            // Row 0 starts selected. When the member listener reports it,
                            // selectparentid becomes the first member's id.
                            memberspinner.setSelection(0);
                        } else if (response.body().getMESSAGE().equals("No Record Availble")) {
                            memberspinner.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(AddUserActivity.this, R.drawable.empty_data_set));
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(AddUserActivity.this, response.body().getMESSAGE(), AddUserActivity.this);
                    } else {
                        Toast.makeText(AddUserActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                Toast.makeText(AddUserActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the new member with the given role id. The parent id comes from the selectparentid
     * field and the version from versionCode, as they stand when the call is built.
     */
    private void adduserdetaile(String tokenid, String namedata, String phondata, String emailedata, String passworddata, String roleid, String deviceid) {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Log.e("user", "           " +
                namedata + "        "
                + phondata + "       "
                + emailedata + "       "
                + "roleid=" + roleid + "parentid=" + selectparentid);
        Call<AddMemberPojo> pojoOtpRequestCall = Api.getClint().adduserdata(tokenid, namedata, phondata, emailedata, passworddata, versionCode, roleid, selectparentid);
        pojoOtpRequestCall.enqueue(new Callback<AddMemberPojo>() {
            @Override
            public void onResponse(Call<AddMemberPojo> call, Response<AddMemberPojo> response) {
                progressDialog.dismiss();
                Log.e("res", "          " + response.body());
                // A non-2xx HTTP status shows a generic error toast. Otherwise the body's ERROR
                // code chooses which dialog to show.
                if (response.isSuccessful()) {
                    if (response.body().getERROR().equals("0")) {
                        String responcemessage = response.body().getMESSAGE();
                        Dilog.showCustomDialog(AddUserActivity.this, response.body().getMESSAGE());

                    } else if (response.body().getERROR().equals("9")) {
                        // On ERROR "9" the auth dialog is shown, and the activity is finished
                        // right after.
                        Dilog.authdialog(AddUserActivity.this, response.body().getMESSAGE(), AddUserActivity.this);
                        AddUserActivity.this.finish();
                    } else {
                        Dilog.showCustomDialog(AddUserActivity.this, response.body().getMESSAGE().toString());
                    }
                } else {
                    Toasty.error(AddUserActivity.this.getApplicationContext(), "Request Failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddMemberPojo> call, Throwable t) {
                // Only the progress dialog is dismissed; no message is shown for a network
                // failure.
                progressDialog.dismiss();
            }
        });


    }


}
