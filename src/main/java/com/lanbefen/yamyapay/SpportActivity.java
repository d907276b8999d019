/*
 * Shows the support entries fetched from the server in a single-column RecyclerView. On create it
 * reads the stored token from the "User_Detail" preferences and the app's version code, and passes
 * both to Support_method. The response's ERROR code decides the outcome: "0" builds and shows the
 * list, "9" opens Dilog.authdialog, and any other code shows the server message in a toast.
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

import com.lanbefen.yamyapay.Adapter.SupportReportAdapter;
import com.lanbefen.yamyapay.Model.SupportPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpportActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Rebuilt from each successful response and handed to SupportReportAdapter.
     */
    ArrayList<SupportPojo.ListBean> userlistmenus = new ArrayList<>();
    LinearLayout frameLayout;
    ImageView back;
    PackageInfo pInfo = null;
    /**
     * Filled from the installed package's versionCode and sent with the support request.
     */
    String versionCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spport);
        try
        {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        versionCode= String.valueOf(pInfo.versionCode);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves exactly like the system back action.
                SpportActivity.this.onBackPressed();
            }
        });
        frameLayout =(LinearLayout)findViewById(R.id.frameLayout);
        recyclerView =(RecyclerView)findViewById(R.id.recycleviewdata);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The token defaults to an empty string when none is stored, and the request is still sent
        // with that value.
        final SharedPreferences prefs=getSharedPreferences("User_Detail",MODE_PRIVATE);
        String tokenvalue = prefs.getString("token","");

        userlistdata(tokenvalue);
    }

    /**
     * Fetches the support entries and switches between the list and the empty-data background
     * depending on the response.
     */
    private void userlistdata(String tokenid)
    {
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        // The third argument is the fixed string "1", sent after the token and the version code.
        Call<SupportPojo> pojoOtpRequestCall = Api.getClint().Support_method(tokenid,versionCode,"1");
        pojoOtpRequestCall.enqueue(new Callback<SupportPojo>() {

            @Override
            public void onResponse(Call<SupportPojo> call, Response<SupportPojo> response) {
                progressDialog.dismiss();
                // A missing body does nothing further: the dialog is already dismissed and no
                // message is shown.
                if (response !=null && response.body() != null)
                {
                    if(response.body().getERROR().equals("0"))
                    {
                        // Cleared before filling so that repeated responses do not stack up
                        // entries.
                        userlistmenus.clear();
                        if(response.body().getList() !=null)
                        {
                            for (int i=0;i<response.body().getList().size();i++)
                            {
                                String name =response.body().getList().get(i).getPName();
                                String valu =response.body().getList().get(i).getPValue();
                                String id =response.body().getList().get(i).getID();
                                String prority =response.body().getList().get(i).getPriority();
                                // The constructor takes id, name, value, priority, which is not
                                // the order the getters are read in above.
                                userlistmenus.add(new SupportPojo.ListBean(id,name,valu,prority));
                            }
                            SupportReportAdapter operatorAdapter = new SupportReportAdapter(SpportActivity.this,userlistmenus);
                            recyclerView.setAdapter(operatorAdapter);
                            operatorAdapter.notifyDataSetChanged();
                        }
                        else
                            if (response.body().getMESSAGE().equals("No Record Availble"))

                            {
                                recyclerView.setVisibility(View.GONE);
                                frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(SpportActivity.this, R.drawable.empty_data_set));

                            }
                    }
                    else if (response.body().getERROR().equals("9"))
                    {
                        // Unlike the sign-up screen, this screen stays open after the auth dialog
                        // is shown.
                        Dilog.authdialog(SpportActivity.this,response.body().getMESSAGE(),SpportActivity.this);
                    }
                    else {
                        Toast.makeText(SpportActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<SupportPojo> call, Throwable t) {

                // On a network failure the throwable's string form is shown as the toast text.
                Toast.makeText(SpportActivity.this, ""+t, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
