/*
 * Shows a single-choice list of devices with radio buttons and reports the chosen one. Only items
 * that are both active and app-enabled get a visible row; the rest are collapsed to GONE.
 * selectedPosition tracks the one checked row. Checking a radio stores its position, rebinds every
 * row so only that row stays checked, and passes the item's id and name to the ItemClickListener.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.ItemClickListener;
import com.lanbefen.yamyapay.Model.LISTItem;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class DeviceSelectAdapter extends RecyclerView.Adapter<DeviceSelectAdapter.MyviewHolder> {
    private ArrayList<LISTItem> ds;
    Context context;
    /**
     * -1 means no row is selected yet, so no radio starts checked.
     */
    int selectedPosition = -1;
    /**
     * Written in onBindViewHolder and read by pic(), so each bind must set it before calling
     * pic().
     */
    String imgurl;
    ItemClickListener deviceItemClickListener;
    public DeviceSelectAdapter(Context context, ArrayList<LISTItem> ds,ItemClickListener deviceItemClickListener) {
        this.context = context;
        this.ds = ds;
        this.deviceItemClickListener = deviceItemClickListener;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvdeviceselect, viewGroup, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder myviewHolder, final int i) {
        final LISTItem dmt = ds.get(i);
        if (dmt.isIsActive() && dmt.isIsApp()) {
            myviewHolder.RvDevice.setVisibility(View.VISIBLE);
        } else{
            myviewHolder.RvDevice.setVisibility(View.GONE);
        }
        myviewHolder.tvdeviceName.setText(dmt.getName());
        // The listener is cleared before setChecked so that restoring the state on a reused holder
        // does not fire the previous row's listener.
        myviewHolder.imgCheck.setOnCheckedChangeListener(null);
        myviewHolder.imgCheck.setChecked(i == selectedPosition);
        imgurl = String.valueOf(dmt.getImages());
        pic(myviewHolder.img);
        myviewHolder.imgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uncheck events are ignored; only the row being checked updates the selection.
                if(b){
                    // getAdapterPosition gives the holder's current position, which stays correct
                    // even if the list shifted after this bind captured i.
                    selectedPosition = myviewHolder.getAdapterPosition();
                    // Rebinding all rows re-runs setChecked with the new selectedPosition, which
                    // unchecks the radio chosen before.
                    notifyDataSetChanged();
                    deviceItemClickListener.selectedID(String.valueOf(dmt.getId()),dmt.getName());
                }
            }
        });
    }

    /**
     * Removes "~" from the stored path and appends it to the media base URL; a null path loads the
     * noimage drawable instead.
     */
    private void pic(ImageView img) {

        if (imgurl != null) {
            imgurl = imgurl.replace("~", "");
            String picurl = "https://media.example" + imgurl;
            Glide.with(context).load(picurl).into(img);

        } else {
            Glide.with(context)
                    .load(R.drawable.noimage)
                    .placeholder(R.drawable.noimage)
                    .into(img);
        }
    }
    @Override
    public int getItemCount() {
        return ds.size();
    }
public class MyviewHolder extends RecyclerView.ViewHolder{
        TextView tvdeviceName;
        ImageView img;
        RadioButton imgCheck;
        RelativeLayout RvDevice;
    public MyviewHolder(@NonNull View itemView) {
        super(itemView);
        tvdeviceName = itemView.findViewById(R.id.tvdeviceName);
        img = itemView.findViewById(R.id.img);
        imgCheck = itemView.findViewById(R.id.imgCheck);
        RvDevice = itemView.findViewById(R.id.RvDevice);
    }
}
}
