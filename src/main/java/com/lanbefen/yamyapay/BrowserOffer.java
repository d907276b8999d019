/*
 * Lists the FULLTT plans from the fulltts argument in a RecyclerView and turns a tapped plan into
 * a prefilled mobile recharge. PlansAdapter gets only this list plus a price callback. That
 * callback rounds the price and copies it, the number, spinner position and circle from
 * BrowserFrag, and this class's opretorcode into MobileRechargeActivity's static fields. It then
 * starts that activity.
 */
package com.lanbefen.yamyapay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Adapter.PlansAdapter;
import com.lanbefen.yamyapay.Model.FULLTT;
import com.lanbefen.yamyapay.Network.RofferInterface;

import java.util.ArrayList;

public class BrowserOffer extends Fragment implements RofferInterface {

    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    ArrayList<FULLTT> transactionList0;
    public static String opretorcode = "";
    public static String mobilenumber = "";
    public static int spinnerPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_browser_offer, container, false);


        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This local callback, not the class's own empty price method, is the one given to the
        // adapter.
        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String price) {

                Intent it = new Intent(getActivity(), MobileRechargeActivity.class);
                MobileRechargeActivity.mobilenumber_str = BrowserFrag.mobilenumber ;
                // Math.round on the parsed float rounds halves up, e.g. "149.5" gives 150 and
                // "199" stays 199; text that is not a number throws NumberFormatException.
                int p =Math.round(Float.parseFloat(price));
                MobileRechargeActivity.amount_str = String.valueOf(p);
                // The operator code comes from this class's own static field, not BrowserFrag's
                // remapped one.
                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition=BrowserFrag.spinnerPosition;
                MobileRechargeActivity.circlename=BrowserFrag.circlename;

                startActivity(it);
            }
        };


        transactionList0 = (ArrayList<FULLTT>) getArguments().getSerializable("fulltts");

                // Only the FULLTT list slot is filled; every other list argument is null for this
                // tab.
                plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, transactionList0, null, null, null, null, null, null,null);
                plansAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(plansAdapter);

            return view;
        }

    /**
     * Required by the interface and left empty; taps are handled by the callback passed to the
     * adapter.
     */
    @Override
    public void price(String price) {

    }
}
