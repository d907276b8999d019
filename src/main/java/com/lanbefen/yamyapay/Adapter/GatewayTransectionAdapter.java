/*
 * Lists payment gateway transactions in a RecyclerView, with one inflated gatewayreportmenu row
 * per Gateway item. The adapter only displays data: onBindViewHolder copies nine fields of the
 * item into the holder's text views, and nothing is edited or sent back.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.Gateway;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class GatewayTransectionAdapter extends RecyclerView.Adapter<GatewayTransectionAdapter.MyviewHolder> {
    Context context;
    /**
     * Stored by reference and must not be null, because getItemCount reads its size without a
     * check.
     */
    private ArrayList<Gateway> transections;

    public GatewayTransectionAdapter(Context context, ArrayList<Gateway> transections) {
        this.context = context;
        this.transections = transections;
    }

    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.gatewayreportmenu, viewGroup,
                        false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        // The item's id is shown as the order id. The amount gets a rupee sign and the gateway
        // transaction id gets a "Txn ID " prefix, so a value of 12345 reads "Txn ID 12345".
        Gateway transection = transections.get(i);
        myviewHolder.orderid.setText(transection.getId());
        myviewHolder.BankTxnId.setText(transection.getBankTxnId());
        myviewHolder.TxnAmount.setText("₹"+transection.getTxnAmount());
        myviewHolder.Status.setText(transection.getStatus());
        myviewHolder.transectionid.setText("Txn ID "+transection.getGatewayTxnId());
        myviewHolder.resmessage.setText(transection.getResponse());
        myviewHolder.TransferType.setText(transection.getTransferType());
        myviewHolder.resdate.setText(transection.getResponseDate());
        myviewHolder.reqdate.setText(transection.getRequestDate());

    }

    @Override
    public int getItemCount() {
        return transections.size();

    }

    /**
     * Caches the nine text views of one row, so binding does no view lookups.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView orderid,BankTxnId,TxnAmount,Status,resmessage,TransferType,transectionid;
        TextView resdate,reqdate;


        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            orderid =itemView.findViewById(R.id.orderids);
            BankTxnId =itemView.findViewById(R.id.banktxnids);
            TxnAmount =itemView.findViewById(R.id.TxnAmounts);
            Status =itemView.findViewById(R.id.Statuss);
            resmessage =itemView.findViewById(R.id.Responses);
            TransferType =itemView.findViewById(R.id.TransferTypes);
            transectionid =itemView.findViewById(R.id.transectionid);
            resdate =itemView.findViewById(R.id.ResponseDates);
            reqdate =itemView.findViewById(R.id.RequestDates);



        }
    }
}
