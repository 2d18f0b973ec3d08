/*
 * Setup places three payments as the retailer, ending as success, pending and failed, through the
 * RechargeTest and BillPaymentTest helpers. The tests check that each history list holds exactly
 * its one row with the right status and number, that the pending row offers no dispute, and that a
 * dispute hides the success row's button and is refused when repeated.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.DisputeActivity;
import com.welvavio.digitalpayindia.activity.FailedActivity;
import com.welvavio.digitalpayindia.activity.GasBillPayActivity;
import com.welvavio.digitalpayindia.activity.GasBillPayListActivity;
import com.welvavio.digitalpayindia.activity.MobilePrepadeListActivity;
import com.welvavio.digitalpayindia.activity.MobileRechargeActivity;
import com.welvavio.digitalpayindia.activity.PendingActivity;
import com.welvavio.digitalpayindia.activity.SuccessHistoryActivity;

import org.junit.Before;
import org.junit.Test;

/** The success, pending and failed lists show the portal's rows; a success can be disputed. */
public class HistoryTest extends PortalTestBase {

    /**
     * Grid rows 0 and 4 are the ones named airtel and bsnl here; moving either row changes which
     * operator these payments use.
     */
    @Before
    public void rechargeThreeWays() {
        login(RETAILER, RETAILER_PASS);
        MobileRechargeActivity airtel = RechargeTest.fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 0);
        RechargeTest.recharge(airtel, "9876543210", "199", "199");
        // BSNL is down at the portal: its recharge stays pending
        MobileRechargeActivity bsnl = RechargeTest.fromGrid(MobilePrepadeListActivity.class, R.id.recyclerViewMobilePrepade, 4);
        RechargeTest.recharge(bsnl, "9123456780", "107", "107");
        // the gas screen checks no balance, so the portal records the overdraw as failed
        GasBillPayActivity gas = BillPaymentTest.open(GasBillPayListActivity.class, R.id.rvGasList, R.id.tvGasName, 0,
                "Indraprastha Gas", GasBillPayActivity.class);
        BillPaymentTest.pay(gas, R.id.cdBrowserPlan, "GAS42", "5000");
    }

    /**
     * Asserts the list holds exactly one item, checks its status, and checks only that the shown
     * number ends with the given digits, so text before the number is allowed.
     */
    private static View onlyRow(Class<? extends Activity> history, int listId, String status, String number) {
        RecyclerView list = start(history).findViewById(listId);
        View row = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(status, ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvRecnNumber)).getText().toString().endsWith(number));
        return row;
    }

    @Test
    public void eachListShowsItsRecharges() {
        View success = onlyRow(SuccessHistoryActivity.class, R.id.rvSucessHistory, "SUCCESS", "9876543210");
        assertEquals(View.VISIBLE, success.findViewById(R.id.btnDispute).getVisibility());
        // 801.00 is 1000.00 less the 199 recharge.
        assertEquals("\u20B9 801.00", ((TextView) success.findViewById(R.id.tvBalance)).getText().toString());
        // the operator logo can't be fetched here: the placeholder behind it still shows
        assertEquals(success.getContext().getColor(R.color.placeholder),
                ((ColorDrawable) success.findViewById(R.id.ivOperator).getBackground()).getColor());
        View pending = onlyRow(PendingActivity.class, R.id.rvPendingList, "PENDING", "9123456780");
        assertEquals(View.GONE, pending.findViewById(R.id.btnDispute).getVisibility());
        // The failed row is the 5000 gas payment.
        onlyRow(FailedActivity.class, R.id.rvFailedList, "FAILED", "GAS42");
    }

    @Test
    public void disputeFromASuccessRowMarksItDisputed() {
        SuccessHistoryActivity history = start(SuccessHistoryActivity.class);
        // The dispute button of row 0 opens DisputeActivity carrying that recharge's amount,
        // 199.00.
        row((RecyclerView) history.findViewById(R.id.rvSucessHistory), 0).findViewById(R.id.btnDispute).performClick();
        DisputeActivity dispute = next(history, DisputeActivity.class);
        assertEquals("\u20B9 199.00", text(dispute, R.id.tvRecAmount));
        // An empty reason is stopped on the screen.
        click(dispute, R.id.cvSubmitDispute);
        assertEquals("Reason Cannot Be Empty", error(dispute, R.id.etReason));
        type(dispute, R.id.etReason, "Balance not credited");
        assertEquals("Your dispute has been submitted", message(awaitDialog(() -> click(dispute, R.id.cvSubmitDispute))));

        // Reopened, the list shows the row disputed: the button hidden, the disputed label
        // visible.
        View row = onlyRow(SuccessHistoryActivity.class, R.id.rvSucessHistory, "SUCCESS", "9876543210");
        assertEquals(View.GONE, row.findViewById(R.id.btnDispute).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDispute).getVisibility());
        // a second dispute of the same recharge is refused
        assertEquals("Unable to raise dispute", message(awaitDialog(() -> click(dispute, R.id.cvSubmitDispute))));
    }
}
