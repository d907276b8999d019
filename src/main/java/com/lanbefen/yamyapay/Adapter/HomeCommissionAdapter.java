/*
 * Lists commission rates per operator in a RecyclerView. onBindViewHolder turns the margin mode
 * stored in the item's id into a unit label shown after the commission value. It also shows the
 * slab button only for range-based entries. Each holder starts a fade animation on its icon once,
 * when it is created.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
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

import com.lanbefen.yamyapay.Model.Commisionmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class HomeCommissionAdapter extends RecyclerView.Adapter<HomeCommissionAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<Commisionmenu> trahislist;

    public HomeCommissionAdapter(Context applicationContext, ArrayList<Commisionmenu> trahislist) {
        this.applicationContext=applicationContext ;
        this.trahislist = trahislist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.homecommisionmenu, viewGroup,
                        false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Commisionmenu report = trahislist.get(position);
        String mode =report.getId();
        // The mode is compared ignoring case: "Flat" becomes "Rs" and "Percent" becomes "%". getId
        // must not return null, or this call throws.
        if (mode.equalsIgnoreCase("Flat")){
         mode ="Rs";
            holder.slab.setVisibility(View.GONE);
        }

        else if (mode.equalsIgnoreCase("Percent")){
         mode ="%";
            holder.slab.setVisibility(View.GONE);
        }

            else  if (mode.equalsIgnoreCase("Range")){
            holder.slab.setVisibility(View.VISIBLE);
        }else {
            holder.slab.setVisibility(View.GONE);
        }

        // With a commission of 2.5 and the mode Percent, the text is "2.5 %".
        holder.commisonpercent.setText(report.getCommiion()+" "+mode);
        holder.opname.setText(report.getOpname());
        holder.optype.setText(report.getOptype());
        holder.marjintype.setText(report.getMarjintype());

        holder.slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no rows are shown.
        if (trahislist != null){
            return trahislist.size() ;
        }return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView commisonpercent,opname,optype,marjintype;
        ImageView imageView;
        Animation fade;
        Button slab;
        public MyViewHolder(View view) {
            super(view);
            commisonpercent = (TextView) view.findViewById(R.id.amount);
            opname = (TextView) view.findViewById(R.id.opname);
            optype =view.findViewById(R.id.optype);
            marjintype = view.findViewById(R.id.marjintype);
            imageView=view.findViewById(R.id.imm);
            // The animation is loaded and started here, once per holder, so binding a recycled row
            // does not restart it.
            fade= AnimationUtils.loadAnimation(applicationContext , R.anim.fade);
            imageView.startAnimation(fade);

            slab = view.findViewById(R.id.slab);


        }
    }
}
