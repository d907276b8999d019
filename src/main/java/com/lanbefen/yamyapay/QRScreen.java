/*
 * Shows the QR image whose PNG bytes QRCode passed in, and runs a five-minute on-screen countdown.
 * The countdown also drives polling of the transaction status. Each poll sends the token plus the
 * merchantTranId and RecId extras to transcheck. A MESSAGE containing SUCCESS or FAIL stops the
 * countdown and opens a result dialog. The countdown is cancelled again in onDestroy so ticks stop
 * once the screen is gone.
 */
package com.lanbefen.yamyapay;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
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

public class QRScreen extends AppCompatActivity {
    ImageView imageView;
    TextView getupiid;
    TextView idextenson;
    String imagestring;
    Bitmap decodeimg;
    String recid;
    String merchantTranid;
    private final Handler mHandler = new Handler();
    /**
     * Counts ticks separately from millisUntilFinished: each onTick lowers it by one, so 300
     * becomes 299 on the first tick. It drives when polling happens.
     */
    public int counter = 300;
    Handler countdownHandler = new Handler();
    Timer timer = new Timer();
    String token = "";
    String versioncode = String.valueOf(4);
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_screen);
        getupiid = findViewById(R.id.getupiid);
        idextenson = findViewById(R.id.idextenson);
        imageView = findViewById(R.id.imageview);
         TextView counttime = findViewById(R.id.countdownText);
        merchantTranid = getIntent().getStringExtra("merchantTranId");
        recid = getIntent().getStringExtra("RecId");
        Bundle b = getIntent().getExtras();
        // Expects the raw PNG bytes that QRCode stored under "decodeimg". decodeByteArray returns
        // null for bytes that aren't a decodable image, which leaves the ImageView empty.
        byte[] byteArray= b.getByteArray("decodeimg");
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        imageView.setImageBitmap(bmp);
        Log.e("getdetails", "getdataqr " + merchantTranid+" "+recid+" "+imagestring+" "+decodeimg);

        SharedPreferences preferences = getSharedPreferences("User_Detail", MODE_PRIVATE);
        token = preferences.getString("token", null);
        // 300000 ms is five minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The leading "0" is literal and seconds are not padded: 125000 ms gives minutes 2
                // and seconds 125 - 120 = 5, shown as "02 : 5".
                counttime.setText("" + String.format("0%d : %d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                counter--;
                // after the first 30 seconds, poll the transaction status every 10 seconds
                if(counter<271 && counter%10==0)
                {
                    // counter < 271 means the first poll fires at 270, then at 260, 250 and so on.
                    transstatuscheck();
                    Log.e("getcounter", "countermessage  " + counter);
                }
                else {
                    Log.e("getmess", "getmessage " + counter);
                }
            }
            @Override
            public void onFinish() {
                // Running out of time only changes the text; it doesn't close the screen or send a
                // request.
                counttime.setText("Completed");
            }
        }.start();

    }

    private void transstatuscheck() {
        Call<TransStatusPojo> upi = Api.getClint().transcheck(token,merchantTranid,recid,versioncode);
        Log.e("getbankupi", "getbankupi  " + merchantTranid +" "+recid);
        upi.enqueue(new Callback<TransStatusPojo>() {
            @Override
            public void onResponse(Call<TransStatusPojo> call, Response<TransStatusPojo> response) {
                if (response.body() != null) {
                    Log.e("res", "res       " + response.body().getERROR());
                    // Case-sensitive substring test, so "FAILED" also matches. It is checked
                    // before the ERROR code, and cancelling the timer stops all further polls.
                    if (response.body().getMESSAGE().contains("SUCCESS") || response.body().getMESSAGE().contains("FAIL")) {
                        countDownTimer.cancel();
                        Dilog.showCustomDialog(QRScreen.this, response.body().getMESSAGE());
                        Log.e("getcode", "getstatus" +response.body().getMESSAGE());
                    } else if (response.body().getERROR().equals("9")) {
                       Dilog.authdialog(QRScreen.this, response.body().getMESSAGE(),QRScreen.this);
                    }
                } else {
                    // With no body, response.message() shows the HTTP reason phrase.
                    Toast.makeText(QRScreen.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TransStatusPojo> call, Throwable t) {
                Log.e("re====", "e===" + t, t);
                Toast.makeText(QRScreen.this, "Connection time out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back sends nothing to the server; it only shows the toast and then closes, and onDestroy
        // then cancels the countdown.
        Toast.makeText(this, "Request Is Failed", Toast.LENGTH_SHORT).show();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Without this, onTick would keep firing and calling transstatuscheck after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
