package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Backend;

/** The dealer panel: downline users, member wallets, downline fund requests, day books. */
public class DealerJobsTest extends JobTest {

    Home home;

    @Test
    public void addsDownlineUserWhoThenLogsIn() {
        AddUserActivity add = tile(R.id.lvadduser, AddUserActivity.class);
        assertFalse(shown(add, R.id.lvusertype));
        fill(add, "Verma Telecom", "9876500003", "verma@yamyapay.test", "verma@123");
        assertEquals("Retailer Verma Telecom added successfully, user id 103", result(null));
        Backend.User u = backend.users.get("9876500003");
        assertEquals("102", u.parent);
        assertEquals("Retailer", u.type);

        Intent next = signIn("9876500003", "verma@123");
        assertEquals(GetOtp.class.getName(), next.getComponent().getClassName());
        GetOtp otp = open(GetOtp.class, next);
        type(otp, R.id.edOTP, backend.otps.get("9876500003"));
        otp.findViewById(R.id.tvVerify).performClick();
        until(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void masterDistributorAddsARetailerUnderHisDistributor() {
        Backend.User md = new Backend.User();
        md.id = "90";
        md.name = "9876500009";
        md.password = "master@123";
        md.type = "Master Distributor";
        md.shop = "Gupta Distributors";
        md.devices.add(DEVICE);
        backend.users.put(md.name, md);
        backend.users.get(DISTRIBUTOR).parent = md.id;
        signIn(md.name, md.password);
        AddUserActivity add = open(AddUserActivity.class, null);
        ((Spinner) add.findViewById(R.id.user_spinner)).setSelection(2);      // Retailer, under a distributor
        until(() -> ((Spinner) add.findViewById(R.id.member_spinner)).getCount() == 1);
        fill(add, "Verma Telecom", "9876500003", "verma@yamyapay.test", "verma@123");
        assertEquals("Retailer Verma Telecom added successfully, user id 103", result(null));
        assertEquals("102", backend.users.get("9876500003").parent);
    }

    @Test
    public void addUserRefusesBadInput() {
        AddUserActivity add = tile(R.id.lvadduser, AddUserActivity.class);
        fill(add, "Verma Telecom", "98765", "verma@yamyapay.test", "verma@123");
        assertEquals("please enter your valid mobile number", ((TextView) add.findViewById(R.id.phone)).getError().toString());
        fill(add, "Verma Telecom", RETAILER, "verma@yamyapay.test", "verma@123");
        assertEquals("Mobile number already registered", result(null));
        assertEquals(2, backend.users.size());
        backend.users.get(DISTRIBUTOR).type = "Super Master";             // who sees the user-type spinner must pick one
        signIn(DISTRIBUTOR, DISTRIBUTOR_PASS);
        fill(open(AddUserActivity.class, null), "Verma Telecom", "9876500003", "verma@yamyapay.test", "verma@123");
        assertEquals("Please select user type", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(2, backend.users.size());
    }

    @Test
    public void listsMembersAndOpensTheirWallet() {
        UsersList list = tile(R.id.lvmemerlist, UsersList.class);
        View row = firstRow(list.findViewById(R.id.recycleviewdata), 1);
        assertEquals("Sharma Mobile Point", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(RETAILER, ((TextView) row.findViewById(R.id.mobilenumber)).getText().toString());
        assertEquals("5000.00", ((TextView) row.findViewById(R.id.balnce)).getText().toString());

        row.findViewById(R.id.Wallet).performClick();
        WalletActivity wallet = open(WalletActivity.class, shadowOf(list).getNextStartedActivity());
        until(() -> ((Spinner) wallet.findViewById(R.id.spinner_search)).getCount() == 2);
        assertEquals("101 Sharma Mobile Point " + RETAILER, ((Spinner) wallet.findViewById(R.id.spinner_search)).getSelectedItem());
        assertEquals("5000.00", text(wallet, R.id.useramount));
        assertEquals("3000.00", text(wallet, R.id.dmtamount));
        wallet.onBackPressed();
    }

    @Test
    public void creditsAndDebitsMemberWallet() {
        WalletActivity wallet = walletFor(1);
        transfer(wallet, R.id.wallet, R.id.mainwallet, "500");
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("TOPUP of 500.00 to " + RETAILER + " Main wallet success. Your balance 49500.00", result(null));
        assertEquals(49500, backend.users.get(DISTRIBUTOR).main, 0);
        assertEquals(5500, backend.users.get(RETAILER).main, 0);

        transfer(wallet, R.id.creditRadio, R.id.dmtwallet, "300");
        assertEquals("PULLOUT of 300.00 from " + RETAILER + " DMT wallet success. Your balance 49800.00", result(first));
        assertEquals(2700, backend.users.get(RETAILER).dmt, 0);
        assertEquals(49800, backend.users.get(DISTRIBUTOR).main, 0);
    }

    @Test
    public void walletTransfersRefusedOnLowBalance() {
        transfer(walletFor(1), R.id.wallet, R.id.mainwallet, "60000");
        until(() -> "Wallet balance has been low".equals(ShadowToast.getTextOfLatestToast()));
        transfer(walletFor(1), R.id.creditRadio, R.id.mainwallet, "6000");
        until(() -> "Member's Main wallet balance is low".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, backend.users.get(DISTRIBUTOR).main, 0);
        assertEquals(5000, backend.users.get(RETAILER).main, 0);
        assertTrue(backend.txns.isEmpty());
    }

    @Test
    public void approvesAndRejectsDownlineFundRequests() throws Exception {
        Backend.Txn approve = fundRequest(1000, "2"), reject = fundRequest(400, "1");
        signIn(RETAILER, RETAILER_PASS);                               // one to the Admin: not the distributor's
        post("Api/Mobile/WalletRequest", "RequestTo=1&Bankid=1&Mode=2&RefrenceNo=UTR9&Amount=700&WalletType=1");
        UserPaymentRequestActivity requests = tile(R.id.lvUserpaymentRequest, UserPaymentRequestActivity.class);
        RecyclerView pending = requests.findViewById(R.id.credit_recycle);
        View row = firstRow(pending, 2);
        assertEquals("₹1000.00", ((TextView) row.findViewById(R.id.text_amount)).getText().toString());
        confirm(row.findViewById(R.id.acceptbutton));
        assertEquals("Request " + approve.id + " approved successfully, 1000.00 credited to " + RETAILER, result(null));
        assertEquals("Approved", approve.status);
        assertEquals(3000, backend.users.get(RETAILER).bill, 0);       // the wallet the request names
        assertEquals(49000, backend.users.get(DISTRIBUTOR).main, 0);

        Dialog first = ShadowDialog.getLatestDialog();
        confirm(firstRow(pending, 1).findViewById(R.id.cancle));
        assertEquals("Request " + reject.id + " rejected", result(first));
        assertEquals("Cancelled", reject.status);
        assertEquals(5000, backend.users.get(RETAILER).main, 0);

        requests.findViewById(R.id.reqApproved).performClick();
        until(() -> requests.findViewById(R.id.credit_recycle) != pending);
        View approved = firstRow(requests.findViewById(R.id.credit_recycle), 1);
        assertEquals(approve.id, ((TextView) approved.findViewById(R.id.requsetid)).getText().toString());
    }

    @Test
    public void approvalFailsWhenDealerBalanceIsLow() throws Exception {
        backend.users.get(DISTRIBUTOR).main = 100;
        Backend.Txn request = fundRequest(1000, "1");
        UserPaymentRequestActivity requests = tile(R.id.lvUserpaymentRequest, UserPaymentRequestActivity.class);
        confirm(firstRow(requests.findViewById(R.id.credit_recycle), 1).findViewById(R.id.acceptbutton));
        assertEquals("Request " + request.id + " failed: wallet balance has been low", result(null));
        assertEquals("Pending", request.status);
        assertEquals(5000, backend.users.get(RETAILER).main, 0);
    }

    @Test
    public void memberWalletDayBook() throws Exception {
        home();
        post("Api/Mobile/Wallet", "UserID=101&Amount=500&TYPE=TOPUP&WalletType=1");
        FundTranstionActivity book = tile(R.id.lvfundtranstion, FundTranstionActivity.class);
        View row = firstRow(book.findViewById(R.id.credit_recycle), 1);
        assertEquals("₹500.00", ((TextView) row.findViewById(R.id.text_amount)).getText().toString());
        assertEquals("TOPUP Main", ((TextView) row.findViewById(R.id.paymentmode)).getText().toString());
        assertEquals("5500.00", text(book, R.id.main_balance));
        assertEquals("2000.00", text(book, R.id.billwallet));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // the list sits below eight summary lines: a phone-sized screen shows it
    public void downlineDayBook() throws Exception {
        UserDayBookDM book = tile(R.id.lvdaybook1, UserDayBookDM.class);
        assertEquals("0.00", ((TextView) firstRow(book.findViewById(R.id.recyclerView), 1).findViewById(R.id.wramt)).getText().toString());
        post("Api/Mobile/Wallet", "UserID=101&Amount=500&TYPE=TOPUP&WalletType=1");
        post("Api/Mobile/Wallet", "UserID=101&Amount=200&TYPE=PULLOUT&WalletType=1");
        book.findViewById(R.id.radiodate).performClick();
        LocalDate today = LocalDate.now();
        pickDates(today.minusDays(1), today);
        until(() -> shown(book, R.id.text_layout));
        assertEquals(today.getMonthValue() + "/" + today.getDayOfMonth() + "/" + today.getYear(), text(book, R.id.to_text));
        book.findViewById(R.id.login).performClick();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        until(() -> "500.00".equals(((TextView) firstRow(list, 1).findViewById(R.id.wramt)).getText().toString()));
        View row = firstRow(list, 1);
        assertEquals("Sharma Mobile Point", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("5000.00", ((TextView) row.findViewById(R.id.suceesscount)).getText().toString());
        assertEquals("200.00", ((TextView) row.findViewById(R.id.dbamt)).getText().toString());
        assertEquals("5300.00", ((TextView) row.findViewById(R.id.clbal)).getText().toString());
        assertEquals("0.00", ((TextView) row.findViewById(R.id.cldiff)).getText().toString());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        home();
        backend.tokens.clear();
        UsersList list = open(UsersList.class, null);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error) != null);
        Dialog auth = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((TextView) auth.findViewById(R.id.error)).getText().toString());
        auth.findViewById(R.id.error_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Signs the distributor in (once) and waits for Home's dealer panel. */
    Home home() {
        if (home == null) {
            home = open(Home.class, signIn(DISTRIBUTOR, DISTRIBUTOR_PASS));
            until(() -> shown(home, R.id.lvdealer));
        }
        return home;
    }

    /** Opens the screen a Home tile starts. */
    <T extends Activity> T tile(int id, Class<T> screen) {
        home().findViewById(id).performClick();
        return next(home, screen);
    }

    static void fill(AddUserActivity add, String name, String mobile, String email, String password) {
        type(add, R.id.name, name);
        type(add, R.id.phone, mobile);
        type(add, R.id.emaile, email);
        type(add, R.id.password, password);
        add.findViewById(R.id.submit).performClick();
    }

    /** The text of the result dialog (my_dialog) that follows the given one. */
    static String result(Dialog after) {
        until(() -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
    }

    static View firstRow(RecyclerView list, int rows) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list.getChildAt(0);
    }

    static void confirm(View button) {
        button.performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the date-range picker's two dates and presses OK. */
    static void pickDates(LocalDate from, LocalDate to) {
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        pickDates(ShadowAlertDialog.getLatestAlertDialog(), from, to);
    }

    WalletActivity walletFor(int member) {
        WalletActivity wallet = tile(R.id.lvwallet, WalletActivity.class);
        Spinner spinner = wallet.findViewById(R.id.spinner_search);
        until(() -> spinner.getCount() > member);
        spinner.setSelection(member);
        until(() -> shown(wallet, R.id.lvuseramount));
        return wallet;
    }

    static void transfer(WalletActivity wallet, int kind, int walletType, String amount) {
        wallet.findViewById(kind).performClick();
        wallet.findViewById(walletType).performClick();
        type(wallet, R.id.amount, amount);
        wallet.findViewById(R.id.swipe_button).performClick();
    }

    /** The retailer's fund request to the distributor (into his bank, by IMPS) for a wallet, as PaymetRequest sends it. */
    Backend.Txn fundRequest(double amount, String wallet) throws Exception {
        signIn(RETAILER, RETAILER_PASS);
        post("Api/Mobile/WalletRequest", "RequestTo=102&Bankid=3&Mode=2&RefrenceNo=UTR" + (int) amount + "&Amount=" + amount
                + "&WalletType=" + wallet);
        return backend.txns.get(backend.txns.size() - 1);
    }
}
