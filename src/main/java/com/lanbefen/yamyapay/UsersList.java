/*
 * Shows the members returned by the user-list API in a single-column RecyclerView. onCreate reads
 * the app's versionCode and the saved token, then calls userlistdata, which shows a progress
 * dialog and enqueues a Retrofit call carrying both values. The callback turns each MEMBERLIST
 * entry into a Userlistmenu, stores it in the userlistmenus field and hands that list to a fresh
 * UserLitAdapter. A null member list with the matching message swaps in an empty-state background,
 * and other ERROR codes go to a dialog or a toast.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.UserLitAdapter;
import com.lanbefen.yamyapay.Model.UserListPojo;
import com.lanbefen.yamyapay.Model.Userlistmenu;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersList extends AppCompatActivity {
    RecyclerView recyclerView;
    ImageView back;
    /**
     * Rebuilt on every successful response and cleared first, so a repeated load does not append
     * duplicates of earlier rows.
     */
    ArrayList<Userlistmenu> userlistmenus = new ArrayList<>();
    PackageInfo pInfo = null;
    /**
     * Sent with every API request; it stays empty until onCreate fills it from the installed
     * package.
     */
    String versionCode = "";
    LinearLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        try {
            // Flag 0 asks for no extra package data; only versionCode is read below.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout=(LinearLayout) findViewById(R.id.frameLayout);

        recyclerView = (RecyclerView) findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays out one row per line, so it behaves like
        // the declared LinearLayoutManager type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());




        // Reads the token saved under "token" in the private "User_Detail" preferences; an empty
        // string is passed when none is stored.
        SharedPreferences preferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        String tokenvalue = preferences.getString("token", "");
        userlistdata(tokenvalue);

    }

    /**
     * Fetches the member list for the given token and fills the RecyclerView. The work finishes
     * asynchronously in the callback, so no code after the enqueue can assume the list is loaded.
     */
    private void userlistdata(String  tokenid) {

        final ProgressDialog progressDialog = Dilog.dialog(UsersList.this);
        progressDialog.show();
        Call<UserListPojo> pojoOtpRequestCall = Api.getClint().userlistdata(tokenid,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<UserListPojo>() {
            @Override
            public void onResponse(Call<UserListPojo> call, Response<UserListPojo> response) {
                // Dismissed first so the dialog closes on every response path, including the error
                // branches below.
                progressDialog.dismiss();

                if (response != null && response.body() != null) {

                    // ERROR "0" takes the list path, "9" goes to Dilog.authdialog, and any other
                    // code shows MESSAGE in a toast. A null response body skips all of this and
                    // shows nothing.
                    if (response.body().getERROR().equals("0")) {
                        userlistmenus.clear();
                        if (response.body().getMEMBERLIST() != null) {
                            // Each entry is copied field by field into a Userlistmenu, and numeric
                            // getters are turned into strings with String.valueOf, so the adapter
                            // receives only text.
                            for (int i = 0; i < response.body().getMEMBERLIST().size(); i++) {

                                String id = String.valueOf(response.body().getMEMBERLIST().get(i).getUserid());
                                String name =response.body().getMEMBERLIST().get(i).getFullName();
                                String emaile =response.body().getMEMBERLIST().get(i).getEmail();
                                String phon =response.body().getMEMBERLIST().get(i).getMobileNumber();
                                String usertype = response.body().getMEMBERLIST().get(i).getType();
                                String status =response.body().getMEMBERLIST().get(i).getType();
                                String currentbalnce = String.valueOf(response.body().getMEMBERLIST().get(i).getBalance());
                                String billblance = String.valueOf(response.body().getMEMBERLIST().get(i).getBillWallet());
                                String creditbalance= String.valueOf(response.body().getMEMBERLIST().get(i).getCreditBal());
                                String dmtbalance= String.valueOf(response.body().getMEMBERLIST().get(i).getDMTWallet());
                                String dmtisactive = String.valueOf(response.body().getMEMBERLIST().get(i).getDmtActive());
                                String billisactive = String.valueOf(response.body().getMEMBERLIST().get(i).getBillActive());

                                Userlistmenu userlistmenu;
                                userlistmenu = new Userlistmenu(id, name,emaile, phon,usertype,currentbalnce,billblance,creditbalance,status,dmtbalance,dmtisactive,billisactive);
                                userlistmenus.add(userlistmenu);
                            }

                            // A new adapter is built on each load and bound to the shared list;
                            // the activity is passed both as context and as a third argument that
                            // the adapter uses as it sees fit.
                            UserLitAdapter operatorAdapter = new UserLitAdapter(UsersList.this, userlistmenus, UsersList.this);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        } else {
                            // The empty-state background appears only when MEMBERLIST is null and
                            // MESSAGE matches this exact text; any other message leaves the view
                            // unchanged.
                            if (response.body().getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(UsersList.this, R.drawable.empty_data_set));
                            }
                        }

                    }
                        else if(response.body().getERROR().equals("9")){
                            Dilog.authdialog(UsersList.this, response.body().getMESSAGE(),UsersList.this);
                        }
                        else {
                        Toast.makeText(UsersList.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();


                    }

                }


            }

            @Override
            public void onFailure(Call<UserListPojo> call, Throwable t) {
                // The Throwable is joined to an empty string, so the user sees its toString text,
                // which is the class name plus the message.
                Toast.makeText(UsersList.this, "" + t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }
}
