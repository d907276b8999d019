package com.lanbefen.yamyapay.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.SERVICELIST;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.MyViewHolder> {
    Context context;
    ArrayList<SERVICELIST> servicelists;
    Activity activity;
    // ids of the checked services, sent with the registration
    public static ArrayList<String> selchkboxlist = new ArrayList<>();

    public ServiceListAdapter(Context context, ArrayList<SERVICELIST> servicelists, Activity activity) {
        this.context = context;
        this.servicelists = servicelists;
        this.activity = activity;
        selchkboxlist.clear();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.foodcategoryrow, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final SERVICELIST service = servicelists.get(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(service.getName());
        holder.checkBox.setChecked(selchkboxlist.contains(service.getId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selchkboxlist.add(service.getId());
                } else {
                    selchkboxlist.remove(service.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return servicelists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chxfood);
        }
    }
}
