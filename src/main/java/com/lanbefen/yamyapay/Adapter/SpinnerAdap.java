/*
 * Supplies spinner rows for a list of operator entries, each row showing the operator name and an
 * image. getView inflates a row and stores its ImageView and the entry's image path in fields. It
 * then calls pic, which reads those fields to load the picture with Glide, so pic relies on
 * getView having set them first. A null list is treated as empty.
 */
package com.lanbefen.yamyapay.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.Model.OpretorsPojo;
import com.lanbefen.yamyapay.R;

import java.util.List;

public class SpinnerAdap extends BaseAdapter {
    ImageView imageView;
    List<OpretorsPojo.OperatorBean> spinnerlist4;
    LayoutInflater inflater = null;
    Context applicationContext;
    TextView textView;
    String imgurl;

    public SpinnerAdap(Context applicationContext, List<OpretorsPojo.OperatorBean> spinnerlist4) {
        this.applicationContext = applicationContext;
        this.spinnerlist4 = spinnerlist4;
        inflater = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so the spinner shows nothing.
        if(spinnerlist4!=null){
            return spinnerlist4.size();
        }else{
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the operator entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spin_item, null);
        imageView = (ImageView) view.findViewById(R.id.spinimg);
        textView = (TextView) view.findViewById(R.id.spintxt);
        if(spinnerlist4!=null){
            OpretorsPojo.OperatorBean postpaidSpinner=spinnerlist4.get(position);
            Log.d("operators: ", String.valueOf(postpaidSpinner.getOperatorname()));
            // imgurl is reset to null when the entry has no image. Otherwise a path left from an
            // earlier row would be loaded into this row.
            if(postpaidSpinner.getOperator_img() !=null) {
                imgurl = postpaidSpinner.getOperator_img().toString();
            } else {
                imgurl = null;
            }
            // A null name leaves the layout's default text in place.
            if(postpaidSpinner.getOperatorname()!=null){
                textView.setText(postpaidSpinner.getOperatorname());
            }
            pic();
        }
        return view;
    }

    private void pic() {
        if (imgurl != null) {
            // Every tilde is removed before the path is appended to the fixed base URL. For
            // example, "~Content/op.png" becomes "Content/op.png".
            imgurl = imgurl.replace("~", "");
            String picurl = "https://payapp.example/"+imgurl;
            Log.d("imagurl: ", picurl);
            // The operatoricon drawable is shown while the remote image loads.
            Glide.with(applicationContext).load(picurl).placeholder(R.drawable.operatoricon).into(imageView);
        } else {
            // With no image path, the default operator icon is loaded directly into the row's
            // image.
            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon).into(imageView);
        }
    }
}
