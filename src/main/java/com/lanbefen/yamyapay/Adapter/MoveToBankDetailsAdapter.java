/*
 * Shows saved bank accounts without edit actions: each BankDetaleMenu is bound to a
 * move_to_bank_details row with holder name, IFSC code, account number and bank name, plus an
 * Active or InActive label. Edit and delete icons are hidden on every row.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.BankDetaleMenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class MoveToBankDetailsAdapter extends RecyclerView.Adapter<MoveToBankDetailsAdapter.MyviewHolder>{
    Context context;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;
    Activity activity;
    public MoveToBankDetailsAdapter(Context context, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus = bankDetaleMenus;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.move_to_bank_details, viewGroup, false);
        return new MyviewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, int i) {

        final BankDetaleMenu bankDetaleMenu = bankDetaleMenus.get(i);

        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());

    // getActive must not return null, since equals is called on it; only false gives InActive with
    // the grey rounded background, while true shows Active in black text.
    if (bankDetaleMenu.getActive().equals(false)) {
        myviewHolder.activeStatus.setText("InActive");
        myviewHolder.activeStatus.setBackgroundResource(R.drawable.roundbtngrey);
    } else {
        myviewHolder.activeStatus.setTextColor(ContextCompat.getColor(myviewHolder.itemView.getContext(), R.color.black));
        myviewHolder.activeStatus.setText("Active");
    }


        // Edit and delete are hidden on every bind, so no row in this list offers changes.
        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.delete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the other adapters, so the list passed to the
        // constructor must not be null.
        return bankDetaleMenus.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView accountholdername,ifccode,accountnumber2,bankname;
        ImageView editdetile,delete;
        TextView activeStatus;

        /**
         * Views are looked up once per holder; each id must exist in move_to_bank_details.
         */
        public MyviewHolder(View itemView) {
            super(itemView);
            accountholdername=itemView.findViewById(R.id.accountholdername);
            ifccode=itemView.findViewById(R.id.ifccode);
            accountnumber2=itemView.findViewById(R.id.accountnumber2);
            bankname=itemView.findViewById(R.id.bankname);
            editdetile=itemView.findViewById(R.id.editdetile);
            delete=itemView.findViewById(R.id.delete);
             activeStatus=itemView.findViewById(R.id.activeStatus);

        }
    }
}
