package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.BookComplintActivity;
import com.lanbefen.yamyapay.Model.Rechargreportmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class RechargeReportAdapter extends RecyclerView.Adapter<RechargeReportAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<Rechargreportmenu> trahislist;

    public RechargeReportAdapter(Context applicationContext, ArrayList<Rechargreportmenu> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ministatementlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myviewHolder, int position) {
        final Rechargreportmenu report = trahislist.get(position);
        if (report.getImages() != null) {
            Glide.with(applicationContext)
                    .load("https://recharge-portal.example".concat(report.getImages().replace("~", "")))
                    .placeholder(R.drawable.operatoricon)
                    .into(myviewHolder.imageView);
        }
        myviewHolder.tvamount.setText("₹ " + report.getAmmount());
        myviewHolder.txid.setText(report.getOpretorid().equals("null") ? "N/A" : report.getOpretorid());
        myviewHolder.tvnumber.setText(report.getMobilenumber());
        myviewHolder.tvrechargeid.setText(report.getRechargid());
        myviewHolder.tvmedium.setText(report.getOptype());
        myviewHolder.tvstatus.setText(report.getStatus());
        myviewHolder.tvdate.setText(report.getDate());
        myviewHolder.tvstatus.setTextColor(Color.WHITE);
        myviewHolder.print.setVisibility(View.GONE);
        myviewHolder.share.setVisibility(View.GONE);
        myviewHolder.bookcomplinet.setVisibility(View.GONE);
        if (report.getStatus().equalsIgnoreCase("Success")) {
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportgreenlayout);
            myviewHolder.bookcomplinet.setVisibility(View.VISIBLE);
        } else if (report.getStatus().equalsIgnoreCase("Failed")) {
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportlayout);
        } else {
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportyellowlayout);
        }
        myviewHolder.bookcomplinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(applicationContext, BookComplintActivity.class);
                intent.putExtra("date", report.getDate());
                intent.putExtra("mobile", report.getMobilenumber());
                intent.putExtra("amount", report.getAmmount());
                intent.putExtra("rechid", report.getRechargid());
                intent.putExtra("operaid", report.getOpretorid());
                intent.putExtra("opera", report.getOptype());
                intent.putExtra("status", report.getStatus());
                applicationContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trahislist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView share, print, tvamount, tvdate, tvmedium, tvrechargeid, txid, tvstatus, bookcomplinet, tvnumber;
        ImageView imageView;
        RelativeLayout lvmain;

        public MyViewHolder(@NonNull View view) {
            super(view);
            lvmain = view.findViewById(R.id.lvmain);
            share = view.findViewById(R.id.tvshare);
            print = view.findViewById(R.id.tvprint);
            txid = view.findViewById(R.id.tvtranaction);
            tvstatus = view.findViewById(R.id.tvstatus);
            tvrechargeid = view.findViewById(R.id.tvrechangeid);
            tvnumber = view.findViewById(R.id.tvmobile);
            tvamount = view.findViewById(R.id.tvamount);
            tvmedium = view.findViewById(R.id.tvmedium);
            tvdate = view.findViewById(R.id.tvdate);
            bookcomplinet = view.findViewById(R.id.bookcomplinet);
            imageView = view.findViewById(R.id.imgopertor);
        }
    }
}
