/*
 * Shows pending wallet fund requests in a RecyclerView and lets the user accept or reject each one
 * through a confirmation dialog. onBindViewHolder fills a row from a PaymentStatusModel and
 * attaches click listeners. Confirming reads the saved token from the "User_Detail" preferences,
 * calls deletebank with a status code and then drops the row through removeAt at once, without
 * waiting for the server reply. deletebank sends the update through Retrofit, along with the app
 * version code that onBindViewHolder stores in versionCode, and reports the result in a dialog or
 * toast. The context passed in must be an Activity, because the response handling casts it to one.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class FundtranactionRequsetAdapter extends RecyclerView.Adapter<FundtranactionRequsetAdapter.MyViewHolder> {
    Context context;
    /**
     * Stored by reference, not copied; removeAt removes entries from this same list, so the
     * caller's list shrinks too.
     */
    ArrayList<PaymentStatusModel> trahislist;
    View itemView;
    PackageInfo pInfo = null;
    public static String states = "";


    /**
     * Refreshed on every bind and sent with each update call, so it holds whatever the most recent
     * bind read.
     */
    String versionCode = "";

    public FundtranactionRequsetAdapter(Context context, ArrayList<PaymentStatusModel> trahislist) {
        this.context = context;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.userequestpendinglist, viewGroup,
                        false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PaymentStatusModel report = trahislist.get(position);
        // Reads this app's own package info to get the version code that goes into the update
        // request.
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        holder.paymentmode.setText(report.getPaymode());
        holder.refrence.setText(report.getRefrencenumbe());
        // The amount gets a rupee sign prefix; the "" + concatenations below turn a null value
        // into the text "null" rather than throwing.
        holder.text_amount.setText("₹"+report.getAmmount());
        holder.dated.setText(""+report.getDate());
        holder.byname.setText(""+report.getBy());
        holder.requsetid.setText(""+report.getRequestid());

        // Both action views are hidden on every bind, so the accept and reject dialogs below can
        // be reached only once these views are visible.
        holder.acceptbutton.setVisibility(View.GONE);
        holder.cancle.setVisibility(View.GONE);

        holder.acceptbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The later setPositiveButton and setNegativeButton calls replace the earlier ones
                // that have null listeners, so OK runs the update and Cancel only closes the
                // dialog.
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.ic_warning_black_24dp).setTitle("Accept")
                        .setCancelable(false).setMessage("do you really want to Accept successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        String tokenvalue = context.getSharedPreferences("User_Detail", Context.MODE_PRIVATE).getString("token", "");
                                        // Accept sends status "6" for this request id; the row is
                                        // removed locally right after the call is queued, whatever
                                        // the server answers.
                                        deletebank(tokenvalue, report.getRequestid(), "6");
                                        removeAt(position);
                                    }
                                }
                        ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.ic_warning_black_24dp).setTitle("Reject")
                        .setCancelable(false).setMessage("do you really want to Reject successfully ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String tokenvalue = context.getSharedPreferences("User_Detail", Context.MODE_PRIVATE).getString("token", "");
                                        // Reject takes the same path as accept but sends status
                                        // "7".
                                        deletebank(tokenvalue, report.getRequestid(), "7");
                                        removeAt(position);
                                    }
                                }
                        ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

            }
        });

    }

    /**
     * Removes the row and notifies the RecyclerView; the range-change notice makes later rows
     * rebind, so the positions their listeners captured match the shorter list. For example, with
     * 5 rows and position 1 removed, the rows that were at 2 to 4 move to 1 to 3 and are bound
     * again.
     */
    public void removeAt(int position) {
        trahislist.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, trahislist.size());
    }

    /**
     * Holds the row's views, looked up once per inflated layout; onBindViewHolder fills only some
     * of them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dated;
        TextView paymentmode,byname,requsetid;
        TextView refrence,text_amount,cancle;
        Button acceptbutton;
        TextView agentname;
        View reqView,lineView;
        RelativeLayout userReqLayout;



        public MyViewHolder(View view) {
            super(view);
            userReqLayout =view.findViewById(R.id.req_layout);
            reqView =view.findViewById(R.id.reqView);
            text_amount = view.findViewById(R.id.text_amount);
            requsetid = (TextView) view.findViewById(R.id.requsetid);

            paymentmode = (TextView) view.findViewById(R.id.paymentmode);
            refrence = (TextView) view.findViewById(R.id.refrence);
            dated = (TextView) view.findViewById(R.id.dated);
            requsetid = view.findViewById(R.id.requsetid);

            cancle = view.findViewById(R.id.cancle);
            agentname=view.findViewById(R.id.agentname);
            byname=view.findViewById(R.id.byname);
            acceptbutton=view.findViewById(R.id.acceptbutton);
            cancle = view.findViewById(R.id.cancle);


        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows no rows instead of failing.
        if (trahislist != null) {
            return trahislist.size();
        }
        return 0;

    }


    /**
     * Sends the status update for one request and keeps a progress dialog open until Retrofit
     * calls back on either path.
     */
    private void deletebank(String tokenid, String id,String status) {
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();
        Call<WalletRequestUpdatePojo> pojoOtpRequestCall = Api.getClint().walletrequsetupdate(tokenid, id,status,versionCode);
        pojoOtpRequestCall.enqueue(new Callback<WalletRequestUpdatePojo>() {
            @Override
            public void onResponse(Call<WalletRequestUpdatePojo> call, Response<WalletRequestUpdatePojo> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body when the HTTP status is not successful or there is no
                // payload; the HTTP reason text is then shown in a toast.
                if (response.body() != null) {
                    // Error "0" shows the server message in a dialog and error "9" goes to the
                    // auth dialog; any other code closes the progress dialog and shows nothing.
                    if (response.body().getError().equals("0")) {
                        response.body().getMessage();
                        Dilog.showCustomDialog((Activity) context, response.body().getMessage());
                    }
                    if (response.body().getError().equals("9")) {
                        Dilog.authdialog(context, response.body().getMessage(), (Activity) context);
                    }
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }


            @Override
            public void onFailure(Call<WalletRequestUpdatePojo> call, Throwable t) {

                // Network errors, or a response body that cannot be converted, end up here.
                progressDialog.dismiss();
                Toast.makeText(context, "Request failed, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
