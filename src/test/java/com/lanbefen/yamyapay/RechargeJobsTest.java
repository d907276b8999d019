package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.yamyapay.Network.Api;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Mobile and DTH recharge, R-offers and plans, recharge history and the recharge report. */
public class RechargeJobsTest extends JobTest {

    /** Signs the retailer in, waits for Home's balances and clicks a Home tile; returns the intent it started. */
    Intent tile(int id) {
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        until(() -> text(home, R.id.main_balance).equals("5000.00"));
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Pay button, confirm dialog, PIN dialog; returns the text of the result (or session) dialog. */
    static String pay(View button, String pin) {
        button.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pin(pin);
        until(() -> answer() != null);
        return answer();
    }

    static String answer() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d.findViewById(R.id.msg) != null ? d.findViewById(R.id.msg) : d.findViewById(R.id.error);
        return t == null ? null : t.getText().toString();
    }

    double main() {
        return backend.users.get(RETAILER).main;
    }

    /** Recharges through the app's API client, as the recharge screens send it. */
    void recharge(String amount, String number, String opcode, String pin) throws Exception {
        String token = app().getSharedPreferences("User_Detail", 0).getString("token", "");
        Api.getClint().recharg(token, DEVICE, "", amount, number, opcode, opcode, "21", "21", "r", pin).execute();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String row(RecyclerView list, int i, int id) {
        return text(list.getChildAt(i), id);
    }

    static void pickRange(RechargeReport r, LocalDate from, LocalDate to) {
        r.findViewById(R.id.radiodate).performClick();
        pickDates(rangePicker(r), from, to);
        settle();
    }

    LocalDate rechargeDay() {
        return LocalDate.parse(backend.txns.get(0).date.substring(0, 10), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Opens the recharge screen from Home, without what a plan pick of another test left in its statics. */
    MobileRechargeActivity openRecharge() {
        MobileRechargeActivity.amount_str = MobileRechargeActivity.mobilenumber_str = "";
        return open(MobileRechargeActivity.class, tile(R.id.lvrecharge));
    }

    @Test
    public void mobileRechargePrepaidAndPostpaid() {
        MobileRechargeActivity a = openRecharge();
        Spinner ops = a.findViewById(R.id.spinner), circles = a.findViewById(R.id.circle_spinner);
        settle();
        assertEquals(7, ops.getCount());
        assertEquals(7, circles.getCount());
        type(a, R.id.phone, "9829012345");
        settle();
        until(() -> "Airtel".equals(MobileRechargeActivity.opname) && "Rajasthan".equals(circles.getSelectedItem()));
        type(a, R.id.edamount, "240");
        assertEquals("Recharge success: Rs 240 to 9829012345 (Airtel), Txn ID 100001", pay(a.findViewById(R.id.login), "1234"));
        assertEquals(5000 - 234, main(), 0.001);                       // less Airtel's 2.5 % commission
        settle();

        a.findViewById(R.id.tvpostpaid).performClick();
        settle();
        assertEquals(6, ops.getCount());
        type(a, R.id.phone, "9820012345");
        settle();
        until(() -> "Vodafone Postpaid".equals(MobileRechargeActivity.opname) && "Mumbai".equals(circles.getSelectedItem()));
        type(a, R.id.edamount, "500");
        assertEquals("Recharge success: Rs 500 to 9820012345 (Vodafone Postpaid), Txn ID 100002", pay(a.findViewById(R.id.login), "1234"));
        assertEquals(5000 - 234 - 500, main(), 0.001);
    }

    @Test
    public void mobileRechargeRefusals() {
        MobileRechargeActivity a = openRecharge();
        settle();
        type(a, R.id.edamount, "100");
        a.findViewById(R.id.login).performClick();
        assertEquals("Please enter mobile number", ((EditText) a.findViewById(R.id.phone)).getError().toString());

        type(a, R.id.phone, "9829012345");
        settle();
        assertEquals("Recharge failed: wrong transaction PIN", pay(a.findViewById(R.id.login), "9999"));
        settle();
        type(a, R.id.phone, "9829012345");
        settle();
        type(a, R.id.edamount, "6000");
        assertEquals("Recharge failed: insufficient wallet balance", pay(a.findViewById(R.id.login), "1234"));
        assertEquals(5000, main(), 0.001);
        assertEquals("Failed", backend.txns.get(0).status);

        settle();
        type(a, R.id.phone, "9829012345");
        settle();
        type(a, R.id.edamount, "100");
        backend.tokens.clear();
        assertEquals("Session expired, please login again", pay(a.findViewById(R.id.login), "1234"));
    }

    @Test
    public void offersAndPlansReturnTheirAmount() {
        MobileRechargeActivity a = openRecharge();
        settle();
        type(a, R.id.phone, "9829012345");
        settle();
        until(() -> "Airtel".equals(MobileRechargeActivity.opname));
        a.findViewById(R.id.tvviewPlan).performClick();
        RofferActivity offers = open(RofferActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView list = offers.findViewById(R.id.credit_recycle);
        until(() -> list.getChildCount() == 2);
        assertEquals("6GB data, 1 day", row(list, 1, R.id.msType));
        list.getChildAt(1).performClick();
        MobileRechargeActivity back = open(MobileRechargeActivity.class, shadowOf(offers).getNextStartedActivity());
        assertEquals("50", text(back, R.id.edamount));
        assertEquals("9829012345", text(back, R.id.phone));

        back.findViewById(R.id.tvbrowserPlan).performClick();
        BrowserFrag plans = open(BrowserFrag.class, shadowOf(back).getNextStartedActivity());
        ViewPager pager = plans.findViewById(R.id.viewpviewp);
        until(() -> pager.getAdapter() != null);
        PagerAdapter first = pager.getAdapter();
        until(() -> pager.getAdapter() != first);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("SMS", pager.getAdapter().getPageTitle(4));
        pager.setCurrentItem(4);
        until(() -> plans.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectSms && f.getView() != null));
        Fragment sms = plans.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SelectSms).findFirst().get();
        RecyclerView smsList = sms.getView().findViewById(R.id.credit_recycle);
        until(() -> smsList.getChildCount() == 1);
        assertEquals("300 SMS", row(smsList, 0, R.id.msType));
        smsList.getChildAt(0).performClick();
        assertEquals(MobileRechargeActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertEquals("26", MobileRechargeActivity.amount_str);
    }

    @Test
    public void dthRechargeWithCustomerInfo() {
        DthRecharge a = open(DthRecharge.class, tile(R.id.lvdthrecharge));
        Spinner ops = a.findViewById(R.id.spinner);
        settle();
        assertEquals(6, ops.getCount());
        ops.setSelection(3);
        until(() -> "Tata Play".equals(DthRecharge.opname));
        type(a, R.id.phone, "1234567890");
        a.findViewById(R.id.tvviewPlan).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.username) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Ramesh Kumar", ((TextView) info.findViewById(R.id.username)).getText().toString());
        assertEquals("350", text(a, R.id.edamount));
        info.findViewById(R.id.cancle).performClick();
        assertEquals("Recharge success: Rs 350 to 1234567890 (Tata Play), Txn ID 100001", pay(a.findViewById(R.id.login), "1234"));
        assertEquals(5000 - 350 + 11.2, main(), 0.001);                // Tata Play's 3.2 % commission
    }

    @Test
    public void rechargeHistoryByNumberAndByDate() throws Exception {
        Intent intent = tile(R.id.lvrechargehistory);
        recharge("149", "9829012345", "1", "1234");
        recharge("99", "9887012345", "6", "1234");
        RechargeHistory h = open(RechargeHistory.class, intent);
        RecyclerView list = h.findViewById(R.id.recycleview);
        type(h, R.id.searchNumber, "9800000000");                     // none: the list hides, the next find shows it
        h.findViewById(R.id.rlmobile).performClick();
        until(() -> !shown(h, R.id.recycleview));
        type(h, R.id.searchNumber, "9829012345");
        h.findViewById(R.id.rlmobile).performClick();
        until(() -> rows(list) == 1 && shown(h, R.id.recycleview));
        assertEquals("9829012345", row(list, 0, R.id.tvmobile));
        assertEquals("₹ 149.00", row(list, 0, R.id.tvamount));

        h.findViewById(R.id.serchdata).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = rechargeDay();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> rows(list) == 2);
        assertEquals("9887012345", row(list, 0, R.id.tvmobile));
    }

    @Test
    public void rechargeReportCountsAndDateRange() throws Exception {
        Intent intent = tile(R.id.lvrechargereport);
        recharge("149", "9829012345", "1", "1234");
        recharge("9000", "9829012345", "1", "1234");
        RechargeReport r = open(RechargeReport.class, intent);
        RecyclerView list = r.findViewById(R.id.recycleview);
        until(() -> rows(list) == 2 && text(r, R.id.successRs).equals("1"));
        assertEquals("1", text(r, R.id.failedRs));
        assertEquals("0", text(r, R.id.pendingRs));
        assertEquals("Failed", row(list, 0, R.id.tvstatus));

        LocalDate day = rechargeDay();
        pickRange(r, day.minusDays(9), day.minusDays(7));
        until(() -> !shown(r, R.id.recycleview));
        pickRange(r, day, day);
        assertEquals(day.getMonthValue() + "/" + day.getDayOfMonth() + "/" + day.getYear(), text(r, R.id.from_text));
        until(() -> shown(r, R.id.recycleview) && rows(list) == 2);
    }
}
