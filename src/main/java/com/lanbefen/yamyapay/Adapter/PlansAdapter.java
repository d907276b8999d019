package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.COMBO;
import com.lanbefen.yamyapay.Model.FRC;
import com.lanbefen.yamyapay.Model.FULLTT;
import com.lanbefen.yamyapay.Model.RATECUTTER;
import com.lanbefen.yamyapay.Model.RDATum;
import com.lanbefen.yamyapay.Model.Romaing;
import com.lanbefen.yamyapay.Model.SM;
import com.lanbefen.yamyapay.Model.TOPUP;
import com.lanbefen.yamyapay.Model._3G4G;
import com.lanbefen.yamyapay.Network.RofferInterface;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

// One adapter for the R-offers and every plan tab: the caller passes the one list it shows, the rest null.
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    Context context;
    RofferInterface rofferInterface;
    ArrayList<String[]> plans = new ArrayList<>();

    public PlansAdapter(Context context, ArrayList<RDATum> rdata, RofferInterface rofferInterface, ArrayList<FULLTT> fulltts,
                        ArrayList<TOPUP> topups, ArrayList<_3G4G> gg, ArrayList<RATECUTTER> ratecutters, ArrayList<SM> sms,
                        ArrayList<Romaing> romaings, ArrayList<COMBO> combos, ArrayList<FRC> frcs) {
        this.context = context;
        this.rofferInterface = rofferInterface;
        if (rdata != null) for (RDATum p : rdata) plans.add(new String[]{p.getPrice(), p.getOfrtext(), ""});
        if (fulltts != null) for (FULLTT p : fulltts) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (topups != null) for (TOPUP p : topups) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (gg != null) for (_3G4G p : gg) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (ratecutters != null) for (RATECUTTER p : ratecutters) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (sms != null) for (SM p : sms) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (romaings != null) for (Romaing p : romaings) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (combos != null) for (COMBO p : combos) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
        if (frcs != null) for (FRC p : frcs) plans.add(new String[]{p.getRs(), p.getDesc(), p.getValidity()});
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mslist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String[] plan = plans.get(position);
        holder.price.setText("₹ " + plan[0]);
        holder.desc.setText(plan[1]);
        holder.validity.setText(plan[2]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rofferInterface.price(plan[0]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView validity, desc, price;

        public MyViewHolder(View itemView) {
            super(itemView);
            validity = itemView.findViewById(R.id.msDate);
            desc = itemView.findViewById(R.id.msType);
            price = itemView.findViewById(R.id.msAmount);
        }
    }
}
