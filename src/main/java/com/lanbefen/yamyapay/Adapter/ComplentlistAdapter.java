/*
 * Shows complaint records, one row each, with transaction id, date, mobile number, transaction
 * status, complaint id, complaint status, user remark, admin message and amount in rupees. The
 * transaction status text is green for "Resolved" or "SUCCESS" in any letter case and red
 * otherwise.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Complentlistmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class ComplentlistAdapter extends RecyclerView.Adapter<ComplentlistAdapter.MyviewHolder> {

    Context context;
    /**
     * Not null-checked: getItemCount calls size() directly, so the list must be set before the
     * RecyclerView asks for rows.
     */
    private ArrayList<Complentlistmenu> rechargreportmenus;

    public ComplentlistAdapter(Context context, ArrayList<Complentlistmenu> rechargreportmenus) {
        this.context = context;
        this.rechargreportmenus = rechargreportmenus;

    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.complentreportmenu, viewGroup, false);

        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, int i) {

        Complentlistmenu bankDetaleMenu = rechargreportmenus.get(i);

        myviewHolder.comtxn.setText("TXNID:  "+bankDetaleMenu.getTxid());
        myviewHolder.comdate.setText(bankDetaleMenu.getDate());
        myviewHolder.comnumber.setText(bankDetaleMenu.getMobilenumber());
        myviewHolder.comstatus.setText(bankDetaleMenu.getStatus());
        myviewHolder.comid.setText(bankDetaleMenu.getComplemid());
        myviewHolder.compltstatus.setText(bankDetaleMenu.getComplentstatus());
        myviewHolder.comuserremark.setText(bankDetaleMenu.getUserremark());
        myviewHolder.commessage.setText(bankDetaleMenu.getAdminmassgae());
        // A rupee sign is prepended, e.g. an amount of "250" shows as "₹250".
        myviewHolder.combalance.setText("₹"+bankDetaleMenu.getAmmount());

        // The colour is set in both branches so a recycled row never keeps the previous item's
        // colour. A null status throws on equalsIgnoreCase.
        String status=bankDetaleMenu.getStatus();

            // Example: "success" matches regardless of case and turns green; "Pending" turns red.
            if(status.equalsIgnoreCase("Resolved") || status.equalsIgnoreCase("SUCCESS")){

                myviewHolder.comstatus.setTextColor(Color.GREEN);

            }else {

                myviewHolder.comstatus.setTextColor(Color.RED);

            }

    }

    @Override
    public int getItemCount() {
        return rechargreportmenus.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private fields, filled once from the inflated complaint row layout.
         */
        TextView comtxn,comdate,comnumber,comstatus,comid,compltstatus,comuserremark,commessage,combalance;

        public MyviewHolder(View itemView) {
            super(itemView);

            comtxn=itemView.findViewById(R.id.comtxn);
            comdate=itemView.findViewById(R.id.comdate);
            comnumber=itemView.findViewById(R.id.comnumber);
            comstatus=itemView.findViewById(R.id.comstatus);
            comid=itemView.findViewById(R.id.comid);
            compltstatus=itemView.findViewById(R.id.compltstatus);
            comuserremark=itemView.findViewById(R.id.comuserremark);
            commessage=itemView.findViewById(R.id.commessage);
            combalance=itemView.findViewById(R.id.combalance);
        }
    }
}
