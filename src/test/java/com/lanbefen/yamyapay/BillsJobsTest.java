package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Bill payments from the Home tiles: electricity, water, LPG, broadband, landline, insurance, piped gas, FASTag. */
public class BillsJobsTest extends JobTest {

    /** Signs the retailer in and opens Home with its wallets loaded. */
    private Home home() {
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        until(() -> text(home, R.id.billwallet).length() > 0);
        return home;
    }

    /** Taps a Home tile and opens the screen it starts. */
    private static <T extends Activity> T tap(Home home, int tile, Class<T> screen) {
        home.findViewById(tile).performClick();
        return next(home, screen);
    }

    private static void pick(Activity a, int spinner, int position, int count) {
        Spinner s = a.findViewById(spinner);
        until(() -> s.getAdapter() != null && s.getAdapter().getCount() == count);
        s.setSelection(position);
    }

    /** Picks a state on AllBillpaymentActivity once the all-states operator list is in, and waits for that state's list. */
    private static void pickState(Activity a, int position) {
        Spinner ops = a.findViewById(R.id.spinner);
        until(() -> ops.getAdapter() != null);
        Object before = ops.getAdapter();
        pick(a, R.id.circle, position, 7);            // Select State, Delhi NCR, Maharashtra, Karnataka, ... (J&K is off)
        until(() -> ops.getAdapter() != before);
    }

    private static String hint(Activity a) {
        return String.valueOf(((TextInputLayout) a.findViewById(R.id.bill)).getHint());
    }

    /** Fetches the bill into its dialog, checks the customer and the pre-filled amount, pays it and returns the result text. */
    private String fetchAndPay(Activity a, String num, String customer, String due) {
        type(a, R.id.billno, num);
        a.findViewById(R.id.billinfo).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.username) != null);
        assertEquals(customer, dialogText(R.id.username));
        assertEquals(due, dialogText(R.id.dueammount));
        assertEquals(due, text(a, R.id.amount));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        a.findViewById(R.id.pay).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        return dialogText(R.id.msg);
    }

    @Test
    public void electricityBillByStateAndOperator() {
        AllBillpaymentActivity a = tap(home(), R.id.lvbillpayment, AllBillpaymentActivity.class);
        assertEquals("ELECTRICITY", text(a, R.id.page_title));
        pickState(a, 2);
        assertEquals("Maharashtra", ((Spinner) a.findViewById(R.id.circle)).getSelectedItem());
        pick(a, R.id.spinner, 1, 2);                      // only MSEDCL is in Maharashtra
        until(() -> shown(a, R.id.accountno));            // MSEDCL asks for the billing unit, not the amount
        assertFalse(shown(a, R.id.amount));
        assertEquals("Consumer Number", hint(a));
        type(a, R.id.accountno, "4637");
        String result = fetchAndPay(a, "170012345678", "Sunita Patil", "860.00");
        assertTrue(result, result.startsWith("Bill payment success: Rs 860.00 paid to MSEDCL for 170012345678"));
        assertEquals(1140, retailer().bill, 0.001);
        Backend.Txn t = backend.txns.get(backend.txns.size() - 1);
        assertEquals("Bill MSEDCL 860.0 2000.0 1140.0", t.kind + " " + t.operator + " " + t.amount + " " + t.opening + " " + t.closing);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(Home.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waterLpgAndBroadbandBills() {
        Home home = home();
        AllBillpaymentActivity a = tap(home, R.id.lvwater, AllBillpaymentActivity.class);
        assertEquals("Water", text(a, R.id.page_title));
        pickState(a, 1);
        pick(a, R.id.spinner, 1, 2);                      // Delhi Jal Board
        until(() -> "K Number".equals(hint(a)));
        assertTrue(fetchAndPay(a, "2240110033", "Anil Mehta", "412.00").contains("paid to Delhi Jal Board"));

        AllBillpaymentActivity lpg = tap(home, R.id.lvgasbooking, AllBillpaymentActivity.class);
        pickState(lpg, 2);
        pick(lpg, R.id.spinner, 1, 2);
        until(() -> shown(lpg, R.id.op1));                // Bharat Gas asks for the distributor id
        type(lpg, R.id.op1, "184520");
        assertTrue(fetchAndPay(lpg, "88123456", "Meena Joshi", "903.00").contains("paid to Bharat Gas"));

        AllBillpaymentActivity net = tap(home, R.id.lvbroadband, AllBillpaymentActivity.class);
        pickState(net, 3);
        pick(net, R.id.spinner, 1, 2);
        until(() -> "Account Number".equals(hint(net)));
        assertFalse(shown(net, R.id.accountno) || shown(net, R.id.op1));
        assertTrue(fetchAndPay(net, "1109876543", "Vikram Shetty", "649.00").contains("paid to ACT Fibernet"));
        assertEquals(2000 - 412 - 903 - 649, retailer().bill, 0.001);
    }

    @Test
    public void landlineBill() {
        LandlinepaymentActivity a = tap(home(), R.id.lvlandline, LandlinepaymentActivity.class);
        pick(a, R.id.spinner, 1, 2);
        until(() -> shown(a, R.id.accountno));
        type(a, R.id.accountno, "9012345678");
        assertTrue(fetchAndPay(a, "01123456789", "Pooja Sharma", "599.00").contains("paid to BSNL Landline"));
        assertEquals(1401, retailer().bill, 0.001);
    }

    @Test
    public void insurancePremium() {
        InsurancepaymentActivity a = tap(home(), R.id.lvinsurance, InsurancepaymentActivity.class);
        pick(a, R.id.spinner, 1, 2);
        until(() -> shown(a, R.id.op1));
        type(a, R.id.op1, "ravi@mail.test");
        assertTrue(fetchAndPay(a, "912345678", "Ravi Deshmukh", "1850.00").contains("paid to LIC of India"));
        assertEquals(150, retailer().bill, 0.001);
    }

    @Test
    public void pipedGasBill() {
        GasBookingpaymentActivity a = tap(home(), R.id.lvgas, GasBookingpaymentActivity.class);
        pick(a, R.id.spinner, 1, 2);
        until(() -> "BP Number".equals(hint(a)));
        assertTrue(fetchAndPay(a, "210001234567", "Farhan Shaikh", "734.00").contains("paid to Mahanagar Gas"));
        assertEquals(1266, retailer().bill, 0.001);
    }

    @Test
    public void fastTagRecharge() {
        FastTagpaymentActivity a = tap(home(), R.id.fasttag, FastTagpaymentActivity.class);
        pick(a, R.id.spinner, 1, 2);
        until(() -> "Vehicle Number".equals(hint(a)));
        assertTrue(fetchAndPay(a, "MH12AB1234", "Nitin Kulkarni", "500.00").contains("paid to ICICI Bank FASTag for MH12AB1234"));
        assertEquals(1500, retailer().bill, 0.001);
    }

    @Test
    public void refusalsShowTheirMessages() {
        AllBillpaymentActivity a = tap(home(), R.id.lvbillpayment, AllBillpaymentActivity.class);
        until(() -> ((Spinner) a.findViewById(R.id.spinner)).getAdapter() != null);
        a.findViewById(R.id.pay).performClick();
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());
        pickState(a, 3);
        pick(a, R.id.spinner, 1, 2);                      // BESCOM: bill number and amount
        until(() -> "Account ID".equals(hint(a)));
        a.findViewById(R.id.billinfo).performClick();
        assertEquals("Please enter valid bill no.", String.valueOf(((TextView) a.findViewById(R.id.billno)).getError()));

        type(a, R.id.billno, "7700000000");               // the biller doesn't know this account
        a.findViewById(R.id.billinfo).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        assertEquals("No bill found for Account ID 7700000000", dialogText(R.id.msg));

        type(a, R.id.billno, "7701234567");               // 2450 due, 2000 in the bill wallet
        type(a, R.id.amount, "2450");
        a.findViewById(R.id.pay).performClick();
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("Insufficient"));
        assertEquals("Insufficient bill wallet balance: Rs 2000.00 available, Rs 2450.00 needed", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, retailer().bill, 0.001);
        assertTrue(backend.txns.isEmpty());

        backend.tokens.clear();                           // the session ends on the server
        type(a, R.id.billno, "7701234567");
        a.findViewById(R.id.billinfo).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.error) != null);
        assertEquals("Session expired, please login again", dialogText(R.id.error));
    }
}
