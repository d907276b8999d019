/*
 * Shows the details of a DTH subscription for one mobile number. onCreate binds the views, reads
 * the saved token and converts the static operator code into the code the info service expects,
 * then calls infocheck. infocheck sends an asynchronous Retrofit request and, on a usable reply,
 * fills the views and copies the monthly amount into DthRecharge. Callers must set mobilenumber
 * and opretorcode before this activity starts, because both are read only from these static
 * fields.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.yamyapay.Model.InfoDthPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.Network.RofferInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthActivity extends AppCompatActivity implements RofferInterface
{

    String id="",pass="";

    ImageView back;
    TextView page_title;

    TextView pincode,username,vc,rmn,mobilenumber1,rcdate,monthlyammount,balnce,addresss,distric,city,satte;
    String token;
    /**
     * Static so that the launching screen can set them before starting the activity; opretorcode
     * is overwritten in place by the mapping in onCreate.
     */
    public static String mobilenumber="";
    public static String opretorcode="";



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        pincode = (TextView)findViewById(R.id.pincode);
        username = (TextView)findViewById(R.id.username);
        vc = (TextView)findViewById(R.id.vc);
        rmn = (TextView)findViewById(R.id.rmn);
        mobilenumber1 = (TextView)findViewById(R.id.mobilenumber);
        rcdate = (TextView)findViewById(R.id.rcdate);
        monthlyammount = (TextView)findViewById(R.id.monthlyammount);
        balnce = (TextView)findViewById(R.id.balnce);
        addresss = (TextView)findViewById(R.id.addresss);

        SharedPreferences pref5 = getSharedPreferences("User_Detail", MODE_PRIVATE);
        // Falls back to an empty string when no token has been saved; the token is sent as the
        // first argument of every info request.
        token = pref5.getString("token", "");

        distric = (TextView)findViewById(R.id.distric);
        city = (TextView)findViewById(R.id.city);
        satte = (TextView)findViewById(R.id.satte);

        page_title=findViewById(R.id.page_title);
        page_title.setText("DTH");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // map the selected operator to the code expected by the info service
        if(opretorcode.equalsIgnoreCase("1"))
        {
            opretorcode="2";
        }
        else  if(opretorcode.equalsIgnoreCase("3"))
        {
            opretorcode="4";
        }
        else  if(opretorcode.equalsIgnoreCase("5"))
        {
            opretorcode="11";
        }
        else  if(opretorcode.equalsIgnoreCase("6"))
        {
            opretorcode="23";
        }
        else  if(opretorcode.equalsIgnoreCase("2"))
        {
            opretorcode="6";
        }
        else  if(opretorcode.equalsIgnoreCase("7"))
        {
            opretorcode="24";
        }
        else  if(opretorcode.equalsIgnoreCase("9"))
        {
            opretorcode="25";
        }
        else  if(opretorcode.equalsIgnoreCase("10"))
        {
            opretorcode="26";
        }
        else  if(opretorcode.equalsIgnoreCase("11"))
        {
            opretorcode="27";
        }
        else  if(opretorcode.equalsIgnoreCase("12"))
        {
            opretorcode="28";
        }
        else  if(opretorcode.equalsIgnoreCase("20"))
        {
            opretorcode="29";
        }

        // Runs after the views and token are ready, because the callback writes into those views
        // and the request sends the token.
        infocheck();

    }


    private void infocheck()
    {
        Log.e("opretorcode","   "+opretorcode+"           " +mobilenumber );
        // Touching outside cannot close the dialog; both onResponse and onFailure dismiss it
        // first, so it closes on every outcome.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The argument order is token, mobile number, then the mapped operator code.
        Call<InfoDthPojo> rofferCall = Api.getClint().infodata(token,mobilenumber,opretorcode);
        rofferCall.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(Call<InfoDthPojo> call, Response<InfoDthPojo> response)
            {
                dialog.dismiss();

                if (response.isSuccessful()) {

                    InfoDthPojo roffer = response.body();
                    // ERRORCODE selects the outcome: "0" shows only the server message, "1" fills
                    // the details, "9" opens the auth dialog, and any other code shows the
                    // message.
                    if (roffer.getERRORCODE().equals("0")) {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                    else if (roffer.getERRORCODE().equals("1")) {

                        // A code of "1" with no DATA is handled like a failure and shows only the
                        // message.
                        if(response.body().getDATA()==null)
                        {
                            Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                        else
                        {
                            String name = response.body().getDATA().getName();
                            String VC = response.body().getDATA().getVC();
                            String rmnn = response.body().getDATA().getRmn();
                            String Balance = response.body().getDATA().getBalance();
                            String monthly = response.body().getDATA().getMonthly();
                            String nrd = response.body().getDATA().get_$NextRechargeDate174();
                            String addresssss = response.body().getDATA().getAddress();
                            String dis = response.body().getDATA().getDistrict();
                            String citys = response.body().getDATA().getCity();
                            String sate = response.body().getDATA().getState();
                            String pin = response.body().getDATA().get_$PINCode35();


                            username.setText(name);
                            vc.setText(VC);
                            rmn.setText(rmnn);
                            rcdate.setText(nrd);
                            monthlyammount.setText(monthly);
                            balnce.setText(Balance);
                            // Also writes the monthly amount into the view that DthRecharge holds
                            // statically, so that screen shows the same figure.
                            DthRecharge.amount.setText(monthly);
                            addresss.setText(addresssss);
                            distric.setText(dis);
                            city.setText(citys);
                            satte.setText(sate);
                            pincode.setText(pin);


                        }
                    }
                    else if(response.body().getERRORCODE().equals("9"))
                    {
                        Dilog.authdialog(DthActivity.this,response.body().getMessage(),DthActivity.this);
                    }
                    else {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // A non-2xx HTTP reply gets the same timeout toast as a network failure, so
                    // the user cannot tell the two apart.
                    Toast.makeText(DthActivity.this, "Connection time out! " , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<InfoDthPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DthActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Required by RofferInterface; this screen takes no action on a price value.
     */
    @Override
    public void price(String value) {

    }
}
