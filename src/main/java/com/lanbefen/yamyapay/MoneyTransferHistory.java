/*
 * Loads the user's money-transfer history from the server and lists it in a RecyclerView, with
 * pull-to-refresh repeating the same request. onCreateView reads the app version code and the
 * saved token, sets up the list and the refresh listener, and starts the first load.
 * moneyTransHistory enqueues the Retrofit call, and its callback shows an auth dialog, a filled
 * list, an empty-state background or a snackbar, depending on the ERROR code in the response.
 */
package com.lanbefen.yamyapay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.yamyapay.Adapter.MoneyTransferHistoryAdapter;
import com.lanbefen.yamyapay.Model.MONEYHISREPORT;
import com.lanbefen.yamyapay.Model.PojoMoneyTransHis;
import com.lanbefen.yamyapay.Network.Api;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferHistory extends Fragment {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ArrayList<MONEYHISREPORT> trahislist = new ArrayList<>();
    FrameLayout frameLayout;
    ImageView back;
    SharedPreferences sharedPreferences;
    String token;
    /**
     * Sent with every request; it stays empty if the package lookup fails.
     */
    String versionCode ="";
    PackageInfo pInfo = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_transfer_history, container, false);

/*---------------------------------version----------------------------------------------*/

        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
/*---------------------------------Token---------------------------------------------*/
        sharedPreferences = getActivity().getSharedPreferences("User_Detail", Context.MODE_PRIVATE);

        // Null when no token has been saved; it is passed to the server as is.
        token = sharedPreferences.getString("token", null);

        frameLayout=view.findViewById(R.id.frameback);
        recyclerView=view.findViewById(R.id.credit_recycle);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself when the list updates.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);


        refreshLayout = view.findViewById(R.id.rech_his_fresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                moneyTransHistory();
            }
        });
        moneyTransHistory();
        return view;
    }

    private void moneyTransHistory() {
        // Resets the list visibility and the plain background first, so an empty-state image from
        // an earlier load is cleared before the new result arrives.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Log.e("moneyTransHistory", "                    "+ token + "                     " + versionCode);

        Call<PojoMoneyTransHis> money_trans_history = Api.getClint().money_transaction_history_callback(token,versionCode);
        money_trans_history.enqueue(new Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {
                // The dialog and refresh spinner are stopped before the detached check, so they
                // end even if the fragment is gone. getActivity() is null once the fragment is
                // detached, and nothing else is touched then.
                dialog.dismiss();
                refreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()){

                    PojoMoneyTransHis report = response.body();


                    // ERROR 9 opens the authentication dialog with the server message, 0 means
                    // data, and any other code shows the message in a snackbar. A non-successful
                    // HTTP response only stops the spinners.
                    if (report.getERROR().equals("9")){

                        Dialogclass.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());

                    } else if (report.getERROR().equals("0")){


                        trahislist = report.getREPORT();

                        if (trahislist != null){

                            // A new adapter is built on each successful load, replacing the
                            // previous list.
                            MoneyTransferHistoryAdapter moneyTransferHistoryAdapter = new MoneyTransferHistoryAdapter(getActivity().getApplicationContext(), trahislist);
                            recyclerView.setAdapter(moneyTransferHistoryAdapter);

                        }else if (report.getMESSAGE().equals("No Record Availble")){

                            // The list is hidden and the empty-data drawable shown only when
                            // REPORT is null and the message matches exactly; otherwise the screen
                            // stays as reset at the start of the load.
                            recyclerView.setVisibility(View.GONE);

                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        }

                    } else {

                        Snackbar snackbar = Snackbar.make(refreshLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                // A failed or timed-out call shows the timeout toast only when the fragment is
                // still attached.
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }


}
