package com.welvavio.digitalpayindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welvavio.digitalpayindia.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: runs the launcher, SplashScreenActivity, and
 * prints the screen it reached. Run with the README's command, BASE_URL pointing at the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Portal: " + System.getProperty("BASE_URL", "(the app's own BASE_URL)"));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // One second of main-looper time lets the splash's delayed start run. If the splash waits
        // longer than that, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the very intent the splash sent, extras included.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The app reached " + screen.getClass().getSimpleName()
                + " (\"" + screen.getTitle() + "\")");
    }
}
