/*
 * Shows one row per TodayDataBean with a name, a success amount, a success count, a recharge
 * commission and an operator image. onBindViewHolder stores the row's image path in the shared
 * imgurl field and then calls pic, which reads that field, so the two steps must stay in that
 * order. Images load through Glide, either from the server path or from a bundled default icon.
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
import com.lanbefen.yamyapay.Model.AepsdataPojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class AepsDayBookAdapter extends RecyclerView.Adapter<AepsDayBookAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<AepsdataPojo.TodayDataBean> trahislist;
    String imgurl;

    public AepsDayBookAdapter(Context mAppContext, ArrayList<AepsdataPojo.TodayDataBean> trahislist) {

        applicationContext = mAppContext;
        this.trahislist = trahislist;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aeps_day_book, parent, false);
        return new MyViewHolder(itemView);    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        AepsdataPojo.TodayDataBean report = trahislist.get(position);

        holder.name.setText(report.getName());
        holder.seamt.setText(report.getSuccessAmount());
        // The count and the commission arrive as strings and are parsed to floats before printing
        // with two decimals, so "12" shows as "12.00". A null or non-numeric value makes
        // parseFloat throw, and the bind fails.
        float c = Float.parseFloat(report.getSuccessCount());
        holder.suceesscount.setText(String.format("%.02f",c));
        float rc = Float.parseFloat(report.getRecharge_Commision());
        holder.rechrgecomm.setText(String.format("%.02f",rc));

        imgurl = report.getImages();
        pic(holder.image);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before any data arrives.
        if (trahislist != null) {

            return trahislist.size();
        } else {
            return 0;

        }    }

    // Loads the operator image from the server, or the default icon when there is none
    private void pic(ImageView mNavigationView) {
        ImageView navImageView = mNavigationView;



        // Every "~" in the path is removed and the rest is appended to the fixed server address,
        // so "~/img/op.png" becomes "/img/op.png" after the base. The shared field is overwritten
        // here, but the next bind sets it again before use.
        if (imgurl != null) {
            imgurl = imgurl.replace("~","");
            String picurl = "https://payments-server.example".concat(imgurl);


            Glide.with(applicationContext).load(picurl).into(navImageView);
        }

        else{
            // Without a path, the bundled operator icon is also loaded through Glide. This
            // replaces any earlier image request on the recycled ImageView.
            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon).into(navImageView);

        }


    }


    public class MyViewHolder extends RecyclerView.ViewHolder {



        public TextView name, seamt, suceesscount, rechrgecomm ;
         ImageView image;
        Animation fade;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            seamt = (TextView) itemView.findViewById(R.id.seamt);
            suceesscount = (TextView) itemView.findViewById(R.id.suceesscount);
            rechrgecomm = (TextView) itemView.findViewById(R.id.rechrgecomm);
            image = (ImageView) itemView.findViewById(R.id.image);
            // The fade animation is loaded and started once per holder, when the row is created,
            // not on each bind.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            image.startAnimation(fade);

        }
    }
}
