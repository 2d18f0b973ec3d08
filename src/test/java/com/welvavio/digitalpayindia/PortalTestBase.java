package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.welvavio.digitalpayindia.activity.LoginMainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import portal.PortalStub;

/**
 * Runs the app's screens against the portal stand-in, started once in this JVM with BASE_URL
 * pointing at it before NCLUrls loads, and put back to its seeded state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {
    /**
     * Accounts the portal is seeded with. Logins in the tests rely on these numbers and passwords.
     */
    protected static final String MASTER = "9000000001", DISTRIBUTOR = "9000000002", RETAILER = "9000000003";
    protected static final String MASTER_PASS = "master123", DISTRIBUTOR_PASS = "dist123", RETAILER_PASS = "retail123";

    static {
        try {
            // Port 0 takes any free port. The URL goes into BASE_URL here, before NCLUrls loads,
            // because it is read at that point.
            HttpServer server = PortalStub.start(0);
            System.setProperty("BASE_URL", PortalStub.baseUrl(server));
        } catch (IOException e) {
            // A server that fails to start fails class loading, so no test runs without the
            // portal.
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void resetPortal() {
        // Users, balances and recharges made by one test are wiped. Each test starts from the
        // seeded accounts, such as the retailer's 1000.00.
        PortalStub.reset();
    }

    /** Idles the main looper until the condition holds, as the portal's replies arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // At most 500 rounds of 10 ms, about five seconds. Each round runs what the main looper
        // holds, such as callbacks posted when a reply arrives.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is read once more, so one met in the last round still passes.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started, or when the screen started is not the one expected.
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static CharSequence error(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    protected static void click(Activity screen, int id) {
        // performClick returns false when the view has no click listener, so a click that does
        // nothing fails here.
        assertTrue(screen.findViewById(id).performClick());
    }

    /** Logs in through the login screen and waits until the app has stored the user. */
    protected static void login(String mobile, String password) {
        LoginMainActivity login = start(LoginMainActivity.class);
        type(login, R.id.etUserId, mobile);
        type(login, R.id.etPassword, password);
        click(login, R.id.tvbtnClientLogin);
        // Login is over once the login screen finishes. The home screen it starts is dropped, not
        // opened.
        waitFor("login", login::isFinishing);
        shadowOf(login).getNextStartedActivity();
    }

    /** Waits for the next dialog shown from now on and returns it. */
    protected static AlertDialog awaitDialog(Runnable action) {
        // Clears earlier dialogs, so one shown before the action is not taken for the new one.
        ShadowDialog.reset();
        action.run();
        // A dismissed dialog stays the latest, so it must also be showing.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the button posts before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next toast shown from now on and returns its text. */
    protected static String awaitToast(Runnable action) {
        // Clears earlier toasts, so only one shown after the action counts.
        ShadowToast.reset();
        action.run();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and returns its row at the given position once the list holds that many. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter().getItemCount() > position);
        // A measure and layout pass at 1080 by 4000 px creates the row holders. A row that is not
        // laid out has no holder, and the assert below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /** A screen's own field, for values it keeps but does not show, such as the balance it checks. */
    protected static Object field(Object screen, String name) {
        try {
            // getDeclaredField finds only fields declared on the screen's own class, not inherited
            // ones.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a recharge or transfer screen has the wallet balance it checks amounts against. */
    protected static void awaitWalletBalance(Activity screen) {
        // The field must hold a double. A balance of zero never counts as loaded, so this times
        // out for a screen whose wallet is empty.
        waitFor("wallet balance", () -> (double) field(screen, "walletBalance") > 0);
    }

    protected static void noNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // After this, login and recharge show the "Internet Error" toast.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The balance the home screen shows once the portal has answered. */
    protected static void assertHomeBalance(String expected) {
        MainActivity home = start(MainActivity.class);
        // The leading space keeps a shorter value from matching inside a longer one: " 801.00"
        // does not match a balance of 1801.00.
        waitFor("balance " + expected, () -> text(home, R.id.tvWalletBalance).endsWith(" " + expected));
    }
}
