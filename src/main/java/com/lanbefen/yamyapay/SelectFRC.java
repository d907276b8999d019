/*
 * Lists the FRC plans handed over in the fragment's arguments and forwards the chosen price to
 * MobileRechargeActivity on a tap. The view is built from the shared offer layout. The tap
 * callback copies the number, circle and spinner position from BrowserFrag, the operator code from
 * this class's static opretorcode and the rounded amount from the tapped plan, then launches the
 * recharge screen. The "frcs" list is bound to a PlansAdapter in the slot reserved for FRC plans.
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
import com.lanbefen.yamyapay.Model.FRC;
import com.lanbefen.yamyapay.Network.RofferInterface;

import java.util.ArrayList;

public class SelectFRC extends Fragment {
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    public static int spinnerPosition;
    /**
     * Only opretorcode is read in this class, inside the tap callback; the number and spinner
     * position used there come from BrowserFrag.
     */
    public static String opretorcode = "", mobilenumber = "";
    ArrayList<FRC> transactionList7;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser_offer, container, false);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String pricess) {
                Intent it = new Intent(getActivity(), MobileRechargeActivity.class);
                MobileRechargeActivity.mobilenumber_str = BrowserFrag.mobilenumber;
                // For example, "247.25" parses to 247.25 and rounds to 247; a value that is not a
                // number throws NumberFormatException.
                int price=Math.round(Float.parseFloat(pricess));
                MobileRechargeActivity.amount_str = String.valueOf(price);
                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition = BrowserFrag.spinnerPosition;
                MobileRechargeActivity.circlename = BrowserFrag.circlename;
                startActivity(it);
                // Finishing the host activity means the recharge screen does not return here on
                // back.
                getActivity().finish();
            }
        };
        // Opened and closed in the same synchronous pass, so it is already dismissed when the view
        // is returned.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        Bundle bundle = this.getArguments();
        // Requires arguments holding an ArrayList<FRC> under "frcs"; without a bundle,
        // getSerializable is called on null.
        transactionList7 = (ArrayList<FRC>) bundle.getSerializable("frcs");
        // FRC plans take the last (eleventh) argument, and every other list slot is null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, null, null, null, null,
                null, null, null, transactionList7);
        // Called before setAdapter, when nothing observes the adapter yet; attaching it below is
        // what triggers the first layout.
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return view;
    }
}
