/*
 * Shows transaction records (REPORTItem) as rows of the aeps_report_menu layout: amount with a
 * rupee sign, date, customer name and number, status, transaction id and operator. The holder
 * caches its view lookups once, and onBindViewHolder fills them for each position. The
 * constructor's list is kept by reference and must be non-null for getItemCount.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.REPORTItem;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class AepsReportAdapter extends RecyclerView.Adapter<AepsReportAdapter.MyviewHolder> {

    Context context;
    private ArrayList<REPORTItem> transections;




    public AepsReportAdapter(Context context, ArrayList<REPORTItem> transections) {
        this.context = context;
        this.transections = transections;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.aeps_report_menu, viewGroup, false);

        return new MyviewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {

        REPORTItem transection = transections.get(i);
        myviewHolder.aepsamount.setText("₹"+transection.getAmount());
        myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.aepsCustomerName.setText(transection.getName());
        myviewHolder.tvnumber.setText(transection.getCustomerNo());
        myviewHolder.aepsStatus.setText(transection.getStatus());
        // The transaction id goes through toString. When it is null the row shows "N/A", so a
        // recycled row never keeps an older id.
        if (transection.getTxnid() != null)
        {
            myviewHolder.aepstxnId.setText(transection.getTxnid().toString());
        }
        else{
            myviewHolder.aepstxnId.setText("N/A");


        }
        myviewHolder.aepsOperator.setText(transection.getOperator());

    }


    @Override
    public int getItemCount() {
        return transections.size();
    }

    /**
     * Caches the row's views when it is created, so binding does not search the layout again.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView t2;
        TextView t4;
        TextView aepsOperator;
        TextView aepsamount;
        TextView aepsCustomerName;
        TextView datevalue;
        TextView aepstxnId;
        TextView tvnumber;
        TextView aepsStatus;

        public MyviewHolder(View itemView) {
            super(itemView);

            aepsOperator = (TextView) itemView.findViewById(R.id.aepsOperator);
            aepsamount = (TextView) itemView.findViewById(R.id.aepsamount);
            aepsCustomerName = (TextView) itemView.findViewById(R.id.aepsCustomerName);
            datevalue = (TextView) itemView.findViewById(R.id.datevalue);
            aepstxnId = (TextView) itemView.findViewById(R.id.aepstxnId);
            tvnumber = (TextView) itemView.findViewById(R.id.tvnumber);
            aepsStatus = (TextView) itemView.findViewById(R.id.aepsStatus);


        }
    }
}
