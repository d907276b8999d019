/*
 * Lists money transfer history by binding each MONEYHISREPORT to a money_trasferhis_item row with
 * date, transaction id, name, account, operator id, amount, operator and status. Missing optional
 * values show N/A, and the status picks the status text colour.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.MONEYHISREPORT;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class MoneyTransferHistoryAdapter extends RecyclerView.Adapter<MoneyTransferHistoryAdapter.MyViewHolder>{
    Context applicationContext;
    ArrayList<MONEYHISREPORT> trahislist;

    public MoneyTransferHistoryAdapter(Context applicationContext, ArrayList<MONEYHISREPORT> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;


    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_trasferhis_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MONEYHISREPORT reporttrahis = trahislist.get(position);

        // Date, transaction id and name have no N/A fallback, unlike the fields below; the full
        // name goes into the credit_mobile view.
        holder.credit_date.setText(String.valueOf(reporttrahis.getDate()));
        holder.credit_txnid.setText(String.valueOf(reporttrahis.getTxnId()));
        holder.credit_mobile.setText(String.valueOf(reporttrahis.getFullName()));
        // Account, operator id, amount and operator each fall back to N/A when null, so every view
        // gets text even on sparse records.
        if (!(reporttrahis.getAccountNo() ==null)){
            holder.credit_beneficiary.setText(String.valueOf(reporttrahis.getAccountNo()));
        }else {
            holder.credit_beneficiary.setText("N/A");
        }
        if (!(reporttrahis.getOriginalOperatorid()==null)){
            holder.credit_bankid.setText(String.valueOf(reporttrahis.getOriginalOperatorid()));
        }else {
            holder.credit_bankid.setText("N/A");

        }
        if (!(reporttrahis.getAmount() ==null)){
            holder.credit_amount.setText(String.valueOf(reporttrahis.getAmount().toString()));
        }else {
            holder.credit_amount.setText("N/A");
        }

        if (!(reporttrahis.getOperator() ==null)){
            holder.credit_operator.setText(String.valueOf(reporttrahis.getOperator().toString()));
        }else {
            holder.credit_operator.setText("N/A");

        }

        // Status must not be null, as equals is called on it. Matching is exact, case included:
        // SUCCESS, FAILED, HOLD and REFUNDED each get their own colour, and any other value, such
        // as Success, is shown without changing the colour.
        if (reporttrahis.getStatus().equals("SUCCESS")){
            holder.credit_status.setText(reporttrahis.getStatus());
            holder.credit_status.setTextColor(Color.parseColor("#23c11d"));
        }else if (reporttrahis.getStatus().equals("FAILED")){
            holder.credit_status.setText(reporttrahis.getStatus());
            holder.credit_status.setTextColor(Color.parseColor("#f50f1f"));
        }else if (reporttrahis.getStatus().equals("HOLD")){
            holder.credit_status.setText(reporttrahis.getStatus());
            holder.credit_status.setTextColor(Color.YELLOW);
        }else if (reporttrahis.getStatus().equals("REFUNDED")){
            holder.credit_status.setText(reporttrahis.getStatus());
            holder.credit_status.setTextColor(Color.parseColor("#FF4500"));
        }else {
            holder.credit_status.setText(reporttrahis.getStatus());
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (trahislist != null && !trahislist.isEmpty())
            return trahislist.size();
        return 0;
    }

    /**
     * Views are looked up once per holder; com_operator and the text_ ids must exist in
     * money_trasferhis_item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView credit_date,credit_txnid,credit_mobile,credit_beneficiary,credit_bankid,credit_amount,credit_status,credit_operator;

        public MyViewHolder(View itemView) {
            super(itemView);
            credit_date =itemView.findViewById(R.id.text_date);
            credit_txnid=itemView.findViewById(R.id.text_transaction);
            credit_mobile =itemView.findViewById(R.id.text_mobile);
            credit_beneficiary =itemView.findViewById(R.id.text_beneficiary);
            credit_bankid =itemView.findViewById(R.id.text_bank);
            credit_amount =itemView.findViewById(R.id.text_amount);
            credit_status=itemView.findViewById(R.id.text_status);
            credit_operator=itemView.findViewById(R.id.com_operator);
         }
    }
}
