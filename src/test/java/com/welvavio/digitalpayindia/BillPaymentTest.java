/*
 * Drives each bill screen as a user would: open an operator list, check the tapped row's name,
 * land on the pay screen, fill number, amount and confirmation, and read the dialog the reply
 * brings. Each test then checks the retailer's wallet. Every expected value equals 1000.00 less
 * the amount paid, while a stopped or refused payment leaves 1000.00. pay and open are static so
 * HistoryTest can reuse them to place payments.
 */
package com.welvavio.digitalpayindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.activity.DataCardListActivity;
import com.welvavio.digitalpayindia.activity.DataCardRecActivity;
import com.welvavio.digitalpayindia.activity.ElectricityBillPayListActivity;
import com.welvavio.digitalpayindia.activity.GasBillPayActivity;
import com.welvavio.digitalpayindia.activity.GasBillPayListActivity;
import com.welvavio.digitalpayindia.activity.InsuranceListActivity;
import com.welvavio.digitalpayindia.activity.InsurancePayActivity;
import com.welvavio.digitalpayindia.activity.LandLineBillPayListActivity;
import com.welvavio.digitalpayindia.activity.LandlinePayActivity;

import org.junit.Before;
import org.junit.Test;

/** Landline, gas, insurance, data card and electricity payments, each sent as a recharge of the portal. */
public class BillPaymentTest extends PortalTestBase {

    /**
     * Every test starts from a retailer login.
     */
    @Before
    public void logInRetailer() {
        login(RETAILER, RETAILER_PASS);
    }

    /**
     * All pay screens here share these three field ids, so only the submit button differs: gas and
     * electricity use cdBrowserPlan, the others cdProceedToRecharge. Returns the message of the
     * dialog the click brings up.
     */
    static String pay(Activity screen, int submit, String number, String amount) {
        type(screen, R.id.etMobileNumberAirtel, number);
        type(screen, R.id.etAmountAirtel, amount);
        type(screen, R.id.etConfirmAmount, amount);
        return message(awaitDialog(() -> click(screen, submit)));
    }

    /**
     * For lists started directly rather than reached from the home screen.
     */
    static <T extends Activity> T open(Class<? extends Activity> list, int listId, int nameId, int position,
                                       String name, Class<T> payScreen) {
        return open(start(list), listId, nameId, position, name, payScreen);
    }

    /**
     * Checking the row's name before the click makes a reordered operator list fail here, not as a
     * payment to the wrong operator; the screen the click started is returned as payScreen.
     */
    static <T extends Activity> T open(Activity operators, int listId, int nameId, int position, String name,
                                       Class<T> payScreen) {
        View row = row((RecyclerView) operators.findViewById(listId), position);
        assertEquals(name, ((TextView) row.findViewById(nameId)).getText().toString());
        row.performClick();
        return next(operators, payScreen);
    }

    @Test
    public void landlineBillIsPaid() {
        // Row 3 must be MTNL; 1000.00 less 640 leaves 360.00.
        LandlinePayActivity screen = open(LandLineBillPayListActivity.class, R.id.recyclerViewLandlineBillPay, R.id.title, 3, "MTNL", LandlinePayActivity.class);
        assertEquals("MTNL", text(screen, R.id.tvMobileNameType));
        assertEquals("Recharge Request Sent Succesffully", pay(screen, R.id.cdProceedToRecharge, "01123456789", "640"));
        assertHomeBalance("360.00");
    }

    @Test
    public void gasOperatorsComeFromThePortalAndTheBillIsPaid() {
        GasBillPayListActivity operators = start(GasBillPayListActivity.class);
        View icon = row((RecyclerView) operators.findViewById(R.id.rvGasList), 1).findViewById(R.id.ivGasBillPayIcon);
        // Before any logo loads, the icon's GradientDrawable background must carry the placeholder
        // colour.
        assertEquals(operators.getColor(R.color.placeholder), ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor());
        GasBillPayActivity screen = open(operators, R.id.rvGasList, R.id.tvGasName, 1, "Mahanagar Gas", GasBillPayActivity.class);
        assertEquals("Mahanagar Gas", text(screen, R.id.tvGasName));
        // A decimal amount end to end: 1000.00 less 420.50 is 579.50.
        assertEquals("Recharge Request Sent Succesffully", pay(screen, R.id.cdBrowserPlan, "GAS556677", "420.50"));
        assertHomeBalance("579.50");
    }

    @Test
    public void insuranceOperatorsComeFromThePortalAndThePremiumIsPaid() {
        // Insurance has its own success text, Payment rather than Recharge.
        InsurancePayActivity screen = open(InsuranceListActivity.class, R.id.recyclerViewInsurancePayments, R.id.tvGasName, 0, "LIC of India", InsurancePayActivity.class);
        assertEquals("Payment Request Sent Succesffully", pay(screen, R.id.cdProceedToRecharge, "POL123456", "900"));
        assertHomeBalance("100.00");
    }

    @Test
    public void dataCardRechargeFromTheHomeCard() {
        // The list here is reached through the home card, so it comes from next(home, ...) instead
        // of start.
        MainActivity home = start(MainActivity.class);
        click(home, R.id.cvDataCard);
        DataCardRecActivity screen = open(next(home, DataCardListActivity.class), R.id.rvDataCardList, R.id.tvGasName, 1, "JioFi", DataCardRecActivity.class);
        assertEquals("JioFi", text(screen, R.id.tvMobileNameType));
        assertNotNull(((ImageView) screen.findViewById(R.id.ivMobileicons)).getDrawable());
        assertEquals("Recharge Request Sent Succesffully", pay(screen, R.id.cdProceedToRecharge, "8800112233", "299"));
        assertHomeBalance("701.00");
    }

    @Test
    public void electricityBillFromTheHomeCard() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.cvElectricity);
        // Electricity pays through the gas pay screen, so its name lands in tvGasName and it
        // submits with cdBrowserPlan.
        GasBillPayActivity screen = open(next(home, ElectricityBillPayListActivity.class), R.id.rvElectricityList, R.id.tvElectricityName, 1, "Tata Power Delhi", GasBillPayActivity.class);
        assertEquals("Tata Power Delhi", text(screen, R.id.tvGasName));
        assertEquals("Recharge Request Sent Succesffully", pay(screen, R.id.cdBrowserPlan, "CA60012345", "750"));
        assertHomeBalance("250.00");
    }

    /**
     * An empty number and a mismatched confirmation are stopped on the screen; 1500 passes both
     * checks and the portal refuses it, so the wallet stays at 1000.00.
     */
    @Test
    public void emptyNumberAndMismatchStopAndThePortalRefusesAnOverdraw() {
        GasBillPayActivity screen = open(GasBillPayListActivity.class, R.id.rvGasList, R.id.tvGasName, 0, "Indraprastha Gas", GasBillPayActivity.class);
        click(screen, R.id.cdBrowserPlan);
        assertEquals("Gas Number is Empty", error(screen, R.id.etMobileNumberAirtel));
        type(screen, R.id.etMobileNumberAirtel, "GAS1");
        type(screen, R.id.etAmountAirtel, "10");
        type(screen, R.id.etConfirmAmount, "100");
        click(screen, R.id.cdBrowserPlan);
        assertEquals("Amount Does Not Match", error(screen, R.id.etConfirmAmount));
        // The pay screen runs no balance check of its own, so the amount above the balance reaches
        // the portal, which answers Recharge Failed.
        assertEquals("Recharge Failed", pay(screen, R.id.cdBrowserPlan, "GAS1", "1500"));
        assertHomeBalance("1000.00");
    }
}
