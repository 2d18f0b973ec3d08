/*
 * Runs as the distributor on the fund screen, which must show 10000.00 before each test. Typing a
 * mobile number starts a lookup that stores the found user's id in the screen's user_list_id
 * field. The tests check that a transfer goes only to that looked-up user, with the values read at
 * the tap, and that the portal's refusals leave the balance as expected.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvavio.digitalpayindia.activity.FundRequestActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A distributor sends money to its retailer, the number looked up as it is typed. */
public class FundTransferTest extends PortalTestBase {
    FundRequestActivity screen;

    @Before
    public void openAsDistributor() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        screen = start(FundRequestActivity.class);
        waitFor("balance shown", () -> text(screen, R.id.tvWalletBalance).endsWith(" 10000.00"));
    }

    /**
     * Waits for a stored id before typing the amounts, so the lookup has answered before the
     * transfer.
     */
    private void fill(String mobile, String amount, String confirm) {
        type(screen, R.id.etUserMobile, mobile);
        waitFor("user looked up", () -> field(screen, "user_list_id") != null);
        type(screen, R.id.etFundAmount, amount);
        type(screen, R.id.etConfirmFundAmount, confirm);
    }

    private String transfer(String mobile, String amount, String confirm) {
        fill(mobile, amount, confirm);
        return message(awaitDialog(() -> click(screen, R.id.cvFundTransfer)));
    }

    @Test
    public void transferReachesTheReceiver() {
        // 1003 is the retailer's id from the lookup; 10000.00 less 500 leaves 9500.00, and the
        // retailer ends at 1500.00.
        assertEquals("Fund Transferred Succesffully", transfer(RETAILER, "500", "500"));
        assertEquals("1003", field(screen, "user_list_id"));
        assertHomeBalance("9500.00");
        login(RETAILER, RETAILER_PASS);
        assertHomeBalance("1500.00");
    }

    @Test
    public void editsAfterTheTapDoNotChangeTheTransfer() {
        fill(RETAILER, "500", "500");
        assertEquals("Fund Transferred Succesffully", message(awaitDialog(() -> {
            click(screen, R.id.cvFundTransfer);
            // Edits made after the tap change neither amount nor receiver: only 500 leaves the
            // distributor.
            type(screen, R.id.etFundAmount, "9000");
            type(screen, R.id.etUserMobile, MASTER);
        })));
        assertHomeBalance("9500.00");
    }

    @Test
    public void onlyTheNumberShownAndLookedUpGetsTheTransfer() {
        fill(RETAILER, "100", "100");
        // written with spaces, the number is never looked up: the retailer found before must not get it
        type(screen, R.id.etUserMobile, "900 000 0001");
        click(screen, R.id.cvFundTransfer);
        assertEquals("User Not Found", error(screen, R.id.etUserMobile));
        // pressed before the lookup of the new number has answered
        ShadowDialog.reset();
        type(screen, R.id.etUserMobile, MASTER);
        click(screen, R.id.cvFundTransfer);
        // Once the master's id 1001 is stored, the earlier tap must have moved nothing and shown
        // no dialog.
        waitFor("master looked up", () -> "1001".equals(field(screen, "user_list_id")));
        assertHomeBalance("10000.00");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownNumberIsNotFound() {
        // The dialog comes from typing alone, the lookup's answer for an unknown number.
        assertEquals("User Not Found", message(awaitDialog(() -> type(screen, R.id.etUserMobile, "9111111111"))));
    }

    @Test
    public void checksDuplicatesAndPortalRefusal() {
        type(screen, R.id.etUserMobile, "911");
        click(screen, R.id.cvFundTransfer);
        assertEquals("Invalid Mobile", error(screen, R.id.etUserMobile));
        // 10000.50 is just above the 10000.00 balance.
        assertEquals("You have insufficient Balance to complete this transaction", transfer(RETAILER, "10000.50", "10000.50"));
        assertEquals("Fund Transferred Succesffully", transfer(RETAILER, "250", "250"));
        // Repeating 250 to the same user straight away is refused, so the balance falls once:
        // 10000.00 less 250 is 9750.00.
        assertEquals("Same Fund Transfer! Please wait for Some time", transfer(RETAILER, "250", "250"));
        // the master is above this distributor, not under it: the portal refuses
        assertEquals("Fund Transfer Failed", transfer(MASTER, "100", "100"));
        assertHomeBalance("9750.00");
    }
}
