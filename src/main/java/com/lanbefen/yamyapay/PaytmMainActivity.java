/*
 * Lets a signed-in user top up a wallet through Paytm. onCreate reads the saved token and app
 * version and fetches the balance. A valid amount makes gatewayPaymentTransaction ask the backend
 * for order data and a signed body; checksumgen checks that signature, startPayment posts the body
 * to Paytm's initiateTransaction endpoint, and processPaytmTransaction hands the returned txnToken
 * to the Paytm SDK. SDK callbacks and onActivityResult forward their outcome as a string to the
 * backend through getpaymentreponse. The fields checksumserver, bodyData and ORDER_ID are set from
 * the gateway response and read by every later step, so those steps depend on that order.
 */
package com.lanbefen.yamyapay;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.lanbefen.yamyapay.Model.AddPaytmPojo;
import com.lanbefen.yamyapay.Model.GatewayPojo;
import com.lanbefen.yamyapay.Model.PaymentLists;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Network.PaytmChecksum;

import io.github.parthav46.httprequest.HttpRequest;
import io.github.parthav46.httprequest.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaytmMainActivity extends AppCompatActivity {

    /**
     * Equals the literal 2 passed to startTransaction and compared in onActivityResult; those two
     * places use the literal rather than this field.
     */
    final int requestCode = 2;
    /**
     * checksumserver and bodyData are filled from the gateway response and read by checksumgen,
     * startPayment and onActivityResult. ORDER_ID holds the prefixed id of the last order built in
     * the gateway loop.
     */
    String ORDER_ID, checksumserver, bodyData, tokenvalue, url;
    String amount_value, imei = "";
    String versionCode = "";
    String CheckSum;
    PackageInfo pInfo = null;
    TextView main_balance;
    EditText amount;
    /**
     * Static, so the last balance string fetched by balance is held at class level and shared by
     * every instance.
     */
    public static String walletbalnace = "";
    // Paytm's host ("-stage" fills the %s for a staging merchant); a run on this machine points it at the stand-in
    public static String PAYTM_HOST = "https://securegw%s.paytm.in/";
    ImageView back;
    LinearLayout layoutvalue;

    List<PaymentLists> pymentLists = new ArrayList<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_main);

        Button btn = (Button) this.findViewById(R.id.start_transaction);
        amount = (EditText) this.findViewById(R.id.amount);
        main_balance = findViewById(R.id.main_balance);
        layoutvalue = findViewById(R.id.layouvalue);

        // The "User_Detail" preferences supply the session token sent with each backend call here;
        // it is an empty string when nothing was saved.
        SharedPreferences prefs = this.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        tokenvalue = prefs.getString("token", "");
        prefs.getString("USERTYPE", "");


        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sent as the second argument of every backend request in this class.
        versionCode = String.valueOf(pInfo.versionCode);

        balance(tokenvalue, versionCode);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String value = amount.getText().toString();
                // An empty field or a value below 1 is rejected, so 0 shows the error and 1 or
                // more goes on to the gateway request.
                if (value.isEmpty() || Integer.parseInt(value) < 1) {
                    amount.setError("Minimum amount must be greater then 1");
                } else {
                    gatewayPaymentTransaction();
                }

            }
        });
        // Asks for both SMS permissions with request code 101, but only when READ_SMS is not yet
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, 101);
        }
    }

    /**
     * Fetches the wallet balance; the first argument carries the session token from onCreate.
     * ERROR "0" shows WBalance, "9" opens the auth dialog from Dilog, and any other code toasts
     * MESSAGE.
     */
    private void balance(String username, String versionCode) {
        Call<JsonObject> viewMember_callback = Api.getClint().balance(username, versionCode);
        viewMember_callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JSONObject jsonObject;
                    float w;
                    try {
                        // Gson writes the body back to text so org.json can read it; a missing key
                        // throws JSONException, which is only printed.
                        jsonObject = new JSONObject(new Gson().toJson(response.body()));

                        Log.e("jsonObject", "                      " + jsonObject);

                        if (jsonObject.getString("ERROR").equals("0")) {
                            walletbalnace = jsonObject.getString("WBalance");
                            w = Float.parseFloat(walletbalnace);
                            // Shows two decimals, e.g. "125.5" is displayed as "125.50".
                            main_balance.setText(String.format("%.02f", w));
                        } else if (jsonObject.getString("ERROR").equals("9")) {
                            Dilog.authdialog(PaytmMainActivity.this, jsonObject.getString("MESSAGE"), PaytmMainActivity.this);
                        } else {
                            Toast.makeText(PaytmMainActivity.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply and a network failure show the same toast.
                    Toast.makeText(PaytmMainActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(PaytmMainActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the token, the fixed values "1" and "2", the entered amount and the version code; the
     * dialog is dismissed in both callbacks. On ERROR "0" each GateWayData entry is formatted and
     * passed to checksumgen, so a list of n entries starts n payment attempts one after another,
     * and ORDER_ID ends up holding the last entry's id.
     */
    private void gatewayPaymentTransaction() {

        final ProgressDialog progressDialog = Dilog.dialog(PaytmMainActivity.this);
        progressDialog.show();


        Call<GatewayPojo> pojoOtpRequestCall = Api.getClint().gatewaytransaction(tokenvalue, "1", "2", amount.getText().toString(), versionCode);
        pojoOtpRequestCall.enqueue(new Callback<GatewayPojo>() {
            @Override
            public void onResponse(Call<GatewayPojo> call, Response<GatewayPojo> response) {

                Log.e("amountttttt", "getamount " + amount.getText().toString());
                progressDialog.dismiss();
                if (response.body() != null) {
                    GatewayPojo report = response.body();
                    // Set before the ERROR check, so a failed reply still replaces the checksum
                    // and body of an earlier attempt.
                    checksumserver = report.getCheckSum();
                    bodyData = report.getBody();
                    Log.e("checksum", "new checksum" + checksumserver + " " + bodyData);

                    Log.e("tagss", "gatewaytrans" + " 1 2 " + amount.getText().toString() + " " + versionCode);

                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(PaytmMainActivity.this, response.body().getMESSAGE(), PaytmMainActivity.this);
                    } else if (report.getERROR().equals("0")) {

                        Log.e("tagss", "trns" + " 1 1 " + amount.getText().toString() + " " + versionCode);


                        // Cleared on every successful gateway reply.
                        pymentLists.clear();

                        if (response.body().getGateWayData() != null) {

                            pymentLists.clear();

                            for (int i = 0; i < response.body().getGateWayData().size(); i++) {
                                String Orderid = response.body().getGateWayData().get(i).getOrderId();
                                String mid = response.body().getGateWayData().get(i).getMid();
                                String merchantKey = response.body().getGateWayData().get(i).getMerchantKey();
                                String amount = response.body().getGateWayData().get(i).getAmount();
                                String custid = response.body().getGateWayData().get(i).getUserid();
                                String mobile = response.body().getGateWayData().get(i).getMobile();
                                String email = response.body().getGateWayData().get(i).getEmail();
                                String website = response.body().getGateWayData().get(i).getWebsite();
                                String industype = response.body().getGateWayData().get(i).getIndustryType();
                                String channelid = response.body().getGateWayData().get(i).getChannelId_App();
                                String callbackurl = response.body().getGateWayData().get(i).getCallbackurl();

                                // For example an order id "123" becomes "ORDERID_123"; this
                                // prefixed form goes to Paytm and into the cancel payload built in
                                // onActivityResult.
                                ORDER_ID = "ORDERID_" + Orderid;

                                Log.e("tagss", "trnsssssssssssssssssssssssss" + ORDER_ID + " " + mid + " " + amount + " " + callbackurl);


                                Log.e("getresponse", "response body     " + amount);

                                // Normalises the amount to two decimals, e.g. "50" becomes
                                // "50.00", which is what initiateTransaction and the SDK receive.
                                Float w = Float.parseFloat(amount);
                                String amt = String.format("%.2f", w);

                                checksumgen(ORDER_ID, mid, merchantKey, amt, custid, mobile, email, website, industype, channelid, callbackurl);
                            }
                        }
                    } else {
                        // Any ERROR other than "0" or "9" shows MESSAGE in a snackbar on
                        // layoutvalue.
                        Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GatewayPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * PaytmChecksum checks checksumserver against bodyData with the merchant key. Only a true
     * result continues to startPayment; a false one shows a toast and stops.
     */
    public void checksumgen(String Orderid, String mid, String merchantKey, String amount, String custid, String mobile, String email, String website, String industype, String channelid, String callbackurl) {

        Log.e("bodyData", "   " + bodyData);
        boolean isVerifySignature = true;
        PaytmChecksum paytmChecksum = new PaytmChecksum();
        try {
            isVerifySignature = paytmChecksum.verifySignature(bodyData, merchantKey, checksumserver);

            Log.e("getgeneratedcheksum", "checksummm " + checksumserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isVerifySignature) {
            startPayment(Orderid, mid, merchantKey, amount, custid, mobile, email, website, industype, channelid, callbackurl);

        } else {
            Toast.makeText(PaytmMainActivity.this, "CheckSum does not verify", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the backend's body and signature as {"head":{"signature":...},"body":...} and POSTs
     * it. website picks the host, mid and Orderid go into the query string, and callbackurl and
     * amount travel on to processPaytmTransaction.
     */
    public void startPayment(String Orderid, String mid, String merchantKey, String amount, String custid, String mobile, String email, String website, String industype, String channelid, String callbackurl) {

        final ProgressDialog progressDialog = new ProgressDialog(PaytmMainActivity.this);
        progressDialog.setMessage("Making Payment....");
        progressDialog.show();
        Log.e("bodyData", "  e4tr           " + bodyData);

        try {

            JSONObject paytmParams = new JSONObject();

            JSONObject head = new JSONObject();

            head.put("signature", checksumserver);

            paytmParams.put("head", head);
            // Parsing bodyData throws if it is not valid JSON; the outer catch then logs and
            // closes the dialog.
            paytmParams.put("body", new JSONObject(bodyData));

            Log.e("bodyData", "1               " + bodyData + "     " + checksumserver);

            if (website.equals("WEBSTAGING")) {
                // Both branches append the initiateTransaction path with mid and orderId as query
                // parameters and differ only in the host.
                url = String.format(PAYTM_HOST, "-stage") + "theia/api/v1/initiateTransaction?mid=" + mid + "&orderId=" + Orderid;
            } else {
                url = String.format(PAYTM_HOST, "") + "theia/api/v1/initiateTransaction?mid=" + mid + "&orderId=" + Orderid;
            }

            HttpRequest request = new HttpRequest(this, url, HttpRequest.Request.POST, paytmParams.toString(), new HttpResponseCallback() {

                @Override
                public void onResponse(String response) {
                    // A null reply skips processing, but the dialog is still closed below.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            processPaytmTransaction(jsonObject, Orderid, mid, callbackurl, amount);
                            Log.e("getamount", "amount " + amount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Log.e("catch", " f        " + response);
                }
            });

            request.execute();

        } catch (Exception e) {
            Log.e("catch", "         " + e);

            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Builds a Paytm body with requestType "Payment", mid, websiteName, orderId, callbackUrl,
     * txnAmount (value plus currency "INR") and userInfo with custId, and returns it as text. If
     * building fails, the initial empty object is returned instead.
     */
    String getPaytmParams(String Orderid, String mid, String merchantKey, String amount, String custid, String mobile, String email, String website, String industype, String channelid, String callbackurl) {

        JSONObject paytmParams = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("requestType", "Payment");
            body.put("mid", mid);
            body.put("websiteName", website);
            body.put("orderId", Orderid);
            body.put("callbackUrl", callbackurl);

            JSONObject txnAmount = new JSONObject();

            txnAmount.put("value", amount);
            txnAmount.put("currency", "INR");

            JSONObject userInfo = new JSONObject();
            userInfo.put("custId", custid);

            body.put("txnAmount", txnAmount);
            body.put("userInfo", userInfo);

            // Only the body object is returned, with no head or signature around it.
            paytmParams = body;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paytmParams.toString();
    }


    /**
     * Handles the SDK result delivered for request code 2; a null intent or any other code only
     * logs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && data != null) {
            String nsdk = data.getStringExtra("nativeSdkForMerchantMessage");
            String response = data.getStringExtra("response");
            Log.e("getprint", "rnnr " + nsdk + " -- " + response);

            // A cancelled transaction is reported to the server as a failed one
            if ("onBackPressedCancelTransaction".equalsIgnoreCase(nsdk)) {
                // Builds a failure payload from the shared checksumserver and ORDER_ID and the
                // amount field's current text, with MID left empty.
                String str = "{\"BANKNAME\":null,\"BANKTXNID\":\"\",\"CHECKSUMHASH\":\"" + checksumserver + "\",\"CURRENCY\":\"INR\",\"GATEWAYNAME\":\"PPBLC\",\"MID\":\"\",\"ORDERID\":\"" + ORDER_ID + "\",\"PAYMENTMODE\":\"UPI\",\"RESPCODE\":\"227\",\"RESPMSG\":\"Payment request was declined by payer. Please try again or use a different method to complete the payment.\",\"STATUS\":\"TXN_FAILURE\",\"TXNAMOUNT\":\"" + amount.getText().toString() + "\",\"TXNDATE\":\"2021-04-03 15:14:17.0\",\"TXNID\":\"" + ORDER_ID + "\"}";
                getpaymentreponse(str);
            } else {
                // A result with no "response" extra sends nothing to the backend.
                if (response != null) {
                    getpaymentreponse(response);
                }
            }

        } else {
            Log.e("elsegetprint", "rnnr ");
        }

    }


    /**
     * Reads txnToken from the initiate reply; if it is missing, the exception is printed and the
     * SDK never starts. The token goes into a PaytmOrder, and the transaction is started with
     * request code 2, which ties it to onActivityResult. Callbacks that carry a string or a bundle
     * forward it to getpaymentreponse; networkNotAvailable and onErrorLoadingWebPage only log.
     */
    void processPaytmTransaction(JSONObject jsonObject, String Orderid, String mid, String callbackurl, String amount) {
        try {
            Log.e("CHECKSUM", jsonObject.getJSONObject("body").toString());
            Log.e("CHECKSUM", jsonObject.getJSONObject("head").getString("signature"));
            Log.e("TXN_TOKEN", jsonObject.getJSONObject("body").getString("txnToken"));

            PaytmOrder paytmOrder = new PaytmOrder(Orderid, mid, jsonObject.getJSONObject("body").getString("txnToken"), amount, callbackurl);
            TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(Bundle bundle) {
                    Log.e("RESPONSE", "Response available   " + bundle.toString());
                    // Bundle.toString yields Android's "Bundle[{...}]" text, so the backend
                    // receives that form rather than plain JSON.
                    String result = bundle.toString();
                    if (result != null) {
                        getpaymentreponse(result);
                    }
                }

                @Override
                public void networkNotAvailable() {
                    Log.e("RESPONSE", "1    " + "network not available");
                }

                @Override
                public void onErrorProceed(String s) {
                    String result = s.toString();
                    if (result != null) {
                        getpaymentreponse(result);
                    }
                    Log.e("RESPONSE", "1    " + s);
                }

                @Override
                public void clientAuthenticationFailed(String s) {
                    String result = s.toString();
                    if (result != null) {
                        getpaymentreponse(result);
                    }
                    Log.e("RESPONSE", "client auth failed: " + s);
                }

                @Override
                public void someUIErrorOccurred(String s) {
                    String result = s.toString();
                    if (result != null) {
                        getpaymentreponse(result);
                    }
                    Log.e("RESPONSE", "UI error occured: " + s);
                }

                @Override
                public void onErrorLoadingWebPage(int i, String s, String s1) {
                    Log.e("RESPONSE", "error loading webpage: " + s + "--" + s1);
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    // Wraps a failure payload in the same "Bundle[{response=...}]" shape that
                    // onTransactionResponse sends, using this order's mid, Orderid and amount.
                    String staticres = "Bundle[{response={\"BANKNAME\":null,\"BANKTXNID\":\"\",\"CHECKSUMHASH\":\"" + checksumserver + "\",\"CURRENCY\":\"INR\",\"GATEWAYNAME\":\"PPBLC\",\"MID\":\"" + mid
                            + "\",\"ORDERID\":\"" + Orderid + "\",\"PAYMENTMODE\":\"UPI\",\"RESPCODE\":\"227\",\"RESPMSG\":\"Payment request was declined by payer. Please try again or use a different method " +
                            "to complete the payment.\",\"STATUS\":\"TXN_FAILURE\",\"TXNAMOUNT\":\"" + amount + "\",\"TXNDATE\":\"2021-04-03 15:14:17.0\",\"TXNID\":\"" + Orderid + "\"}}]";
                    if (staticres != null) {
                        getpaymentreponse(staticres);
                    }
                    Log.e("RESPONSE", "back pressed" + staticres);
                }

                @Override
                public void onTransactionCancel(String s, Bundle bundle) {
                    String result = s.toString();
                    if (result != null) {
                        getpaymentreponse(result);
                    }
                    Log.e("RESPONSE", "transaction cancel: " + s);
                }
            });
            transactionManager.startTransaction(this, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the raw result string to the backend. ERROR "0" toasts MESSAGE and opens Home, and "9"
     * opens the auth dialog. Other codes show "Transaction Failed" when MESSAGE contains "Order id
     * invalid" and show MESSAGE itself otherwise. A null body and a network failure both show the
     * timeout toast.
     */
    private void getpaymentreponse(String result) {
        Log.e("getresulttttttttttttttt", "result        " + result);
        Call<AddPaytmPojo> gatecallback = Api.getClint().gatewayResponse(result);
        gatecallback.enqueue(new Callback<AddPaytmPojo>() {
            @Override
            public void onResponse(Call<AddPaytmPojo> call, Response<AddPaytmPojo> response) {

                Log.e("getresult125", "result" + response);

                if (response.body() == null) {
                    Toast.makeText(PaytmMainActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                } else if (response.body().getERROR().equals("9")) {
                    Dilog.authdialog(PaytmMainActivity.this, response.body().getMESSAGE(), PaytmMainActivity.this);
                } else if (response.body().getERROR().equals("0")) {

                    Toast.makeText(PaytmMainActivity.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(PaytmMainActivity.this, Home.class);
                    // Home is started on top, and this activity is not finished here.
                    startActivity(intent);
                    Log.e("getresult455", "result" + response.message());

                } else {
                    if (response.body().getMESSAGE().contains("Order id invalid")){
                        Toast.makeText(PaytmMainActivity.this, "Transaction Failed", Toast.LENGTH_LONG).show();
                    }else {
                        Log.e("getresponseeee242", "reponse " + result + "   " + response.body().getMESSAGE());
                        Toast.makeText(PaytmMainActivity.this, response.body().getMESSAGE(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddPaytmPojo> call, Throwable t) {
                Toast.makeText(PaytmMainActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
