/*
 * Setup has the retailer send its distributor a 300 request with reference UTR12345. requestRow
 * then logs in as the distributor and checks the first row of the request list: name, mobile and
 * 300.00. Accepting moves the money (distributor 9700.00, retailer 1300.00); declining leaves
 * 10000.00 and 1000.00.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.PaymentRequestActivity;

import org.junit.Before;
import org.junit.Test;

/** A retailer asks its distributor for money; the distributor's second tab accepts or declines. */
public class PaymentRequestTest extends PortalTestBase {

    private static PaymentRequestActivity openTabs() {
        PaymentRequestActivity screen = start(PaymentRequestActivity.class);
        // Idles the main looper after start so work posted during start-up has run before views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Before
    public void retailerAsksItsDistributor() {
        login(RETAILER, RETAILER_PASS);
        PaymentRequestActivity screen = openTabs();
        // A retailer's requests go to DISTRIBUTOR, shown in tvRequestTo.
        assertEquals("DISTRIBUTOR", text(screen, R.id.tvRequestTo));
        type(screen, R.id.etAmountCreditBalance, "300");
        type(screen, R.id.etPaymentCredite, "UTR12345");
        assertEquals("Fund Request Sent Succesffully", message(awaitDialog(() -> click(screen, R.id.cvPaymentRequest))));
    }

    private static View requestRow() {
        login(DISTRIBUTOR, DISTRIBUTOR_PASS);
        View request = row((RecyclerView) openTabs().findViewById(R.id.rvFundRequestHistory), 0);
        assertEquals("Ravi Retailer", ((TextView) request.findViewById(R.id.tvRequestName)).getText().toString());
        assertEquals(RETAILER, ((TextView) request.findViewById(R.id.tvRequestMobile)).getText().toString());
        assertEquals("\u20B9 300.00", ((TextView) request.findViewById(R.id.tvRequestedAmount)).getText().toString());
        return request;
    }

    @Test
    public void acceptMovesTheMoney() {
        View request = requestRow();
        // This answer comes as a toast, not a dialog.
        assertEquals("Status Updated Successfully", awaitToast(() -> request.findViewById(R.id.btnAccept).performClick()));
        assertHomeBalance("9700.00");
        login(RETAILER, RETAILER_PASS);
        assertHomeBalance("1300.00");
    }

    @Test
    public void declineMovesNothing() {
        View request = requestRow();
        assertEquals("Status Updated Successfully", awaitToast(() -> request.findViewById(R.id.btnDecline).performClick()));
        assertHomeBalance("10000.00");
        login(RETAILER, RETAILER_PASS);
        assertHomeBalance("1000.00");
    }

    @Test
    public void amountAndReferenceAreRequired() {
        PaymentRequestActivity screen = openTabs();
        // The amount is checked before the reference, so the reference error shows only once an
        // amount is typed.
        click(screen, R.id.cvPaymentRequest);
        assertEquals("Please Enter Amount", error(screen, R.id.etAmountCreditBalance));
        type(screen, R.id.etAmountCreditBalance, "50");
        click(screen, R.id.cvPaymentRequest);
        assertEquals("Please Enter Reference", error(screen, R.id.etPaymentCredite));
    }
}
