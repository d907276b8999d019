package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.lanbefen.yamyapay.Network.Api;
import com.lanbefen.yamyapay.Utility.NotificationActivity;
import com.lanbefen.yamyapay.Utility.OtpVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import backend.Backend;

/** Sign-up, forgot password, profile, password and PIN changes, KYC upload, support screens, notifications, share. */
public class AccountJobsTest extends JobTest {

    static final String NEW_MOBILE = "9123456780";
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    @Test
    public void signUpRegistersTheRetailerAndReturnsToLogin() {
        OtpVerifyActivity otp = open(OtpVerifyActivity.class, signUp(NEW_MOBILE));
        type(otp, R.id.edOTP, backend.otps.get(NEW_MOBILE));
        otp.findViewById(R.id.tvVerify).performClick();
        until(() -> dialogText(R.id.title_text).startsWith("Registration successful"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        Backend.User u = backend.users.get(NEW_MOBILE);
        assertEquals("Asha Stores", u.shop);
        assertEquals("asha@shop.test", u.email);
        assertEquals("Retailer", u.type);
        assertEquals("3", u.kyc);
    }

    @Test
    public void signUpRefusesARegisteredMobileAndAWrongOtp() {
        SignUp form = fillSignUp(RETAILER);
        until(() -> "Mobile number already registered".equals(snackbar(form)));
        assertNull(shadowOf(form).getNextStartedActivity());

        OtpVerifyActivity otp = open(OtpVerifyActivity.class, signUp(NEW_MOBILE));
        type(otp, R.id.edOTP, "000000".equals(backend.otps.get(NEW_MOBILE)) ? "111111" : "000000");
        otp.findViewById(R.id.tvVerify).performClick();
        until(() -> "Invalid OTP".equals(snackbar(otp)));
        assertFalse(backend.users.containsKey(NEW_MOBILE));
    }

    @Test
    public void forgotPasswordResetsItWithTheOtp() {
        ForgotActivity forgot = forgot(RETAILER);
        typeInDialog(R.id.cus_name, backend.otps.get(RETAILER));
        typeInDialog(R.id.password, "newpass@1");
        typeInDialog(R.id.confirmpass, "newpass@1");
        ShadowDialog.getLatestDialog().findViewById(R.id.register_button).performClick();
        until(() -> dialogText(R.id.sucesstxt).equals("Password reset successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass@1", backend.users.get(RETAILER).password);
        assertEquals(Home.class.getName(), signIn(RETAILER, "newpass@1").getComponent().getClassName());
    }

    @Test
    public void forgotPasswordRefusesAnUnknownMobileAndAWrongOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        ForgotActivity forgot = open(ForgotActivity.class, shadowOf(login).getNextStartedActivity());
        type(forgot, R.id.mobilenumber, NEW_MOBILE);
        forgot.findViewById(R.id.reset).performClick();
        until(() -> "Mobile number is not registered".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        forgot(RETAILER);
        typeInDialog(R.id.cus_name, "000000".equals(backend.otps.get(RETAILER)) ? "111111" : "000000");
        typeInDialog(R.id.password, "newpass@1");
        typeInDialog(R.id.confirmpass, "newpass@1");
        ShadowDialog.getLatestDialog().findViewById(R.id.register_button).performClick();
        until(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(RETAILER_PASS, backend.users.get(RETAILER).password);
    }

    @Test
    public void profileShowsTheUserAndOpensPasswordAndPinScreens() {
        ProfileActivity profile = open(ProfileActivity.class, drawer(home(), R.id.nav_photos));
        until(() -> text(profile, R.id.tvname).equals("Sharma Mobile Point"));
        assertEquals("Mobilenumber: " + RETAILER, text(profile, R.id.tvphnnumber));
        assertEquals("Email: retailer@yamyapay.test", text(profile, R.id.tvemail));
        assertEquals("\u20B9 5000.00", text(profile, R.id.tvbalance));
        profile.findViewById(R.id.rlchangepassword).performClick();
        assertEquals(ChangePassword.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.rlchangepin).performClick();
        assertEquals(ChangeTxnPinActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        ChangePassword screen = open(ChangePassword.class, drawer(home(), R.id.nav_changepassword));
        changePassword(screen, RETAILER_PASS, "fresh@456");
        until(() -> dialogText(R.id.sucesstxt).equals("Password changed successfully, please login again"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", app().getSharedPreferences("User_Detail", 0).getString("token", ""));
        assertEquals("fresh@456", backend.users.get(RETAILER).password);
        assertTrue(backend.tokens.isEmpty());
        assertEquals(Home.class.getName(), signIn(RETAILER, "fresh@456").getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesShortOrWrongPasswordsAndAnExpiredSession() {
        ChangePassword screen = open(ChangePassword.class, drawer(home(), R.id.nav_changepassword));
        changePassword(screen, RETAILER_PASS, "abc");
        assertEquals("Please enter 6 digit passsword", ShadowToast.getTextOfLatestToast());
        changePassword(screen, "wrong@123", "fresh@456");
        until(() -> "Old password is incorrect".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        backend.tokens.clear();
        changePassword(screen, RETAILER_PASS, "fresh@456");
        until(() -> dialogText(R.id.error).equals("Session expired, please login again"));
        assertEquals(RETAILER_PASS, backend.users.get(RETAILER).password);
        // a server that answers with an HTTP error: its status is shown
        Api.BASE_URL = backend.url() + "down/";
        changePassword(screen, RETAILER_PASS, "fresh@456");
        until(() -> "Not Found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void changeTransactionPinFromTheDrawer() {
        ChangeTxnPinActivity screen = open(ChangeTxnPinActivity.class, drawer(home(), R.id.nav_changePin));
        changePin(screen, "1234", "5678");
        until(() -> dialogText(R.id.sucesstxt).equals("Transaction PIN changed successfully"));
        assertEquals("5678", backend.users.get(RETAILER).pin);
    }

    @Test
    public void changeTransactionPinRefusesAShortPinAndAWrongOldPin() {
        ChangeTxnPinActivity screen = open(ChangeTxnPinActivity.class, drawer(home(), R.id.nav_changePin));
        changePin(screen, "1234", "56");
        assertEquals("Please enter 4 digit pin", ShadowToast.getTextOfLatestToast());
        changePin(screen, "9999", "5678");
        until(() -> "Old PIN is incorrect".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1234", backend.users.get(RETAILER).pin);
    }

    @Test
    public void kycStatus3LogsInToDocumentUploadAndUploadsTheDocument() {
        backend.users.get(RETAILER).kyc = "3";
        Intent next = signIn(RETAILER, RETAILER_PASS);
        assertEquals(DocumentUpload.class.getName(), next.getComponent().getClassName());
        DocumentUpload upload = documentForm(next);
        pickImage(upload);
        upload.findViewById(R.id.btnUpload).performClick();
        until(() -> dialogText(R.id.sucesstxt).equals("PAN Card uploaded successfully, KYC under review"));
        assertEquals("2", backend.users.get(RETAILER).kyc);
    }

    @Test
    public void kycUploadFromTheDrawerNeedsAnImageAndALiveSession() {
        DocumentUpload upload = documentForm(drawer(home(), R.id.nav_kyc));
        upload.findViewById(R.id.btnUpload).performClick();
        assertEquals("Please choose document image", ShadowToast.getTextOfLatestToast());
        pickImage(upload);
        backend.tokens.clear();
        upload.findViewById(R.id.btnUpload).performClick();
        until(() -> dialogText(R.id.error).equals("Session expired, please login again"));
        assertEquals("1", backend.users.get(RETAILER).kyc);
    }

    @Test
    public void contactAboutAndSupportShowTheCompanyDetails() {
        Home home = home();
        ContactUsActivity contact = open(ContactUsActivity.class, drawer(home, R.id.nav_contact));
        until(() -> rows(contact.findViewById(R.id.recycleviewdata)).contains("Office 12 Nehru Place, New Delhi 110019"));
        AboutUsActivity about = open(AboutUsActivity.class, drawer(home, R.id.nav_about_us));
        until(() -> text(about, R.id.titlevalue).equals("Lanbefen Yamyapay Pvt Ltd"));
        assertTrue(text(about, R.id.aboutusdata).startsWith("Yamyapay lets retailers"));
        SpportActivity support = open(SpportActivity.class, drawer(home, R.id.nav_support));
        until(() -> rows(support.findViewById(R.id.recycleviewdata)).equals("Customer care +91 11 4000 1234 | Support email support@yamyapay.test | "));
    }

    @Test
    public void pushMessageIsStoredShownInNotificationsAndCleared() {
        Home home = home();
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Offer");
        push.putString("gcm.n.body", "2% cashback on DTH today");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(new Bundle()));   // data only
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        Notification posted = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(NotificationActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        NotificationActivity inbox = open(NotificationActivity.class, drawer(home, R.id.nav_notification));
        assertTrue(rows(inbox.findViewById(R.id.list)).endsWith(" 2% cashback on DTH today | "));
        inbox.findViewById(R.id.clearrr).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(shown(inbox, R.id.emty));
        assertNull(app().getSharedPreferences("SaveAddress", 0).getString("AddressSave", null));
    }

    @Test
    public void shareAndRateAppFromTheDrawer() {
        Home home = home();
        Intent share = drawer(home, R.id.nav_Sharewf);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.lanbefen.yamyapay"));
        Intent rate = drawer(home, R.id.nav_Rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lanbefen.yamyapay", rate.getDataString());
    }

    // ---- the screens' steps ----

    Home home() {
        return open(Home.class, signIn(RETAILER, RETAILER_PASS));
    }

    static Intent drawer(Home home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(home).getNextStartedActivity();
    }

    /** From the login screen's sign-up link, fills the form (a state and a service picked) and submits it. */
    static SignUp fillSignUp(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.lv).performClick();
        SignUp form = open(SignUp.class, shadowOf(login).getNextStartedActivity());
        RecyclerView services = form.findViewById(R.id.recycleview);
        Spinner states = form.findViewById(R.id.spinner_search_state);
        until(() -> services.getAdapter() != null && states.getAdapter() != null);
        states.setSelection(2);
        layout(services);
        services.getChildAt(0).findViewById(R.id.chxfood).performClick();
        type(form, R.id.username, "Asha Stores");
        type(form, R.id.email, "asha@shop.test");
        type(form, R.id.mobilenumber, mobile);
        type(form, R.id.tvaddress, "4 Market Road");
        type(form, R.id.tvpincode, "400001");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.login).performClick();
        return form;
    }

    static Intent signUp(String mobile) {
        SignUp form = fillSignUp(mobile);
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    /** The forgot-password screen after the OTP was sent: its OTP and new-password dialog is open. */
    ForgotActivity forgot(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot).performClick();
        ForgotActivity forgot = open(ForgotActivity.class, shadowOf(login).getNextStartedActivity());
        type(forgot, R.id.mobilenumber, mobile);
        forgot.findViewById(R.id.reset).performClick();
        until(() -> dialogText(R.id.sucesstxt).equals("OTP sent to your registered mobile number"));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.cus_name).isShown());
        return forgot;
    }

    static void changePassword(ChangePassword screen, String old, String fresh) {
        type(screen, R.id.oldpassword, old);
        type(screen, R.id.newpassword, fresh);
        type(screen, R.id.confirmpassword, fresh);
        screen.findViewById(R.id.changepassword).performClick();
    }

    static void changePin(ChangeTxnPinActivity screen, String old, String fresh) {
        type(screen, R.id.oldPin, old);
        type(screen, R.id.newPin, fresh);
        screen.findViewById(R.id.changePin).performClick();
    }

    /** DocumentUpload with the document types loaded, "PAN Card" picked and its number typed. */
    static DocumentUpload documentForm(Intent intent) {
        DocumentUpload upload = open(DocumentUpload.class, intent);
        Spinner types = upload.findViewById(R.id.spDocType);
        until(() -> types.getAdapter() != null);
        types.setSelection(1);
        type(upload, R.id.etDocNo, "ABCDE1234F");
        return upload;
    }

    /** Chooses an image: the picker (a gallery) answers the screen's request with a content Uri. */
    static void pickImage(DocumentUpload upload) {
        upload.findViewById(R.id.btnChoose).performClick();
        Intent request = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Uri image = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/pan.jpg");
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(PNG));
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
    }

    // ---- reading the screen ----

    static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The texts of a list's rows, each row's TextViews joined by spaces, rows ended by " | ". */
    static String rows(RecyclerView list) {
        layout(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            out.append(row.toString().trim()).append(" | ");
        }
        return out.toString();
    }

    static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
