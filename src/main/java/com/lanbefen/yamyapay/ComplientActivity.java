package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.ComplentlistAdapter;
import com.lanbefen.yamyapay.Model.ComplentlistPojo;
import com.lanbefen.yamyapay.Model.Complentlistmenu;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The complaints the user booked, with their state and the admin's answer.
public class ComplientActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<Complentlistmenu> complentlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complient);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String token = getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", "");
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Api.getClint().complentlistdata(token, 1, 100, String.valueOf(BuildConfig.VERSION_CODE)).enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                progressDialog.dismiss();
                ComplentlistPojo report = response.body();
                if (report == null) {
                    Toast.makeText(ComplientActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else if (report.getERROR().equals("0") && report.getREPORT() != null) {
                    complentlist.clear();
                    for (ComplentlistPojo.REPORTBean item : report.getREPORT()) {
                        complentlist.add(new Complentlistmenu(item.getTxnId(), item.getAmount(), item.getDate(), item.getMobileNo(), item.getStatus(),
                                item.getComplainId(), item.getComplainStatus(), item.getUserRemark(), item.getAdminRemark()));
                    }
                    recyclerView.setAdapter(new ComplentlistAdapter(ComplientActivity.this, complentlist));
                } else if (report.getERROR().equals("9")) {
                    Dilog.authdialog(ComplientActivity.this, report.getMESSAGE(), ComplientActivity.this);
                } else {
                    Toast.makeText(ComplientActivity.this, report.getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ComplientActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
