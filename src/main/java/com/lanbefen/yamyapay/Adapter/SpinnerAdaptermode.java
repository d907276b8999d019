/*
 * Supplies spinner rows for a list of ModePojo.BANKLISTBean entries, using the shared spinner_rows
 * layout. Each row shows the entry's type name and its ID side by side.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.yamyapay.Model.ModePojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class SpinnerAdaptermode extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    /**
     * The empty list created here is replaced by the constructor's argument, so the count follows
     * whatever list the constructor receives.
     */
    ArrayList<ModePojo.BANKLISTBean> banklistBeans=new ArrayList<>();
    public SpinnerAdaptermode(Context applicationContext, ArrayList<ModePojo.BANKLISTBean> banklistBeans ) {
        this.context = applicationContext;
        this.banklistBeans = banklistBeans;

        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        return banklistBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId give no entry data, so a selected entry is found by position in
        // the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row and fills it from the bean at position i.
        view = inflter.inflate(R.layout.spinner_rows, null);
        ModePojo.BANKLISTBean bankDetaleMenu=banklistBeans.get(i);
        TextView names = (TextView) view.findViewById(R.id.textView);
        TextView id = (TextView) view.findViewById(R.id.id);
        // The ID text and the type name come from the same bean, keeping the two views of a row in
        // step.
        id.setText(bankDetaleMenu.getID());
        names.setText(bankDetaleMenu.getTypeName());
        return view;
    }
}
