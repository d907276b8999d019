/*
 * Shows a list of SupportPojo.ListBean entries in a RecyclerView, using the support_layout layout.
 * Each row pairs a PName text with a PValue text. A null list is treated as empty, so the view
 * simply shows no rows.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.SupportPojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class SupportReportAdapter extends RecyclerView.Adapter<SupportReportAdapter.MyViewHolder> {
    Context applicationContext;
    /**
     * The itemView field holds only the most recently inflated row, since each onCreateViewHolder
     * call overwrites it.
     */
    View itemView;
    ArrayList<SupportPojo.ListBean> trahislist;
    public SupportReportAdapter(Context applicationContext, ArrayList<SupportPojo.ListBean> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the RecyclerView can
        // take its layout parameters and attach it later.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_layout,parent,false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder myviewHolder, int i) {
        SupportPojo.ListBean bankDetaleMenu = trahislist.get(i);
        // PName and PValue from the same entry fill the two views of the row.
        myviewHolder.PName.setText(bankDetaleMenu.getPName());
        myviewHolder.PValue.setText(bankDetaleMenu.getPValue());
    }
    @Override
    public int getItemCount() {
        // A null list gives a count of zero, so onBindViewHolder is never called with a position
        // into a missing list.
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }
    }
    /**
     * Holds one row's two TextViews, found once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView PName,PValue;
        public MyViewHolder(View itemView) {
            super(itemView);
            PName=itemView.findViewById(R.id.PName);
            PValue=itemView.findViewById(R.id.PValue);
        }
    }
}
