package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Model.NotificationModel;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

// The stored push notifications: title and message.
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    ArrayList<NotificationModel> notificationlist;
    Context context;

    public RecyclerViewAdapter(ArrayList<NotificationModel> notificationlist, Context context) {
        this.notificationlist = notificationlist;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationModel notification = notificationlist.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
    }

    @Override
    public int getItemCount() {
        return notificationlist != null ? notificationlist.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, message;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.PName);
            message = itemView.findViewById(R.id.PValue);
        }
    }
}
