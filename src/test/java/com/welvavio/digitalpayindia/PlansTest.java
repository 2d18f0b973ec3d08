/*
 * Drives the operator grid into the recharge screen, opens the browse-plans and R-offer lists from
 * it, and checks that tapping a plan's amount closes the list and copies that amount into both
 * amount fields. A second test shows that a short mobile number keeps the plan list from opening.
 * Each test logs in as the retailer first.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.MobilePrepadeListActivity;
import com.welvavio.digitalpayindia.activity.MobileRechargeActivity;
import com.welvavio.digitalpayindia.activity.OffersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Browse plans and R-offer list the operator's plans; a picked plan fills the recharge form. */
public class PlansTest extends PortalTestBase {

    @Test
    public void pickedPlanFillsBothAmountFields() {
        login(RETAILER, RETAILER_PASS);
        MobilePrepadeListActivity grid = start(MobilePrepadeListActivity.class);
        // Taps row 2 of the prepaid grid. The started intent is then built by hand instead of
        // through next() so that the controller is kept for the pause and resume below.
        row((RecyclerView) grid.findViewById(R.id.recyclerViewMobilePrepade), 2).performClick();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        ActivityController<MobileRechargeActivity> controller = Robolectric.buildActivity(MobileRechargeActivity.class, opened).setup();
        MobileRechargeActivity recharge = controller.get();

        int[] buttons = {R.id.cdBrowserPlan, R.id.cdR_Offer};
        // Paired by index with the buttons: the plan list's row 0 gives 155.00, and the R-offer
        // list's row 2 (i * 2 with i = 1) gives 839.00.
        String[] picks = {"155.00", "839.00"};
        for (int i = 0; i < buttons.length; i++) {
            type(recharge, R.id.etMobileNumberAirtel, "9876543210");
            click(recharge, buttons[i]);
            OffersActivity offers = next(recharge, OffersActivity.class);
            RecyclerView list = offers.findViewById(R.id.rvOffers);
            // Waits until the third row has arrived from the portal, so the count check below sees
            // the full list.
            View last = row(list, 2);
            assertEquals(3, list.getAdapter().getItemCount());
            assertTrue(((TextView) last.findViewById(R.id.tvOfferDesc)).getText().toString().startsWith("84 days"));
            ((Button) row(list, i * 2).findViewById(R.id.btnAmount)).performClick();
            assertTrue(offers.isFinishing());

            // Pausing and resuming the recharge screen plays the return from the closed offers
            // list, so anything the screen refreshes on resume runs before the fields are read.
            controller.pause().resume();
            assertEquals(picks[i], text(recharge, R.id.etAmountAirtel));
            assertEquals(picks[i], text(recharge, R.id.etConfirmAmount));
        }
    }

    @Test
    public void plansNeedAValidNumber() {
        login(RETAILER, RETAILER_PASS);
        MobilePrepadeListActivity grid = start(MobilePrepadeListActivity.class);
        row((RecyclerView) grid.findViewById(R.id.recyclerViewMobilePrepade), 0).performClick();
        MobileRechargeActivity recharge = next(grid, MobileRechargeActivity.class);
        type(recharge, R.id.etMobileNumberAirtel, "12");
        click(recharge, R.id.cdBrowserPlan);
        assertEquals("Invalid Mobile", error(recharge, R.id.etMobileNumberAirtel));
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }
}
