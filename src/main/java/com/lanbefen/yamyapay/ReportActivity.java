/*
 * Shows a menu of report cards and opens one report screen for each tap. onCreate first sets the
 * bill and DMT cards from the flags held in Home, then applies a user-type block read from the
 * "User_Detail" preferences, and that block can override the earlier settings. Each remaining
 * method starts one target activity and takes a View, the signature a layout onClick handler
 * needs. The layout must contain every id looked up here, because setVisibility is called on each
 * result without a null check.
 */
package com.lanbefen.yamyapay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ReportActivity extends AppCompatActivity {
    /**
     * Cards whose visibility onCreate switches by feature flag and by user type.
     */
    CardView user_bank_details_card, bank_list_card, cardrechargereport, dmtreport, dmttxnreport, billreport, gatewaytxnreport, aepstxnreport, aepssettlementreport, userlist_card;
    SwipeRefreshLayout refreshLayout;

    /**
     * Value of the "user" preference, read in onCreate; it is an empty string when the key is
     * absent.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        refreshLayout = findViewById(R.id.refreshh);
        // The refresh gesture reloads nothing: the listener stops the spinner at once, so a pull
        // only shows and hides it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });
        user_bank_details_card = findViewById(R.id.user_bank_details_card);
        bank_list_card = findViewById(R.id.bank_list_card);
        cardrechargereport = findViewById(R.id.cardrechargereport);
        dmtreport = findViewById(R.id.dmtreport);
        dmttxnreport = findViewById(R.id.dmttxnreport);
        billreport = findViewById(R.id.billreport);
        gatewaytxnreport = findViewById(R.id.gatewaytxnreport);
        aepstxnreport = findViewById(R.id.aepstxnreport);
        aepssettlementreport = findViewById(R.id.aepssettlementreport);
        // Both keys default to "", so a missing preference makes every comparison below false and
        // sends execution into the else branches.
        SharedPreferences prefss = getSharedPreferences("User_Detail", MODE_PRIVATE);
        type = prefss.getString("user", "");
        String USERTYPE = prefss.getString("USERTYPE", "");
        Log.e("type", "     " + USERTYPE);
        // Home.BillisActive must be non-null when this runs, since equals is called on it; only
        // the exact string "1" shows the card.
        if (Home.BillisActive.equals("1")) {
            billreport.setVisibility(View.VISIBLE);

        } else {
            billreport.setVisibility(View.GONE);
        }
        // This DMT toggle does not decide the final state: both branches of the user-type check
        // below set dmtreport and dmttxnreport to VISIBLE, so those two cards end up shown even
        // when DmtisActive is not "1".
        if (Home.DmtisActive.equals("1")) {
            dmtreport.setVisibility(View.VISIBLE);
            dmttxnreport.setVisibility(View.VISIBLE);
        } else {
            dmtreport.setVisibility(View.GONE);
            dmttxnreport.setVisibility(View.GONE);
        }
        // Matching is exact and case-sensitive. "Distributor" and "Master Distributor" get the
        // bank and card-recharge reports and lose the gateway and AEPS ones.
        if (USERTYPE.equals("Distributor")
                || USERTYPE.equals("Master Distributor")) {
            bank_list_card.setVisibility(View.VISIBLE);
            user_bank_details_card.setVisibility(View.VISIBLE);
            cardrechargereport.setVisibility(View.VISIBLE);
            dmtreport.setVisibility(View.VISIBLE);
            dmttxnreport.setVisibility(View.VISIBLE);
            gatewaytxnreport.setVisibility(View.GONE);
            aepssettlementreport.setVisibility(View.GONE);
            aepstxnreport.setVisibility(View.GONE);
        } else {
            bank_list_card.setVisibility(View.GONE);
            user_bank_details_card.setVisibility(View.GONE);
            cardrechargereport.setVisibility(View.GONE);
            dmtreport.setVisibility(View.VISIBLE);
            dmttxnreport.setVisibility(View.VISIBLE);
            gatewaytxnreport.setVisibility(View.VISIBLE);
            aepssettlementreport.setVisibility(View.VISIBLE);
        }
        if (type.equalsIgnoreCase("4") || type.equalsIgnoreCase("5") || type.equalsIgnoreCase("6")) {

        }
    }

    public void recharge_report(View view) {
        Intent it = new Intent(ReportActivity.this, RechargeReport.class);
        startActivity(it);
    }

    /**
     * Shares TransactionActivity with transaction_report; the "screen" extra ("b" here, "t" there)
     * is what tells the two apart.
     */
    public void bill_report(View view) {
        Intent it = new Intent(ReportActivity.this, TransactionActivity.class);
        it.putExtra("screen", "b");
        startActivity(it);
    }

    public void commission_report(View view) {
        Intent it = new Intent(ReportActivity.this, CommissionActivity.class);
        startActivity(it);
    }

    public void dmtreport(View view) {
        Intent intent = new Intent(ReportActivity.this, DMTReport.class);
        startActivity(intent);
    }

    public void dmttxnreport(View view) {
        Intent intent = new Intent(ReportActivity.this, DMTActivity.class);
        startActivity(intent);
    }

    public void aepssettlereport(View view) {
        Intent intent = new Intent(ReportActivity.this, SettleTxnActivity.class);
        startActivity(intent);
    }

    public void aepstxnreport(View view) {
        Intent intent = new Intent(ReportActivity.this, AEPSTxnActivity.class);
        startActivity(intent);
    }

    public void gatewaytxnreport(View view) {
        Intent intent = new Intent(ReportActivity.this, GatewayTxnActivity.class);
        startActivity(intent);
    }

    public void transaction_report(View view) {
        Intent it = new Intent(ReportActivity.this, TransactionActivity.class);
        it.putExtra("screen", "t");
        startActivity(it);
    }

    public void compilentreport(View view) {
        Intent it = new Intent(ReportActivity.this, ComplientActivity.class);
        startActivity(it);
    }

    public void Userreport(View view) {
        Intent it = new Intent(ReportActivity.this, UsersList.class);
        startActivity(it);
    }

    public void banklist(View view) {
        Intent it = new Intent(ReportActivity.this, BankListActivity.class);
        startActivity(it);
    }

    public void User_bank_report(View view) {
        Intent it = new Intent(ReportActivity.this, BankDetails.class);
        startActivity(it);
    }

    /**
     * Delegates to the normal back handling, so it behaves like the system back button.
     */
    public void back(View view) {
        onBackPressed();
    }
}
