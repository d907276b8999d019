/*
 * Lists payment requests in a RecyclerView and lets the user accept or reject each one. The static
 * states string must be set before rows are created, because it picks which of three row layouts
 * gets inflated. Binding fills a row from its PaymentStatusModel and wires the accept button and
 * the cancle view to confirmation dialogs. Confirming reads the token from the User_Detail
 * preferences and sends the request id and a status code through walletrequpdate. It then removes
 * the row locally without waiting for the reply, which is later shown through Dilog helpers or a
 * toast.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.PaymentStatusModel;
import com.lanbefen.yamyapay.Model.WalletRequestUpdatePojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPaymentRequsetAdapter extends RecyclerView.Adapter<UserPaymentRequsetAdapter.MyViewHolder> {

    /**
     * Holds the most recently inflated row; onCreateViewHolder returns it wrapped in a new holder.
     */
    View itemView;
    ArrayList<PaymentStatusModel> trahislist;
    Activity applicationContext;


    /**
     * Static, so one value is shared by every instance; it is compared case-insensitively against
     * "pending", "Approved" and "Cancel".
     */
    public static String states = "";
    PackageInfo pInfo = null;
   /**
    * Refreshed from package info on every bind and sent with every update call.
    */
   String versionCode = "";
    /**
     * Re-read from preferences each time an accept or reject is confirmed.
     */
    String tokenvalue;


    public UserPaymentRequsetAdapter(Activity applicationContext, ArrayList<PaymentStatusModel> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_amount, dated, agentname, byname,requsetid,cancle,paymentmode,refrence;
        Button acceptbutton;
        RelativeLayout userReqLayout;
        View reqView, lineView;


        /**
         * Every view used in onBindViewHolder must exist in whichever layout states selected,
         * since binding calls setText and setOnClickListener on these fields without null checks.
         */
        public MyViewHolder(View view) {
            super(view);
            userReqLayout = view.findViewById(R.id.req_layout);
            reqView = view.findViewById(R.id.reqView);
            text_amount = view.findViewById(R.id.text_amount);
            requsetid = view.findViewById(R.id.requsetid);
            paymentmode = view.findViewById(R.id.paymentmode);
            refrence = view.findViewById(R.id.refrence);
            dated = view.findViewById(R.id.dated);
            requsetid = view.findViewById(R.id.requsetid);
            cancle = view.findViewById(R.id.cancle);
            agentname = view.findViewById(R.id.agentname);
            byname = view.findViewById(R.id.byname);
            acceptbutton =  view.findViewById(R.id.acceptbutton);
            cancle = view.findViewById(R.id.cancle);


        }
    }





    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout depends on the request status currently being listed
        if (states.equalsIgnoreCase("pending")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestpendinglist, parent, false);
        }
        else if (states.equalsIgnoreCase("Approved")) {

            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestapprovelist, parent, false);
        }
        else if (states.equalsIgnoreCase("Cancel")) {

            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.userequestcanclelist, parent, false);
        }


        return new MyViewHolder(itemView);
    }



    /**
     * Runs for each row as it scrolls into view, so the version lookup and both click listeners
     * are set up again every time.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final PaymentStatusModel report = trahislist.get(position);


        try {
            // Flags 0 asks only for the basic package info of this app itself.
            pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);


        holder.paymentmode.setText(report.getPaymode());
        holder.refrence.setText(report.getRefrencenumbe());
        // Prefixes the rupee sign, so an amount of 500 shows as ₹500.
        holder.text_amount.setText(("\u20B9") + report.getAmmount());
        // String concatenation turns a null value into the text "null" instead of throwing.
        holder.dated.setText("" + report.getDate());

            holder.byname.setText("" + report.getBy());


        holder.requsetid.setText("" + report.getRequestid());

        // Accept opens a non-cancelable confirmation; only its positive button triggers the
        // update.
        holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(applicationContext)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Accept")
                        .setCancelable(false)
                        .setMessage("do you really want to Accept successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // getString returns null when no "token" entry is stored, and that
                                // null is passed on to the request as is.
                                SharedPreferences prefs = applicationContext.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                                tokenvalue = prefs.getString("token",null);
                                // Status code "6" is sent for accept, along with the id of the
                                // request bound to this row.
                                walletrequpdate(tokenvalue, report.getRequestid(),"6");
                                // The row is removed as soon as the call is enqueued, before any
                                // server reply arrives.
                                removeAt(position);


                            }

                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });

        holder.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(applicationContext)
                        .setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Reject")
                        .setCancelable(false)
                        .setMessage("do you really want to Reject successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                SharedPreferences prefs = applicationContext.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                                tokenvalue = prefs.getString("token",null);
                                // Same flow as accept, but it sends status code "7".
                                walletrequpdate(tokenvalue, report.getRequestid(),"7");
                                removeAt(position);


                            }

                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });


    }

    /**
     * After removing the row, notifyItemRangeChanged rebinds the rows that follow it, so their
     * click listeners capture their new positions. For example, removing row 1 out of 4 makes the
     * old row 2 rebind as position 1.
     */
    public void removeAt(int position) {
        trahislist.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, trahislist.size());
    }

    /**
     * A null list is counted as empty.
     */
    @Override
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;
    }

    /**
     * Shows a progress dialog and enqueues the update asynchronously with the token, request id,
     * status and versionCode. Retrofit delivers the callbacks on Android's main thread, and both
     * callbacks dismiss the dialog first.
     */
    private void walletrequpdate(String tokenid,String id,String status) {
        final ProgressDialog progressDialog = Dilog.dialog(applicationContext);
        progressDialog.show();
        final Call<WalletRequestUpdatePojo> pojoOtpRequestCall = Api.getClint().walletrequsetupdate(tokenid, id,status, versionCode);
        pojoOtpRequestCall.enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {
                progressDialog.dismiss();


                if (response != null && response.body() != null) {

                    // Only the error values "0" and "9" lead to a dialog; any other value shows
                    // nothing to the user.
                    if (response.body().getError().equals("0")) {
                        response.body().getMessage();
                        Dilog.showCustomDialog((Activity) applicationContext, response.body().getMessage());
                    }
                    if (response.body().getError().equals("9")) {
                        Dilog.authdialog((Activity) applicationContext, response.body().getMessage(), ((Activity) applicationContext));
                    }
                } else {
                    // When there is no body, response.message() is the HTTP reason phrase of the
                    // reply.
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {
                progressDialog.dismiss();
                // Reached on network or conversion failures, where no response exists at all.
                Toast.makeText(applicationContext, "Unable to update request, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
