package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fingpay.microatmsdk.MicroAtmLoginScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Micro ATM: the log-in from Home's tile, then cash withdrawal, balance enquiry and mini statement on the device. */
public class MicroAtmJobsTest extends JobTest {

    /** Signs the retailer in, opens the micro ATM log-in (Home's tile starts it plainly) and enters the PIN. */
    private MicroATMLoginScreen microLogin(String pin) {
        signIn(RETAILER, RETAILER_PASS);
        MicroATMLoginScreen login = open(MicroATMLoginScreen.class, null);
        type(login, R.id.et_merch_pin, pin);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_fingpay).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** Opens a service from the micro ATM menu and asks for it: the app's request to the backend. */
    private <T extends Activity> T ask(int tile, Class<T> screen, String amount) {
        MicroATMServices menu = open(MicroATMServices.class, shadowOf(microLogin("1234")).getNextStartedActivity());
        menu.findViewById(tile).performClick();
        T s = open(screen, shadowOf(menu).getNextStartedActivity());
        type(s, R.id.et_mobile, "9812345678");
        type(s, R.id.et_remarks, "counter 1");
        while (shadowOf(s).getNextStartedActivityForResult() != null) ; // the READ_PHONE_STATE request
        submit(s, amount);
        return s;
    }

    /** Types the amount and submits: waits until the device is started, a toast or a dialog shows. */
    private static void submit(Activity s, String amount) {
        type(s, R.id.et_amount, amount);
        int toasts = ShadowToast.shownToastCount(), dialogs = ShadowDialog.getShownDialogs().size();
        s.findViewById(R.id.btn_fingpay).performClick();
        until(() -> shadowOf(s).peekNextStartedActivityForResult() != null || ShadowToast.shownToastCount() > toasts
                || ShadowDialog.getShownDialogs().size() > dialogs);
    }

    /** Robolectric plays the host: the FingPay SDK stand-in gets the intent the screen started, its result goes back. */
    private Backend.Txn device(Activity s) {
        ShadowActivity.IntentForResult sent = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("FPM9876500001", sent.intent.getStringExtra("MERCHANT_USERID"));
        MicroAtmLoginScreen sdk = Robolectric.buildActivity(MicroAtmLoginScreen.class, sent.intent).setup().get();
        shadowOf(s).receiveResult(sent.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        Backend.Txn t = backend.txns.get(backend.txns.size() - 1);
        until(() -> !t.status.equals("Pending"));
        return t;
    }

    @Test
    public void microAtmLogInOpensTheServices() {
        Intent next = shadowOf(microLogin("1234")).getNextStartedActivity();
        assertEquals(MicroATMServices.class.getName(), next.getComponent().getClassName());
        assertEquals("FPM9876500001", app().getSharedPreferences("User_Detail", 0).getString("UserId", ""));
    }

    @Test
    public void cashWithdrawalCreditsTheAepsWallet() {
        double card = MicroAtmLoginScreen.cardBalance;
        MicroATMCashWithdraw s = ask(R.id.cashwithdraw, MicroATMCashWithdraw.class, "500");
        assertEquals(2, shadowOf(s).peekNextStartedActivityForResult().intent.getIntExtra("TYPE", 0));
        String first = shadowOf(s).peekNextStartedActivityForResult().intent.getStringExtra("MerchantTransactionId");
        Backend.Txn t = device(s);
        assertEquals("Transaction successful", dialogText(R.id.status_msg));
        assertEquals("500.0", dialogText(R.id.transamount));
        assertEquals(String.valueOf(card - 500), dialogText(R.id.banlnce));
        assertEquals("Success", t.status);
        assertEquals(1500, backend.users.get(RETAILER).aeps, 0);
        // a second withdrawal on the same screen is a new merchant transaction
        submit(s, "500");
        assertNotEquals(first, shadowOf(s).peekNextStartedActivityForResult().intent.getStringExtra("MerchantTransactionId"));
    }

    @Test
    public void balanceEnquiryShowsTheCardBalance() {
        Backend.Txn t = device(ask(R.id.balanceenquiry, MicroATMBalnceEnquiry.class, ""));
        assertEquals("Balance Enquiry", dialogText(R.id.transtype));
        assertEquals(String.valueOf(MicroAtmLoginScreen.cardBalance), dialogText(R.id.banlnce));
        assertEquals("Balance Enquiry Success", t.operator + " " + t.status);
        assertEquals(1000, backend.users.get(RETAILER).aeps, 0);
    }

    @Test
    public void miniStatementRunsOnTheDevice() {
        MicroATMMiniStatement s = ask(R.id.ministatement, MicroATMMiniStatement.class, "");
        assertEquals(7, shadowOf(s).peekNextStartedActivityForResult().intent.getIntExtra("TYPE", 0));
        Backend.Txn t = device(s);
        assertEquals("Mini Statement", dialogText(R.id.transtype));
        assertEquals("Mini Statement Success", t.operator + " " + t.status);
    }

    @Test
    public void microAtmRefusals() {
        // a wrong PIN keeps the user on the log-in
        MicroATMLoginScreen login = microLogin("9999");
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // the backend refuses a withdrawal above the limit before the device is used
        MicroATMCashWithdraw s = ask(R.id.cashwithdraw, MicroATMCashWithdraw.class, "20000");
        assertEquals("Amount must be between 100 and 10000", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(s).getNextStartedActivityForResult());
        // an expired session is sent back to log in
        backend.tokens.clear();
        submit(s, "500");
        assertEquals("Session expired, please login again", dialogText(R.id.error));
        // the card cannot cover the amount: the device declines and nothing is credited
        MicroAtmLoginScreen.cardBalance = 300;
        Backend.Txn t = device(ask(R.id.cashwithdraw, MicroATMCashWithdraw.class, "500"));
        assertEquals("Insufficient balance", dialogText(R.id.status_msg));
        assertEquals("Failed", t.status);
        assertEquals(1000, backend.users.get(RETAILER).aeps, 0);
        // balance enquiry and mini statement say so too: a number that is not a mobile's, an expired session
        MicroATMBalnceEnquiry enquiry = ask(R.id.balanceenquiry, MicroATMBalnceEnquiry.class, "");
        shadowOf(enquiry).getNextStartedActivityForResult();
        type(enquiry, R.id.et_mobile, "12345");
        submit(enquiry, "");
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        MicroATMMiniStatement statement = ask(R.id.ministatement, MicroATMMiniStatement.class, "");
        shadowOf(statement).getNextStartedActivityForResult();
        backend.tokens.clear();
        submit(statement, "");
        assertEquals("Session expired, please login again", dialogText(R.id.error));
    }
}
