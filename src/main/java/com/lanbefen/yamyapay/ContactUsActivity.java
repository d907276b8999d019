package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.SupportReportAdapter;
import com.lanbefen.yamyapay.Model.ContactPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Contact details of the company (Api/Mobile/Support, TypeId "2"), listed like the support contacts.
public class ContactUsActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycleviewdata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String token = getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", "");
        final ProgressDialog progressDialog = Dilog.dialog(this);
        progressDialog.show();
        Api.getClint().contactdetail(token, String.valueOf(BuildConfig.VERSION_CODE), "2").enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
                progressDialog.dismiss();
                ContactPojo contact = response.body();
                if (contact == null) {
                    Toast.makeText(ContactUsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                } else if (contact.getERROR().equals("0") && contact.getList() != null) {
                    recyclerView.setAdapter(new SupportReportAdapter(ContactUsActivity.this, new ArrayList<>(contact.getList())));
                } else if (contact.getERROR().equals("9")) {
                    Dilog.authdialog(ContactUsActivity.this, contact.getMESSAGE(), ContactUsActivity.this);
                } else {
                    Toast.makeText(ContactUsActivity.this, contact.getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ContactUsActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
