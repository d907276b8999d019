/*
 * Supplies member rows to a spinner or another AdapterView, each row showing a member's id and
 * name from the Userlistmenu list. getCount and getView read the list directly, while getItem and
 * getItemId return null and 0 for every position. A selection therefore has to be matched to a
 * member by its position in the same list.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.yamyapay.Model.Userlistmenu;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class MemberSpinnerAdapter extends BaseAdapter {
    Context context;

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    LayoutInflater inflter;

    private ArrayList<Userlistmenu> bankDetaleMenus;

    public MemberSpinnerAdapter(Context applicationContext, ArrayList<Userlistmenu> bankDetaleMenus) {
        this.context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenus;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return bankDetaleMenus.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view passed in is ignored; because
        // the parent is null, the layout's root layout params are not applied.
        view = inflter.inflate(R.layout.spinner_rows, null);
        final Userlistmenu bankDetaleMenu = bankDetaleMenus.get(i);
        TextView names = view.findViewById(R.id.textView);
        TextView id = view.findViewById(R.id.id);

        id.setText(bankDetaleMenu.getId());
        names.setText(bankDetaleMenu.getName());
        return view;
    }
}
