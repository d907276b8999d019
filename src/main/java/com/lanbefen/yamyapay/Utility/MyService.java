/*
 * Started service that sends one recharge request built from MobileRechargeActivity's static
 * fields and the token stored in "User_Detail". onCreate loads the token once; each onStart builds
 * and enqueues a Retrofit call. The callback stops the service when STATUS is "3" or "2", when
 * ERRORCODE is "9", when there is no body, or when the call fails. MobileRechargeActivity must
 * have set its static views and values before this service starts.
 */
package com.lanbefen.yamyapay.Utility;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.lanbefen.yamyapay.MobileRechargeActivity;
import com.lanbefen.yamyapay.Model.RechargPojo;
import com.lanbefen.yamyapay.Network.Api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyService extends Service {
    Context context;
    String token;

    public MyService() {

    }

    @Override
    public void onCreate() {
        SharedPreferences preferences = this.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        // An empty string stands in when no token has been saved.
        token = preferences.getString("token", "");
    }



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only by starting it.
        return null;
    }

    /**
     * stopSelf(startId) stops the service only if startId is the latest start, so a newer start
     * keeps it running.
     */
    @Override
    public void onStart(Intent intent, final int startId) {

        Log.e("service", "     check                 "+token+"       "+MobileRechargeActivity.imei+"      "+MobileRechargeActivity.opcode+"         "+MobileRechargeActivity.stateCode );
        // opcode and stateCode are each passed twice, and the amount and number are read from the
        // activity's views at the moment the service starts.
        Call<RechargPojo> pojoOtpRequestCall =
                Api.getClint().recharg(token,MobileRechargeActivity.imei, "",
                        MobileRechargeActivity.amount.getText().toString(),
                        MobileRechargeActivity.mobilenumber.getText().toString(),  MobileRechargeActivity.opcode, MobileRechargeActivity.opcode, MobileRechargeActivity.stateCode, MobileRechargeActivity.stateCode, MobileRechargeActivity.currentDateandTime,"");
        pojoOtpRequestCall.enqueue(new Callback<RechargPojo>() {
            @Override
            public void onResponse(Call<RechargPojo> call, final Response<RechargPojo> response) {
                if (response != null && response.body() != null) {

                    // A reply whose STATUS is neither "2" nor "3" and whose ERRORCODE is not "9"
                    // leaves the service running.
                    if (response.body().getSTATUS().equals("3")) {
                        response.body().getMESSAGE();
                        stopSelf(startId);
                    }
                    if (response.body().getSTATUS().equals("2")) {
                        stopSelf(startId);
                    }
                    if (response.body().getERRORCODE().equals("9")) {
                        stopSelf(startId);
                    }
                } else {
                    stopSelf(startId);
                }
            }

            @Override
            public void onFailure(Call<RechargPojo> call, Throwable t) {
                stopSelf(startId);
            }
        });

    }
}
