/*
 * Shows one RecyclerView row per day-book entry, inflating day_book for each holder and filling in
 * the name, success amount, count and commission, then an image. onBindViewHolder copies the row's
 * image path into the shared imgurl field just before pic reads it, so those two steps must stay
 * in that order. Count and commission are parsed as floats and shown with two decimals, while the
 * amount is shown as given.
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
import com.lanbefen.yamyapay.Model.UserdataPojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class UserDayBookAdapter extends RecyclerView.Adapter<UserDayBookAdapter.MyViewHolder>{

    Context applicationContext;
    ArrayList<UserdataPojo.TodayDataBean> trahislist;
    /**
     * Set by onBindViewHolder for the row being bound and read right after by pic. One field
     * serves every row, so it only ever holds the latest row's path.
     */
    String imgurl;

    public UserDayBookAdapter(Context applicationContext, ArrayList<UserdataPojo.TodayDataBean> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name, seamt,suceesscount,rechrgecomm;
        ImageView image;

        Animation fade;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            seamt = view.findViewById(R.id.seamt);
            suceesscount = view.findViewById(R.id.suceesscount);
            rechrgecomm = view.findViewById(R.id.rechrgecomm);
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
                .inflate(R.layout.day_book,parent,false);

        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserdataPojo.TodayDataBean report1 = trahislist.get(position);

        holder.name.setText(report1.getName());
        holder.seamt.setText(report1.getSuccessAmount());
        // Both values must be numeric strings, because parseFloat throws on null or on text. For
        // example, "3" shows as "3.00" and "12.5" as "12.50", formatted in the device's default
        // locale.
        float c = Float.parseFloat(report1.getSuccessCount());
        holder.suceesscount.setText(String.format("%.02f",c));
        float rc = Float.parseFloat(report1.getRecharge_Commision());
        holder.rechrgecomm.setText(String.format("%.02f",rc));
        imgurl = report1.getImages() != null ? report1.getImages().toString() : null;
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
