/*
 * Shows mini statement entries in a RecyclerView, binding each item's date, amount and transaction
 * type into one inflated mslist row.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.MINISTATEMENTLISTItem;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class MSAdapter extends RecyclerView.Adapter<MSAdapter.MyviewHolder> {
    Context context;
    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private ArrayList<MINISTATEMENTLISTItem> transections;
    public MSAdapter(Context context, ArrayList<MINISTATEMENTLISTItem> transections) {
        this.context =context;
        this.transections = transections;
    }
    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.mslist, viewGroup,
                        false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {
        MINISTATEMENTLISTItem transection = transections.get(i);

        myviewHolder.msDate.setText(transection.getDate());
        // Values are shown exactly as the item returns them, with no formatting and no currency
        // sign.
        myviewHolder.msAmount.setText(transection.getAmount());
        myviewHolder.msType.setText(transection.getTxnType());
    }


    @Override
    public int getItemCount() {
        return transections.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView msDate,msType,msAmount;
        public MyviewHolder(View itemView) {
            super(itemView);
            msDate = itemView.findViewById(R.id.msDate);
            msType = itemView.findViewById(R.id.msType);
            msAmount = itemView.findViewById(R.id.msAmount);

        }

    }
}
