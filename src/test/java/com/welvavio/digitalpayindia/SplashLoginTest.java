/*
 * Covers where the splash screen leads, depending on whether a user is stored, and the login
 * screen's outcomes. Success stores the user, malformed input brings a dialog, a refused password
 * brings a toast, and a lost network brings another toast.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welvavio.digitalpayindia.activity.LoginMainActivity;
import com.welvavio.digitalpayindia.activity.SplashScreenActivity;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashLoginTest extends PortalTestBase {

    private static SplashScreenActivity splashAfterOneSecond() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // Advances the main looper's clock by one second so the splash's delayed step runs, after
        // which the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void splashOpensLoginWhenLoggedOut() {
        next(splashAfterOneSecond(), LoginMainActivity.class);
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() {
        login(RETAILER, RETAILER_PASS);
        next(splashAfterOneSecond(), MainActivity.class);
    }

    @Test
    public void goodMobileAndPasswordReachHomeAndStoreTheUser() {
        LoginMainActivity login = start(LoginMainActivity.class);
        type(login, R.id.etUserId, DISTRIBUTOR);
        type(login, R.id.etPassword, DISTRIBUTOR_PASS);
        assertEquals("Logged In Successfully", awaitToast(() -> click(login, R.id.tvbtnClientLogin)));
        next(login, MainActivity.class);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppPrefs.getBooleanPref("isLogin", context));
        // The stored id and type come from the portal's reply for this account, and the stored
        // user JSON must carry the mobile that logged in.
        assertEquals("1002", AppPrefs.getStringPref("cus_id", context));
        assertEquals("distributor", AppPrefs.getStringPref("cus_type", context));
        assertTrue(AppPrefs.getStringPref("MyObject", context).contains("\"cus_mobile\":\"" + DISTRIBUTOR + "\""));
    }

    @Test
    public void badInputShowsTheDialogAndWrongPasswordTheToast() {
        LoginMainActivity login = start(LoginMainActivity.class);
        type(login, R.id.etUserId, "12345");
        type(login, R.id.etPassword, RETAILER_PASS);
        // A five-digit id and, next, an empty password each get the same dialog.
        assertEquals("LoginID or Password is wrong!", message(awaitDialog(() -> click(login, R.id.tvbtnClientLogin))));
        type(login, R.id.etUserId, RETAILER);
        type(login, R.id.etPassword, "");
        assertEquals("LoginID or Password is wrong!", message(awaitDialog(() -> click(login, R.id.tvbtnClientLogin))));

        type(login, R.id.etPassword, "wrong");
        // A well-formed but wrong password is answered with a toast instead, and nothing is
        // stored.
        assertEquals("Unable to LOGIN Please Enter Correct Credentials", awaitToast(() -> click(login, R.id.tvbtnClientLogin)));
        assertFalse(AppPrefs.getBooleanPref("isLogin", login));

        noNetwork();
        type(login, R.id.etPassword, RETAILER_PASS);
        assertEquals("Internet Error", awaitToast(() -> click(login, R.id.tvbtnClientLogin)));
        // Without a network, the login screen shows a toast and stays open.
        assertFalse(login.isFinishing());
    }
}
