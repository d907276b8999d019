/*
 * Shows a list of balance entries from Aeps objects as rows of the aepsreportmenu layout.
 * onCreateViewHolder inflates a row, and MyviewHolder looks up its text views once.
 * onBindViewHolder then fills those views from the entry at the given position, so recycled rows
 * reuse the lookups. The list given to the constructor is kept by reference and read on every bind
 * and count.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Aeps;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class AEPSAdapter extends RecyclerView.Adapter<AEPSAdapter.MyviewHolder> {

    Context context;
    private ArrayList<Aeps> dmts;


    public AEPSAdapter(Context context, ArrayList<Aeps> dmts) {
        this.context = context;
        this.dmts = dmts;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.aepsreportmenu, viewGroup, false);

        return new MyviewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {


        Aeps dmt = dmts.get(i);

        // Opening, closing, credit and debit values get a rupee sign in front, so "250.00" shows
        // as "₹250.00". The plain amount field below gets no prefix.
        myviewHolder.t1.setText("₹"+dmt.getOpbancle());
        myviewHolder.t2.setText("₹"+dmt.getClosebalnce());
        myviewHolder.t3.setText("₹"+dmt.getCreditammount());
        myviewHolder.t4.setText("₹"+dmt.getDebitammount());
        myviewHolder.transectionid.setText( "Txn ID " + dmt.getTxd_id());
        myviewHolder.datevalue.setText(dmt.getDate());
        myviewHolder.type.setText(dmt.getType());
        myviewHolder.dmtid.setText("Recharge ID "+dmt.getRechargeId());
        myviewHolder.amount.setText(dmt.getAmount());

        // A missing user name shows "N/A" instead of leaving the previous row's text in the
        // recycled view.
        if (dmt.getUserName()!=null)
        {
            myviewHolder.uservalue.setText(dmt.getUserName());
        }
        else {
            myviewHolder.uservalue.setText("N/A");
        }

    }


    @Override
    public int getItemCount() {
        // The list handed to the constructor must be non-null. Its current size is the row count.
        return dmts.size();
    }

    /**
     * Caches the row's text views, found once when the row is inflated. t1 to t4 map to the
     * opening, closing, credit and debit amount views, in that order.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView t1;
        TextView t2;
        TextView t3;
        TextView t4;
        TextView type;
        TextView datevalue;
        TextView uservalue;
        TextView transectionid;
        TextView dmtid;
        TextView amount;

        public MyviewHolder(View itemView) {
            super(itemView);

            t1 = (TextView) itemView.findViewById(R.id.opening_amount);
            t2 = (TextView) itemView.findViewById(R.id.closing_amount);
            t3 = (TextView) itemView.findViewById(R.id.credit_amount);
            t4 = (TextView) itemView.findViewById(R.id.debit_amount);
            type = (TextView) itemView.findViewById(R.id.type);
            datevalue = (TextView) itemView.findViewById(R.id.datevalue);
            uservalue = (TextView) itemView.findViewById(R.id.uservalue);
            transectionid = (TextView) itemView.findViewById(R.id.transectionid);
            dmtid = (TextView) itemView.findViewById(R.id.dmtid);
            amount = (TextView) itemView.findViewById(R.id.amount);
        }
    }
}
