/*
 * On every resume, asks the portal for the wallet balance of the customer id stored under "cus_id"
 * and writes the reply into tvWalletBalance. The reply comes back through
 * onAPICallCompleteListner, which acts only when the flag equals WALLET_BALANCE. Each service card
 * is wired to onClick, which maps the tapped view id to a screen class and starts that screen. The
 * activity is both the click listener and the API listener, so both paths share its context and
 * balance view.
 */
package com.welvavio.digitalpayindia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.activity.DTHRechargeListActivity;
import com.welvavio.digitalpayindia.activity.DataCardListActivity;
import com.welvavio.digitalpayindia.activity.ElectricityBillPayListActivity;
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
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen after splash or login: shows the wallet balance and one card for each service.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Refers to the activity itself. It is set when fields are initialised, before onCreate runs,
     * and is passed wherever a Context is needed.
     */
    Context mContext = this;
    /**
     * Tag sent with the balance request. The callback compares it case-insensitively to pick out
     * this reply.
     */
    public static final String WALLET_BALANCE = "WALLET_BALANCE";
    TextView tvWalletBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvWalletBalance = findViewById(R.id.tvWalletBalance);

        // Every id here must exist in activity_main, or findViewById returns null and
        // setOnClickListener throws. Each id also needs a case in onClick, or tapping that card
        // does nothing.
        int[] cards = {R.id.cvMobilePrepaid, R.id.cvPostpaid, R.id.cvDth, R.id.cvLandline, R.id.cvGas,
                R.id.cvInsurance, R.id.cvPaymentRequest, R.id.cvMoneyTransfer, R.id.cvSuccessHistory,
                R.id.cvPendingHistory, R.id.cvFailedHistory, R.id.cvProfile, R.id.cvDataCard, R.id.cvElectricity};
        for (int card : cards) {
            findViewById(card).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on each return, so a recharge or transfer made meanwhile shows.
        walletBalance(AppPrefs.getStringPref("cus_id", mContext));
    }

    @Override
    public void onClick(View v) {
        // Stays null for a view id with no case, so the check below starts no screen.
        Class<?> screen = null;
        switch (v.getId()) {
            case R.id.cvMobilePrepaid:
                screen = MobilePrepadeListActivity.class;
                break;
            case R.id.cvPostpaid:
                screen = PostpaidBillPayListActivity.class;
                break;
            case R.id.cvDth:
                screen = DTHRechargeListActivity.class;
                break;
            case R.id.cvLandline:
                screen = LandLineBillPayListActivity.class;
                break;
            case R.id.cvGas:
                screen = GasBillPayListActivity.class;
                break;
            case R.id.cvInsurance:
                screen = InsuranceListActivity.class;
                break;
            case R.id.cvPaymentRequest:
                screen = PaymentRequestActivity.class;
                break;
            case R.id.cvMoneyTransfer:
                screen = MoneyTransferActivity.class;
                break;
            case R.id.cvSuccessHistory:
                screen = SuccessHistoryActivity.class;
                break;
            case R.id.cvPendingHistory:
                screen = PendingActivity.class;
                break;
            case R.id.cvFailedHistory:
                screen = FailedActivity.class;
                break;
            case R.id.cvProfile:
                screen = ProfileActivity.class;
                break;
            case R.id.cvDataCard:
                screen = DataCardListActivity.class;
                break;
            case R.id.cvElectricity:
                screen = ElectricityBillPayListActivity.class;
                break;
        }
        if (screen != null) {
            startActivity(new Intent(mContext, screen));
        }
    }

    /**
     * Checks connectivity before sending. With no network it sends no request and shows a toast,
     * and the balance view keeps its previous text.
     */
    private void walletBalance(String cus_id) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, WALLET_BALANCE, this).walletBalance(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        // Other flags are ignored. A missing "status" or "result" key makes the JSON getters throw
        // JSONException, which leaves this method through its throws clause.
        if (flag.equalsIgnoreCase(WALLET_BALANCE)) {
            Log.e("WALLET BALANCE", response);
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("status");
            // Uses contains rather than equals, so any status string holding "true" counts as
            // success.
            if (success.contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // Each entry overwrites the same view, so the last entry's txn_clbal is what
                // shows. For entries "100" then "250" the view ends as the Rs string plus " 250".
                // An empty array leaves the text unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String txn_clbal = jsonArray.getJSONObject(i).getString("txn_clbal");
                    tvWalletBalance.setText(getResources().getString(R.string.Rs) + " " + txn_clbal);
                }
            } else {
                Toast.makeText(mContext, "Unable to get Balance", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
