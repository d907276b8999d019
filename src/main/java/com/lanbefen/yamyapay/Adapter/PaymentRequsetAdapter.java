/*
 * Lists payment requests by choosing the row layout from the static states value and filling each
 * row from a PaymentStatusModel. The caller sets states before the list is laid out, so the rows
 * use the pending, approved or cancelled layout matching the requests being listed.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.PaymentStatusModel;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class PaymentRequsetAdapter extends RecyclerView.Adapter<PaymentRequsetAdapter.MyViewHolder>{
    Context applicationContext;
    ArrayList<PaymentStatusModel> trahislist;
    View itemView;
    public static String states ="";

    public PaymentRequsetAdapter(Context applicationContext, ArrayList<PaymentStatusModel> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;


    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout depends on the request status currently listed
        if (states.equalsIgnoreCase("pending")){
            // states is compared ignoring case with pending, Approved and Cancel, and is read each
            // time a holder is created, so changing it while the same adapter is showing leaves
            // old rows in the old layout and new ones in the new.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pendinglist, parent, false);
        }else if (states.equalsIgnoreCase("Approved")){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.approvelist, parent, false);

        }else if (states.equalsIgnoreCase("Cancel")){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.canclelist, parent, false);

        }

        // All three layouts feed the same MyViewHolder, so each must contain the ids that
        // onBindViewHolder writes to.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PaymentStatusModel report = trahislist.get(position);
        holder.paymentmode.setText(report.getPaymode());
        holder.refrence.setText(report.getRefrencenumbe());
        // The amount follows the rupee sign with no space, e.g. 500 reads ₹500; payment mode,
        // reference and date are set as given.
        holder.credit_amount.setText("₹"+report.getAmmount());
        holder.date.setText(report.getDate());

        // Bank and member type show N/A when null, so optional values still fill their views.
        if (!(report.getBank()==null)){
            holder.bank.setText(report.getBank());
        }else {
            holder.bank.setText("N/A");
        }
        if (!(report.getMembertype()==null)){
            holder.membertpe.setText(report.getMembertype());
        }else {
            holder.membertpe.setText("N/A");
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (trahislist != null && !trahislist.isEmpty())
            return trahislist.size();
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView credit_amount,bank,paymentmode,refrence,date,membertpe;
        TextView statusTitle,agentId;
        View reqView,lineView;
        RelativeLayout userReqLayout;

        /**
         * Views are looked up once per holder from whichever of the three layouts was inflated.
         */
        public MyViewHolder(View view) {
            super(view);
            credit_amount =view.findViewById(R.id.text_amount);
            userReqLayout=view.findViewById(R.id.req_layout);
            reqView=view.findViewById(R.id.reqView);
            statusTitle =view.findViewById(R.id.statusTitle);
            agentId =view.findViewById(R.id.agentid);
            bank =view.findViewById(R.id.bank);
            paymentmode =view.findViewById(R.id.paymentmode);
            refrence =view.findViewById(R.id.refrence);
            date =view.findViewById(R.id.dated);
            membertpe =view.findViewById(R.id.membertpe);
         }
    }
}
