package com.lanbefen.yamyapay.Adapter;

import android.content.Context;

import java.util.ArrayList;

import ss.com.bannerslider.SliderAdapter;

// the Home banner slides, one per image URL
public class MainSliderAdapter extends SliderAdapter {

    private final ArrayList<String> images;

    public MainSliderAdapter(Context context, ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public String getImageUrl(int position) {
        return images.get(position);
    }
}
