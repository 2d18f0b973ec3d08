/*
 * Covers the TataSky DTH screen. Setup opens it from row 4 of the DTH grid and waits for the
 * wallet balance. One test verifies a subscriber and then recharges; the other walks through the
 * refusals: empty id, amount over the balance and a repeated recharge.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.DTHRechargeListActivity;
import com.welvavio.digitalpayindia.activity.DTH_RechargeActivity;

import org.junit.Before;
import org.junit.Test;

/** A DTH subscriber is verified at its operator, then recharged. */
public class DthTest extends PortalTestBase {
    /**
     * A fresh screen is opened for each test by the setup.
     */
    DTH_RechargeActivity screen;

    @Before
    public void openTataSky() {
        login(RETAILER, RETAILER_PASS);
        DTHRechargeListActivity grid = start(DTHRechargeListActivity.class);
        row((RecyclerView) grid.findViewById(R.id.recyclerViewDthrecharge), 4).performClick();
        screen = next(grid, DTH_RechargeActivity.class);
        assertEquals("TataSky", text(screen, R.id.tvdthText));
        // Tests begin only once the balance has loaded, so none races the wallet request.
        awaitWalletBalance(screen);
    }

    @Test
    public void verifiedSubscriberIsShownThenRecharged() {
        type(screen, R.id.etCoustomerIDdth, "1234567890");
        click(screen, R.id.btnVerify);
        // Verification answers asynchronously: the details block turns visible only on the reply,
        // and the verify button is then hidden.
        waitFor("subscriber details", () -> screen.findViewById(R.id.ll_custDetails).getVisibility() == View.VISIBLE);
        assertEquals("Name : Lakshmi Iyer", text(screen, R.id.tvCusName));
        assertEquals("=> Plan Name : Hindi Smart", text(screen, R.id.tvCustPlan));
        assertEquals(View.GONE, screen.findViewById(R.id.btnVerify).getVisibility());

        type(screen, R.id.etAmountAirteldth, "330");
        type(screen, R.id.etConfirmAmountDth, "330");
        // an amount typed after the tap is neither checked nor sent
        assertEquals("Recharge Request Sent Succesffully", message(awaitDialog(() -> {
            // The change to 900 comes after the tap and before the dialog; 670.00, 1000.00 less
            // 330, shows the tapped amount was the one charged.
            click(screen, R.id.cvProceedtoRechargebtn);
            type(screen, R.id.etAmountAirteldth, "900");
        })));
        assertHomeBalance("670.00");
    }

    @Test
    public void emptyIdLowBalanceAndSameRechargeAreStopped() {
        click(screen, R.id.btnVerify);
        assertEquals("Invalid Cust Id", error(screen, R.id.etCoustomerIDdth));
        type(screen, R.id.etCoustomerIDdth, "1234567891");
        // 1500 is above the 1000.00 wallet, so this recharge is refused and nothing is charged.
        type(screen, R.id.etAmountAirteldth, "1500");
        type(screen, R.id.etConfirmAmountDth, "1500");
        assertEquals("You have insufficient Balance to complete this transaction",
                message(awaitDialog(() -> click(screen, R.id.cvProceedtoRechargebtn))));

        // The same recharge twice: the first goes through, the second is refused as a duplicate,
        // so 180 leaves only once and 1000.00 less 180 leaves 820.00.
        for (String expected : new String[]{"Recharge Request Sent Succesffully", "Same Recharge"}) {
            type(screen, R.id.etCoustomerIDdth, "1234567891");
            type(screen, R.id.etAmountAirteldth, "180");
            type(screen, R.id.etConfirmAmountDth, "180");
            assertEquals(expected, message(awaitDialog(() -> click(screen, R.id.cvProceedtoRechargebtn))));
        }
        assertHomeBalance("820.00");
    }
}
