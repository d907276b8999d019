/*
 * Shows the remitter profile and transfer limits for the phone number in ImpsNeft.phone, and acts
 * as a hub for the beneficiary and history screens. Half a second after onCreate it either queries
 * the server through submitNumber or, with no number, starts ImpsNeft. The buttons open
 * Add_Beneficiary or BeneficeryList as activities, or swap money_layout for money_frame holding a
 * MoneyTransferHistory fragment, and back1 swaps them back. submitNumber stores the returned
 * remitter ID in the static remitterID field, where other code can read it.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.Network.Api;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferProfile extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    String token;

    Button addBeneficiary,transaction_History,beneficiarylist;
    ImageView back,back1;

    TextView consumed,remaining,month_txn,name,mobile,kyc,textView;
    FrameLayout money_frame ;
    LinearLayout money_layout ;

    FragmentManager fragmentManager;
    Toolbar toolbar;

    /**
     * Set only by a successful submitNumber response. It is null until then and, being static,
     * keeps its last value across instances.
     */
    public  static String remitterID ;

    int count = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_profile);

        toolbar = findViewById(R.id.money_tool);

        addBeneficiary = findViewById(R.id.add_beneficiary);
        transaction_History = findViewById(R.id.trans_his1);
        beneficiarylist = findViewById(R.id.beneficiarylist);
        money_frame = findViewById(R.id.frame_money_transfer);
        money_layout = findViewById(R.id.money_transfer_layout);
        consumed = findViewById(R.id.consumed_limit);
        remaining = findViewById(R.id.remaning_limit);
        month_txn = findViewById(R.id.month_limit);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.pro_number);
        kyc = findViewById(R.id.kyc);

        fragmentManager = getSupportFragmentManager();

        back = findViewById(R.id.back);
        back1 = findViewById(R.id.back1);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pops any history fragment before leaving the activity.
                fragmentManager.popBackStack();

                onBackPressed();
            }
        });

        Log.e("phonenumbr","getnum"+ImpsNeft.phone);

        sharedPreferences = getSharedPreferences("User_Detail",Context.MODE_PRIVATE);

        token = sharedPreferences.getString("token",null);

        textView = findViewById(R.id.text_tool);

        // Starts on the profile panel; the fragment frame is shown only while the history is open.
        money_frame.setVisibility(View.GONE);
        money_layout.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        // Runs on the main thread after 500 ms. A null phone sends the user to ImpsNeft to enter
        // one, and this activity stays underneath it in the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (ImpsNeft.phone != null) {

                    submitNumber();

                }else {

                    Intent intent = new Intent(MoneyTransferProfile.this, ImpsNeft.class);
                    startActivity(intent);

                }

            }
        },500);


        addBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MoneyTransferProfile.this, Add_Beneficiary.class);
                startActivity(intent);

            }
        });

        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Undoes what transaction_History set up: clears the toolbar title, hides the
                // toolbar and frame, shows the profile panel and back button, and pops the history
                // fragment.
                textView.setText("");

                money_frame.setVisibility(View.GONE);

                toolbar.setVisibility(View.GONE);

                money_layout.setVisibility(View.VISIBLE);

                back.setVisibility(View.VISIBLE);

                fragmentManager.popBackStack();


            }
        });


        transaction_History.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toolbar.setVisibility(View.VISIBLE);

                MoneyTransferHistory fragment = new MoneyTransferHistory();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Replaces whatever is in the frame with a fresh history fragment tagged f and
                // records the transaction on the back stack, so back and back1 can pop it.
                fragmentTransaction.replace(R.id.frame_money_transfer, fragment, "f")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null);

                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                // The frame and toolbar title become visible while money_layout is hidden, the
                // reverse of what back1 does.
                money_frame.setVisibility(View.VISIBLE);


                textView.setText("Money Transfer History");
                textView.setTextColor(getResources().getColor(R.color.whit));
                money_layout.setVisibility(View.GONE);

            }
        });

        beneficiarylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MoneyTransferProfile.this, BeneficeryList.class);
                startActivity(intent);

            }
        });


    }
    private void submitNumber() {

        final ProgressDialog dialog = new ProgressDialog(MoneyTransferProfile.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Log.e("token",token+"   "+ImpsNeft.phone);

        Call<Pojo_Search_No> search_call = Api.getClint().search_callback(token,  ImpsNeft.phone);

        search_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {

                dialog.dismiss();

                // A non-successful HTTP response only dismisses the dialog and leaves the labels
                // unchanged.
                if (response.isSuccessful()) {

                    // STATUSCODE 0 fills the profile, 9 opens the authentication dialog with the
                    // server message, and any other code shows that message in a snackbar.
                    if (response.body().getDmtloginresponse().getSTATUSCODE().equals("0")) {

                        Pojo_Search_No.dmtloginresponse data = response.body().getDmtloginresponse();

                        consumed.setText("\u20B9" + data.getUSED_LIMIT());
                        // The remaining limit is total minus used, computed with BigDecimal from
                        // the values' string forms so decimal amounts avoid floating-point error.
                        // For example, limits reading 25000 and 4500.50 give 20499.50, and
                        // toPlainString keeps the result out of exponent notation.
                        remaining.setText("\u20B9" + new BigDecimal(String.valueOf(data.getTOTAL_LIMIT()))
                                .subtract(new BigDecimal(String.valueOf(data.getUSED_LIMIT()))).toPlainString());
                        month_txn.setText("\u20B9" + data.getTOTAL_LIMIT());
                        // String.valueOf turns the values into text whatever their declared type.
                        name.setText(String.valueOf(data.getCUSTNAME()));
                        mobile.setText(String.valueOf(data.getCUSTMOBILE()));

                        // Kept in the static field so the remitter ID outlives this callback and
                        // this activity instance.
                        remitterID = String.valueOf(data.getREMITTERID());
                        Log.e("remitterID", "            "+ remitterID);



                    }else if (response.body().getDmtloginresponse().getSTATUSCODE().equals("9")) {

                        Dialogclass.authdialog(MoneyTransferProfile.this,response.body().getDmtloginresponse().getMESSAGE(),MoneyTransferProfile.this);


                    }else {

                        Snackbar snackbar = Snackbar.make(money_layout,response.body().getDmtloginresponse().getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {

                // Any network failure dismisses the dialog and shows a timeout message on the
                // profile panel.
                dialog.dismiss();

                Snackbar snackbar = Snackbar.make(money_layout,"Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });


    }
}
