/*
 * Checks the home screen: the distributor's balance shows 10000.00, and each of twelve cards,
 * tapped in turn as the retailer, starts its own screen.
 */
package com.welvavio.digitalpayindia;

import com.welvavio.digitalpayindia.activity.DTHRechargeListActivity;
import com.welvavio.digitalpayindia.activity.FailedActivity;
import com.welvavio.digitalpayindia.activity.GasBillPayListActivity;
import com.welvavio.digitalpayindia.activity.InsuranceListActivity;
import com.welvavio.digitalpayindia.activity.LandLineBillPayListActivity;
import com.welvavio.digitalpayindia.activity.MobilePrepadeListActivity;
import com.welvavio.digitalpayindia.activity.MoneyTransferActivity;
import com.welvavio.digitalpayindia.activity.PaymentRequestActivity;
import com.welvavio.digitalpayindia.activity.PendingActivity;
import com.welvavio.digitalpayindia.activity.PostpaidBillPayListActivity;
import com.welvavio.digitalpayindia.activity.ProfileActivity;
import com.welvavio.digitalpayindia.activity.SuccessHistoryActivity;

import org.junit.Test;

public class HomeTest extends PortalTestBase {

    @Test
    public void showsTheWalletBalance() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        assertHomeBalance("10000.00");
    }

    @Test
    public void eachCardOpensItsScreen() {
        login(RETAILER, RETAILER_PASS);
        MainActivity home = start(MainActivity.class);
        // Card ids and screen classes alternate, read two at a time; a missing or swapped entry
        // breaks the casts in the loop.
        Object[] cards = {
                R.id.cvMobilePrepaid, MobilePrepadeListActivity.class, R.id.cvPostpaid, PostpaidBillPayListActivity.class,
                R.id.cvDth, DTHRechargeListActivity.class, R.id.cvLandline, LandLineBillPayListActivity.class,
                R.id.cvGas, GasBillPayListActivity.class, R.id.cvInsurance, InsuranceListActivity.class,
                R.id.cvPaymentRequest, PaymentRequestActivity.class, R.id.cvMoneyTransfer, MoneyTransferActivity.class,
                R.id.cvSuccessHistory, SuccessHistoryActivity.class, R.id.cvPendingHistory, PendingActivity.class,
                R.id.cvFailedHistory, FailedActivity.class, R.id.cvProfile, ProfileActivity.class};
        for (int i = 0; i < cards.length; i += 2) {
            click(home, (Integer) cards[i]);
            // Every click goes to the same home instance, and the expected class is checked for
            // each card in order.
            next(home, (Class<? extends android.app.Activity>) cards[i + 1]);
        }
    }
}
