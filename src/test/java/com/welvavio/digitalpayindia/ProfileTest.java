/*
 * Checks the profile screen for two account levels, logout, password change and the contact
 * screen, each after logging in through the base class. The retailer sees neither user tool, while
 * the distributor gets the user list and a create-user entry. Logout and password change are
 * verified by their effects on stored preferences and on a later login.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welvavio.digitalpayindia.activity.ChangePasswordActivity;
import com.welvavio.digitalpayindia.activity.ContactUsActivity;
import com.welvavio.digitalpayindia.activity.CreateUserActivity;
import com.welvavio.digitalpayindia.activity.LoginMainActivity;
import com.welvavio.digitalpayindia.activity.ProfileActivity;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.junit.Test;

public class ProfileTest extends PortalTestBase {

    @Test
    public void showsTheUserAndHidesUserToolsFromARetailer() {
        login(RETAILER, RETAILER_PASS);
        ProfileActivity profile = start(ProfileActivity.class);
        assertEquals("Ravi Retailer", text(profile, R.id.tvNameTag));
        assertEquals(RETAILER, text(profile, R.id.tvMobileNo));
        assertEquals(View.GONE, profile.findViewById(R.id.ll_createUser).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ll_userList).getVisibility());

        // Logging in again replaces the stored user, so the fresh profile screen reads the
        // distributor.
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        profile = start(ProfileActivity.class);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_userList).getVisibility());
        click(profile, R.id.rl_Profile);
        next(profile, CreateUserActivity.class);
    }

    @Test
    public void logoutReturnsToLogin() {
        login(RETAILER, RETAILER_PASS);
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.ll_LogOut);
        assertTrue(profile.isFinishing());
        int clearsTheTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so other flags may also be set. Peek leaves the intent
        // in place for next() to consume.
        assertEquals(clearsTheTask, shadowOf(profile).peekNextStartedActivity().getFlags() & clearsTheTask);
        next(profile, LoginMainActivity.class);
        assertFalse(AppPrefs.getBooleanPref("isLogin", profile));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        login(RETAILER, RETAILER_PASS);
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        type(screen, R.id.etOldPassword, "not-mine");
        type(screen, R.id.etNewPassword, "fresh456");
        type(screen, R.id.etConfirmPassword, "fresh456");
        // A wrong old password is refused with a dialog even though the new fields match.
        assertEquals("Unable to Change Password", message(awaitDialog(() -> click(screen, R.id.cvChangePassword))));
        type(screen, R.id.etOldPassword, RETAILER_PASS);
        type(screen, R.id.etNewPassword, "fresh456");
        type(screen, R.id.etConfirmPassword, "fresh457");
        click(screen, R.id.cvChangePassword);
        // Mismatched new and confirm values are caught as a field error, with no dialog to wait
        // for.
        assertEquals("Password Does Not Match", error(screen, R.id.etConfirmPassword));
        type(screen, R.id.etConfirmPassword, "fresh456");
        assertEquals("Password Changed Successfully", message(awaitDialog(() -> click(screen, R.id.cvChangePassword))));
        // login() times out unless the login screen finishes, so this fails if the new password
        // was not accepted.
        login(RETAILER, "fresh456");
    }

    @Test
    public void contactUsShowsThePortalsSupport() {
        login(RETAILER, RETAILER_PASS);
        ContactUsActivity screen = start(ContactUsActivity.class);
        // The support details arrive asynchronously, so the test waits on the mobile before
        // reading the email.
        waitFor("support details", () -> text(screen, R.id.tvSupportMobile).equals("9000000099"));
        assertEquals("support@payportal.example", text(screen, R.id.tvSupportEmail));
    }
}
