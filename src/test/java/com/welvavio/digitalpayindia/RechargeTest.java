/*
 * Runs prepaid and postpaid recharges as the seeded retailer, whose wallet starts at 1000.00. Each
 * outcome is checked through the dialog message and then the balance shown on the home screen.
 * Shared helpers open the recharge screen from a grid row and fill and submit its three fields.
 * The tests cover success, the field checks in order, a repeated request, a refused amount and a
 * lost network.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.MobilePrepadeListActivity;
import com.welvavio.digitalpayindia.activity.MobileRechargeActivity;
import com.welvavio.digitalpayindia.activity.PostpaidBillPayListActivity;

import org.junit.Before;
import org.junit.Test;

/** Prepaid and postpaid recharges, from the operator grids to the portal. */
public class RechargeTest extends PortalTestBase {

    @Before
    public void logInRetailer() {
        login(RETAILER, RETAILER_PASS);
    }

    /** Opens the recharge screen from a grid row, as a tap would, and waits for its balance. */
    static MobileRechargeActivity fromGrid(Class<? extends Activity> grid, int gridList, int position) {
        Activity operators = start(grid);
        row((RecyclerView) operators.findViewById(gridList), position).performClick();
        MobileRechargeActivity recharge = next(operators, MobileRechargeActivity.class);
        // Waiting for the wallet balance before returning means later amount checks compare
        // against the loaded balance rather than an empty one.
        awaitWalletBalance(recharge);
        return recharge;
    }

    static String recharge(MobileRechargeActivity screen, String mobile, String amount, String confirm) {
        type(screen, R.id.etMobileNumberAirtel, mobile);
        type(screen, R.id.etAmountAirtel, amount);
        type(screen, R.id.etConfirmAmount, confirm);
        // Returns the text of the first dialog the proceed tap brings up, whether it reports
        // success or refusal.
        return message(awaitDialog(() -> click(screen, R.id.cdProceedToRecharge)));
    }

    @Test
    public void prepaidRechargeFromTheGridDebitsTheWallet() {
        MobileRechargeActivity screen = fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 0);
        assertEquals("Airtel", text(screen, R.id.tvMobileNameType));
        type(screen, R.id.etMobileNumberAirtel, "9876543210");
        type(screen, R.id.etAmountAirtel, "199");
        type(screen, R.id.etConfirmAmount, "199");
        // an amount typed after the tap is neither checked nor sent
        assertEquals("Recharge Request Sent Succesffully", message(awaitDialog(() -> {
            click(screen, R.id.cdProceedToRecharge);
            type(screen, R.id.etAmountAirtel, "900");
        })));
        // 1000.00 minus 199 gives 801.00, so the 900 typed after the tap was not debited.
        assertHomeBalance("801.00");
    }

    @Test
    public void postpaidRechargeFromTheGridDebitsTheWallet() {
        MobileRechargeActivity screen = fromGrid(PostpaidBillPayListActivity.class, R.id.recyclerViewPostpaidBillPay, 4);
        assertEquals("Vodafone Postpaid", text(screen, R.id.tvMobileNameType));
        assertEquals("Recharge Request Sent Succesffully", recharge(screen, "9876543210", "450", "450"));
        // 1000.00 minus 450 leaves 550.00.
        assertHomeBalance("550.00");
    }

    @Test
    public void fieldChecksStopTheRechargeInOrder() {
        MobileRechargeActivity screen = fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 0);
        type(screen, R.id.etMobileNumberAirtel, "98765");
        // The checks stop at the first failing field, so each click here sets one error, starting
        // with the five-digit mobile.
        click(screen, R.id.cdProceedToRecharge);
        assertEquals("Invalid Mobile", error(screen, R.id.etMobileNumberAirtel));
        type(screen, R.id.etMobileNumberAirtel, "9876543210");
        click(screen, R.id.cdProceedToRecharge);
        assertEquals("Amount Cannot Be Empty", error(screen, R.id.etAmountAirtel));
        type(screen, R.id.etAmountAirtel, "100");
        click(screen, R.id.cdProceedToRecharge);
        assertEquals("Confirm Amount Cannot Be Empty", error(screen, R.id.etConfirmAmount));
        type(screen, R.id.etConfirmAmount, "101");
        click(screen, R.id.cdProceedToRecharge);
        assertEquals("Amount Does Not Match", error(screen, R.id.etConfirmAmount));
        // 1000.01 passes every field check but exceeds the 1000.00 balance by 0.01, so it is
        // refused and the balance stays unchanged.
        assertEquals("You have insufficient Balance to complete this transaction",
                recharge(screen, "9876543210", "1000.01", "1000.01"));
        assertHomeBalance("1000.00");
    }

    @Test
    public void sameNumberWithinTenMinutesIsRefused() {
        MobileRechargeActivity screen = fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 3);
        assertEquals("Recharge Request Sent Succesffully", recharge(screen, "9876543210", "149", "149"));
        // Repeating the same number and amount is refused; 851.00 is 1000.00 minus a single 149.
        assertEquals("Same Recharge", recharge(screen, "9876543210", "149", "149"));
        assertHomeBalance("851.00");
    }

    @Test
    public void portalRefusalAndNoNetwork() {
        MobileRechargeActivity screen = fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 1);
        // An amount of 0 gets past the field checks and ends in the failure dialog.
        assertEquals("Recharge Failed", recharge(screen, "9876543210", "0", "0"));
        noNetwork();
        type(screen, R.id.etMobileNumberAirtel, "9876543210");
        type(screen, R.id.etAmountAirtel, "10");
        type(screen, R.id.etConfirmAmount, "10");
        assertEquals("Internet Error", awaitToast(() -> click(screen, R.id.cdProceedToRecharge)));
        // After the network error, the typed amount is left in place.
        assertTrue(text(screen, R.id.etAmountAirtel).equals("10"));
    }
}
