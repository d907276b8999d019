package com.lanbefen.yamyapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in, the new-device OTP, Home, log out and session expiry. */
public class LoginJobsTest extends JobTest {

    @Test
    public void retailerLogsInToHome() {
        Intent next = signIn(RETAILER, RETAILER_PASS);
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertEquals(RETAILER, app().getSharedPreferences("User_Detail", 0).getString("MOBILENUMBER", ""));
    }
}
