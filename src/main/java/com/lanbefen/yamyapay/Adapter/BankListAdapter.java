/*
 * Lists the user's saved bank accounts and lets each row be edited or deleted. Delete asks for
 * confirmation, reads the login token from the User_Detail preferences, sends the delete request
 * through Api.getClint() and removes the row from the local list at once. The server's reply then
 * only produces a message dialog, an auth dialog or a toast. Edit copies the row's fields into
 * static fields of AddBankActivity, opens that screen and finishes the activity passed to the
 * constructor.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.AddBankActivity;
import com.lanbefen.yamyapay.Model.DeleteBank;
import com.lanbefen.yamyapay.Model.YourBankListPojo;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Network.Dilog;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyviewHolder> {

    Context context;
    private ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus;
    Activity activity;






    public BankListAdapter(Context context, ArrayList<YourBankListPojo.BANKLISTBean> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus= bankDetaleMenus;
        this.activity = activity;
        
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bankdetailes, viewGroup, false);

        return new MyviewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, final int i) {


        // i is final because the click listeners below capture it. The range rebind in removeAt
        // refreshes these captured positions for the rows after a deleted one.
        final YourBankListPojo.BANKLISTBean bankDetaleMenu = bankDetaleMenus.get(i);
        myviewHolder.accountholdername.setText(bankDetaleMenu.getHolderName());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIFSC());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountNo());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankName());

        myviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK and Cancel are each set twice. The later calls with listeners replace the
                // earlier null ones, so only those handlers run. setCancelable(false) means the
                // dialog closes only through these buttons.
                new AlertDialog.Builder(context).setIcon(R.drawable.ic_warning_black_24dp)
                        .setTitle("Delete")
                        .setCancelable(false)
                        .setMessage("Are you sure you want to Delete ?")
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {


                                dialog.dismiss();

                                // Mode 0 is the private mode. A missing token is read as an empty
                                // string and still sent.
                                SharedPreferences preferences = context.getSharedPreferences(
                                        "User_Detail", 0);
                                String tokenvalue = preferences.getString("token", "");

                                deletebank(tokenvalue,bankDetaleMenu.getId());

                                // The row is removed as soon as the request is queued, without
                                // waiting for the server's answer.
                                removeAt(i);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                }).show();
            }
        });

        myviewHolder.editdetile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen account reaches AddBankActivity through its static fields, which are
                // set before startActivity so they are in place when the new screen opens. The
                // "editbank" flag marks this as an edit, and finish closes the current screen.
                AddBankActivity.flagevalue = "editbank";

                AddBankActivity.banknamevalue=bankDetaleMenu.getBankName();
                AddBankActivity.idvalue=bankDetaleMenu.getId();
                AddBankActivity.accounnumbervalue=bankDetaleMenu.getAccountNo();
                AddBankActivity.holdernamevalue=bankDetaleMenu.getHolderName();
                AddBankActivity.ifcecodevalue=bankDetaleMenu.getIFSC();
                AddBankActivity.Branchnamestr=bankDetaleMenu.getBranch();
                AddBankActivity.iddd=bankDetaleMenu.getId();

                Intent it = new Intent(activity, AddBankActivity.class);
                activity.startActivity(it);
                activity.finish();
            }
        });
    }






    @Override
    public int getItemCount() {
        return bankDetaleMenus.size();
    }

    private void deletebank(String tokenid ,String id) {


        // The progress dialog is shown before the call is queued and dismissed first thing in both
        // onResponse and onFailure.
        final ProgressDialog progressDialog = Dilog.dialog(context);
        progressDialog.show();


        Call<DeleteBank> pojoOtpRequestCall = Api.getClint().deletebankdata(tokenid,id);
        pojoOtpRequestCall.enqueue(new Callback<DeleteBank>() {
            @Override
            public void onResponse(Call<DeleteBank> call, Response<DeleteBank> response) {
                progressDialog.dismiss();
                // A null body falls through to a toast with the HTTP response message. ERROR "0"
                // passes the server's MESSAGE to Dilog.showCustomDialog and "9" passes it to
                // Dilog.authdialog. Any other value shows nothing.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String status = response.body().getMESSAGE();
                        Dilog.showCustomDialog(activity, response.body().getMESSAGE());

                    }
                    if (response.body().getERROR().equals("9")) {
                        Dilog.authdialog(context, response.body().getMESSAGE(), activity);

                    }


                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DeleteBank> call, Throwable t) {
                // A network failure only closes the progress dialog. The row has already been
                // removed from the list.
                progressDialog.dismiss();


            }
        });
    }
    /**
     * Removes the item, animates its removal, then rebinds from that position onward so rows below
     * pick up their new indices. For example, deleting index 1 of 4 leaves 3 items and calls
     * notifyItemRangeChanged(1, 3).
     */
    public void removeAt(int position) {
        bankDetaleMenus.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bankDetaleMenus.size());
    }

    /**
     * Finds the four text views and the edit and delete icons once per inflated row.
     * onBindViewHolder attaches fresh listeners to those icons on each bind.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView accountholdername;
        TextView ifccode;
        TextView accountnumber2;
        TextView bankname;
        ImageView editdetile,delete;

        public MyviewHolder(View itemView) {
            super(itemView);

            accountholdername = (TextView) itemView.findViewById(R.id.accountholdername);
            ifccode = (TextView) itemView.findViewById(R.id.ifccode);
            accountnumber2 = (TextView) itemView.findViewById(R.id.accountnumber2);
            bankname = (TextView) itemView.findViewById(R.id.bankname);
            editdetile = (ImageView) itemView.findViewById(R.id.editdetile);
            delete = (ImageView) itemView.findViewById(R.id.delete);


        }
    }
}
