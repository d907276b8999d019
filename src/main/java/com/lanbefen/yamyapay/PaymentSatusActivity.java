/*
 * Shows the user's payment requests by status, switching between approved, pending and cancelled
 * views with three buttons. Each button styles itself as selected and the other two as unselected,
 * then swaps the fragment in credit_frame for the matching one. Each button also sets two static
 * fields: PaymentRequsetAdapter.states gets the status string, and the chosen fragment's status
 * field gets a label. These statics are global, so they keep the values of the last tap for any
 * code that reads them. onCreate loads the approved view first.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.yamyapay.Adapter.PaymentRequsetAdapter;
import com.lanbefen.yamyapay.Fragment.UserApprovedFragment;
import com.lanbefen.yamyapay.Fragment.UserCancelFragment;
import com.lanbefen.yamyapay.Fragment.UserPendingFragment;

public class PaymentSatusActivity extends AppCompatActivity {
    SwipeRefreshLayout refreshLayout4;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    Fragment fragment;

    Button userPending,userApproved,userCancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_satus);

        // The swipe gesture only stops the spinner at once; it does not reload any data.
        refreshLayout4=(SwipeRefreshLayout)findViewById(R.id.refreshh4);
        refreshLayout4.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout4.setRefreshing(false);
            }
        });
        userPending=(Button)findViewById(R.id.reqPending);
        userApproved=(Button)findViewById(R.id.reqApproved);
        userCancel=(Button)findViewById(R.id.reqCancel);


        // Approved is the starting view, and the buttons keep the styling from the layout until
        // one is tapped.
        fragment = new UserApprovedFragment();
        fragmentManager=getSupportFragmentManager();
        fragmentTransaction=fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in credit_frame, so only one status view
        // exists at a time and the shared tag "a" always refers to the current one.
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();
        // commit only schedules the transaction on the main thread, so these assignments happen
        // before the new fragment is attached.
        UserApprovedFragment.status = "Payment Status";
        PaymentRequsetAdapter.states = "Approved";

        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected button gets the yellow shape with white text, and the other two get
                // the border with semi-transparent black text.
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                fragment = new UserPendingFragment();
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                // The status strings are case sensitive and differ per button ("Approved",
                // "pending", "Cancel"), so any comparison against them must match exactly.
                PaymentRequsetAdapter.states = "pending";
                UserPendingFragment.status = "Payment Status";
            }
        });

        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                fragment = new UserApprovedFragment();
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                PaymentRequsetAdapter.states = "Approved";
                UserApprovedFragment.status = "Payment Status";
            }
        });

        userCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.yellow_button_shape));
                userCancel.setTextColor(getResources().getColor(R.color.whit));
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                // This handler works like the other two and differs only in the fragment class and
                // status string.
                fragment = new UserCancelFragment();
                fragmentManager=getSupportFragmentManager();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                PaymentRequsetAdapter.states = "Cancel";
                UserCancelFragment.status = "Payment Status";
            }
        });
    }

    /**
     * Gives the same result as pressing the system back button.
     */
    public void back_satus(View view) {
        onBackPressed();
    }
}
