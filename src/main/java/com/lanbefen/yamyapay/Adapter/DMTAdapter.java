/*
 * Renders DMT report rows showing opening, closing, credit and debit balances with a rupee sign,
 * plus the transaction id, date, type, DMT id, amount and user name. A missing user name is shown
 * as "N/A"; all other fields are written as given.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Dmt;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class DMTAdapter extends RecyclerView.Adapter<DMTAdapter.MyviewHolder> {

    Context context;
    /**
     * Must be non-null: getItemCount reads its size without a check.
     */
    private ArrayList<Dmt> dmts;

    public DMTAdapter(Context context, ArrayList<Dmt> dmts) {
        this.context = context;
        this.dmts = dmts;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dmtreportmenu, viewGroup, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {

        Dmt dmt = dmts.get(i);

        // t1 to t4 hold the opening, closing, credit and debit balances, as mapped in the view
        // holder.
        myviewHolder.t1.setText("₹"+dmt.getOpbancle());
        myviewHolder.t2.setText("₹"+dmt.getClosebalnce());

        myviewHolder.t3.setText("₹"+dmt.getCreditammount());
        myviewHolder.t4.setText("₹"+dmt.getDebitammount());

        myviewHolder.transectionid.setText("Txn ID "+dmt.getTxd_id());
        myviewHolder.datevalue.setText(dmt.getDate());
        myviewHolder.type.setText(dmt.getType());
        myviewHolder.dmtid.setText("Dmt ID "+dmt.getDmtID());
        // The amount goes straight into setText, without the rupee prefix the balances get.
        myviewHolder.amount.setText(dmt.getAmount());

        // Both branches set text, so a recycled row never shows the previous item's user.
        if(dmt.getUserName()!=null){
            myviewHolder.uservalue.setText(dmt.getUserName());
        }else {
            myviewHolder.uservalue.setText("N/A");
        }

    }

    @Override
    public int getItemCount() {
        return dmts.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView t1,t2,t3,t4,type,datevalue,uservalue,transectionid,dmtid,amount;

        public MyviewHolder(View itemView) {
            super(itemView);

            t1 =itemView.findViewById(R.id.opening_amount);
            t2 =itemView.findViewById(R.id.closing_amount);
            t3 =itemView.findViewById(R.id.credit_amount);
            t4 =itemView.findViewById(R.id.debit_amount);
            type=itemView.findViewById(R.id.type);
            datevalue=itemView.findViewById(R.id.datevalue);
            uservalue=itemView.findViewById(R.id.uservalue);
            transectionid=itemView.findViewById(R.id.transectionid);
            dmtid=itemView.findViewById(R.id.dmtid);
            amount=itemView.findViewById(R.id.amount);
        }
    }

}
