/*
 * Static helpers that build the app's modal dialogs: a progress dialog that cannot be cancelled, a
 * result dialog whose message colour follows keywords in its text, a logout confirmation and an
 * auth-error dialog. Both logout paths end the session the same way: they delete every row of
 * DatabaseHelper.TABLE, clear the "User_Detail" preferences, start LoginActivity and finish the
 * given activity. The auth-error path also writes "logout_success" under "value" in "login_store".
 * Each builder inflates a layout and finds views by id, so those ids must exist in the named
 * layout.
 */
package com.lanbefen.yamyapay.Network;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.yamyapay.Home;
import com.lanbefen.yamyapay.LoginActivity;
import com.lanbefen.yamyapay.R;

import es.dmoral.toasty.Toasty;

public class Dilog {

    /**
     * Returns the dialog without showing it, so the caller must show and dismiss it; the two flags
     * block both the back button and taps outside.
     */
    public static ProgressDialog dialog(Context cnt){
        ProgressDialog dilog = new ProgressDialog(cnt);
        dilog.setCancelable(false);
        dilog.setMessage("Please wait...");
        dilog.setCanceledOnTouchOutside(false);
        return dilog;
    }

    /**
     * txt is shown in both the title and the message view, and it must not be null because
     * contains is called on it.
     */
    public static void showCustomDialog(final Activity context, String txt) {
        final Dialog dialog = new Dialog(context, R.style.SheetDialog);
        dialog.setContentView(R.layout.my_dialog);
        Button buttonCancle=(Button)dialog.findViewById(R.id.buttonCancle);
        TextView sucesstxt = (TextView)dialog.findViewById(R.id.sucesstxt);
        TextView msg=(TextView)dialog.findViewById(R.id.msg);
        sucesstxt.setText(txt);
        msg.setText(txt);
        Log.e("gettext"," getmessage  " +txt);
        // The checks are case-sensitive and run in order, so "failed" wins over "success":
        // "payment failed, success later" turns red, while "processing" in lower case falls
        // through to black.
        if(txt.contains("failed")){
            msg.setTextColor( Color.parseColor("#F71504"));
        }else if(txt.contains("success")){
            msg.setTextColor( Color.parseColor("#ff51c61c"));
        }else if(txt.contains("Processing")){
            msg.setTextColor( Color.parseColor("#FFFF00"));
        }else{
            msg.setTextColor( Color.parseColor("#000000"));
        }
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button buttonOk=(Button)dialog.findViewById(R.id.buttonOk);
        // OK leaves the current screen by starting Home and finishing the activity passed in.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(context,Home.class);
                context.startActivity(it);
                context.finish();
            }
        });
        dialog.show();
    }

    /**
     * Cancel only shows an error toast and dismisses, with nothing cleared; OK ends the session.
     */
    public static void  logoutdilo(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.SheetDialog);
        dialog.setContentView(R.layout.logout_dilog);
        Button  buttonCancle=(Button)dialog.findViewById(R.id.buttonCancle);
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.error(activity,"Logout cancel", Toast.LENGTH_SHORT).show();
               dialog.dismiss();
            }
        });

        Button buttonOk=(Button)dialog.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only TABLE is emptied; rows in TABLE2 and TABLE3 stay.
                DatabaseHelper dataBaseHelper = new DatabaseHelper(activity);
                SQLiteDatabase sqLiteDatabase;
                sqLiteDatabase = dataBaseHelper.getWritableDatabase();
                sqLiteDatabase.execSQL("delete from " + DatabaseHelper.TABLE);
                sqLiteDatabase.close();


                SharedPreferences preferences = activity.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferenceEditor = preferences.edit();
                sharedPreferenceEditor.clear();
                sharedPreferenceEditor.apply();
                sharedPreferenceEditor.commit();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                dialog.dismiss();
                Toasty.success(activity,"Logout Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * cnt builds the dialog, while activity is used for preferences, the database and navigation;
     * with both cancel flags false, OK is the only way to leave it, and the dialog is returned
     * already shown.
     */
    public static Dialog authdialog(Context cnt, String authError, final Activity activity) {

        Dialog dialog = new Dialog(cnt);
        dialog.setContentView(R.layout.auth_error);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView mess = (TextView) dialog.findViewById(R.id.error);
        Button ok = (Button) dialog.findViewById(R.id.error_button);
        mess.setText(authError);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = activity.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferenceEditor = preferences.edit();
                sharedPreferenceEditor.clear();
                sharedPreferenceEditor.apply();
                sharedPreferenceEditor.commit();

                DatabaseHelper dataBaseHelper = new DatabaseHelper(activity);
                SQLiteDatabase    sqLiteDatabase = dataBaseHelper.getWritableDatabase();
                sqLiteDatabase.execSQL("delete from " + DatabaseHelper.TABLE);
                sqLiteDatabase.close();

                // This flag is written only on this path, not by logoutdilo.
                SharedPreferences prefs1 = activity .getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = prefs1.edit();
                editor1.putString("value", "logout_success");
                editor1.commit();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        dialog.show();
        // Width is set after show so the dialog spans the screen width while its height fits its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }




}
