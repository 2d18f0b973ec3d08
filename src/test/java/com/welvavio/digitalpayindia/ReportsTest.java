/*
 * Opens the reports screen and the commission screen without logging in, and checks that every
 * card or list entry starts its own screen. It then checks that the distributor's money-transfer
 * card opens IMPS showing the wallet balance from the portal. The card table pairs each view id
 * with its expected screen. Each click is followed by next(), so the intent checked is always the
 * one that click started.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.welvavio.digitalpayindia.activity.CommissionActivity;
import com.welvavio.digitalpayindia.activity.DMRAccountReportActivity;
import com.welvavio.digitalpayindia.activity.DMRTransactionsActivity;
import com.welvavio.digitalpayindia.activity.DataCardCommissionListActivity;
import com.welvavio.digitalpayindia.activity.IMPSActivity;
import com.welvavio.digitalpayindia.activity.InsuranceCommissionListActivity;
import com.welvavio.digitalpayindia.activity.MainAccountReportActivity;
import com.welvavio.digitalpayindia.activity.MainTransactionActivity;
import com.welvavio.digitalpayindia.activity.MoneyTransferActivity;
import com.welvavio.digitalpayindia.activity.PrepaidCommissionListActivity;
import com.welvavio.digitalpayindia.activity.ReportsActivity;
import com.welvavio.digitalpayindia.activity.WalletToWalletActivity;

import org.junit.Test;

import java.util.ArrayList;

/** The reports' cards, the commission lists, and money transfer into IMPS. */
public class ReportsTest extends PortalTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void eachCardOfBothTabsOpensItsScreen() {
        ReportsActivity reports = start(ReportsActivity.class);
        // Idling lets the layout pass run, so the toolbar title has a width and position to
        // compare.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> title = new ArrayList<>();
        reports.findViewById(R.id.cust_toolbar).findViewsWithText(title, "Reports", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).getWidth() > 0);
        // The title must be visible and begin at or after the back button's right edge, so the two
        // do not overlap.
        assertTrue(reports.findViewById(R.id.ivBackBtn).getRight() <= title.get(0).getLeft());
        Object[] cards = {
                R.id.cvMoneyTranfer, WalletToWalletActivity.class, R.id.cvMainTransaction, MainTransactionActivity.class,
                R.id.cvDmrTransaction, DMRTransactionsActivity.class, R.id.cvMainAccountReport, MainAccountReportActivity.class,
                R.id.cvDmrAccountReport, DMRAccountReportActivity.class, R.id.cvCommission, CommissionActivity.class};
        // Steps by two through the table: even slots hold the card id, and odd slots hold the
        // screen it should start.
        for (int i = 0; i < cards.length; i += 2) {
            click(reports, (Integer) cards[i]);
            next(reports, (Class<? extends Activity>) cards[i + 1]);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commissionOpensEachList() {
        CommissionActivity commission = start(CommissionActivity.class);
        ListView list = commission.findViewById(R.id.listCommission);
        Class<?>[] lists = {PrepaidCommissionListActivity.class, DataCardCommissionListActivity.class,
                InsuranceCommissionListActivity.class};
        for (int i = 0; i < lists.length; i++) {
            // Builds the row view for position i and clicks it with i as both position and id;
            // positions 0 to 2 match the three classes in order.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            next(commission, (Class<? extends Activity>) lists[i]);
        }
    }

    @Test
    public void moneyTransferOpensImpsWithTheWalletBalance() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        MoneyTransferActivity money = start(MoneyTransferActivity.class);
        click(money, R.id.cvMoneyTranfer);
        IMPSActivity imps = next(money, IMPSActivity.class);
        waitFor("wallet balance", () -> text(imps, R.id.tvWalletBalance).equals("10000.00"));
    }
}
