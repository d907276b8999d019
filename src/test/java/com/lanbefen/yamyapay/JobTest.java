package com.lanbefen.yamyapay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.lanbefen.yamyapay.Network.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
