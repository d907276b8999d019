/*
 * Shows money-transfer report entries as RecyclerView rows and adds three per-row actions: share a
 * receipt, repeat a transfer, and book a complaint. Each bind reads the saved shop profile from
 * the "User_Detail" preferences, fills the row, and colours it by status. Tapping share opens a
 * receipt dialog filled with the shop profile and the entry. Its button shows a progress dialog,
 * saves the dialog as a JPEG in the cache directory, and hands it to a share chooser. The progress
 * dialog is held in a field so that share and takeScreenshot can close it whether the capture
 * works or fails.
 */
package com.lanbefen.yamyapay.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbefen.yamyapay.BookComplintActivity;
import com.lanbefen.yamyapay.DmtOperator;
import com.lanbefen.yamyapay.Model.DMTReportPojo;
import com.lanbefen.yamyapay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class DMTReportAdapter extends RecyclerView.Adapter<DMTReportAdapter.MyViewHolder> {
    /**
     * Shop profile values copied from preferences on each bind; the share dialog reads them later
     * when it is opened.
     */
    String savemobilenumber,SHOPNAME,MOBILENUMBER,EMAIL,USERTYPE;
    ArrayList<DMTReportPojo.REPORTBean> rechargreportmenus = new ArrayList<>();
    Context applicationContext;
    public static String states = "";
    String username;
    String pwd;
    String tokenvalue;
    View itemView;
    ArrayList<DMTReportPojo.REPORTBean> trahislist;
    /**
     * Image path of the most recently bound entry, after its '~' characters are removed.
     */
    String imgurl;
    /**
     * Holds "no" until a screenshot file is written, then that file's path.
     */
    private String sharePath = "no";
    /**
     * Progress dialog created by the receipt button; share and takeScreenshot's catch block close
     * it, so it must exist before takeScreenshot runs.
     */
    ProgressDialog dialog1;
    /**
     * The list is kept as given, so changes the caller makes to it show up after the next notify
     * call.
     */
    public DMTReportAdapter(Context applicationContext, ArrayList<DMTReportPojo.REPORTBean> trahislist) {
        this.applicationContext = applicationContext;
        this.trahislist = trahislist;
    }

    @Override
    public DMTReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGrouparent, int arg1) {
        // Kept in a field because onBindViewHolder gets its Context from it to open the
        // preferences; RecyclerView always creates a holder before it binds one, so the field is
        // set by then.
        itemView = LayoutInflater.from(viewGrouparent.getContext()).inflate(R.layout.dmreportlist, viewGrouparent, false);
        DMTReportAdapter.MyViewHolder viewHolder = new DMTReportAdapter.MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder made for one
        // position is only reused for that same position.
        return position;
    }


    /**
     * Caches the row's views once, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView print, tvstatus, tvnumber, tvamount, tvdate, tvmobileno, tvaccountno, bookcomplin,
                tvtime, tvmedium,bookcomplinet,tvearn,share;
        LinearLayout lvlayoutshow, lvminlayout;
        TextView txid, tvrechargeid, tvopreatorid,tvrole,tvRRn,tvbankname;
        ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
            tvrole = (TextView) view.findViewById(R.id.tvrole);
            tvmobileno = (TextView) view.findViewById(R.id.tvmobileno);
            tvaccountno = (TextView) view.findViewById(R.id.tvaccountno);
            print = (TextView) view.findViewById(R.id.tvprint);
            bookcomplin = (TextView) view.findViewById(R.id.tvcomplin);
            lvlayoutshow = (LinearLayout) view.findViewById(R.id.lvlayoutshow);
            lvminlayout = (LinearLayout) view.findViewById(R.id.lvminlayout);
            txid = (TextView) view.findViewById(R.id.tvtranaction);
            tvstatus = (TextView) view.findViewById(R.id.tvstatus);
            tvrechargeid = (TextView) view.findViewById(R.id.tvrechangeid);
            tvopreatorid = (TextView) view.findViewById(R.id.tvopreatorid);
            tvnumber = (TextView) view.findViewById(R.id.tvmobile);
            tvamount = (TextView) view.findViewById(R.id.tvamount);
            tvmedium = (TextView) view.findViewById(R.id.tvmedium);
            tvdate = (TextView) view.findViewById(R.id.tvdate);
            tvtime = (TextView) view.findViewById(R.id.tvtime);
            tvRRn = (TextView) view.findViewById(R.id.tvRRn);
            bookcomplinet = (TextView) view.findViewById(R.id.bookcomplinet);
            imageView = (ImageView) view.findViewById(R.id.imgopertor);
            tvearn = (TextView) view.findViewById(R.id.earn);
            tvbankname = (TextView) view.findViewById(R.id.tvbankname);
            share = (TextView) view.findViewById(R.id.tvshare);
        }}

    @Override
    public void onBindViewHolder(final MyViewHolder myviewHolder, final int i) {
        // Preferences are read again on every bind, so profile changes show up on rows bound
        // later.
        SharedPreferences prefs1 = itemView.getContext().getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
        tokenvalue = prefs1.getString("token", "");
        username = prefs1.getString("username", "");
        pwd = prefs1.getString("pwd", "");
        savemobilenumber = prefs1.getString("mobilenumber", "");
        SHOPNAME = prefs1.getString("SHOPNAME", "");
        MOBILENUMBER= prefs1.getString("MOBILENUMBER", "");
        EMAIL= prefs1.getString("EMAIL", "");
        USERTYPE= prefs1.getString("USERTYPE", "");
        // The entry is final so the click listeners below can use it after this method returns.
        final DMTReportPojo.REPORTBean bankDetaleMenu = trahislist.get(i);
        imgurl = bankDetaleMenu.getImages();
        // Entries with no image path keep whatever the layout shows; otherwise Glide shows the
        // operator icon until the image loads.
        if(imgurl!=null){
            // For example "~/Images/op.png" becomes "/Images/op.png", which is then appended to
            // the fixed base URL.
            imgurl = imgurl.replace("~", "");
            Log.e("imgurl", "    " + imgurl);
            String picurl = "https://images.example" + imgurl;
            Glide.with(applicationContext).load(picurl).placeholder(R.drawable.operatoricon).into(myviewHolder.imageView);
        }
        myviewHolder.tvamount.setText(bankDetaleMenu.getAmount());
        myviewHolder.txid.setText(bankDetaleMenu.getTxnId());
        myviewHolder.tvnumber.setText(bankDetaleMenu.getOrignalOperatorId());
        myviewHolder.tvrechargeid.setText(bankDetaleMenu.getName());
        myviewHolder.tvmobileno.setText(bankDetaleMenu.getMobile());
        myviewHolder.tvmedium.setText(bankDetaleMenu.getOperator());
        myviewHolder.tvstatus.setText(bankDetaleMenu.getStatus());
        myviewHolder.tvdate.setText(bankDetaleMenu.getDate());
        myviewHolder.tvaccountno.setText(bankDetaleMenu.getAccountNo());
        myviewHolder.tvrole.setText(bankDetaleMenu.getRoles());
        myviewHolder.tvbankname.setText(bankDetaleMenu.getBankName());
        // The RRN view and tvnumber both show the original operator id.
        myviewHolder.tvRRn.setText(bankDetaleMenu.getOrignalOperatorId());
        // Status must not be null here. Each branch sets every view it changes, so a reused row
        // never keeps an earlier row's look: "Success" shows print and complaint and turns green,
        // "Failed" hides both and turns red, and any other value, such as "Pending", hides both
        // and turns blue.
        if (bankDetaleMenu.getStatus().equalsIgnoreCase("Success")) {
            myviewHolder.print.setVisibility(View.VISIBLE);
            myviewHolder.bookcomplin.setVisibility(View.VISIBLE);
            // Context.getDrawable(int) needs API 21, so older devices keep the layout's default
            // background but still get the status colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                myviewHolder.lvminlayout.setBackground(applicationContext.getDrawable(R.drawable.reportgreenlayout));
            }
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#ff51c61c"));
        } else if (bankDetaleMenu.getStatus().equalsIgnoreCase("Failed")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                myviewHolder.lvminlayout.setBackground(applicationContext.getDrawable(R.drawable.reportlayout));
            }
            myviewHolder.print.setVisibility(View.GONE);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#F71504"));
            myviewHolder.bookcomplin.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                myviewHolder.lvminlayout.setBackground(applicationContext.getDrawable(R.drawable.processing_reportlayout));
            }
            myviewHolder.print.setVisibility(View.GONE);
            myviewHolder.tvstatus.setTextColor(Color.parseColor("#0645AD"));
            myviewHolder.bookcomplin.setVisibility(View.GONE);
        }
        // Builds a new receipt dialog on each tap; its transaction field shows getId, while the
        // row's shows getTxnId.
        myviewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(applicationContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_dmtreport);
                Button login=dialog.findViewById(R.id.login);
                TextView tvstatus = (TextView) dialog.findViewById(R.id.tvstatus);
                TextView tvnumber = (TextView) dialog.findViewById(R.id.tvmobile);
                TextView tvrechargeid = (TextView) dialog.findViewById(R.id.tvrechangeid);
                TextView tvmobileno = (TextView) dialog.findViewById(R.id.tvmobileno);
                TextView tvaccountno = (TextView) dialog.findViewById(R.id.tvaccountno);
                TextView txid = (TextView) dialog.findViewById(R.id.tvtranaction);
                TextView tvmedium = (TextView) dialog.findViewById(R.id.tvmedium);
                TextView tvdate = (TextView) dialog.findViewById(R.id.tvdate);
                TextView tvrrnNumber = (TextView) dialog.findViewById(R.id.tvrrnNumber);
                TextView tvamount = (TextView) dialog.findViewById(R.id.tvamount);
                TextView tvprint = dialog.findViewById(R.id.tvprint);
                TextView tvname = (TextView) dialog.findViewById(R.id.tvname);
                TextView tvemail = (TextView) dialog.findViewById(R.id.tvemail);
                TextView tvphnnumber = (TextView) dialog.findViewById(R.id.tvphnnumber);
                // Shop name, phone and email come from the preference values saved by the last
                // bind, not from the entry.
                tvname.setText(SHOPNAME);
                tvphnnumber.setText(MOBILENUMBER);
                tvemail.setText(EMAIL);
                tvamount.setText(bankDetaleMenu.getAmount());
                txid.setText(bankDetaleMenu.getId());
                tvnumber.setText(bankDetaleMenu.getOrignalOperatorId());
                tvrechargeid.setText(bankDetaleMenu.getName());
                tvrrnNumber.setText(bankDetaleMenu.getOrignalOperatorId());
                tvmobileno.setText(bankDetaleMenu.getMobile());
                tvmedium.setText(bankDetaleMenu.getOperator());
                tvstatus.setText(bankDetaleMenu.getStatus());
                tvdate.setText(bankDetaleMenu.getDate());
                tvaccountno.setText(bankDetaleMenu.getAccountNo());
                // The dialog itself is passed on, so the captured image is the receipt exactly as
                // shown, including this button.
                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1 = new ProgressDialog(applicationContext);
                        dialog1.setMessage("Please wait...");
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.show();
                        takeScreenshot(dialog);
                    }
                });
                dialog.show();
            }
        });
        // Opens the transfer screen prefilled with this beneficiary's account, IFSC and bank, with
        // an empty amount for the user to enter.
        myviewHolder.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(applicationContext, DmtOperator.class);
                it.putExtra("screen", "1");
                it.putExtra("account",bankDetaleMenu.getAccountNo());
                it.putExtra("mobile", bankDetaleMenu.getMobile());
                it.putExtra("name", bankDetaleMenu.getName());
                it.putExtra("amount","");
                it.putExtra("ifsccode", bankDetaleMenu.getIFSCCode());
                it.putExtra("bankname", bankDetaleMenu.getBankName());
                Log.e("getbankname","dmtreport "+bankDetaleMenu.getBankName()+" "+ bankDetaleMenu.getIFSCCode());
                applicationContext.startActivity(it);

            }
        });
        // Passes the entry's identifiers and status to the complaint screen; the operator id must
        // not be null because toString is called on it.
        myviewHolder.bookcomplin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(applicationContext, BookComplintActivity.class);
                intent.putExtra("date", bankDetaleMenu.getDate());
                intent.putExtra("txnid", bankDetaleMenu.getTxnId());
                intent.putExtra("mobile", bankDetaleMenu.getMobile());
                intent.putExtra("amount", bankDetaleMenu.getAmount());
                intent.putExtra("DMTID", bankDetaleMenu.getId());
                intent.putExtra("operaid", bankDetaleMenu.getOrignalOperatorId().toString());
                intent.putExtra("opera", bankDetaleMenu.getOperator());
                intent.putExtra("status", bankDetaleMenu.getStatus());
                applicationContext.startActivity(intent);
            }
        });


    }

    /**
     * A null list counts as empty rather than failing.
     */
    public int getItemCount() {
        if (trahislist != null) {
            return trahislist.size();
        } else {
            return 0;
        }
    }
    /**
     * Shares the saved image through a FileProvider content URI instead of a file path, and grants
     * the receiving app read access to it. The authority is the package name plus ".provider", and
     * getUriForFile throws if no provider covers the cache file; that exception reaches
     * takeScreenshot's catch block.
     */
    private void share(String filePath) {
        // The progress dialog closes before the chooser opens, so the user is not left behind a
        // spinner.
        dialog1.dismiss();
        File imageFile = new File(filePath);
        Uri photoURI = FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", imageFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            applicationContext.startActivity(Intent.createChooser(intent, "Share Screenshot"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(applicationContext, "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Draws the dialog's root view into a bitmap, writes it to the cache directory, then calls
     * share. Any Throwable along the way, such as a null window, an I/O error or running out of
     * memory, closes the progress dialog and shows a toast.
     */
    private void takeScreenshot(Dialog dialog) {
        Date now = new Date();
        DateFormat.format("yyyyMMddhhmmss", now);
        try {
            // The file is named from the Date's default string form with ".jpeg" added, so taps in
            // different seconds give different files.
            String mPath = applicationContext.getCacheDir().toString() + "/"
                    + now + ".jpeg";
            View v1 = dialog.getWindow().getDecorView().getRootView();
            // The drawing cache only exists while it is enabled, so the bitmap is copied with
            // createBitmap before the cache is turned off and its buffer released.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // Quality 100 is the highest JPEG setting and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            // The stream is flushed and closed before sharing, so the receiving app reads a
            // complete file.
            outputStream.close();
            String filePath = imageFile.getPath();
            BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            sharePath = filePath;
            share(filePath);
        } catch (Throwable e) {
            e.printStackTrace();
            dialog1.dismiss();
            Toast.makeText(applicationContext, "Unable to share receipt", Toast.LENGTH_SHORT).show();
        }
    }

}
