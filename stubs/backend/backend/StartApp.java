/*
 * The README's start command: starts the backend stand-in and the launcher activity (LoginActivity) under
 * Robolectric, which plays the phone here, and prints what the screen shows. Not a test; run it with
 *   mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.yamyapay.LoginActivity;
import com.lanbefen.yamyapay.PaytmMainActivity;
import com.lanbefen.yamyapay.Network.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        Api.BASE_URL = backend.url();
        PaytmMainActivity.PAYTM_HOST = backend.url();   // Paytm's initiateTransaction is answered by the stand-in too
        System.out.println("[start] backend stand-in at " + backend.url() + ", users: " + backend.users.keySet());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("[start] " + login.getClass().getSimpleName() + " shows:");
        print(login.getWindow().getDecorView());
        backend.stop();
    }

    static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!s.isEmpty()) System.out.println("  " + v.getClass().getSimpleName() + ": " + s);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
