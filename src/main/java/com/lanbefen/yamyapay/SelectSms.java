/*
 * Shows the SMS plans passed in the fragment arguments as a list and turns a tap on a plan into a
 * recharge. onCreateView reads the "sms" list and hands it to PlansAdapter with a RofferInterface
 * callback. When the adapter reports a price, the callback fills static fields of
 * MobileRechargeActivity, starts it and closes the host activity.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.PlansAdapter;
import com.lanbefen.yamyapay.Model.SM;
import com.lanbefen.yamyapay.Network.RofferInterface;

import java.util.ArrayList;

public class SelectSms extends Fragment {


    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    /**
     * Filled from the "sms" argument by an unchecked cast, so the Bundle must hold an ArrayList of
     * SM under that key.
     */
    ArrayList<SM> transactionList4;
    public static String mobilenumber = "";
    /**
     * Read when a plan is tapped, not when the view is built, so it must hold the operator code by
     * then.
     */
    public static String opretorcode = "";
    public static int spinnerPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser_offer, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        final RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String price) {
                Intent it = new Intent(getActivity(), MobileRechargeActivity.class);
                // The number, spinner position and circle come from BrowserFrag's static fields,
                // not from this class.
                MobileRechargeActivity.mobilenumber_str = BrowserFrag.mobilenumber;
                // round the selected plan price to a whole amount
                int prc = Math.round(Float.parseFloat(price));


                // Math.round on the parsed float rounds half up, so "199.5" gives 200 and "149.4"
                // gives 149; a non-numeric price throws NumberFormatException.
                MobileRechargeActivity.amount_str =  String.valueOf(prc);

                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition = BrowserFrag.spinnerPosition;
                MobileRechargeActivity.circlename = BrowserFrag.circlename;
                // Values travel through static fields rather than Intent extras, so they are all
                // set before startActivity.
                startActivity(it);
                getActivity().finish();
            }

        };

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        transactionList4 = (ArrayList<SM>) getArguments().getSerializable("sms");

        // The SMS list fills the eighth argument slot and every other plan list is null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, null, null, null, null, transactionList4, null, null, null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        // The dialog is dismissed before the view is returned.
        progressDialog.dismiss();
        return view;
    }
}
