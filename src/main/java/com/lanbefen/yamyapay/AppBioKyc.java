package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppBioKyc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_bio_kyc);
        ImageView back = findViewById(R.id.back);
        Button capture = findViewById(R.id.btnCapture);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", AepsActivity.PID_OPTIONS);
                try {
                    startActivityForResult(intent, AepsActivity.CAPTURE);
                } catch (ActivityNotFoundException e) {
                    Toasty.error(AppBioKyc.this, "RD service not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != AepsActivity.CAPTURE) return;
        String pid = data == null ? null : data.getStringExtra("PID_DATA");
        if (resultCode != Activity.RESULT_OK || pid == null || !pid.contains("errCode=\"0\"")) {
            Toasty.error(this, "Fingerprint capture failed", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("Tokenid", getSharedPreferences("User_Detail", MODE_PRIVATE).getString("token", ""));
        body.addProperty("Version", String.valueOf(BuildConfig.VERSION_CODE));
        body.addProperty("PidData", pid);
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Api.getClint().AppBiokyc(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                JsonObject res = response.body();
                if (res == null) {
                    Toast.makeText(AppBioKyc.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                } else if (AepsActivity.str(res, "ERRORCODE").equals("0")) {
                    Dilog.showCustomDialog(AppBioKyc.this, AepsActivity.str(res, "MESSAGE"));
                } else if (AepsActivity.str(res, "ERRORCODE").equals("9")) {
                    Dilog.authdialog(AppBioKyc.this, AepsActivity.str(res, "MESSAGE"), AppBioKyc.this);
                } else {
                    Toasty.error(AppBioKyc.this, AepsActivity.str(res, "MESSAGE"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AppBioKyc.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
