package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Aeps;

/** AEPS: the KYC gate, registration, e-KYC OTP, transactions with the fingerprint capture, bio-KYC, reports, day book, settlements. */
public class AepsJobsTest extends JobTest {

    /** Seed customers: Ramesh Kumar at State Bank of India (Rs 12000), Sunita Devi at Punjab National Bank (Rs 300). */
    static final String RAMESH = "234567890123", SUNITA = "345678901234", SBI = "State Bank of India", PNB = "Punjab National Bank";

    /** Signs the retailer in and opens Home with its wallets shown. */
    Home home() {
        Intent next = signIn(RETAILER, RETAILER_PASS);
        Home.AepsWallet = "";
        Home home = open(Home.class, next);
        until(() -> !Home.AepsWallet.isEmpty());
        return home;
    }

    /** Signs in and opens the AEPS settlement menu as Home's tile does (a plain intent). */
    static AEPSsattelmentActivity settlementMenu() {
        signIn(RETAILER, RETAILER_PASS);
        return open(AEPSsattelmentActivity.class, new Intent());
    }

    /** Clicks the AEPS tile and waits for the KYC gate's answer; returns what the gate started (null if nothing). */
    static Intent tile(Home home) {
        home.findViewById(R.id.lvaeps).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(home).peekNextStartedActivity());   // nothing opens before the KYC answer
        until(() -> !wait.isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    /** Signs in and opens the AEPS transaction screen as the AEPS menu does (a plain intent), with a device picked. */
    static AepsActivity aepsScreen() {
        signIn(RETAILER, RETAILER_PASS);
        return ready(open(AepsActivity.class, new Intent()));
    }

    /** Waits for the screen's devices and banks, and picks the first device. */
    static AepsActivity ready(AepsActivity screen) {
        RecyclerView devices = screen.findViewById(R.id.rvDevice);
        until(() -> devices.getChildCount() > 0 && !screen.banks.isEmpty());
        devices.getChildAt(0).findViewById(R.id.imgCheck).performClick();
        return screen;
    }

    /** Fills one AEPS transaction (type, bank, Aadhaar, amount) and submits it; the fingerprint capture follows. */
    static void submit(AepsActivity screen, int type, String bank, String aadhaar, String amount) {
        RadioGroup types = screen.findViewById(R.id.rgType);
        Spinner banks = screen.findViewById(R.id.spBank);
        if (types.getCheckedRadioButtonId() != type) {
            SpinnerAdapter before = banks.getAdapter();
            types.check(type);
            until(() -> banks.getAdapter() != before);
        }
        for (int i = 0; i < screen.banks.size(); i++)
            if (screen.banks.get(i).getBankName().equals(bank)) banks.setSelection(i);
        type(screen, R.id.etAadhaar, aadhaar);
        type(screen, R.id.etMobile, "9812345678");
        type(screen, R.id.etAmount, amount);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    /** Plays the host: starts the RD service that answers the capture intent the screen sent, and hands its result back. */
    static void capture(Activity screen) throws Exception {
        Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityInfo rd = app().getPackageManager().resolveActivity(sent, 0).activityInfo;
        Activity device = Robolectric.buildActivity(Class.forName(rd.name).asSubclass(Activity.class),
                new Intent(sent).setClassName(app(), rd.name)).setup().get();
        shadowOf(screen).receiveResult(sent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
    }

    /** One AEPS transaction with its capture; returns the result dialog's text and closes the dialog. */
    static String transact(AepsActivity screen, int type, String bank, String aadhaar, String amount) throws Exception {
        submit(screen, type, bank, aadhaar, amount);
        capture(screen);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.msg) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        String text = ((TextView) result.findViewById(R.id.msg)).getText().toString();
        result.findViewById(R.id.buttonCancle).performClick();
        return text;
    }

    static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    static boolean toastSays(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void aepsTileRoutesByKycStatus() {
        Home home = home();
        Aeps.Merchant m = Aeps.merchant(backend, RETAILER);
        Object[][] cases = { // DocumentStatus, PAN and Aadhaar approved, EzytmKYCStatus -> screen or toast
                {"11", true, "1", Aepsmethod.class}, {"11", true, "3", AEPSRegistrartion.class},
                {"11", true, "5", AppBioKyc.class}, {"1", false, "3", DocumentUpload.class},
                {"7", true, "1", DocumentUpload.class}, {"11", true, "2", "Please Wait for Approval"},
                {"11", false, "1", "KYC is Not Approved Please Contact to Admin"},
                {"2", false, "3", "Your KYC documents are under review"}};
        for (Object[] c : cases) {
            m.documentStatus = (String) c[0];
            m.pan = m.aadhaar = (Boolean) c[1];
            m.ezytmStatus = (String) c[2];
            Intent started = tile(home);
            if (c[3] instanceof Class) assertEquals(((Class<?>) c[3]).getName(), started.getComponent().getClassName());
            else {
                assertNull(started);
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void merchantRegistersWithItsLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = app().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.9124);
        here.setLongitude(75.7873);
        shadowOf(gps).setLocationEnabled(true);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(here);
        Aeps.Merchant m = Aeps.merchant(backend, RETAILER);
        m.ezytmStatus = "3";
        signIn(RETAILER, RETAILER_PASS);
        AEPSRegistrartion reg = open(AEPSRegistrartion.class, new Intent()); // as the KYC gate opens it
        Spinner states = reg.findViewById(R.id.spinner_search_statelist);
        until(() -> states.getAdapter() != null && states.getAdapter().getCount() == 5);
        type(reg, R.id.name, "Sharma Mobile Point");
        type(reg, R.id.phnno, RETAILER);
        type(reg, R.id.address, "12 Station Road");
        type(reg, R.id.pincode, "302001");
        type(reg, R.id.cityname, "Jaipur");
        type(reg, R.id.Documentno, "567890123456");
        type(reg, R.id.pancardno, "ABCDE12345");
        reg.findViewById(R.id.submit_button).performClick();
        until(() -> texts(reg.getWindow().getDecorView()).contains("Please select state!"));
        select(reg, R.id.spinner_search_statelist, 3);
        reg.findViewById(R.id.submit_button).performClick();
        until(() -> dialogSays("Please enter a valid PAN number"));
        assertEquals("3", m.ezytmStatus);

        type(reg, R.id.pancardno, "ABCDE1234F");
        reg.findViewById(R.id.submit_button).performClick();
        until(() -> dialogSays("Merchant registered for AEPS, OTP sent to your registered mobile number"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(AepsGetOtp.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", m.ezytmStatus);
        assertEquals("8", m.registration.get("MerchantState"));
        assertEquals("26.9124", m.registration.get("Latitude"));
        assertEquals("75.7873", m.registration.get("Longitude"));
        assertTrue(backend.otps.containsKey(RETAILER));
    }

    @Test
    public void ekycOtpIsSentResentAndVerified() {
        Aeps.Merchant m = Aeps.merchant(backend, RETAILER);
        m.ezytmStatus = "4";
        Home home = home();
        assertNull(tile(home));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to e-kyc?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(home).peekNextStartedActivity() != null);
        AepsGetOtp screen = next(home, AepsGetOtp.class);
        assertTrue(backend.otps.containsKey(RETAILER));

        screen.findViewById(R.id.tvResendOTP).performClick();
        until(() -> dialogSays("OTP sent to your registered mobile number"));
        type(screen, R.id.edOTP, "12345");
        screen.findViewById(R.id.tvVerify).performClick();
        until(() -> toastSays("Invalid OTP"));
        assertEquals("4", m.ezytmStatus);

        type(screen, R.id.edOTP, backend.otps.get(RETAILER));
        screen.findViewById(R.id.tvVerify).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("OTP verified, please complete your biometric e-KYC", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", m.ezytmStatus);
    }

    @Test
    public void aepsTransactionsMoveTheWalletAndTheCustomersAccount() throws Exception {
        Aepsmethod menu = open(Aepsmethod.class, tile(home()));
        assertEquals("1000.00", text(menu, R.id.aepsbalance));
        menu.findViewById(R.id.aepsMethod).performClick();
        AepsActivity screen = ready(next(menu, AepsActivity.class));
        assertEquals("Cash Withdrawal of Rs 500.00 successful\nBalance: 11500.00",
                transact(screen, R.id.rbWithdrawal, SBI, RAMESH, "500"));
        assertEquals(1000 + 500 + 2.0, retailer().aeps, 0.001); // 0.4% commission
        assertEquals("Balance Enquiry successful\nBalance: 11500.00", transact(screen, R.id.rbBalance, SBI, RAMESH, ""));
        assertEquals("Mini Statement successful\nBalance: 11500.00", transact(screen, R.id.rbMiniStatement, SBI, RAMESH, ""));
        RecyclerView statement = screen.findViewById(R.id.rvMiniStatement);
        until(() -> statement.getChildCount() == 1);
        assertTrue(texts(statement).contains("500.00") && texts(statement).contains("Dr"));
        assertEquals("Aadhaar Pay of Rs 200.00 successful\nBalance: 11300.00",
                transact(screen, R.id.rbAadhaarPay, SBI, RAMESH, "200"));
        assertEquals(1502 + 200 - 1.0, retailer().aeps, 0.001); // 0.5% charge
        assertEquals("Cash Deposit of Rs 1000.00 successful\nBalance: 12300.00",
                transact(screen, R.id.rbCashDeposit, SBI, RAMESH, "1000"));
        assertEquals(701, retailer().aeps, 0.001);
        assertEquals(5, backend.txns.stream().filter(t -> t.kind.equals("AEPS")).count());
    }

    @Test
    public void aepsTransactionsAreRefusedAsTheBankAndTheAppSay() throws Exception {
        AepsActivity screen = aepsScreen();
        submit(screen, R.id.rbWithdrawal, SBI, "23456789012", "500");
        assertEquals("Please enter valid Aadhaar number", String.valueOf(((EditText) screen.findViewById(R.id.etAadhaar)).getError()));
        ShadowActivity.IntentForResult last = shadowOf(screen).peekNextStartedActivityForResult();
        assertTrue(last == null || last.requestCode != AepsActivity.CAPTURE); // no capture started

        Object[][] cases = {
                {R.id.rbWithdrawal, PNB, SUNITA, "500", "Insufficient balance in customer's bank account"},
                {R.id.rbWithdrawal, PNB, RAMESH, "500", "Aadhaar number is not linked with the selected bank"},
                {R.id.rbCashDeposit, SBI, RAMESH, "2000", "Insufficient AEPS wallet balance"}};
        for (Object[] c : cases) {
            submit(screen, (Integer) c[0], (String) c[1], (String) c[2], (String) c[3]);
            capture(screen);
            until(() -> toastSays((String) c[4]));
        }
        submit(screen, R.id.rbAadhaarPay, SBI, RAMESH, "100");
        assertFalse(screen.banks.stream().anyMatch(b -> b.getBankName().equals("ICICI Bank")));
        Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(sent, Activity.RESULT_CANCELED, null); // the customer took the finger away
        assertEquals("Fingerprint capture failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, retailer().aeps, 0.001);
        assertTrue(backend.txns.isEmpty());

        backend.tokens.clear();
        submit(screen, R.id.rbBalance, SBI, RAMESH, "");
        capture(screen);
        until(() -> dialogSays("Session expired, please login again"));
    }

    @Test
    public void bioKycActivatesAeps() throws Exception {
        Aeps.Merchant m = Aeps.merchant(backend, RETAILER);
        m.ezytmStatus = "5";
        signIn(RETAILER, RETAILER_PASS);
        AppBioKyc screen = open(AppBioKyc.class, new Intent()); // as the KYC gate opens it
        screen.findViewById(R.id.btnCapture).performClick();
        capture(screen);
        until(() -> dialogSays("Biometric e-KYC successful, AEPS is now active"));
        assertEquals("1", m.ezytmStatus);
    }

    @Test
    public void aepsReportsListTheTransactions() throws Exception {
        AepsActivity screen = aepsScreen();
        transact(screen, R.id.rbWithdrawal, SBI, RAMESH, "500");
        transact(screen, R.id.rbMiniStatement, SBI, RAMESH, "");
        // the AEPS menu opens each report with a plain intent
        AepsMiniStatementReportActivity statements = open(AepsMiniStatementReportActivity.class, new Intent());
        RecyclerView rows = statements.findViewById(R.id.aepsMiniStaterecycleview);
        until(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("9812345678\n"));

        AepsReportActivity report = open(AepsReportActivity.class, new Intent());
        RecyclerView reportRows = report.findViewById(R.id.credit_recycle);
        until(() -> reportRows.getChildCount() == 2);
        assertTrue(texts(reportRows.getChildAt(0)).contains("Mini Statement"));
        assertTrue(texts(reportRows.getChildAt(1)).contains("Cash Withdrawal"));

        AEPSTxnActivity ledger = open(AEPSTxnActivity.class, new Intent());
        RecyclerView ledgerRows = ledger.findViewById(R.id.credit_recycle);
        until(() -> ledgerRows.getChildCount() == 1);
        String row = texts(ledgerRows);
        for (String amount : new String[]{"₹1000.00", "₹1502.00", "₹502.00", "₹0.00", "Cash Withdrawal"}) assertTrue(row, row.contains(amount));
    }

    @Test
    public void aepsDayBookSumsTheDay() throws Exception {
        AepsActivity screen = aepsScreen();
        transact(screen, R.id.rbWithdrawal, SBI, RAMESH, "500");
        transact(screen, R.id.rbCashDeposit, SBI, RAMESH, "300");
        Home home = home();
        home.findViewById(R.id.lvaepsdaybook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okbutton).performClick();
        AepsDayBook book = next(home, AepsDayBook.class);
        until(() -> !text(book, R.id.opbal).isEmpty());
        assertEquals("1000.00", text(book, R.id.opbal));
        assertEquals("1202.00", text(book, R.id.currntamt));
        assertEquals("502.00", text(book, R.id.reamt));
        assertEquals("300.00", text(book, R.id.transferamt));
        assertEquals("2.00", text(book, R.id.commission));
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        until(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount()); // withdrawal and deposit; one row fits the screen
        assertTrue(texts(rows.getChildAt(0)).contains("Cash Withdrawal"));
    }

    @Test
    public void settlesAepsBalanceToTheMainWallet() {
        AEPSsattelmentActivity settle = settlementMenu();
        settle.findViewById(R.id.cvMoveToWallet).performClick();
        SettlementRequest screen = next(settle, SettlementRequest.class);
        until(() -> ((Spinner) screen.findViewById(R.id.settletype)).getCount() == 3
                && ((Spinner) screen.findViewById(R.id.wallettype)).getCount() == 3);
        select(screen, R.id.settletype, 2);
        select(screen, R.id.wallettype, 1);
        type(screen, R.id.ammount, "5000");
        screen.findViewById(R.id.submit).performClick();
        until(() -> toastSays("Insufficient AEPS wallet balance"));

        select(screen, R.id.settletype, 2);
        select(screen, R.id.wallettype, 1);
        type(screen, R.id.ammount, "400");
        screen.findViewById(R.id.submit).performClick();
        until(() -> dialogSays("Settlement of Rs 400.00 to Main Wallet successful (charge Rs 5.00"));
        assertEquals(1000 - 405, retailer().aeps, 0.001);
        assertEquals(5000 + 400, retailer().main, 0.001);
    }

    @Test
    public void settlesAepsBalanceToOwnBankAccount() {
        AEPSsattelmentActivity settle = settlementMenu();
        settle.findViewById(R.id.cvMoveToBank).performClick();
        AEPSBankSattelmentActivity first = next(settle, AEPSBankSattelmentActivity.class);
        first.findViewById(R.id.tvAddNewAccount).performClick();
        AddBankActivity add = next(first, AddBankActivity.class);
        type(add, R.id.bankname, "State Bank of India");
        type(add, R.id.branchname, "Jaipur Main");
        type(add, R.id.accountnumber, "30998877665");
        type(add, R.id.ifccode, "SBIN0004321");
        type(add, R.id.accountholdername, "Mohan Sharma");
        add.findViewById(R.id.submit).performClick();
        until(() -> dialogSays("added successfully"));

        settle.findViewById(R.id.cvMoveToBank).performClick();
        AEPSBankSattelmentActivity screen = next(settle, AEPSBankSattelmentActivity.class);
        until(() -> texts(screen.findViewById(R.id.recycleview)).contains("30998877665"));
        assertEquals(2, ((Spinner) screen.findViewById(R.id.selcetbank)).getCount());
        type(screen, R.id.aepsSettelmentammount, "300");
        screen.findViewById(R.id.submit).performClick();
        until(() -> toastSays("Please select the bank account to settle to"));

        select(screen, R.id.selcetbank, 1);
        type(screen, R.id.aepsSettelmentammount, "300");
        screen.findViewById(R.id.submit).performClick();
        until(() -> dialogSays("Settlement of Rs 300.00 to your bank account successful (charge Rs 5.00"));
        assertEquals(1000 - 305, retailer().aeps, 0.001);
        assertEquals("Bank account 1001", backend.txns.get(0).number);
    }

    @Test
    public void expressPayoutVerifiesTheAccountAndChecksAmountAndPin() {
        AEPSsattelmentActivity settle = settlementMenu();
        settle.findViewById(R.id.cvMoveToExpress).performClick();
        AepsExpressActivity screen = next(settle, AepsExpressActivity.class);
        Spinner banks = screen.findViewById(R.id.ben_spinner);
        until(() -> banks.getCount() == 4);
        select(screen, R.id.ben_spinner, 1);
        type(screen, R.id.account_number, "30112233445");
        type(screen, R.id.mobile_num, "9811122233");
        type(screen, R.id.Beneficiary_name, "Ravi");
        screen.findViewById(R.id.tvgetname).performClick();
        pin(backend.users.get(RETAILER).pin);
        until(() -> dialogSays("Account verified: RAVI KUMAR"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("RAVI KUMAR", text(screen, R.id.Beneficiary_name));

        type(screen, R.id.amount, "50");
        assertEquals("fifty", text(screen, R.id.tvenglish));
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Minimum amount must be greater then 100", String.valueOf(((EditText) screen.findViewById(R.id.amount)).getError()));
        type(screen, R.id.amount, "500");
        assertEquals("five hundred", text(screen, R.id.tvenglish));
        type(screen, R.id.confirm_amount, "400");
        screen.findViewById(R.id.submit).performClick();
        until(() -> texts(screen.getWindow().getDecorView()).contains("amount and confirm_amount mismatch"));

        type(screen, R.id.confirm_amount, "500");
        for (String pin : new String[]{"9999", backend.users.get(RETAILER).pin}) {
            screen.findViewById(R.id.submit).performClick();
            AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Are you sure you want transfer of ₹500 to RAVI KUMAR in this 30112233445?", shadowOf(sure).getMessage().toString());
            sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pinview) != null);
            pin(pin);
            if (pin.equals("9999")) until(() -> toastSays("Invalid PIN"));
        }
        until(() -> dialogSays("Rs 500.00 sent to RAVI KUMAR (A/c 30112233445)"));
        assertEquals(1000 - 505, retailer().aeps, 0.001);
    }
}
