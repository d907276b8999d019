package com.lanbefen.yamyapay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;
import com.google.firebase.FirebaseApp;
import com.lanbefen.yamyapay.Network.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the job tests: the backend stand-in on its own port, the app pointed at it, and a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    public static final String RETAILER = "9876500001", RETAILER_PASS = "retail@123";
    public static final String DISTRIBUTOR = "9876500002", DISTRIBUTOR_PASS = "dist@123";
    public static final String DEVICE = "robolectric-device";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        Api.BASE_URL = backend.url();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        android.animation.ValueAnimator.setDurationScale(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
        FirebaseApp.clearInstancesForTest();
    }

    /** Idles the main looper until the condition holds (the HTTP answers arrive on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the stand-in with the signed-in user's token, as another screen or a host makes it; returns the answer. */
    public String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String token = app().getSharedPreferences("User_Detail", 0).getString("token", "");
        try (OutputStream os = c.getOutputStream()) { os.write(("Tokenid=" + token + "&" + form).getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** Signs in through LoginActivity as a user would, and returns the screen it opens next. */
    public static Intent signIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, name);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), screen));
        return c.setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The signed-in retailer as the backend holds it. */
    public Backend.User retailer() {
        return backend.users.get(RETAILER);
    }

    /** Opens the screen that `from` started, checking which it is. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The text of a TextView under v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the latest dialog's TextView by id; "" while no dialog shows or it has no such TextView. */
    public static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null || !d.isShowing() ? null : d.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The latest showing dialog that holds the view, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    /** Waits for the PIN dialog, clears its Pinview and types the digits into it. */
    public static void pin(String digits) {
        until(() -> dialogWith(R.id.pinview) != null);
        Pinview p = dialogWith(R.id.pinview).findViewById(R.id.pinview);
        for (int i = 0; i < digits.length(); i++) ((EditText) p.getChildAt(i)).setText("");
        for (int i = 0; i < digits.length(); i++) ((EditText) p.getChildAt(i)).setText(digits.substring(i, i + 1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the Snackbar the screen shows, or null. */
    public static String snackbar(Activity a) {
        View v = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Waits until no progress dialog is showing: the calls the screen made have all been answered. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Every text shown in a view tree, each TextView's followed by a newline. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Adds the views of a type in a view tree to out, in tree order; returns out. */
    public static <T extends View> List<T> collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /** The first view of a type in a view tree, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        List<T> all = collect(v, type, new ArrayList<>());
        return all.isEmpty() ? null : all.get(0);
    }

    /** The date-range picker dialog (the "smoothDateRangePicker" fragment), once the screen shows it. */
    public static AlertDialog rangePicker(Activity a) {
        until(() -> a.getFragmentManager().findFragmentByTag("smoothDateRangePicker") != null);
        return (AlertDialog) ((DialogFragment) a.getFragmentManager().findFragmentByTag("smoothDateRangePicker")).getDialog();
    }

    /** Sets a date-range dialog's two DatePickers and presses OK. */
    public static void pickDates(AlertDialog dialog, LocalDate from, LocalDate to) {
        List<DatePicker> pickers = collect(dialog.getWindow().getDecorView(), DatePicker.class, new ArrayList<>());
        pickers.get(0).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        pickers.get(1).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
