/*
 * Binds each beneficiary from the response list into a row showing its id, name, mobile, account,
 * bank and IFSC, and colours a status label by the status code. The row buttons forward to the
 * money object's transfer method with the row position, an action string and the beneficiary's
 * fields, so what each action does is decided outside this adapter. The list can be replaced later
 * through setFilteredData, which swaps the reference and redraws every row.
 */
package com.lanbefen.yamyapay.Adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.BeneficeryList;
import com.lanbefen.yamyapay.Model.Pojo_Search_No;
import com.lanbefen.yamyapay.R;
import com.lanbefen.yamyapay.money;

import java.util.List;

public class BeneficeryListAdapter extends RecyclerView.Adapter<BeneficeryListAdapter.MyViewHolder>{
    BeneficeryList beneficeryList;
    /**
     * Receives every button action through transfer(...); it must be non-null before any row
     * button is tapped.
     */
    money mny_txn;
    /**
     * Backing rows; it may be null, in which case getItemCount reports 0 rows.
     */
    List<Pojo_Search_No.dmtloginresponse.BeneficiaryBean> list;

    public BeneficeryListAdapter(BeneficeryList beneficeryList, List<Pojo_Search_No.dmtloginresponse.BeneficiaryBean> list,money money_tranfer) {
        this.beneficeryList= beneficeryList;
        this.list=list;
        this.mny_txn = money_tranfer;
    }

    // show the filtered list instead of the current one
    public void setFilteredData(List<Pojo_Search_No.dmtloginresponse.BeneficiaryBean> filteredData) {
        // Only the reference is stored, not a copy, so later changes the caller makes to
        // filteredData appear on the next redraw.
        list = filteredData;
        // Redraws all rows because no per-item difference is computed.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficary_list_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // position and report1 are captured by the click listeners below, so a click reports the
        // position the row had when it was bound, not a later one if the list shifts without a
        // rebind.
        final Pojo_Search_No.dmtloginresponse.BeneficiaryBean report1 =list.get(position);

        // String.valueOf turns a null field into the text "null" instead of failing.
        holder.id.setText(String.valueOf(report1.getId()));
        holder.name.setText(String.valueOf(report1.getBeneName()));
        holder.mobile.setText(String.valueOf(report1.getBeneMobileNo()));
        holder.account.setText(String.valueOf(report1.getAccountNo()));
        holder.bank.setText(String.valueOf(report1.getBankname()));
        holder.ifsc.setText(String.valueOf(report1.getIFSC()));

        Log.e("getbeneficery","getdata"+report1.getId());

        // Status "0" counts as verified: the transfer and verify buttons show and resend-OTP
        // hides. Any other value, e.g. "1", shows only resend-OTP. getStatus() must not be null or
        // equals throws.
        if (report1.getStatus().equals("0")) {
            holder.status.setText("Verified");
            holder.status.setTextColor(Color.parseColor("#23c11d"));
            holder.money_Transfer.setVisibility(View.VISIBLE);
            holder.verify.setVisibility(View.VISIBLE);
            holder.reSendOtp.setVisibility(View.GONE);
        } else {
            holder.status.setText("Not Verify");
            holder.status.setTextColor(Color.parseColor("#e92929"));
            holder.money_Transfer.setVisibility(View.GONE);
            holder.verify.setVisibility(View.GONE);
            holder.reSendOtp.setVisibility(View.VISIBLE);
        }

        holder.money_Transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null name is replaced by a single space; the other fields are passed
                // through toString(), so each of them must be non-null.
                if (report1.getBeneName() == null) {
                    mny_txn.transfer(position, "Verified", report1.getId().toString(), " ", report1.getBeneMobileNo().toString(), report1.getAccountNo().toString(), report1.getIFSC().toString(), report1.getBankname().toString(),report1.getBankId());
                } else {
                    mny_txn.transfer(position, "Verified", report1.getId().toString(), report1.getBeneName(), report1.getBeneMobileNo().toString(), report1.getAccountNo().toString(), report1.getIFSC().toString(), report1.getBankname().toString(),report1.getBankId());
                }
            }
        });
        // Sends the same arguments as the transfer button but tagged "Not Verify"; this button is
        // visible only for rows whose status is not "0".
        holder.reSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position, "Not Verify", report1.getId().toString(), report1.getBeneName() == null ? " " : report1.getBeneName().toString(), report1.getBeneMobileNo().toString(), report1.getAccountNo().toString(), report1.getIFSC().toString(), report1.getBankname().toString(),report1.getBankId());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("getstatus","status"+report1.getStatus());
                // Delete is forwarded only for status "Verified" or "0"; for any other status the
                // tap does nothing.
                if(report1.getStatus().equals("Verified") || report1.getStatus().equals("0")){
                    mny_txn.transfer(position,"Directdelete",report1.getId().toString(),report1.getBeneName() == null ? " " : report1.getBeneName().toString(),report1.getBeneMobileNo().toString(),report1.getAccountNo().toString(),report1.getIFSC().toString(),report1.getBankname().toString(),report1.getBankId());
                }

            }
        });
        // Tagged with lowercase "verify"; the action string is the only thing that tells the
        // receiver which button fired.
        holder.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mny_txn.transfer(position,"verify",report1.getId().toString(),report1.getBeneName() == null ? " " : report1.getBeneName().toString(),report1.getBeneMobileNo().toString(),report1.getAccountNo().toString(),report1.getIFSC().toString(),report1.getBankname().toString(),report1.getBankId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated item, so binding only has to set text, colour and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView id;
        public TextView name;
        public TextView mobile;
        public TextView account;
        public TextView bank;
        public TextView ifsc;
        public TextView status;
        public Button delete;
        public Button money_Transfer;
        public Button reSendOtp;
        public Button verify;

        public MyViewHolder(View view) {
            super(view);
            id = (TextView)view.findViewById(R.id.text_reqid);
            name = (TextView)view.findViewById(R.id.text_agentid);
            mobile = (TextView)view.findViewById(R.id.text_by);
            account = (TextView)view.findViewById(R.id.account);
            bank = (TextView)view.findViewById(R.id.text_paymentmode);
            ifsc = (TextView)view.findViewById(R.id.text_reference);
            status = (TextView)view.findViewById(R.id.text_status);
            delete = (Button)view.findViewById(R.id.ben_delete);
            money_Transfer = (Button)view.findViewById(R.id.ben_mny_txn);
            reSendOtp =(Button)view.findViewById(R.id.ben_resend_otp);
            verify = (Button)view.findViewById(R.id.verify);
        }
    }
}
