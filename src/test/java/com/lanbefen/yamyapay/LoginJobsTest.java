package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in, the new-device OTP, Home, log out and session expiry. */
public class LoginJobsTest extends JobTest {

    @Test
    public void retailerLogsInToHome() {
        Intent next = signIn(RETAILER, RETAILER_PASS);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertEquals(RETAILER, app().getSharedPreferences("User_Detail", 0).getString("MOBILENUMBER", ""));
        assertFalse(app().getSharedPreferences("User_Detail", 0).contains("password"));   // no plain-text copy of it
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndSignUpLinkFollowsTheMenu() {
        LoginActivity login = open(LoginActivity.class, null);
        until(() -> shown(login, R.id.signup));
        type(login, R.id.phone, RETAILER);
        type(login, R.id.password, "nope");
        login.findViewById(R.id.login).performClick();
        until(() -> snackbar(login) != null);
        assertEquals("Invalid user name or password", snackbar(login));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newDeviceIsVerifiedByOtpThenOpensHome() {
        android.provider.Settings.Secure.putString(app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "new-phone");
        Intent next = signIn(RETAILER, RETAILER_PASS);
        assertEquals(GetOtp.class.getName(), next.getComponent().getClassName());
        GetOtp otp = open(GetOtp.class, next);
        type(otp, R.id.edOTP, "000000".equals(backend.otps.get(RETAILER)) ? "111111" : "000000");
        otp.findViewById(R.id.tvVerify).performClick();
        until(() -> snackbar(otp) != null);
        assertEquals("Invalid OTP", snackbar(otp));
        type(otp, R.id.edOTP, backend.otps.get(RETAILER));
        otp.findViewById(R.id.tvVerify).performClick();
        until(() -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.users.get(RETAILER).devices.contains("new-phone"));
        assertFalse(app().getSharedPreferences("User_Detail", 0).contains("password"));
    }

    @Test
    public void homeShowsWalletsNoticeAndRetailerOrDealerPanel() {
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        until(() -> text(home, R.id.main_balance).equals("5000.00") && text(home, R.id.marqueeText).startsWith("Welcome"));
        assertEquals("2000.00", text(home, R.id.billwallet));
        assertTrue(shown(home, R.id.lvretailer));
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.credit_recycle)).getAdapter().getItemCount());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        long timers = timers();
        home.findViewById(R.id.imgrefresh).performClick();                 // a refresh keeps two banners and two dots
        settle();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((android.view.ViewGroup) home.findViewById(R.id.SliderDots)).getChildCount());
        until(() -> timers() == timers);                                    // and one slider timer, not one more each time
        backend.seed.add("sliders", new com.google.gson.JsonArray());       // a server with no banners: no dots
        home.findViewById(R.id.imgrefresh).performClick();
        settle();
        assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.SliderDots)).getChildCount());
        home.findViewById(R.id.lvbillpayment).performClick();
        assertEquals(AllBillpaymentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Home dealer = open(Home.class, signIn(DISTRIBUTOR, DISTRIBUTOR_PASS));
        until(() -> text(dealer, R.id.main_balance).equals("50000.00"));
        assertTrue(shown(dealer, R.id.lvdealer));
        assertTrue(!shown(dealer, R.id.lvretailer));
    }

    /** The running java.util.Timer threads. */
    static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void switchedOffServiceIsRefusedOnItsTile() {
        backend.users.get(RETAILER).inactive.add("BillPayment");
        backend.users.get(RETAILER).inactive.add("MoneyTransfer");
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        home.findViewById(R.id.lvbillpayment).performClick();
        assertEquals("Service not Available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        until(() -> text(home, R.id.main_balance).equals("5000.00"));    // the wallets follow the same switches
        assertEquals("0", Home.DmtisActive);
        assertFalse(shown(home, R.id.relbillwallet));
    }

    @Test
    public void logoutFromTheDrawerClearsTheSession() {
        Home home = open(Home.class, signIn(RETAILER, RETAILER_PASS));
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.buttonOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app().getSharedPreferences("User_Detail", 0).getString("token", ""));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        Intent next = signIn(RETAILER, RETAILER_PASS);
        backend.tokens.clear();
        Home home = open(Home.class, next);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((TextView) d.findViewById(R.id.error)).getText().toString());
        d.findViewById(R.id.error_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app().getSharedPreferences("User_Detail", 0).getString("token", ""));
    }
}
