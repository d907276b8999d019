/*
 * Lists commission entries, each row showing the commission value with a unit suffix, the operator
 * name, operator type, margin type and entry type. The suffix comes from getId(): "Flat" gives
 * "Rs", "Percent" gives "%", and any other value is shown as it is. A slab button appears only for
 * "Multi" entries. Tapping it stores the entry's getId2() in CommissionslabActivity's static id,
 * starts that activity and finishes the current one.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.CommissionslabActivity;
import com.lanbefen.yamyapay.Model.Commisionmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.MyViewHolder>{

    /**
     * Used only to load the fade animation in each view holder.
     */
    Context applicationContext;
    ArrayList<Commisionmenu> trahislist;
    /**
     * Launches the slab screen and is then finished.
     */
    Activity activity;


    public CommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> trahislist, Activity activity) {
        this.applicationContext=applicationContext;
        this.trahislist=trahislist;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commisionmenu, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final Commisionmenu report1 = trahislist.get(position);
        String type=report1.getId();
        String type2=report1.getTypes();
        String typetwo="";
        // Every branch hides the slab button, so a recycled row that showed it earlier starts
        // hidden; the types check below may show it again. getId() must be non-null.
        if(type.equalsIgnoreCase("Flat")){
            // Example: a commission of "5" with id "Flat" displays as "5 Rs".
            typetwo="Rs";
            holder.slab.setVisibility(View.GONE);
        } else if(type.equalsIgnoreCase("Percent")){
            typetwo="%";
            holder.slab.setVisibility(View.GONE);
        } else {
            typetwo=type;
            holder.slab.setVisibility(View.GONE);
        }

        // Only "Multi" shows the slab button; "Single" or any other value leaves it hidden from
        // the step above. getTypes() must be non-null.
        if(type2.equalsIgnoreCase("Single")){
            holder.slab.setVisibility(View.GONE);
        } else if(type2.equalsIgnoreCase("Multi")){
            holder.slab.setVisibility(View.VISIBLE);
        }

        holder.commisonpercent.setText(report1.getCommiion()+" "+typetwo);
        holder.opname.setText(report1.getOpname());
        holder.optype.setText(report1.getOptype());
        holder.marjintype.setText(report1.getMarjintype());
        holder.type.setText(report1.getTypes()+" ");


        holder.slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is handed over through a static field rather than an Intent extra, so it
                // has to be set before startActivity.
                CommissionslabActivity.id=report1.getId2();
                Intent it= new Intent(activity, CommissionslabActivity.class);
                activity.startActivity(it);
                // Finishing removes this screen from the back stack, so pressing back on the slab
                // screen does not return here.
                activity.finish();


            }
        });

    }

    @Override
    public int getItemCount() {
        return trahislist != null ? trahislist.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView commisonpercent;
        public TextView type;
        public TextView opname;
        public TextView optype;
        public TextView marjintype;
        Button slab;
        ImageView imageView;
        Animation fade;

        public MyViewHolder(View view) {
            super(view);
            commisonpercent = (TextView) view.findViewById(R.id.amount);
            type = (TextView) view.findViewById(R.id.type);
            opname = (TextView) view.findViewById(R.id.opname);
            optype = (TextView) view.findViewById(R.id.optype);
            marjintype = (TextView) view.findViewById(R.id.marjintype);
            imageView = (ImageView) view.findViewById(R.id.imm);
            // The fade starts once, when the holder is created, not on every bind, so recycled
            // rows do not replay it.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            imageView.startAnimation(fade);
            slab=(Button) view.findViewById(R.id.slab);

        }
    }
}
