/*
 * Shows one RecyclerView row per user day-book entry, inflating userdaydm_book and filling
 * thirteen text views with balances and amounts from the entry. Unlike the other day-book adapter,
 * each value goes to setText exactly as the getter returns it, with no parsing or decimal
 * formatting. Each row also gets an image through pic, which picks a remote image or the default
 * icon based on the shared imgurl field.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.Model.UserdataDMPojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class UserDayBookDMAdapter extends RecyclerView.Adapter<UserDayBookDMAdapter.MyViewHolder>{

    Context applicationContext;
    ArrayList<UserdataDMPojo.TodayDataBean> trahislist;
    String imgurl;

    public UserDayBookDMAdapter(Context applicationContext, ArrayList<UserdataDMPojo.TodayDataBean> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name, seamt,suceesscount,rechrgecomm,wramt,clbal,dbamt,cmbal,calcbal,cldiff,olddbamt,oldcramt,OldsRcAmt,OldfRcAmt;
        ImageView image;

        Animation fade;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            seamt = view.findViewById(R.id.seamt);
            suceesscount = view.findViewById(R.id.suceesscount);
            rechrgecomm = view.findViewById(R.id.rechrgecomm);
            wramt = view.findViewById(R.id.wramt);
            clbal = view.findViewById(R.id.clbal);
            dbamt = view.findViewById(R.id.dbamt);
            cmbal = view.findViewById(R.id.cmbal);
            calcbal = view.findViewById(R.id.calcbal);
            cldiff = view.findViewById(R.id.cldiff);
            olddbamt = view.findViewById(R.id.olddbamt);
            oldcramt = view.findViewById(R.id.oldcramt);
            OldsRcAmt = view.findViewById(R.id.OldsRcAmt);
            OldfRcAmt = view.findViewById(R.id.OldfRcAmt);
            image = view.findViewById(R.id.image);
            // The fade runs once, when the holder is created, and not on each bind, so recycled
            // rows do not fade again.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            image.startAnimation(fade);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userdaydm_book,parent,false);

        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserdataDMPojo.TodayDataBean report1 = trahislist.get(position);

        // Each setText takes the getter's value unchanged, so values appear exactly as the model
        // holds them, with no rounding.
        holder.name.setText(report1.getUserName());
        holder.seamt.setText(report1.getRC_Amt());
        // The view named suceesscount shows the opening balance, and seamt shows the recharge
        // amount. The view names do not match the data they display.
        holder.suceesscount.setText(report1.getOP_Bal());
        holder.wramt.setText(report1.getWR_Amt());
        holder.clbal.setText(report1.getCL_Bal());
        holder.dbamt.setText(report1.getDB_Amt());
        holder.cmbal.setText(report1.getCM_Amt());
        holder.calcbal.setText(report1.getCalc_Bal());
        holder.cldiff.setText(report1.getCL_Diff());
        holder.olddbamt.setText(report1.getOld_DB_Amt());
        holder.oldcramt.setText(report1.getOld_CR_Amt());
        holder.OldsRcAmt.setText(report1.getOld_sRc_Amt());
        holder.OldfRcAmt.setText(report1.getOld_fRc_Amt());


        pic(holder.image);
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of failing.
        if (trahislist!=null){
            return trahislist.size();
        }
        else {
            return 0;
        }
    }
    // Loads the row image from the server, or the default operator icon when there is none
    private void pic(ImageView imageView) {
        if(imgurl != null){
            // Strips every "~" from the stored path and writes the result back to imgurl, then
            // prefixes the server address. For example, "~/Images/op.png" becomes "/Images/op.png"
            // before the host is prepended.
            imgurl = imgurl.replace("~","");
            String picurl = "https://recharge-portal.example" + imgurl;
            Glide.with(applicationContext).load(picurl).into(imageView);
        }
        else {
            Glide.with(applicationContext).load(R.drawable.operatoricon)
                    .placeholder(R.drawable.operatoricon).into(imageView);
        }
    }

}
