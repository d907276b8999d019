package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.yamyapay.Network.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

/** Money transfer: DMT home, sender login/registration, profile and history, beneficiaries, transfers. */
public class DmtJobsTest extends JobTest {

    static final String SENDER = "9811100001"; // the seed's verified sender: Anita Sharma (verified), Mohan Lal (not)

    @Test
    public void dmtHomeOpensBothTransferModes() {
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        home.findViewById(R.id.dmt_data).performClick();
        Dmt_home dmt = open(Dmt_home.class, started(home, Dmt_home.class));
        dmt.findViewById(R.id.moneytransfer).performClick();
        started(dmt, ImpsNeft.class);
        dmt.findViewById(R.id.instantmoneytransfer).performClick();
        started(dmt, DmtOperator.class);
    }

    @Test
    public void newSenderRegistersAndVerifiesWithOtp() {
        signIn(RETAILER, RETAILER_PASS);
        String mobile = "9822200001";
        ImpsNeft s = sender(mobile);                                   // LoginDMT 1: the register dialog
        until(() -> dialogWith(R.id.surname) != null);
        Dialog reg = dialogWith(R.id.surname);
        ((TextView) reg.findViewById(R.id.cus_name)).setText("Priya");
        ((TextView) reg.findViewById(R.id.surname)).setText("Singh");
        ((TextView) reg.findViewById(R.id.cus_code)).setText("4110");
        reg.findViewById(R.id.register_button).performClick();
        until(() -> alert() != null);
        assertTrue(text(alert()).contains("valid 6-digit PIN code"));
        ((TextView) reg.findViewById(R.id.cus_code)).setText("411001");
        reg.findViewById(R.id.register_button).performClick();
        until(() -> dialogWith(R.id.confirm_button) != null);
        assertTrue(text(dialogWith(R.id.confirm_button)).contains("Sender registered"));

        s = sender(mobile);                                            // LoginDMT 2: registered, OTP not yet entered
        until(() -> dialogWith(R.id.countdownText) != null);
        Dialog otp = dialogWith(R.id.countdownText);
        ((TextView) otp.findViewById(R.id.cus_name)).setText("000000");
        otp.findViewById(R.id.register_button).performClick();
        until(() -> alert() != null && text(alert()).contains("Invalid OTP"));
        ((TextView) otp.findViewById(R.id.cus_name)).setText(backend.otps.get(mobile));
        otp.findViewById(R.id.register_button).performClick();
        until(() -> text(dialogWith(R.id.confirm_button)).contains("Sender verified"));
        dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        started(s, MoneyTransferProfile.class);                        // LoginDMT again: 0
    }

    @Test
    public void profileShowsTheSenderAndHisLimits() {
        signIn(RETAILER, RETAILER_PASS);
        MoneyTransferProfile p = profile(SENDER);
        assertEquals("Ravi Kumar", text(p, R.id.name));
        assertEquals(SENDER, text(p, R.id.pro_number));
        assertEquals("₹0", text(p, R.id.consumed_limit));
        assertEquals("₹25000", text(p, R.id.month_limit));
        p.findViewById(R.id.trans_his1).performClick();
        until(() -> p.findViewById(R.id.credit_recycle) != null && !shown(p, R.id.credit_recycle));   // "No Record Availble"
    }

    @Test
    public void addBeneficiaryIsVerifiedAtTheBankWithThePin() {
        signIn(RETAILER, RETAILER_PASS);
        profile(SENDER);
        Add_Beneficiary add = open(Add_Beneficiary.class, null);
        Spinner banks = add.findViewById(R.id.ben_spinner);
        until(() -> banks.getAdapter() != null);
        banks.setSelection(2);                                         // ICICI Bank ("Select a Bank" comes last)
        until(() -> text(add, R.id.ifsc).equals("ICIC0000105"));
        type(add, R.id.add_name, "Sunil");
        type(add, R.id.add_account, "000401234567");
        add.findViewById(R.id.add_submit).performClick();
        until(() -> dialogWith(R.id.pinview) != null);
        pin("9999");
        until(() -> texts(add.getWindow().getDecorView()).contains("Invalid transaction PIN"));
        pin("1234");
        until(() -> dialogWith(R.id.buttonOk) != null);
        assertEquals("SUNIL VERMA", text(add, R.id.add_name));
        assertTrue(text(dialogWith(R.id.buttonOk)).contains("Beneficiary verified successfully"));
        dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        started(add, MoneyTransferProfile.class);
        Api.BASE_URL = backend.url() + "down/";                        // a bank list answered with an HTTP error
        Add_Beneficiary down = open(Add_Beneficiary.class, null);
        settle();
        assertNull(((Spinner) down.findViewById(R.id.ben_spinner)).getAdapter());
    }

    @Test
    public void beneficiaryListSearchVerifyAndDeleteWithOtp() {
        signIn(RETAILER, RETAILER_PASS);
        profile(SENDER);
        BeneficeryList list = open(BeneficeryList.class, null);
        RecyclerView rows = rows(list, 2);
        ((SearchView) list.findViewById(R.id.beneficiary_search)).setQuery("mohan", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.beneficiary_search)).setQuery("", false);
        rows(list, 2);

        row(rows, 0).findViewById(R.id.verify).performClick();         // Anita Sharma, verified
        pin("1234");
        until(() -> dialogWith(R.id.confirm_button) != null);
        assertTrue(text(dialogWith(R.id.confirm_button)).contains("ANITA SHARMA"));

        row(rows, 0).findViewById(R.id.ben_delete).performClick();
        until(() -> alert() != null);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // "Are you sure?"
        until(() -> alert() != null && text(alert()).contains("OTP sent"));
        AlertDialog otp = alert();
        find(otp.getWindow().getDecorView(), EditText.class).setText(backend.otps.get(SENDER));
        otp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BeneficeryList reloaded = open(BeneficeryList.class, started(list, BeneficeryList.class));
        RecyclerView left = rows(reloaded, 1);
        assertEquals("Mohan Lal", ((TextView) row(left, 0).findViewById(R.id.text_agentid)).getText().toString());
    }

    @Test
    public void sendMoneyToAVerifiedBeneficiary() {
        signIn(RETAILER, RETAILER_PASS);
        profile(SENDER);
        BeneficeryList list = open(BeneficeryList.class, null);
        row(rows(list, 2), 0).findViewById(R.id.ben_mny_txn).performClick();
        until(() -> list.findViewById(R.id.tvbenename) != null);
        assertEquals("30012345678", text(list, R.id.tvaccountno));
        assertTrue(transfer(list, "1000").contains("Transfer success: ₹1000 sent to Anita Sharma"));
        assertEquals(3000 - 1000 - 10, backend.users.get(RETAILER).dmt, 0.001);
        Backend.Txn t = backend.txns.get(backend.txns.size() - 1);
        assertEquals("DMT", t.kind);
        assertEquals(10, t.charge, 0.001);

        MoneyTransferProfile p = profile(SENDER);
        assertEquals("₹1000", text(p, R.id.consumed_limit));
        assertEquals("₹24000", text(p, R.id.remaning_limit));
        p.findViewById(R.id.trans_his1).performClick();
        until(() -> p.findViewById(R.id.credit_recycle) != null);
        RecyclerView history = rows(p, 1);
        assertEquals("30012345678", ((TextView) row(history, 0).findViewById(R.id.text_beneficiary)).getText().toString());
        assertEquals("SUCCESS", ((TextView) row(history, 0).findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void transferIsRefusedOverTheLimitTheBalanceOrWithAWrongPin() {
        signIn(RETAILER, RETAILER_PASS);
        profile(SENDER);
        BeneficeryList list = open(BeneficeryList.class, null);
        row(rows(list, 2), 0).findViewById(R.id.ben_mny_txn).performClick();
        until(() -> list.findViewById(R.id.tvbenename) != null);
        assertTrue(transfer(list, "26000").contains("over the sender's remaining limit of ₹25000"));
        assertTrue(transfer(list, "2995").contains("insufficient DMT wallet balance"));  // 2995 + charge 30 > 3000
        assertTrue(transfer(list, "50").contains("minimum amount is ₹100"));
        submit(list, "500");
        pin("4321");
        until(() -> dialogWith(R.id.buttonOk) != null);
        assertTrue(text(dialogWith(R.id.buttonOk)).contains("Transfer failed: invalid transaction PIN"));
        assertEquals(3000, backend.users.get(RETAILER).dmt, 0.001);
        assertTrue(backend.txns.isEmpty());
    }

    @Test
    public void dmtOperatorRepeatsATransferFromTheDmtReport() {
        signIn(RETAILER, RETAILER_PASS);
        Intent repeat = new Intent().putExtra("screen", "1").putExtra("account", "50100234567").putExtra("mobile", "9811100012")
                .putExtra("name", "MOHAN LAL").putExtra("amount", "").putExtra("ifsccode", "HDFC0001234").putExtra("bankname", "HDFC Bank");
        DmtOperator op = open(DmtOperator.class, repeat);              // as DMTReportAdapter's "print" builds it
        Spinner banks = op.findViewById(R.id.ben_spinner);
        until(() -> banks.getAdapter() != null);
        assertEquals("HDFC Bank", banks.getSelectedItem());
        assertEquals("MOHAN LAL", text(op, R.id.Beneficiary_name));
        assertEquals("HDFC0001234", text(op, R.id.ifsc_code));        // the earlier transfer's branch stays
        banks.setSelection(1);                                         // until the user picks a bank: then its IFSC
        until(() -> text(op, R.id.ifsc_code).equals("SBIN0000691"));
        banks.setSelection(3);
        until(() -> text(op, R.id.ifsc_code).equals("ICIC0000105"));
        assertTrue(transfer(op, "2000").contains("Transfer success: ₹2000 sent to MOHAN LAL by IMPS"));
        assertEquals(3000 - 2000 - 20, backend.users.get(RETAILER).dmt, 0.001);
        assertEquals("50100234567", backend.txns.get(0).number);
    }

    @Test
    public void expiredSessionOnDmtScreensLogsOut() {
        signIn(RETAILER, RETAILER_PASS);
        backend.tokens.clear();
        ImpsNeft s = sender(SENDER);
        until(() -> dialogWith(R.id.error_button) != null);
        dialogWith(R.id.error_button).findViewById(R.id.error_button).performClick();
        started(s, LoginActivity.class);
        assertNull(app().getSharedPreferences("User_Detail", 0).getString("token", null));
    }

    // ---- helpers ----

    /** Types the sender's mobile on ImpsNeft and submits it (LoginDMT). */
    ImpsNeft sender(String mobile) {
        ImpsNeft s = open(ImpsNeft.class, null);
        type(s, R.id.mobile_number, mobile);
        s.findViewById(R.id.submit_mobile).performClick();
        return s;
    }

    /** Logs the sender in on ImpsNeft and opens the profile it starts, once the profile has loaded. */
    MoneyTransferProfile profile(String mobile) {
        ImpsNeft s = sender(mobile);
        MoneyTransferProfile p = open(MoneyTransferProfile.class, started(s, MoneyTransferProfile.class));
        until(() -> !text(p, R.id.name).isEmpty());
        return p;
    }

    /** Fills the amount, confirms, enters the PIN and returns the result dialog's text. */
    String transfer(Activity a, String amount) {
        submit(a, amount);
        pin("1234");
        until(() -> dialogWith(R.id.buttonOk) != null);
        Dialog result = dialogWith(R.id.buttonOk);
        String shown = text(result);
        result.dismiss();
        return shown;
    }

    void submit(Activity a, String amount) {
        type(a, R.id.amount, amount);
        a.findViewById(R.id.submit).performClick();
        until(() -> alert() != null);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static Intent started(Activity from, Class<?> screen) {
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && !i.getComponent().getClassName().equals(screen.getName())) shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    static RecyclerView rows(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.credit_recycle);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() == count);
        return rv;
    }

    static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The latest showing AlertDialog (not a progress dialog). */
    static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog))
                return (AlertDialog) shown.get(i);
        return null;
    }

    static String text(Dialog d) {
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
