/*
 * Shows recharge report rows in a RecyclerView by binding each REPORTItem from the given list to a
 * ministatementlist row: operator image, amount, numbers, date and status. The status decides the
 * row background and which of the complaint, print and share actions are visible. Complaint passes
 * the row to BookComplintActivity as intent extras. Print writes the row into static fields of
 * MoneyTansferPrint before starting it, and share builds a plain-text summary sent with an
 * ACTION_SEND intent.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.BookComplintActivity;
import com.lanbefen.yamyapay.MoneyTansferPrint;
import com.lanbefen.yamyapay.R;
import com.lanbefen.yamyapay.models.REPORTItem;

import java.util.ArrayList;

public class MiniStatementReportAdapter extends RecyclerView.Adapter<MiniStatementReportAdapter.MyViewHolder>{
    Context applicationContext;
    ArrayList<REPORTItem> trahislist;
    String imgurl;
    View itemView;
    public static String states ="";

    public MiniStatementReportAdapter(Context applicationContext, ArrayList<REPORTItem> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since RecyclerView adds the row itself; the
        // view is also kept in the itemView field, which each call overwrites.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ministatementlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myviewHolder, final int position) {
        final REPORTItem bankDetaleMenu = trahislist.get(position);

        imgurl = String.valueOf(bankDetaleMenu.getImage());
        if (imgurl!=null) {
            imgurl = imgurl.replace("~", "");
            Log.e("imgurl", "    " + imgurl);
            String picurl = "https://recharge-portal.example".concat(imgurl);
            Glide.with(applicationContext)
                    .load(picurl)
                    .placeholder(R.drawable.operatoricon)
                    .into(myviewHolder.imageView);

        }

        // The amount's text form follows a rupee sign and a space.
        myviewHolder.tvamount.setText("₹ " +  bankDetaleMenu.getAmount());
        // The comparison is with the text null, not a null reference, so an operator id delivered
        // as that word is shown as N/A and any other value is shown as given.
        if (bankDetaleMenu.getOrignalOperatorId().equals("null")){
            myviewHolder.txid.setText("N/A");

        }else {
            myviewHolder.txid.setText(String.valueOf(bankDetaleMenu.getOrignalOperatorId()));
        }

        myviewHolder.tvnumber.setText(bankDetaleMenu.getMobileNO());
        myviewHolder.tvrechargeid.setText(String.valueOf(bankDetaleMenu.getRechargeID()));
        myviewHolder.tvmedium.setText(bankDetaleMenu.getOperator());
        myviewHolder.tvstatus.setText(bankDetaleMenu.getStatus());
        myviewHolder.tvdate.setText(bankDetaleMenu.getDate());

        // Status matching ignores case, so SUCCESS and success both take this branch. Success
        // shows all three actions, Processing shows print and share, and Failed or any
        // unrecognised status shows only share.
        if (bankDetaleMenu.getStatus().equalsIgnoreCase("Success")){
            // Each branch sets all three visibilities, the background and the status colour, so a
            // reused holder does not keep the look of a row bound earlier.
            myviewHolder.bookcomplinet.setVisibility(View.VISIBLE);
            myviewHolder.print.setVisibility(View.VISIBLE);
            myviewHolder.share.setVisibility(View.VISIBLE);
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportgreenlayout);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#ffffff"));

        }else if(bankDetaleMenu.getStatus().equalsIgnoreCase("Failed")){

            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportlayout);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#ffffff"));
            myviewHolder.bookcomplinet.setVisibility(View.GONE);
            myviewHolder.print.setVisibility(View.GONE);
            myviewHolder.share.setVisibility(View.VISIBLE);

        }else if (bankDetaleMenu.getStatus().equalsIgnoreCase("Processing")){
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportyellowlayout);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#FFFFFF"));
            myviewHolder.bookcomplinet.setVisibility(View.GONE);
            myviewHolder.print.setVisibility(View.VISIBLE);
            myviewHolder.share.setVisibility(View.VISIBLE);

        }else {
            myviewHolder.lvmain.setBackgroundResource(R.drawable.reportyellowlayout);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#FFFFFF"));
            myviewHolder.bookcomplinet.setVisibility(View.GONE);
            myviewHolder.print.setVisibility(View.GONE);
            myviewHolder.share.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind and captures this row's item, so a tap opens
        // BookComplintActivity with that row's values as string extras.
        myviewHolder.bookcomplinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(applicationContext, BookComplintActivity.class);
                intent.putExtra("date",bankDetaleMenu.getDate());
                intent.putExtra("txnid",String.valueOf(bankDetaleMenu.getTxnId()));
                intent.putExtra("mobile",bankDetaleMenu.getMobileNO());
                intent.putExtra("amount",String.valueOf(bankDetaleMenu.getAmount()));
                intent.putExtra("rechid",String.valueOf(bankDetaleMenu.getRechargeID()));
                intent.putExtra("operaid",bankDetaleMenu.getOrignalOperatorId());
                intent.putExtra("opera",bankDetaleMenu.getOperator());
                intent.putExtra("medium","bankDetaleMenu");
                intent.putExtra("status",bankDetaleMenu.getStatus());
                applicationContext.startActivity(intent);

            }
        });

        myviewHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print screen's data sits in static fields of MoneyTansferPrint, so they are
                // filled before the activity starts; STATUSDATA becomes TRUE and the later
                // assignment leaves the operator in benyficry.
                MoneyTansferPrint.STATUSDATA ="TRUE";
                MoneyTansferPrint.da =bankDetaleMenu.getDate();
                MoneyTansferPrint.txid =bankDetaleMenu.getTxnId()+"";
                MoneyTansferPrint.opiddd =bankDetaleMenu.getOrignalOperatorId();
                MoneyTansferPrint.benyficry ="bankDetaleMenu";
                MoneyTansferPrint.amount = "₹"+String.valueOf(bankDetaleMenu.getAmount());
                MoneyTansferPrint.accountnumber =bankDetaleMenu.getMobileNO();
                MoneyTansferPrint.benyficry =bankDetaleMenu.getOperator();
                MoneyTansferPrint.status =bankDetaleMenu.getStatus();

                Intent it = new Intent(applicationContext, MoneyTansferPrint.class);
                applicationContext.startActivity(it);

            }
        });
        myviewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since the print handler reaches these fields through the class name, they are
                // static; writing them through this new instance changes the same shared values.
                // Here STATUSDATA takes the real status and txid takes the recharge ID rather than
                // the transaction id.
                MoneyTansferPrint moneyTansferPrint = new MoneyTansferPrint();
                moneyTansferPrint.STATUSDATA =bankDetaleMenu.getStatus();
                moneyTansferPrint.da =bankDetaleMenu.getDate();
                moneyTansferPrint.txid =bankDetaleMenu.getRechargeID()+"";
                moneyTansferPrint.opiddd =bankDetaleMenu.getOrignalOperatorId();
                moneyTansferPrint.benyficry ="bankDetaleMenu";
                moneyTansferPrint.amount = "₹"+ bankDetaleMenu.getAmount();
                moneyTansferPrint.accountnumber =(bankDetaleMenu.getMobileNO());
                moneyTansferPrint.benyficry =bankDetaleMenu.getOperator();
                // Plain-text type lets any app that accepts text receive the summary, with
                // QuickRecharge as the subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "QuickRecharge");
                // Each value sits on its own line, e.g. Recharge ID: 501, then Status: Success,
                // then Ammount: ₹10, and so on down to the mobile number.
                String shareMessage = "Recharge ID: "+moneyTansferPrint.txid+"\nStatus: "+moneyTansferPrint.STATUSDATA+"\nAmmount: " +moneyTansferPrint.amount+"\nDate&Time:  "+moneyTansferPrint.da+"\nOperatorID: "+moneyTansferPrint.opiddd+"\nOperator:"+moneyTansferPrint.benyficry+"\nMobile number:"+moneyTansferPrint.accountnumber;
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                applicationContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be built before data arrives.
        if (trahislist != null && !trahislist.isEmpty())
            return trahislist.size();
        return 0;
    }

    /**
     * The id is just the position, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only hands a pooled holder back to the
     * position it was made for; onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Views are looked up once per holder; the ids written in onBindViewHolder must exist in
     * ministatementlist, because findViewById returns null for a missing id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView share;
        TextView print;

        TextView tvamount,tvtime,tvdate,tvopreatorid,tvmedium,tvrechargeid,txid,tvstatus,bookcomplinet,tvorginalopertorid;
        TextView tvnumber;
        ImageView imageView;
        LinearLayout lvlayoutshow,lvminlayout;
        RelativeLayout lvmain;


        public MyViewHolder(@NonNull View view) {
            super(view);
            lvmain =view.findViewById(R.id.lvmain);
            share =view.findViewById(R.id.tvshare);
            print =view.findViewById(R.id.tvprint);
            lvlayoutshow =view.findViewById(R.id.lvlayoutshow);
            lvminlayout =view.findViewById(R.id.lvminlayout);
            txid =view.findViewById(R.id.tvtranaction);
            tvstatus =view.findViewById(R.id.tvstatus);
            tvrechargeid =view.findViewById(R.id.tvrechangeid);
            tvopreatorid =(TextView) view.findViewById(R.id.tvopreatorid);
            tvnumber = (TextView) view.findViewById(R.id.tvmobile);
            tvamount = (TextView) view.findViewById(R.id.tvamount);
            tvmedium = (TextView) view.findViewById(R.id.tvmedium);
            tvdate = (TextView) view.findViewById(R.id.tvdate);
            tvtime = (TextView) view.findViewById(R.id.tvtime);
            bookcomplinet = (TextView) view.findViewById(R.id.bookcomplinet);
            imageView = (ImageView) view.findViewById(R.id.imgopertor);



        }
    }

}
