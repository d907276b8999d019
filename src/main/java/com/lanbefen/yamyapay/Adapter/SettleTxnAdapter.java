/*
 * Shows a list of Settle records in a RecyclerView, one row per record, using the settlereportmenu
 * layout. onCreateViewHolder inflates a row, and MyviewHolder looks up its thirteen TextViews
 * once. onBindViewHolder then copies the fields of the record at the given position into those
 * views. The adapter keeps a reference to the list given to the constructor, so that list's size
 * is the item count.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Settle;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class SettleTxnAdapter extends RecyclerView.Adapter<SettleTxnAdapter.MyviewHolder>{
    Context context;
    private ArrayList<Settle> dmts;

    public SettleTxnAdapter(Context context, ArrayList<Settle> dmts) {
        this.context = context;
        this.dmts = dmts;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot set to false lets the row take its layout
        // parameters from the RecyclerView. The RecyclerView still attaches the row itself.
        View itemview= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settlereportmenu,viewGroup,false);
        return new MyviewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {
        Settle dmt=dmts.get(i);
        // Only the reference id gets a label prefix: an id of 1234 shows as "Ref_Txnid 1234". The
        // fields below are shown exactly as the getters return them.
        myviewHolder.transectionid.setText("Ref_Txnid "+dmt.getRef_TxnId());
        myviewHolder.datevalue.setText(dmt.getPaymentDate());
        myviewHolder.adddatevalue.setText(dmt.getAddedDate());
        myviewHolder.trtype.setText(dmt.getTrType());
        myviewHolder.Txntype.setText(dmt.getTxnType());
        myviewHolder.amtt.setText(dmt.getAmount());
        myviewHolder.AmtType.setText(dmt.getAmtType());
        myviewHolder.Bankdetails.setText(dmt.getBankDetails());
        myviewHolder.Cheques.setText(dmt.getCheque_Ref());
        myviewHolder.Wallet_Type.setText(dmt.getWalletType());
        myviewHolder.paymentremark.setText(dmt.getPaymentRemark());
        myviewHolder.Sttus.setText(dmt.getStatus());
        // A null user name is replaced with N/A. Without this, a recycled holder would keep the
        // name left by its previous bind.
        if(dmt.getUserName()!=null) {

                    myviewHolder.uservalue.setText(dmt.getUserName());
                }
        else{
            myviewHolder.uservalue.setText("N/A");
        }


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so adding entries to it or
        // removing them changes the number of rows.
        return dmts.size();
    }
    /**
     * Holds one row's views. They are found once per inflated row, so binding does not search the
     * view tree again.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView transectionid,uservalue,datevalue,adddatevalue,trtype,Txntype,amtt,AmtType,Bankdetails,Cheques,Wallet_Type,paymentremark,Sttus;

        public MyviewHolder( View itemView) {
            super(itemView);
            transectionid=itemView.findViewById(R.id.transectionid);
            uservalue=itemView.findViewById(R.id.uservalue);
            datevalue=itemView.findViewById(R.id.datevalue);
            adddatevalue=itemView.findViewById(R.id.adddatevalue);
            trtype=itemView.findViewById(R.id.trtype);
            Txntype=itemView.findViewById(R.id.Txntype);
            amtt=itemView.findViewById(R.id.amtt);
            AmtType=itemView.findViewById(R.id.AmtType);
            Bankdetails=itemView.findViewById(R.id.Bankdetails);
            Cheques=itemView.findViewById(R.id.Cheques);
            Wallet_Type=itemView.findViewById(R.id.Wallet_Type);
            paymentremark=itemView.findViewById(R.id.paymentremark);
            Sttus=itemView.findViewById(R.id.Sttus);
        }
    }
}
