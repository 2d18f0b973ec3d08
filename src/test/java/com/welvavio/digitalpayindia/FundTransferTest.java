package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;

import com.welvavio.digitalpayindia.activity.FundRequestActivity;

import org.junit.Before;
import org.junit.Test;

/** A distributor sends money to its retailer, the number looked up as it is typed. */
public class FundTransferTest extends PortalTestBase {
    FundRequestActivity screen;

    @Before
    public void openAsDistributor() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        screen = start(FundRequestActivity.class);
        waitFor("balance shown", () -> text(screen, R.id.tvWalletBalance).endsWith(" 10000.00"));
    }

    private String transfer(String mobile, String amount, String confirm) {
        type(screen, R.id.etUserMobile, mobile);
        waitFor("user looked up", () -> field(screen, "user_list_id") != null);
        type(screen, R.id.etFundAmount, amount);
        type(screen, R.id.etConfirmFundAmount, confirm);
        return message(awaitDialog(() -> click(screen, R.id.cvFundTransfer)));
    }

    @Test
    public void transferReachesTheReceiver() {
        assertEquals("Fund Transferred Succesffully", transfer(RETAILER, "500", "500"));
        assertEquals("1003", field(screen, "user_list_id"));
        assertHomeBalance("9500.00");
        login(RETAILER, RETAILER_PASS);
        assertHomeBalance("1500.00");
    }

    @Test
    public void unknownNumberIsNotFound() {
        assertEquals("User Not Found", message(awaitDialog(() -> type(screen, R.id.etUserMobile, "9111111111"))));
    }

    @Test
    public void checksDuplicatesAndPortalRefusal() {
        type(screen, R.id.etUserMobile, "911");
        click(screen, R.id.cvFundTransfer);
        assertEquals("Invalid Mobile", error(screen, R.id.etUserMobile));
        assertEquals("You have insufficient Balance to complete this transaction", transfer(RETAILER, "10000.50", "10000.50"));
        assertEquals("Fund Transferred Succesffully", transfer(RETAILER, "250", "250"));
        assertEquals("Same Fund Transfer! Please wait for Some time", transfer(RETAILER, "250", "250"));
        // the master is above this distributor, not under it: the portal refuses
        assertEquals("Fund Transfer Failed", transfer(MASTER, "100", "100"));
        assertHomeBalance("9750.00");
    }
}
