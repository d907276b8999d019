/*
 * Fetches the offers for a mobile number and lists them; tapping one hands its price to the
 * recharge screen. Callers set the public static fields before starting this activity. onCreate
 * remaps the operator code, loads the token from "User_Detail" and calls roffer(), which shows a
 * blocking dialog while the request runs asynchronously. When STATUS is "1", the offers fill a
 * PlansAdapter. Its callback writes the number, the rounded amount, the operator code, the circle
 * and the spinner position into MobileRechargeActivity's statics, then starts that activity and
 * finishes this one.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.PlansAdapter;
import com.lanbefen.yamyapay.Model.PojoRoffer;
import com.lanbefen.yamyapay.Model.RDATum;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.RofferInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RofferActivity extends AppCompatActivity implements RofferInterface {
    TextView page_title;
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    ImageView back;
    Fragment fragment;
    ArrayList<RDATum> list = new ArrayList<>();
    String pass = "YOUR_PASSWORD";
    String id = "YOUR_ID";
    /**
     * Inputs set by the launching screen before startActivity. Because they are static they
     * outlive any one instance, and they are copied unchanged to MobileRechargeActivity, except
     * opretorcode, which onCreate rewrites.
     */
    public static int spinnerPosition;
    public static String opretorcode = "", mobilenumber = "", circlename = "";
    /**
     * Session token from preferences, sent with the offer request; it is empty if none is stored.
     */
    String token = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        // Map the app's operator code to the offer service's code
        if (opretorcode.equalsIgnoreCase("1")) {
            // The branches are chained with else, so each pass remaps at most one code, and codes
            // other than 1, 2, 3, 5 and 6 pass through unchanged. The result overwrites the static
            // field. If onCreate runs again before a caller resets it, the mapping is applied
            // twice: "1" becomes "2", then "6".
            opretorcode = "2";
        } else
            if (opretorcode.equalsIgnoreCase("3")) {
                opretorcode ="4";
            } else
            if (opretorcode.equalsIgnoreCase("5")) {
                opretorcode = "11";
        } else
            if (opretorcode.equalsIgnoreCase("6")) {
                opretorcode = "23";
        } else
            if (opretorcode.equalsIgnoreCase("2")) {
                opretorcode = "6";
        }
        page_title = findViewById(R.id.page_title);
        page_title.setText("Roffer");
        SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token=prefss.getString("token","");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Called last, so the RecyclerView already has its layout manager when the response
        // attaches an adapter.
        roffer();

    }
    private void roffer() {
        // An outside touch cannot close this dialog; both callbacks dismiss it, so it stays up
        // until the request ends.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("roffer", "                               "
                + mobilenumber);
        // Retrofit delivers enqueue callbacks on Android's main thread, so the dialog, the adapter
        // and the toasts below can be touched directly.
        Call<PojoRoffer> rofferCall = Api.getRoffer().getOffer( token, mobilenumber);
        rofferCall.enqueue(new Callback<PojoRoffer>() {
            @Override
            public void onResponse(Call<PojoRoffer> call, Response<PojoRoffer> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        PojoRoffer rofferDataModel = response.body();
                        // This log reads the body, ROFFERS and RDATA before STATUS is checked. If
                        // any of them is null, the NullPointerException is caught below and the
                        // user sees "Data not found!" instead of the server's MESSAGE.
                        Log.d("datachecking: ", rofferDataModel.getERRORCODE() + " " +
                                rofferDataModel.getSTATUS() + " " + rofferDataModel.getROFFERS().getRDATA().size());
                        if (rofferDataModel.getSTATUS().equals("1")) {
                            list = rofferDataModel.getROFFERS().getRDATA();
                            // The adapter gets this anonymous callback, not the activity, whose
                            // own price method is empty.
                            RofferInterface rofferInterface = new RofferInterface() {
                                @Override
                                public void price(String pricess) {
                                    Intent it = new Intent(RofferActivity.this, MobileRechargeActivity.class);
                                    MobileRechargeActivity.mobilenumber_str = mobilenumber;
                                    // pricess must parse as a float, and it is rounded to the
                                    // nearest whole number: "149.5" gives 150 and "199.00" gives
                                    // 199.
                                    int price=Math.round(Float.parseFloat(pricess));
                                    MobileRechargeActivity.amount_str = String.valueOf(price);
                                    MobileRechargeActivity.opcode = opretorcode;
                                    MobileRechargeActivity.circlename = circlename;
                                    MobileRechargeActivity.spinnerPosition = spinnerPosition;
                                    startActivity(it);
                                    // Finishing here means that pressing back on the recharge
                                    // screen does not return to this offer list.
                                    finish();
                                }
                            };
                            // The offers go in the second argument and the callback in the third,
                            // with every other list slot null; the plan fragments pass their lists
                            // in later slots instead.
                            plansAdapter = new PlansAdapter(RofferActivity.this, list, rofferInterface, null, null, null, null, null, null, null, null);
                            recyclerView.setAdapter(plansAdapter);
                        } else {
                            Toast.makeText(RofferActivity.this, rofferDataModel.getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (NullPointerException e) {
                        Toast.makeText(RofferActivity.this, "Data not found! ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for a non-2xx HTTP status; a short fixed code is shown and the
                    // response body is not read.
                    Toast.makeText(RofferActivity.this, "33", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PojoRoffer> call, Throwable t) {
                dialog.dismiss();
                // Any transport failure, not only a timeout, ends up here with the same message.
                Toast.makeText(RofferActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void price(String pricess) {

    }
}
