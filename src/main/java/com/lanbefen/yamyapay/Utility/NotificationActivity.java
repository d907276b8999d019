/*
 * Shows a list of NotificationModel items stored as one JSON array under "AddressSave" in the
 * "SaveAddress" preferences. onCreate binds the views and wires the clear button; then loadData
 * parses the JSON with Gson, and buldeRecyclerView hands the resulting list to
 * RecyclerViewAdapter. loadData must run first, because the adapter is built from the list it
 * sets. An empty-state image replaces the list when nothing is stored or after the user confirms
 * clearing, which wipes the whole preferences file.
 */
package com.lanbefen.yamyapay.Utility;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.yamyapay.Adapter.RecyclerViewAdapter;
import com.lanbefen.yamyapay.Model.NotificationModel;
import com.lanbefen.yamyapay.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {

    /**
     * emty is the image shown in place of the list when there is nothing to show.
     */
    ImageView back, emty;
    RecyclerView addressRecyclerView;

    SharedPreferences sharedPreferencesAddress;
    RecyclerView.LayoutManager layoutManager;

    Gson gsonAddress;
    RecyclerViewAdapter Aadapter;

    TextView clearrr;


    /**
     * Replaced in loadData by whatever Gson parses, so the initial empty list is not the one the
     * adapter gets.
     */
    ArrayList<NotificationModel> newAddressGetSets = new ArrayList<>();
    /**
     * Name of the preferences file read by loadData and wiped by the clear action.
     */
    String MyPrefe="SaveAddress";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        back=findViewById(R.id.back);
        clearrr=findViewById(R.id.clearrr);
        addressRecyclerView=findViewById(R.id.list);
        emty=findViewById(R.id.emty);

        clearrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping outside or pressing back dismisses this warning without touching stored
                // data.
                final SweetAlertDialog pDialog = new SweetAlertDialog(NotificationActivity.this, SweetAlertDialog.WARNING_TYPE);
                pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                pDialog.setTitleText("do you really want to Clear successfully");
                pDialog.setCanceledOnTouchOutside(true);
                pDialog.setCancelable(true);
                pDialog.show();
                // The confirm button is looked up after show, once the dialog has built its own
                // views.
                Button ok = pDialog.findViewById(R.id.confirm_button);
                ok.setBackgroundDrawable(ContextCompat.getDrawable(NotificationActivity.this, R.drawable.sweetbuttonshape));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pDialog.dismiss();
                        SharedPreferences sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
                        SharedPreferences.Editor editorAddress = sharedPreferencesAddress.edit();
                        // clear removes every key in SaveAddress, not only AddressSave.
                        editorAddress.clear();
                        editorAddress.commit();
                        addressRecyclerView.setVisibility(View.GONE);
                        // the list is null when nothing was saved
                        if (newAddressGetSets != null) {
                            newAddressGetSets.clear();
                        }
                        emty.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        loadData();
        buldeRecyclerView();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Defers to the default behaviour, and the back image reaches the same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void loadData(){
        sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
        gsonAddress = new Gson();
        // Missing data gives null, and Gson returns null for a null string, which drives the
        // empty-state branch below.
        String json = sharedPreferencesAddress.getString("AddressSave", null);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<NotificationModel>,
        // which a plain class literal cannot express.
        Type type = new TypeToken<ArrayList<NotificationModel>>() {
        }.getType();

        newAddressGetSets = gsonAddress.fromJson(json, type);
        // A stored "[]" parses to an empty list rather than null, so that case skips this branch
        // and shows an empty list instead of the empty image.
        if (newAddressGetSets == null) {
            SharedPreferences sharedPreferencesAddress = getSharedPreferences(MyPrefe, MODE_PRIVATE);
            SharedPreferences.Editor editorAddress = sharedPreferencesAddress.edit();
            editorAddress.clear();
            // apply writes in the background, so this clear does not block the screen.
            editorAddress.apply();
            addressRecyclerView.setVisibility(View.GONE);
            emty.setVisibility(View.VISIBLE);
        }else {
            // Only the empty image is hidden here; the list keeps the visibility its layout gives
            // it.
            emty.setVisibility(View.GONE);

        }
    }
    public void buldeRecyclerView(){
        // Tells RecyclerView that its own size does not change with the adapter's contents, so it
        // can skip some layout passes.
        addressRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        Aadapter = new RecyclerViewAdapter(newAddressGetSets,this);
        addressRecyclerView.setLayoutManager(layoutManager);
        addressRecyclerView.setAdapter(Aadapter);
        Aadapter.notifyDataSetChanged();
    }
}
