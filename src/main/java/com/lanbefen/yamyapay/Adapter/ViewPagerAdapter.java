/*
 * Pages through slider images. Each page inflates custom_layout, loads the item's image into its
 * ImageView with Glide, and adds the page to the ViewPager. instantiateItem stores the page's
 * ImageView and URL in fields and then calls pic(), which reads those fields, so that order must
 * hold for every page. While imgurl is null, pic falls back to the noimage drawable.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.Model.slider_pojo;
import com.lanbefen.yamyapay.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<slider_pojo.AppSilderlistBean> albumList;
    ImageView imageView;
    String imgurl;


    public ViewPagerAdapter(Context context, ArrayList<slider_pojo.AppSilderlistBean> albumList) {
        this.context = context;
        this.albumList = albumList;
    }

    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so an identity
        // check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final slider_pojo.AppSilderlistBean album = albumList.get(position);


        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the page is attached only by the addView call below.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);
        imageView = (ImageView) view.findViewById(R.id.imageView);


         if (album.getImageUrl() != null) {
            // imgurl is only overwritten when the item has a URL; otherwise the previous value
            // stays in place.
            imgurl = album.getImageUrl().toString();


        }
        pic();

        ViewPager vp = (ViewPager) container;
        // Index 0 inserts the page at the front of the pager's children.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        // Removes the view that instantiateItem returned for this position.
        viewPager.removeView(view);
    }

    private void pic() {

        if (imgurl != null) {
            // Server paths come as "~/..."; strip the tilde before joining with the host
            imgurl = imgurl.replace("~", "");
            Log.e("imgurl", "         " + imgurl);


            String picurl = "https://app-host.example/".concat(imgurl);
            Glide.with(context).load(picurl).into(imageView);
        } else {

            Glide.with(context).load(R.drawable.noimage).placeholder(R.drawable.noimage).into(imageView);

        }
    }


}
