/*
 * Shows BankDetaleMenu accounts read-only, using the same bankdetailes layout as the editable bank
 * list. Binding fills the holder name, IFSC, account number and bank name, then hides the edit and
 * delete icons. No click listeners are attached.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.BankDetaleMenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class BankdetaileAdapter  extends RecyclerView.Adapter<BankdetaileAdapter.MyviewHolder> {

    Context context;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;
    Activity activity;


    public BankdetaileAdapter(Context context, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus= bankDetaleMenus;
        this.activity = activity;

    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bankdetailes, viewGroup, false);

        return new MyviewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyviewHolder myviewHolder, final int i) {


        final BankDetaleMenu bankDetaleMenu = bankDetaleMenus.get(i);
        // The shared layout carries edit and delete icons. Setting both to GONE on every bind
        // keeps them hidden in each recycled row and frees their space.
        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());
        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.delete.setVisibility(View.GONE);


    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null. Its current size is the row count.
        return bankDetaleMenus.size();
    }

    /**
     * Looks up all six views once per row. The two icon views are found only so that binding can
     * hide them.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView accountholdername;
        TextView ifccode;
        TextView accountnumber2;
        TextView bankname;
        ImageView editdetile,delete;

        public MyviewHolder(View itemView) {
            super(itemView);

            accountholdername = (TextView) itemView.findViewById(R.id.accountholdername);
            ifccode = (TextView) itemView.findViewById(R.id.ifccode);
            accountnumber2 = (TextView) itemView.findViewById(R.id.accountnumber2);
            bankname = (TextView) itemView.findViewById(R.id.bankname);
            editdetile = (ImageView) itemView.findViewById(R.id.editdetile);
            delete = (ImageView) itemView.findViewById(R.id.delete);


        }
    }
}
