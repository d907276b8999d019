/*
 * Switches between pending, approved and cancelled payment requests shown as three tabs in one
 * container. Each button click restyles all three buttons so that only the clicked one is
 * highlighted. It then writes the state into the static UserPaymentRequsetAdapter.states and the
 * matching fragment's static status, and replaces the fragment in credit_frame. Because the state
 * lives in static fields, the tab clicked last decides the values that any code reading them will
 * see.
 */
package com.lanbefen.yamyapay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.yamyapay.Adapter.UserPaymentRequsetAdapter;
import com.lanbefen.yamyapay.Fragment.UserApprovedFragment;
import com.lanbefen.yamyapay.Fragment.UserCancelFragment;
import com.lanbefen.yamyapay.Fragment.UserPendingFragment;

public class UserPaymentRequestActivity extends AppCompatActivity {
    Button userPending, userApproved, userCancel;
    /**
     * These fields hold only the latest swap; each click overwrites all three.
     */
    Fragment fragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);
        userPending = findViewById(R.id.reqPending);
        userApproved =  findViewById(R.id.reqApproved);
        userCancel =  findViewById(R.id.reqCancel);

        // Pending is shown first, and the static fields are set to match just after the
        // transaction is committed.
        fragment = new UserPendingFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Every swap uses the tag "a", so the current tab fragment can be found by that tag
        // whichever tab it is.
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();

        // These values and the pending click handler's values must agree, so the first view and a
        // later return to Pending see the same state.
        UserPaymentRequsetAdapter.states="pending";
        UserPendingFragment.status="User Payment Request";
        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the yellow shape and white text; the other two get the
                // border shape and semi-transparent black text.
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                UserPaymentRequsetAdapter.states="pending";
                UserPendingFragment.status="User Payment Request";
                fragment = new UserPendingFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                        }
        });
        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                // The state strings differ in case: "pending" is lower case while "Approved" and
                // "Cancel" are capitalised, so any code comparing them must match them exactly.
                UserPaymentRequsetAdapter.states="Approved";
                UserApprovedFragment.status="User Payment Request";
                fragment = new UserApprovedFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });
       userCancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Cancel is highlighted with the red shape instead of the yellow one.
               userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.red_button_shape));
               userCancel.setTextColor(getResources().getColor(R.color.whit));

               userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
               userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

               userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
               userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
               UserPaymentRequsetAdapter.states="Cancel";
               UserCancelFragment.status="User Payment Request";
               fragment = new UserCancelFragment();
               fragmentManager = getSupportFragmentManager();
               // replace removes whatever fragment is in credit_frame before adding the new one,
               // so a single tab fragment sits there after each swap.
               fragmentTransaction = fragmentManager.beginTransaction();
               fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
               fragmentTransaction.commit();
           }
       });
    }

    /**
     * Only navigates back; the View parameter fits a click-handler signature.
     */
    public void back_satus(View view) {
        onBackPressed();
    }
}
