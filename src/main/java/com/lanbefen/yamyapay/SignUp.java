/*
 * Drives the sign-up screen: it collects name, email, mobile, address, pincode and state, and
 * sends them as a registration request, and on success opens OtpVerifyActivity with the entered
 * values. Creating the screen starts two independent requests, one for the service list shown in
 * the RecyclerView and one for the states that fill the state spinner. The state spinner's
 * listener keeps selectstateid current, and the sign-up click handler reads it before calling
 * signup(). Every request callback checks the ERROR string in the response body: "0" is handled as
 * data, and "9" is handed to Dilog.authdialog.
 */
package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.ServiceListAdapter;
import com.lanbefen.yamyapay.Model.ROLELIST;
import com.lanbefen.yamyapay.Model.Role_Pojo;
import com.lanbefen.yamyapay.Model.SERVICELIST;
import com.lanbefen.yamyapay.Model.Service_Pojo;
import com.lanbefen.yamyapay.Model.SignupPojo;
import com.lanbefen.yamyapay.Model.State_Pojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Utility.OtpVerifyActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold the form views and the state shared between callbacks and the click handler; the
 * selected ids are written by spinner listeners and read when validating and submitting.
 */
public class SignUp extends AppCompatActivity {
    EditText name,email,mobileNumber,tvAddress,altermobile,tvpincode;
    RelativeLayout sign;
    TextView signin;
    Button signup;
    Spinner role,state;
    /**
     * Filled in onCreate from the installed package's versionCode and sent with the registration
     * request.
     */
    String versionCode="";
    CheckBox service;
    RecyclerView recyclerView;
    /**
     * Set from usersLists by the role spinner listener; it is only logged when registration
     * succeeds.
     */
    String selecctroleid = "";
    /**
     * Starts empty and only becomes "0" once the placeholder row of the state spinner is selected,
     * so the "0" checks below treat only the placeholder as "no state chosen".
     */
    String selectstateid = "";
    ArrayList<ROLELIST> rolelistmenus = new ArrayList<>();
    /**
     * Rebuilt from the service response in getservice() and shown by ServiceListAdapter.
     */
    ArrayList<SERVICELIST> bankDetaleMenus= new ArrayList<>();
    List<Role_Pojo.RolesLISTBean> usersLists=new ArrayList<>();
    /**
     * Parallel to the spinner's label list: index 0 is the placeholder with id "0", and each later
     * index matches the spinner position of the same state.
     */
    List<State_Pojo.StateLISTBean> stateList = new ArrayList<>();
    List<Service_Pojo.Service_List_Bean> lists=new ArrayList<>();
    public static String ids="";
    /**
     * Binds the views, starts the service and state requests, and wires the two click handlers;
     * the requests run asynchronously, so the spinner may still be empty when the user first taps
     * sign-up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        PackageInfo pInfo = null;

        name = (EditText)findViewById(R.id.username);
        email = (EditText)findViewById(R.id.email);
        mobileNumber = (EditText)findViewById(R.id.mobilenumber);
        tvAddress = (EditText)findViewById(R.id.tvaddress);
        tvpincode = (EditText)findViewById(R.id.tvpincode);
        state = (Spinner)findViewById(R.id.spinner_search_state);
        altermobile = (EditText)findViewById(R.id.tvaltermobile);
        sign = (RelativeLayout)findViewById(R.id.sign);
        signin = (TextView)findViewById(R.id.signin);
        signup = (Button)findViewById(R.id.login);
        role = (Spinner)findViewById(R.id.spinner_search_role);
        service = (CheckBox)findViewById(R.id.servicelist);

        recyclerView = (RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the services out as a single vertical
        // column.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both calls are enqueued back to back and each shows its own progress dialog, which is
        // dismissed when its response arrives.
        getservice();
        getstate();
        try
        {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // The number is stored as text because it is passed straight into the request parameters.
        versionCode= String.valueOf(pInfo.versionCode);
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Email is validated before anything else, so an empty or malformed address stops
                // the check here and no other field is flagged on that tap.
                if (email.getText().toString().equalsIgnoreCase(""))
                    email.setError("please enter your valid email id");
                else if(!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches())
                    email.setError("please enter your valid email id");
                else
                {
                    // Fields are checked in screen order and the nesting stops at the first empty
                    // one; for example, with the name filled and the mobile blank, only the mobile
                    // gets the error and focus, and the address and pincode are not examined.
                    if (validate(name))
                    {
                        if (validate(mobileNumber))
                        {
                            if (validate(tvAddress))
                            {
                                // Submission needs a non-empty pincode and a state other than the
                                // "0" placeholder; the keyboard is hidden after the request is
                                // enqueued.
                                if (validate(tvpincode) && !selectstateid.equals("0"))
                                {
                                    signup();
                                    hideKeyboard(v);
                                    return;
                                }
                            }
                        }
                    }

                    // Reached whenever submission did not happen, to add the state hint on top of
                    // any field error already shown.
                    if (selectstateid.equals("0"))
                    {
                        Snackbar snackbar = Snackbar.make(state, "Please select state!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                        Log.e("statesssssss"," "+state);
                    }
                    else if (bankDetaleMenus.equals(""))
                    {
                        Snackbar snackbar = Snackbar.make(service, "Please select Service!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }
        });
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(SignUp.this,LoginActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Returns true when the text has a non-blank character, trimmed so that spaces alone count as
     * empty; otherwise it marks the field with an error and moves focus to it.
     */
    private boolean validate(EditText edittext)
    {
        if(edittext.getText().toString().trim().length()>0)
        {
            return true;
        }
        else if(selectstateid.equals("0"))
        {
            Snackbar snackbar1=Snackbar.make(state,"please select State", Snackbar.LENGTH_SHORT);
            snackbar1.show();
        }
        edittext.setError("please fill the details...");
        edittext.requestFocus();
        return false;
    }

    /**
     * Loads the state list into the spinner and attaches the listener that maps the selected
     * position back to a state id.
     */
    private void getstate()
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();

        // The request is asynchronous; the callback runs after the response and dismisses the
        // dialog on both success and failure.
        Call<State_Pojo> pojoOtpRequestCall = Api.getClint().StateList();
        pojoOtpRequestCall.enqueue(new Callback<State_Pojo>() {
            @Override
            public void onResponse(Call<State_Pojo> call, Response<State_Pojo> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {

                    final State_Pojo report = response.body();
                    // The ERROR code selects the branch: "9" opens Dilog.authdialog with the
                    // server message, "0" fills the spinner, and any other code shows the message
                    // in a snackbar.
                    if (report.getERROR().equals("9"))
                    {
                        Log.e("Tagsssss","statessss"+report.getERROR());
                        Dilog.authdialog(SignUp.this,response.body().getMESSAGE(),SignUp.this);
                    }
                    else if (report.getERROR().equals("0")) {

                        // name holds the spinner labels and stateList holds the matching ids; both
                        // start with the "Select State" placeholder so that position 0 lines up in
                        // the two lists.
                        ArrayList<String> name = new ArrayList<>();
                        if (stateList != null) {

                            name.add("Select State");
                            stateList.add(new State_Pojo.StateLISTBean("0", "Select State"));
                            for (int i = 0; i < report.getStatesList().size(); i++) {

                                State_Pojo.StateLISTBean spindoclist = report.getStatesList().get(i);
                                stateList.add(new State_Pojo.StateLISTBean(spindoclist.getId(), spindoclist.getName()));

                                // Labels get a trailing space, so the displayed text is not an
                                // exact copy of the state name.
                                name.add(spindoclist.getName() + " ");
                                Log.e("state", "ehvehsvhe" + spindoclist.getName());
                            }
                            if (stateList != null) {

                                ArrayAdapter<String> requeAdapter = new ArrayAdapter<String>(SignUp.this, android.R.layout.simple_list_item_1, name);
                                state.setAdapter(requeAdapter);
                            }
                        }
                        // The listener is attached only after a "0" response, so selection has no
                        // effect on selectstateid until the list has loaded.
                        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                String abc = stateList.get(i).toString();
                                // The spinner position is used directly as an index into
                                // stateList; for example, position 3 selects the third state from
                                // the response, because index 0 is the placeholder.
                                selectstateid = stateList.get(i).getId();
                                Log.e("selectstate", "stateid" + selectstateid);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        // For codes other than "0" and "9" the server's message is shown against
                        // the spinner.
                        Snackbar snackbar = Snackbar.make(state, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<State_Pojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(SignUp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the role spinner using the same steps as getstate(): a "0"-id placeholder at position
     * 0, parallel label and id lists, and a listener that stores the chosen role id.
     */
    private void getrole()
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();

        Call<Role_Pojo> pojoOtpRequestCall = Api.getClint().rolesList();
        pojoOtpRequestCall.enqueue(new Callback<Role_Pojo>() {
            @Override
            public void onResponse(Call<Role_Pojo> call, Response<Role_Pojo> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {

                    final Role_Pojo report = response.body();
                    Log.e("role","dedwed"+response.message());
                    if (report.getERROR().equals("9"))
                    {
                        Log.e("Tagsssss","rolesssssss"+report.getERROR());
                        Dilog.authdialog(SignUp.this,response.body().getMESSAGE(),SignUp.this);
                    }
                    else if (report.getERROR().equals("0")) {

                        ArrayList<String> name = new ArrayList<>();
                        if (usersLists != null) {

                            // The placeholder row gives position 0 the id "0", so the later
                            // entries sit at the same indexes as their spinner labels.
                            name.add("Select RoleId");
                            usersLists.add(new Role_Pojo.RolesLISTBean("0", "Select RoleId"));
                            for (int i = 0; i < report.getRolesList().size(); i++) {

                                Role_Pojo.RolesLISTBean spindoclist = report.getRolesList().get(i);
                                usersLists.add(new Role_Pojo.RolesLISTBean(spindoclist.getid(), spindoclist.getRoleName()));

                                name.add(spindoclist.getRoleName() + " ");
                                Log.e("roles", "ehvehsvhe" + spindoclist.getRoleName());
                            }
                            if (usersLists != null) {

                                ArrayAdapter<String> requesAdapter = new ArrayAdapter<String>(SignUp.this, android.R.layout.simple_list_item_1, name);
                                role.setAdapter(requesAdapter);
                            }
                        }
                        role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                String abc = role.getSelectedItem().toString();
                                // The spinner position indexes usersLists, which is built in the
                                // same order as the labels.
                                selecctroleid = usersLists.get(i).getid();
                                Log.e("selectrole","roleid"+selecctroleid);

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        Snackbar snackbar = Snackbar.make(role, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Role_Pojo> call, Throwable t) {
                Toast.makeText(SignUp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Requests the service list and shows it in the RecyclerView, or an empty-data background on
     * the checkbox when there is nothing to show.
     */
    private void getservice()
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();

        Call<Service_Pojo> pojoOtpRequestCall = Api.getClint().ServiceList();
        pojoOtpRequestCall.enqueue(new Callback<Service_Pojo>() {

            @Override
            public void onResponse(Call<Service_Pojo> call, Response<Service_Pojo> response) {
                progressDialog.dismiss();
                // A missing body skips all parsing and falls through to the toast with the HTTP
                // status message.
                if (response !=null && response.body() != null)
                {
                    if(response.body().getERROR().equals("0"))
                    {
                        // Cleared before filling so that a repeated response does not append
                        // duplicates.
                        bankDetaleMenus.clear();
                        if (response.body().getServiceList() != null)
                        {
                            for (int i=0;i<response.body().getServiceList().size();i++)
                            {
                                String id = response.body().getServiceList().get(i).getId();
                                String name = response.body().getServiceList().get(i).getName();
                                Log.e("IDD","serviceid"+response.body().getServiceList().get(i).getId());
                                bankDetaleMenus.add(new SERVICELIST(id,name));

                            }
                            // The activity is passed both as the context and as the adapter's
                            // third argument.
                            ServiceListAdapter operatorAdapter = new ServiceListAdapter(SignUp.this, bankDetaleMenus ,SignUp.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // A null list hides the RecyclerView and puts the empty-data drawable
                            // on the service checkbox instead.
                            recyclerView.setVisibility(View.GONE);
                            service.setBackgroundDrawable(ContextCompat.getDrawable(SignUp.this, R.drawable.empty_data_set));

                        }
                        // This message check runs even after a list was shown, so a response
                        // carrying this exact text hides the RecyclerView either way.
                        if (response.body().getMESSAGE().equals("No Record Availble"))

                        {
                            recyclerView.setVisibility(View.GONE);
                            service.setBackgroundDrawable(ContextCompat.getDrawable(SignUp.this, R.drawable.empty_data_set));

                        }
                    }
                    else if (response.body().getERROR().equals("9"))
                    {
                        Dilog.authdialog(SignUp.this,response.body().getMESSAGE(),SignUp.this);
                        finish();
                    }
                }
                else {
                    // Shows the HTTP status message when no body could be parsed.
                    Toast.makeText(SignUp.this, response.message(), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(Call<Service_Pojo> call, Throwable t) {
                // A network failure only dismisses the dialog and leaves the list empty, with no
                // message to the user.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Sends the registration request with the current field values; the selected state and the
     * alternate mobile are not part of the request and are only passed on to the OTP screen.
     */
    private void signup()
    {
        // Arguments are passed in the order mobile, email, name, address, pincode, version code,
        // which has to match the parameter order of registerrequest.
        Call<SignupPojo> signup = Api.getClint().registerrequest( mobileNumber.getText().toString(),email.getText().toString(), name.getText().toString(), tvAddress.getText().toString(),tvpincode.getText().toString(),versionCode);
        Log.e("signupsss","getdetail          "+ mobileNumber.getText().toString()+" "+email.getText().toString()+" "+name.getText()+"  "+tvAddress.getText().toString()+" "+tvpincode.getText().toString()+" "+selectstateid+" ");
        signup.enqueue(new Callback<SignupPojo>() {
            @Override
            public void onResponse(Call<SignupPojo> call, Response<SignupPojo> response) {
                if(response != null && response.body() != null)
                {
                    if(response.body().getError().equals("0"))
                    {
                        // The value from getTime() is forwarded to the OTP screen under the "id"
                        // extra.
                        String id = response.body().getTime();
                        Snackbar snackbar = Snackbar.make(sign, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        final Intent i=new Intent(SignUp.this,OtpVerifyActivity.class);
                        // These extra keys, including the "moblie" spelling, have to match the
                        // keys OtpVerifyActivity reads.
                        i.putExtra("name",name.getText().toString());
                        i.putExtra("moblie",mobileNumber.getText().toString());
                        i.putExtra("email",email.getText().toString());
                        i.putExtra("address",tvAddress.getText().toString());
                        i.putExtra("pincode",tvpincode.getText().toString());
                        i.putExtra("id",id);
                        i.putExtra("state",selectstateid);
                        i.putExtra("altermobile",altermobile.getText().toString());
                        startActivity(i);
                        Log.e("signup","signuppppp"+selectstateid+" "+selecctroleid);
                    }
                    else if (response.body().getError().equals("4"))
                    {
                        Snackbar snackbar = Snackbar.make(sign, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                    else
                    {
                        Snackbar snackbar = Snackbar.make(sign, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }
                else {
                    // A null response body is reported as "Server Error", whatever the HTTP
                    // status.
                    Snackbar snackbar = Snackbar.make(sign, "Server Error", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<SignupPojo> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(sign, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();

            }
        });
    }
    /**
     * Closes the soft keyboard for the window that holds the clicked view; the flags value 0 adds
     * no extra hide conditions.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}
