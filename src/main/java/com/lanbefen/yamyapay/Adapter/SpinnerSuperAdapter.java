/*
 * Supplies spinner rows for a list of BankSuperMenu entries, using the spinner_rows layout. Each
 * row shows the entry's full name as its label and the entry's id in the second view.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.yamyapay.Model.BankSuperMenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class SpinnerSuperAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private ArrayList<BankSuperMenu> bankDetaleMenus;
    public SpinnerSuperAdapter(Context applicationContext, ArrayList<BankSuperMenu> bankDetaleMenus ) {
        this.context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenus;

        inflter = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // The list must not be null. Its size is the number of rows.
        return bankDetaleMenus.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return no entry data, so a selection is resolved by position
        // against the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and fills it from the entry at position i.
        view = inflter.inflate(R.layout.spinner_rows, null);
        BankSuperMenu bankDetaleMenu=bankDetaleMenus.get(i);
        TextView names = (TextView) view.findViewById(R.id.textView);
        TextView id = (TextView) view.findViewById(R.id.id);
        id.setText(bankDetaleMenu.getId());
        // The visible label is the full name rather than a bank name, unlike the other spinner
        // adapters that share this layout.
        names.setText(bankDetaleMenu.getFullName());
        return view;
    }
}
