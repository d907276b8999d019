/*
 * Shows a list of Transection records in a RecyclerView, one row per record, using the
 * transectionreportmenu layout. onCreateViewHolder inflates a row, MyviewHolder finds its nine
 * TextViews once, and onBindViewHolder fills them from the record at the given position. The four
 * amount views get a rupee-sign prefix, and the transaction id gets a "Txn ID" label.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Transection;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Transection> transections;
    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;
    }
    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching it gives the row the RecyclerView's
        // layout parameters and leaves attachment to the RecyclerView.
        View itemview= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transectionreportmenu,viewGroup,false);
        return new MyviewHolder(itemview);
    }
    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {
        Transection transection=transections.get(i);
        // Each amount getter's result is joined to a leading rupee sign. For example, an opening
        // balance of 250.00 shows as ₹250.00.
        myviewHolder.openingAmount.setText("₹"+transection.getOpbancle());
        myviewHolder.closingAmount.setText("₹"+transection.getClosebalnce());
        myviewHolder.creditAmount.setText("₹"+transection.getCreditammount());
        myviewHolder.debitAmount.setText("₹"+transection.getDebitammount());
        // The label has no trailing space, so an id of 5521 shows as "Txn ID5521".
        myviewHolder.transectionid.setText("Txn ID"+transection.getTxd_id());
        myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.type.setText(transection.getType());
        // The mobile number and operator are shown exactly as returned, with no prefix.
        myviewHolder.tvnumber.setText(transection.getMobileNo());
        myviewHolder.tvopretor.setText(transection.getOperator());
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so that list must not be null.
        return transections.size();
    }

    /**
     * Holds one row's views. They are found once per inflated row, so binding does not search the
     * view tree again.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView openingAmount, closingAmount,creditAmount,debitAmount,type,datevalue,transectionid,tvnumber,tvopretor;

        public MyviewHolder( View itemView) {
            super(itemView);
            openingAmount = (TextView) itemView.findViewById(R.id.opening_amount);
            closingAmount = (TextView) itemView.findViewById(R.id.closing_amount);
            creditAmount = (TextView) itemView.findViewById(R.id.credit_amount);
            debitAmount = (TextView) itemView.findViewById(R.id.debit_amount);
            type = (TextView) itemView.findViewById(R.id.type);
            datevalue = (TextView) itemView.findViewById(R.id.datevalue);
            transectionid = (TextView) itemView.findViewById(R.id.transectionid);
            tvnumber = (TextView) itemView.findViewById(R.id.tvnumber);
            tvopretor = (TextView) itemView.findViewById(R.id.tvopretor);
        }
    }
}
