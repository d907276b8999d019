/*
 * Displays commission slab rows, each showing the commission amount, minimum and maximum amounts,
 * operator ids, operator type ids and amount type name from a package margin entry. Binding only
 * sets text; the rows have no click handling.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.PackageMarginmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class CommissionslabAdapter extends RecyclerView.Adapter<CommissionslabAdapter.MyViewHolder>{

    Context applicationContext;
    /**
     * May be null; in that case no rows are shown.
     */
    ArrayList<PackageMarginmenu> trahisslist;

    public CommissionslabAdapter(Context applicationContext, ArrayList<PackageMarginmenu> trahisslist) {
        this.applicationContext=applicationContext;
        this.trahisslist=trahisslist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commissionslab, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final PackageMarginmenu report1 = trahisslist.get(position);

        // The returned id is not used for display.
        report1.getId();

        // The suffix is empty, so an amount of "10" shows as "10 " with a trailing space.
        String typetwo="";

        holder.amount.setText(report1.getCommAmt()+" "+typetwo);

        // String concatenation prints a null bound as "Min Amt:null" instead of failing.
        holder.minamount.setText("Min Amt:"+report1.getMinVal());
        holder.maxamount.setText("Max Amt:"+report1.getMaxVal());
        holder.opname.setText(report1.getOperatorIds());
        holder.optype.setText(report1.getOpTypeIds());
        holder.marjintype.setText(report1.getAmtTypeName());


    }

    @Override
    public int getItemCount() {
        return trahisslist != null ? trahisslist.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView amount;
        public TextView minamount;
        public TextView maxamount;
        public TextView opname;
        public TextView optype;
        public TextView marjintype;
        Animation fade;

        public MyViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.amount);
            minamount = (TextView) view.findViewById(R.id.minamount);
            maxamount = (TextView) view.findViewById(R.id.maxamount);
            opname = (TextView) view.findViewById(R.id.opname);
            optype = (TextView) view.findViewById(R.id.optype);
            marjintype = (TextView) view.findViewById(R.id.marjintype);
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);

        }
    }
}
