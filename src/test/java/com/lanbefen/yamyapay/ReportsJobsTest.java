package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanbefen.yamyapay.Adapter.MiniStatementReportAdapter;
import com.lanbefen.yamyapay.models.REPORTItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.Backend;

/** Reports: the hub, ledgers, commission, DMT / settlement / gateway reports, day book, summary, complaints, receipts. */
public class ReportsJobsTest extends JobTest {

    @Test
    public void hubOpensTheReportsOfTheUserType() {
        Home home = home(RETAILER, RETAILER_PASS);
        ReportActivity hub = open(ReportActivity.class, click(home, home.findViewById(R.id.lvreport)));
        assertTrue(shown(hub, R.id.dmtreport) && shown(hub, R.id.gatewaytxnreport) && shown(hub, R.id.aepssettlementreport) && shown(hub, R.id.billreport));
        assertFalse(shown(hub, R.id.bank_list_card) || shown(hub, R.id.cardrechargereport));
        assertEquals("b", opens(hub, hub.findViewById(R.id.billreport), TransactionActivity.class).getStringExtra("screen"));
        assertEquals("t", opens(hub, byText(hub, "Transaction Report"), TransactionActivity.class).getStringExtra("screen"));
        opens(hub, hub.findViewById(R.id.dmtreport), DMTReport.class);
        opens(hub, hub.findViewById(R.id.dmttxnreport), DMTActivity.class);
        opens(hub, hub.findViewById(R.id.aepssettlementreport), SettleTxnActivity.class);
        opens(hub, hub.findViewById(R.id.gatewaytxnreport), GatewayTxnActivity.class);
        opens(hub, byText(hub, "Commission Report"), CommissionActivity.class);
        opens(hub, byText(hub, "Complaint Report"), ComplientActivity.class);

        Home dealerHome = home(DISTRIBUTOR, DISTRIBUTOR_PASS);
        ReportActivity dealerHub = open(ReportActivity.class, click(dealerHome, dealerHome.findViewById(R.id.lvreportD)));
        assertTrue(shown(dealerHub, R.id.bank_list_card) && shown(dealerHub, R.id.user_bank_details_card) && shown(dealerHub, R.id.cardrechargereport));
        assertFalse(shown(dealerHub, R.id.gatewaytxnreport) || shown(dealerHub, R.id.aepssettlementreport) || shown(dealerHub, R.id.aepstxnreport));
        opens(dealerHub, dealerHub.findViewById(R.id.cardrechargereport), RechargeReport.class);
        opens(dealerHub, dealerHub.findViewById(R.id.bank_list_card), BankListActivity.class);
        opens(dealerHub, byText(dealerHub, "User Report"), UsersList.class);
    }

    @Test
    public void ledgerAndBillReportsListTheWalletMoves() {
        Backend.Txn recharge = record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 5000, 4902.5, "");
        Backend.Txn bill = record(RETAILER, "Bill", "CA-778812", "BSES Rajdhani", 500, "Success", 2000, 1500, "");
        record(DISTRIBUTOR, "Recharge", "9811100000", "Jio", 10, "Success", 50000, 49990, "");
        signIn(RETAILER, RETAILER_PASS);

        TransactionActivity ledger = open(TransactionActivity.class, new Intent().putExtra("screen", "t"));
        RecyclerView rows = ledger.findViewById(R.id.credit_recycle);
        until(() -> column(rows, R.id.transectionid).size() > 0);
        assertEquals(List.of("Txn ID" + recharge.id), column(rows, R.id.transectionid));
        assertEquals(List.of("₹5000.00", "₹97.50", "₹4902.50"), List.of(column(rows, R.id.opening_amount).get(0),
                column(rows, R.id.debit_amount).get(0), column(rows, R.id.closing_amount).get(0)));
        assertEquals(List.of("9811122233 Airtel"), List.of(column(rows, R.id.tvnumber).get(0) + " " + column(rows, R.id.tvopretor).get(0)));

        TransactionActivity bills = open(TransactionActivity.class, new Intent().putExtra("screen", "b"));
        RecyclerView billRows = bills.findViewById(R.id.credit_recycle);
        until(() -> column(billRows, R.id.transectionid).size() > 0);
        assertEquals("Bill Wallet Report", text(bills, R.id.title));
        assertEquals(List.of("Txn ID" + bill.id), column(billRows, R.id.transectionid));
        assertEquals(List.of("₹500.00"), column(billRows, R.id.debit_amount));
    }

    @Test
    public void commissionAndSlabsAreListed() {
        Home home = home(RETAILER, RETAILER_PASS);
        CommissionActivity commission = open(CommissionActivity.class, click(home, home.findViewById(R.id.more)));
        RecyclerView rows = commission.findViewById(R.id.credit_recycle);
        until(() -> column(rows, R.id.opname).size() == 3);
        assertEquals(List.of("Airtel", "Jio", "Tata Play"), column(rows, R.id.opname));
        assertEquals(List.of("2.5 %", "3 Rs", "3.2 %"), column(rows, R.id.amount));
        assertFalse(rows.getChildAt(1).findViewById(R.id.slab).getVisibility() == View.VISIBLE);

        rows.getChildAt(0).findViewById(R.id.slab).performClick();   // the "Multi" row's slab button
        CommissionslabActivity slabs = open(CommissionslabActivity.class, shadowOf(commission).getNextStartedActivity());
        RecyclerView slabRows = slabs.findViewById(R.id.credit_recycle);
        until(() -> column(slabRows, R.id.minamount).size() == 2);
        assertEquals(List.of("Min Amt:100", "Min Amt:1001"), column(slabRows, R.id.minamount));
        assertEquals(List.of("Max Amt:1000", "Max Amt:5000"), column(slabRows, R.id.maxamount));
        assertEquals(List.of("Flat", "Percent"), column(slabRows, R.id.marjintype));
    }

    @Test
    public void dmtReportSharesTheReceiptAndRepeatsTheTransfer() {
        Backend.Txn sent = record(RETAILER, "DMT", "50100012345678", "HDFC Bank", 2500, "Success", 5000, 2475, "Ravi Kumar|HDFC0001234|9876543210");
        record(RETAILER, "DMT", "20011122233", "State Bank of India", 1000, "Failed", 2475, 2475, "Sita Devi|SBIN0000456|9876543210");
        signIn(RETAILER, RETAILER_PASS);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DMTReport report = open(DMTReport.class, null);
        RecyclerView rows = report.findViewById(R.id.recycleview);
        until(() -> column(rows, R.id.tvstatus).size() == 2);
        assertEquals(List.of("Failed", "Success"), column(rows, R.id.tvstatus));
        assertEquals(List.of("20011122233", "50100012345678"), column(rows, R.id.tvaccountno));
        assertEquals("RRN" + sent.id, column(rows, R.id.tvRRn).get(1));
        View success = rows.getChildAt(1);
        assertFalse(rows.getChildAt(0).findViewById(R.id.tvprint).getVisibility() == View.VISIBLE);

        Intent repeat = opens(report, success.findViewById(R.id.tvprint), DmtOperator.class);
        assertEquals(Arrays.asList("1", "50100012345678", "Ravi Kumar", "HDFC0001234", "HDFC Bank"), Arrays.asList(repeat.getStringExtra("screen"),
                repeat.getStringExtra("account"), repeat.getStringExtra("name"), repeat.getStringExtra("ifsccode"), repeat.getStringExtra("bankname")));

        success.findViewById(R.id.tvshare).performClick();
        Dialog receipt = ShadowDialog.getLatestDialog();
        until(() -> receipt.getWindow().getDecorView().getWidth() > 0);
        assertEquals("50100012345678", ((TextView) receipt.findViewById(R.id.tvaccountno)).getText().toString());
        receipt.findViewById(R.id.login).performClick();
        until(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(report).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanbefen.yamyapay.provider", shot.getAuthority());
        assertTrue(shot.getPath().startsWith("/cache_files/"));            // the receipt stays in the app's own cache

        report.findViewById(R.id.reqApproved).performClick();
        type(report, R.id.searchNumber, "20011122233");
        report.findViewById(R.id.btnsubmit).performClick();
        until(() -> column(rows, R.id.tvstatus).size() == 1);
        assertEquals(List.of("Sita Devi"), column(rows, R.id.tvrechangeid));
    }

    @Test
    public void dmtSettlementAndGatewayReportsListTheirTransactions() {
        Backend.Txn dmt = record(RETAILER, "DMT", "50100012345678", "HDFC Bank", 2500, "Success", 5000, 2475, "Ravi Kumar|HDFC0001234|9876543210");
        record(RETAILER, "Settlement", "HDFC Bank 50100012345678", "IMPS", 800, "Success", 1000, 200, "Weekly payout");
        record(RETAILER, "Gateway", "ORD7781", "UPI", 1500, "Success", 2475, 3975, "BANK-55102");
        signIn(RETAILER, RETAILER_PASS);

        DMTActivity dmtLedger = open(DMTActivity.class, null);
        RecyclerView dmtRows = dmtLedger.findViewById(R.id.credit_recycle);
        until(() -> column(dmtRows, R.id.dmtid).size() == 1);
        assertEquals(List.of("Dmt ID " + dmt.id, "₹2525.00", "Sharma Mobile Point"), List.of(column(dmtRows, R.id.dmtid).get(0),
                column(dmtRows, R.id.debit_amount).get(0), column(dmtRows, R.id.uservalue).get(0)));

        SettleTxnActivity settlements = open(SettleTxnActivity.class, null);
        RecyclerView settleRows = settlements.findViewById(R.id.credit_recycle);
        until(() -> column(settleRows, R.id.amtt).size() == 1);
        assertEquals(List.of("800.00", "HDFC Bank 50100012345678", "IMPS", "Weekly payout"), List.of(column(settleRows, R.id.amtt).get(0),
                column(settleRows, R.id.Bankdetails).get(0), column(settleRows, R.id.Txntype).get(0), column(settleRows, R.id.paymentremark).get(0)));

        GatewayTxnActivity gateway = open(GatewayTxnActivity.class, null);
        RecyclerView gatewayRows = gateway.findViewById(R.id.credit_recycle);
        until(() -> column(gatewayRows, R.id.TxnAmounts).size() == 1);
        assertEquals(List.of("₹1500.00", "BANK-55102", "UPI", "Success"), List.of(column(gatewayRows, R.id.TxnAmounts).get(0),
                column(gatewayRows, R.id.banktxnids).get(0), column(gatewayRows, R.id.TransferTypes).get(0), column(gatewayRows, R.id.Statuss).get(0)));
    }

    @Test
    public void dayBookSumsTheDayPickedOnHome() {
        Backend.Txn before = record(RETAILER, "Recharge", "9811122233", "Airtel", 50, "Success", 5050, 5000, "");
        before.date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86400000L)) + " 10:00:00";
        record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 5000, 4902.5, "");
        record(RETAILER, "Recharge", "9899988877", "Jio", 200, "Success", 4902.5, 4708.5, "");
        record(RETAILER, "Recharge", "9899988877", "Jio", 99, "Failed", 4708.5, 4708.5, "");
        record(RETAILER, "Fund", "", "Parent", 1000, "Success", 4708.5, 5708.5, "");
        backend.users.get(RETAILER).main = 5708.5;
        Home home = home(RETAILER, RETAILER_PASS);
        home.findViewById(R.id.lvdaybook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okbutton).performClick();
        UserDayBook book = open(UserDayBook.class, shadowOf(home).getNextStartedActivity());
        until(() -> !text(book, R.id.opbal).isEmpty());
        assertEquals(List.of("5000.00", "5708.50", "8.50", "300.00", "1000.00"), List.of(text(book, R.id.opbal),
                text(book, R.id.currntamt), text(book, R.id.commission), text(book, R.id.amt), text(book, R.id.reamt)));
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        until(() -> column(rows, R.id.name).size() == 2);
        assertEquals(List.of("Airtel", "Jio"), column(rows, R.id.name));
        assertEquals(List.of("100.00", "200.00"), column(rows, R.id.seamt));
    }

    @Test
    public void todaysSummaryShowsAmountsByStatusCommissionAndTopUps() throws Exception {
        signIn(DISTRIBUTOR, DISTRIBUTOR_PASS);
        post("Api/Mobile/Wallet", "UserID=101&Amount=500&TYPE=TOPUP&WalletType=1");     // a top-up received
        Home home = home(RETAILER, RETAILER_PASS);
        post("api/AppService/Recharge", "opid=1&mobno=9811122233&amt=240&Pin=1234");     // Airtel earns 2.5 %
        record(RETAILER, "Recharge", "9811122233", "Airtel", 50, "Failed", 5266, 5266, "");
        record(RETAILER, "Recharge", "9899988877", "Jio", 30, "Pending", 5266, 5236, "");
        backend.users.get(RETAILER).main = 5236;
        MiniStatement summary = open(MiniStatement.class, click(home, home.findViewById(R.id.lvministatement)));
        until(() -> !text(summary, R.id.main_balance).isEmpty());
        assertEquals(List.of("Bal ₹ 5236.00", "₹ 240", "₹ 50", "₹ 30", "₹ 6.00", "₹ 500.00"), List.of(text(summary, R.id.main_balance),
                text(summary, R.id.successRs), text(summary, R.id.failedRs), text(summary, R.id.pendingRs),
                text(summary, R.id.commission), text(summary, R.id.topup)));
    }

    @Test
    public void complaintsAreBookedFromBothReportsAndListed() {
        Backend.Txn dmt = record(RETAILER, "DMT", "50100012345678", "HDFC Bank", 2500, "Success", 5000, 2475, "Ravi Kumar|HDFC0001234|9876543210");
        Backend.Txn recharge = record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 2475, 2377.5, "");
        signIn(RETAILER, RETAILER_PASS);
        DMTReport report = open(DMTReport.class, null);
        RecyclerView rows = report.findViewById(R.id.recycleview);
        until(() -> column(rows, R.id.tvstatus).size() == 1);
        BookComplintActivity fromDmt = open(BookComplintActivity.class, click(report, rows.getChildAt(0).findViewById(R.id.tvcomplin)));
        assertEquals(dmt.id, text(fromDmt, R.id.com_txn));
        assertEquals("Complaint booked successfully, complaint id C5001", complain(fromDmt, "Amount not credited to beneficiary"));

        Activity aepsReport = Robolectric.buildActivity(Activity.class).setup().get();
        View row = statementRow(aepsReport, recharge);
        BookComplintActivity fromStatement = open(BookComplintActivity.class, click(aepsReport, row.findViewById(R.id.bookcomplinet)));
        assertEquals("Complaint booked successfully, complaint id C5002", complain(fromStatement, "Recharge not received"));

        ComplientActivity list = open(ComplientActivity.class, null);
        RecyclerView complaints = list.findViewById(R.id.recycleview);
        until(() -> column(complaints, R.id.comid).size() == 2);
        assertEquals(List.of("C5002", "C5001"), column(complaints, R.id.comid));
        assertEquals(List.of("TXNID:  " + recharge.id, "TXNID:  " + dmt.id), column(complaints, R.id.comtxn));
        assertEquals(List.of("Recharge not received", "Amount not credited to beneficiary"), column(complaints, R.id.comuserremark));
        assertEquals(List.of("Pending", "Pending"), column(complaints, R.id.compltstatus));
    }

    @Test
    public void complaintRules() {
        Backend.Txn recharge = record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 5000, 4902.5, "");
        Backend.Txn others = record(DISTRIBUTOR, "Recharge", "9811100000", "Jio", 10, "Success", 50000, 49990, "");
        signIn(RETAILER, RETAILER_PASS);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent booking = click(host, statementRow(host, recharge).findViewById(R.id.bookcomplinet));

        BookComplintActivity empty = open(BookComplintActivity.class, booking);
        empty.findViewById(R.id.com_subbutton).performClick();
        until(() -> texts(empty.getWindow().getDecorView()).contains("Please give remark!"));

        assertTrue(complain(open(BookComplintActivity.class, booking), "Recharge not received").startsWith("Complaint booked"));
        assertEquals("Already complain done", complain(open(BookComplintActivity.class, booking), "Still not received"));
        Intent notMine = new Intent(booking).putExtra("rechid", others.id);
        BookComplintActivity foreign = open(BookComplintActivity.class, notMine);
        assertEquals("", complain(foreign, "Not mine"));
        assertTrue(texts(foreign.getWindow().getDecorView()).contains("Transaction not found"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the receipt's bitmap goes into the PDF as a real PNG
    public void receiptIsSharedAsTextAndPrintedToAPdfOpenedThroughTheFileProvider() throws Exception {
        Backend.Txn recharge = record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 5000, 4902.5, "");
        signIn(RETAILER, RETAILER_PASS);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View row = statementRow(host, recharge);
        Intent shared = click(host, row.findViewById(R.id.tvshare));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Recharge ID: " + recharge.id + "\nStatus: Success"));
        MoneyTansferPrint print = open(MoneyTansferPrint.class, click(host, row.findViewById(R.id.tvprint)));
        assertEquals(List.of("Recharge Report", "Receipt No : T" + recharge.id, "9811122233", "Airtel", "Status : Success"),
                List.of(text(print, R.id.title), text(print, R.id.reciptno), text(print, R.id.acno), text(print, R.id.bname), text(print, R.id.status)));
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.View");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);

        until(() -> print.findViewById(R.id.layout).getWidth() > 0);
        print.findViewById(R.id.print).performClick();
        File file = new File(app().getCacheDir(), "Recharge.pdf");
        assertEquals("%PDF", new String(Files.readAllBytes(file.toPath()), 0, 4));
        Intent view = shadowOf(print).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals("com.lanbefen.yamyapay.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Recharge.pdf"));
    }

    @Test
    public void reportsFilterByDateAndMemberAndExpireTheSession() {
        Backend.Txn old = record(RETAILER, "Recharge", "9811122233", "Airtel", 100, "Success", 5100, 5002.5, "");
        old.date = "15/01/2025 09:30:00";
        Backend.Txn today = record(RETAILER, "Fund", "", "Parent", 1000, "Success", 5002.5, 6002.5, "");
        signIn(RETAILER, RETAILER_PASS);
        TransactionActivity ledger = open(TransactionActivity.class, new Intent().putExtra("screen", "t"));
        RecyclerView rows = ledger.findViewById(R.id.credit_recycle);
        until(() -> column(rows, R.id.transectionid).size() == 2);
        ledger.findViewById(R.id.radiodate).performClick();
        pickDates(rangePicker(ledger), LocalDate.of(2025, 1, 1), LocalDate.of(2025, 1, 31));
        until(() -> column(rows, R.id.transectionid).size() == 1);
        assertEquals(List.of("Txn ID" + old.id), column(rows, R.id.transectionid));
        assertEquals("2025-1-1", text(ledger, R.id.from_text));

        signIn(DISTRIBUTOR, DISTRIBUTOR_PASS);
        TransactionActivity dealer = open(TransactionActivity.class, new Intent().putExtra("screen", "t"));
        until(() -> texts(dealer.getWindow().getDecorView()).contains("No Record Availble") || dealer.findViewById(R.id.credit_recycle).getVisibility() == View.GONE);
        assertTrue(shown(dealer, R.id.eduserid));
        type(dealer, R.id.eduserid, "999");
        dealer.findViewById(R.id.btnsearch).performClick();
        until(() -> texts(dealer.getWindow().getDecorView()).contains("No member with user id 999 in your network"));
        type(dealer, R.id.eduserid, "101");
        dealer.findViewById(R.id.btnsearch).performClick();
        RecyclerView memberRows = dealer.findViewById(R.id.credit_recycle);
        until(() -> column(memberRows, R.id.transectionid).size() == 2);
        assertEquals("Txn ID" + today.id, column(memberRows, R.id.transectionid).get(0));

        app().getSharedPreferences("User_Detail", 0).edit().putString("token", "expired").commit();
        GatewayTxnActivity expired = open(GatewayTxnActivity.class, null);
        until(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Session expired"));
        ShadowDialog.getLatestDialog().findViewById(R.id.error_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** A transaction as another area's endpoint records it (Backend.record), with the wallet it moved. */
    Backend.Txn record(String mobile, String kind, String number, String operator, double amount, String status,
                       double opening, double closing, String note) {
        Backend.Txn t = backend.record(backend.users.get(mobile), kind, number, operator, amount, status);
        t.opening = opening; t.closing = closing; t.note = note;
        return t;
    }

    static Home home(String user, String password) {
        Home home = open(Home.class, signIn(user, password));
        until(() -> "1".equals(Home.BillisActive));
        return home;
    }

    static Intent click(Activity a, View v) {
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent opens(Activity a, View v, Class<?> screen) {
        Intent next = click(a, v);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A row of MiniStatementReportAdapter (the AEPS mini-statement report's list) for a recorded recharge. */
    static View statementRow(Activity host, Backend.Txn t) {
        REPORTItem item = new Gson().fromJson(new Gson().toJson(java.util.Map.of("MobileNO", t.number, "Operator", t.operator,
                "Status", t.status, "OrignalOperatorId", "OP" + t.id, "TxnId", "T" + t.id, "Amount", t.amount,
                "RechargeID", Integer.parseInt(t.id), "Date", t.date, "Image", "")), REPORTItem.class);
        MiniStatementReportAdapter adapter = new MiniStatementReportAdapter(host, new ArrayList<>(List.of(item)));
        MiniStatementReportAdapter.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /** Types a remark, confirms, and returns the message of the answer's alert ("" when it came as a snackbar). */
    static String complain(BookComplintActivity screen, String remark) {
        type(screen, R.id.com_edit, remark);
        screen.findViewById(R.id.com_subbutton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> answered(confirm) || screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return answered(confirm) ? shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString() : "";
    }

    static boolean answered(AlertDialog confirm) {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest != confirm && !(latest instanceof android.app.ProgressDialog);
    }

    /** The texts of one view id in a list's rows, in order. */
    static List<String> column(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    static View byText(Activity a, String text) {
        List<TextView> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), TextView.class, all);
        for (TextView t : all) if (t.getText().toString().equals(text)) return t;
        throw new AssertionError("no view says " + text);
    }
}
