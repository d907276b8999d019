/*
 * Shows a five-minute countdown while the user approves a UPI collect request in their app, and
 * polls the server for that transaction's outcome. onCreate reads the UPI address, transaction ids
 * and the stored token, then starts a CountDownTimer whose ticks drive both the on-screen clock
 * and the periodic calls to transstatuscheck. A final SUCCESS or FAIL reply cancels the timer and
 * shows a dialog, and onDestroy cancels it too.
 */
package com.lanbefen.yamyapay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.TransStatusPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimerScreenOn extends AppCompatActivity {
    TextView getupiid, idextenson;
    String upiid, merchantTranid, recid, token = "", versioncode = String.valueOf(4);
    private final Handler mHandler = new Handler();
    /**
     * Tick count used to space the polls; it starts at 300 so that it roughly tracks the seconds
     * left.
     */
    public int counter = 300;
    Handler countdownHandler = new Handler();
    Timer timer = new Timer();
    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timer_count);
        getupiid = (TextView) findViewById(R.id.getupiid);
        idextenson = (TextView) findViewById(R.id.idextenson);



        upiid = getIntent().getStringExtra("UpiId");
        merchantTranid = getIntent().getStringExtra("merchantTranId");
        recid = getIntent().getStringExtra("RecId");
        getupiid.setText("Entered UPI Address : " + upiid);

        Log.e("getvalue", "valuecheck " + merchantTranid + "  " + recid + " " + upiid);
        SharedPreferences sharedPreferences = getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // The token stays null if login never stored one, and it is then sent as-is with each
        // poll.
        token = sharedPreferences.getString("token", null);
        Log.e("getupiextension", "extension  "+ upiid.contentEquals("@ybl") +" ");

        // Suffix checks run in this order, so a handle matching several keywords gets the first
        // hint; anything unmatched falls back to a generic UPI app message.
        if (upiid.contains("ybl")){
            idextenson.setText("Go to the PhonePe mobile app");
        }else if (upiid.contains("paytm")){
            idextenson.setText("Go to the Paytm mobile app");
        }else if (upiid.contains("upi")){
            idextenson.setText("Go to the BHIM app");
        }else {
            idextenson.setText("Go to the UPI app");
        }

        countDownTimer = new CountDownTimer(300000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
                TextView counttime = findViewById(R.id.countdownText);
                // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02 :
                // 5" because seconds are not zero-padded.
                counttime.setText("" + String.format("0%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                counter--;
                // Polls begin only after 30 ticks, when the counter reaches 270, and then run
                // every tenth tick (260, 250, ...), so the server is asked about every 10 seconds
                // instead of every second.
                if (counter < 271 && counter % 10 == 0){
                    Log.e("getcounter", "countermessage  " +  counter);
                    transstatuscheck();

                }else {
                    Log.e("getmess", "getmessage " + counter);
                }

            }

            public void onFinish() {

            }
        }.start();

    }


    /**
     * Sends the stored token, both transaction ids and the version code asynchronously, and
     * handles the reply on the callback.
     */
    private void transstatuscheck() {
        Call<TransStatusPojo> upi = Api.getClint().transcheck(token ,merchantTranid,recid,versioncode);
        Log.e("getbankupi", "getbankupi  " + versioncode +" "+merchantTranid +" "+recid);
        upi.enqueue(new Callback<TransStatusPojo>() {
            @Override
            public void onResponse(Call<TransStatusPojo> call, Response<TransStatusPojo> response) {
                if (response.body() != null) {
                    Log.e("res", "res       " + response.body().getERROR());
                    // A message containing SUCCESS or FAIL is taken as final, so the timer is
                    // stopped to end further polling. Any other message leaves polling running.
                    if (response.body().getMESSAGE().contains("SUCCESS") || response.body().getMESSAGE().contains("FAIL")){
                        countDownTimer.cancel();
                        Dilog.showCustomDialog(TimerScreenOn.this,response.body().getMESSAGE());
                        Log.e("getcode", "getstatus"+ response.body().getMESSAGE());
                    }else {
                        // Error code "9" gets the separate auth dialog.
                        if (response.body().getERROR().equals("9")) {
                            Dilog.authdialog(TimerScreenOn.this, response.body().getMESSAGE(), TimerScreenOn.this);
                        }
                    }
                }else {
                    // With no parsed body, the HTTP status message is shown instead.
                    Toast.makeText(TimerScreenOn.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<TransStatusPojo> call, Throwable t) {
                Log.e("re====", "e===" + t, t);
                Toast.makeText(TimerScreenOn.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        Toast.makeText(this, "Request is Failed", Toast.LENGTH_SHORT).show();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from touching views or starting polls after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
