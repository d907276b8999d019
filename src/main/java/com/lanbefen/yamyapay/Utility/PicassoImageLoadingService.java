package com.lanbefen.yamyapay.Utility;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ss.com.bannerslider.ImageLoadingService;

// loads the banner slider's images with Glide
public class PicassoImageLoadingService implements ImageLoadingService {

    private final Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
