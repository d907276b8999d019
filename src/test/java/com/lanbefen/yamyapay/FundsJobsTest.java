package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import backend.Backend;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** Wallet and funds: add money by Paytm and by UPI QR, fund requests and their tabs, company and own bank accounts. */
public class FundsJobsTest extends JobTest {

    /** The text in a view of the latest dialog that has it (e.g. my_dialog's msg), "" while none has. */
    private static String anyDialogText(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).findViewById(id) != null) return ((TextView) shown.get(i).findViewById(id)).getText().toString();
        return "";
    }

    /** Row pos of a RecyclerView, once its adapter holds count rows. */
    private static View row(Activity a, int count, int pos) {
        RecyclerView list = a.findViewById(R.id.recycleview) != null ? a.findViewById(R.id.recycleview) : a.findViewById(R.id.credit_recycle);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return count == 0 ? null : list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private Backend.Txn last() {
        return backend.txns.get(backend.txns.size() - 1);
    }

    /** Home's add-money button opens Add_Money_home; a choice there opens the screen given. */
    private <T extends Activity> T addMoney(int choice, Class<T> screen) {
        signIn(RETAILER, RETAILER_PASS);
        Add_Money_home home = open(Add_Money_home.class, null);
        home.findViewById(choice).performClick();
        return open(screen, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void addMoneyByPaytmReportsTheUnpaidTopUp() {
        PaytmMainActivity.PAYTM_HOST = backend.url(); // Paytm's initiateTransaction is answered by the stand-in
        PaytmMainActivity pay = addMoney(R.id.addpaytmgateway, PaytmMainActivity.class);
        until(() -> text(pay, R.id.main_balance).equals("5000.00"));
        type(pay, R.id.amount, "250");
        pay.findViewById(R.id.start_transaction).performClick();
        until(() -> "Payment failed: Payment not made".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Paytm 250.0 Failed", last().operator + " " + last().amount + " " + last().status);
        assertEquals(5000, backend.users.get(RETAILER).main, 0);
        View listed = row(open(GatewayTxnActivity.class, null), 1, 0);
        assertEquals("Failed Paytm", text(listed, R.id.Statuss) + " " + text(listed, R.id.TransferTypes));
    }

    @Test
    public void addMoneyByUpiQrCreditsTheWalletOncePaid() throws Exception {
        QRCode qr = addMoney(R.id.addupiqr, QRCode.class);
        type(qr, R.id.amount, "1450");
        ((RadioButton) qr.findViewById(R.id.billwallet)).setChecked(true);
        qr.findViewById(R.id.submit_button).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog made = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Scan the QR with any UPI app to pay Rs 1450.0", made.getTitleText());
        made.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent shown = shadowOf(qr).getNextStartedActivity();
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(shown.getByteArrayExtra("decodeimg")));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        assertEquals("upi://pay?pa=yamyapay@icici&pn=Yamyapay&am=1450.0&tr=" + last().number, payload);
        paidOnce(open(QRScreen.class, shown), "1450", "SUCCESS: Rs 1450.0 added to your wallet");
        assertEquals(3450, backend.users.get(RETAILER).bill, 0);
    }

    @Test
    public void upiCollectRequestCreditsTheWalletPickedOncePaid() throws Exception {
        QRCode qr = addMoney(R.id.addupiqr, QRCode.class);
        type(qr, R.id.upiid, "ramesh@ybl");
        type(qr, R.id.amount, "90");
        type(qr, R.id.note, "counter");
        ((RadioButton) qr.findViewById(R.id.dmtwallet)).setChecked(true);
        qr.findViewById(R.id.submit_button).performClick();
        until(() -> shadowOf(qr).peekNextStartedActivity() != null);
        TimerScreenOn timer = next(qr, TimerScreenOn.class);
        assertEquals("Go to the PhonePe mobile app", text(timer, R.id.idextenson));
        assertTrue(post("upi/PaymentNotice", "MerchantTranId=" + last().number + "&Amount=80").contains("does not match"));
        assertEquals("Pending", last().status);
        paidOnce(timer, "90", "SUCCESS: Rs 90.0 added to your wallet");
        assertEquals(3090, backend.users.get(RETAILER).dmt, 0);
        type(qr, R.id.amount, "95");                                     // a screen closed before the payment asks no more
        qr.findViewById(R.id.submit_button).performClick();
        until(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Robolectric.buildActivity(TimerScreenOn.class, shadowOf(qr).getNextStartedActivity()).setup().pause().stop().destroy();
        assertTrue(post("upi/PaymentNotice", "MerchantTranId=" + last().number + "&Amount=95").contains("\"ERROR\":\"0\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        Thread.sleep(1000);
        settle();
        assertEquals("SUCCESS: Rs 90.0 added to your wallet", anyDialogText(R.id.msg));
    }

    /** The payer's bank notices the payment while the screen waits (its checks start at 30 s): the result shows once. */
    private void paidOnce(Activity waiting, String amount, String result) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(post("upi/PaymentNotice", "MerchantTranId=" + last().number + "&Amount=" + amount).contains("\"ERROR\":\"0\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        until(() -> !anyDialogText(R.id.msg).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.msg) != null
                && ((TextView) d.findViewById(R.id.msg)).getText().toString().equals(result)).count());
    }

    /** PaymetRequest as Home's tile opens it, with the admin, the bank and the mode chosen, for the main wallet. */
    private PaymetRequest requestTopUp(String amount, String reference) {
        signIn(RETAILER, RETAILER_PASS);
        PaymetRequest s = open(PaymetRequest.class, null);
        until(() -> "Select Admin Details".equals(s.selectsupername));
        settle();
        s.usermode.setSelection(2);
        until(() -> s.bankDetaleMenus.size() == 3);
        settle(); // the spinner may ask twice
        s.selcetbank.setSelection(1);
        s.mode.setSelection(1);
        until(() -> s.modestr.equals("IMPS") && s.selecctbankname.equals("State Bank of India"));
        ((RadioButton) s.findViewById(R.id.mainwallet)).setChecked(true);
        type(s, R.id.ammount, amount);
        type(s, R.id.refrence, reference);
        s.findViewById(R.id.submit).performClick();
        until(() -> !anyDialogText(R.id.msg).isEmpty());
        return s;
    }

    @Test
    public void walletTopUpIsRequestedFromTheAdmin() {
        requestTopUp("2000", "UTR778812");
        assertEquals("Request of Rs 2000.0 sent to the Admin", anyDialogText(R.id.msg));
        Backend.Txn t = last();
        assertEquals("Fund IMPS UTR778812 2000.0 Pending", t.kind + " " + t.operator + " " + t.number + " " + t.amount + " " + t.status);
    }

    @Test
    public void fundRequestsAreListedByStatus() {
        requestTopUp("1500", "UTR55501");
        PaymentSatusActivity tabs = open(PaymentSatusActivity.class, null);
        settle();
        row(tabs, 0, 0); // approved: none yet
        tabs.findViewById(R.id.reqPending).performClick();
        settle();
        View pending = row(tabs, 1, 0);
        assertEquals("₹1500.0 IMPS UTR55501 State Bank of India Admin", text(pending, R.id.text_amount) + " " + text(pending, R.id.paymentmode)
                + " " + text(pending, R.id.refrence) + " " + text(pending, R.id.bank) + " " + text(pending, R.id.membertpe));
        tabs.findViewById(R.id.fbtn).performClick();                   // a range with no requests shows the empty view
        Dialog filter = dialogWith(R.id.radiodate);
        filter.findViewById(R.id.radiodate).performClick();
        pickDates(rangePicker(tabs), LocalDate.now().minusDays(30), LocalDate.now().minusDays(20));
        settle();
        filter.findViewById(R.id.buttonOk).performClick();
        settle();
        assertFalse(shown(tabs, R.id.credit_recycle));
        last().status = "Approved"; // the admin approves it
        tabs.findViewById(R.id.reqApproved).performClick();
        settle();
        assertEquals("UTR55501", text(row(tabs, 1, 0), R.id.refrence));
        tabs.findViewById(R.id.reqCancel).performClick();
        settle();
        row(tabs, 0, 0);
    }

    @Test
    public void companyBankAccountsAreListed() {
        signIn(RETAILER, RETAILER_PASS);
        View first = row(open(BankListActivity.class, null), 2, 0);
        assertEquals("State Bank of India 38912345670 SBIN0004321", text(first, R.id.bankname) + " " + text(first, R.id.accountnumber2)
                + " " + text(first, R.id.ifccode));
    }

    @Test
    public void myBankAccountIsAddedUpdatedAndDeleted() {
        signIn(RETAILER, RETAILER_PASS);
        AddBankActivity add = open(AddBankActivity.class, null);
        type(add, R.id.bankname, "Punjab National Bank");
        type(add, R.id.branchname, "Sanganer");
        type(add, R.id.accountnumber, "0123456789012");
        type(add, R.id.ifccode, "PUNB0123400");
        type(add, R.id.accountholdername, "Ramesh Sharma");
        add.findViewById(R.id.submit).performClick();
        until(() -> !anyDialogText(R.id.msg).isEmpty());
        assertEquals("Bank added successfully", anyDialogText(R.id.msg));
        // BankDetails lists it; its edit button opens AddBankActivity filled in
        BankDetails list = open(BankDetails.class, null);
        View mine = row(list, 1, 0);
        assertEquals("Punjab National Bank Ramesh Sharma", text(mine, R.id.bankname) + " " + text(mine, R.id.accountholdername));
        mine.findViewById(R.id.editdetile).performClick();
        AddBankActivity edit = open(AddBankActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Update Bank", text(edit, R.id.title));
        type(edit, R.id.branchname, "Mansarovar");
        edit.findViewById(R.id.submit).performClick();
        until(() -> anyDialogText(R.id.msg).equals("Bank details updated successfully"));
        edit.onBackPressed();
        // delete, after the confirmation
        list = open(BankDetails.class, null);
        row(list, 1, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> anyDialogText(R.id.msg).equals("Bank deleted successfully"));
        row(open(BankDetails.class, null), 0, 0);
    }

    @Test
    public void fundsRefusals() {
        // Paytm: an amount below 1 is stopped on the screen
        PaytmMainActivity pay = addMoney(R.id.addpaytmgateway, PaytmMainActivity.class);
        type(pay, R.id.amount, "0");
        pay.findViewById(R.id.start_transaction).performClick();
        assertEquals("Minimum amount must be greater then 1", ((TextView) pay.findViewById(R.id.amount)).getError().toString());
        // UPI QR: the stand-in refuses an amount above its limit
        QRCode qr = open(QRCode.class, null);
        type(qr, R.id.amount, "250000");
        ((RadioButton) qr.findViewById(R.id.mainwallet)).setChecked(true);
        qr.findViewById(R.id.submit_button).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Amount must be between 1 and 100000", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // a top-up request needs whom it goes to
        PaymetRequest req = open(PaymetRequest.class, null);
        until(() -> "Select Admin Details".equals(req.selectsupername));
        settle();
        req.findViewById(R.id.submit).performClick();
        until(() -> snackbar(req) != null);
        assertEquals("Please Select Admin Details", snackbar(req));
        // an expired session on the fund request tabs
        backend.tokens.clear();
        open(PaymentSatusActivity.class, null);
        until(() -> !anyDialogText(R.id.error).isEmpty());
        assertEquals("Session expired, please login again", anyDialogText(R.id.error));
        assertFalse(backend.txns.stream().anyMatch(t -> t.kind.equals("Fund")));
    }
}
