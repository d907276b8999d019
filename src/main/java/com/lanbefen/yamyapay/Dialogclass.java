/*
 * Builds two dialogs used across screens. One is a non-cancelable "Please wait..." progress dialog
 * that the caller must show and dismiss. The other is an auth-error dialog that is shown at once;
 * its button wipes the stored user details, marks the login store as logged out and returns to
 * LoginActivity.
 */
package com.lanbefen.yamyapay;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Dialogclass {
    /**
     * Returns the dialog without showing it; the caller shows and dismisses it.
     */
    public static ProgressDialog dialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
    /**
     * Because back presses and outside taps are blocked, the OK button is the only way to close
     * this dialog, and it always logs the user out.
     */
    public static Dialog authdialog(Context context, String msg, Activity activity) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.auth_error);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView mess = dialog.findViewById(R.id.error);
        Button ok = dialog.findViewById(R.id.error_button);
        mess.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the whole "User_Detail" file, including the token that report screens
                // read. Both apply and commit then write the cleared state.
                SharedPreferences shared = context.getSharedPreferences("User_Detail", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = shared.edit();
                editor.clear();
                editor.apply();
                editor.commit();
                final SharedPreferences share = context.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor_mpin = share.edit();
                // Records the logout under "value" in "login_store", a separate preferences file
                // that is not cleared.
                editor_mpin.putString("value", "logout_success");
                editor_mpin.commit();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                // Finishing the given activity keeps back navigation from returning to the screen
                // that hit the auth error.
                activity.finish();
            }
        });

        dialog.show();

        // The window is widened to full width after show(), with the height wrapping the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;

    }
}
