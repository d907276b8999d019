package com.lanbefen.yamyapay.Adapter;

import android.content.Context;

import com.lanbefen.yamyapay.Model.Rechargreportmenu;

import java.util.ArrayList;

// Home's recent recharges: the same rows as the recharge report.
public class RechargeReportHomeAdapter extends RechargeReportAdapter {
    public RechargeReportHomeAdapter(Context applicationContext, ArrayList<Rechargreportmenu> trahislist) {
        super(applicationContext, trahislist);
    }
}
