/*
 * Runs a recharge screen for one operator chosen on an earlier screen. On open it fetches the
 * wallet balance, lets the user look up account details for a customer ID, and then submits a
 * recharge. Every network call goes through an API helper built with a tag, and every reply
 * returns to onAPICallCompleteListner, which branches on that tag. A recharge runs in two steps: a
 * valid proceed tap checks the inputs and the balance, stores the customer ID and amount, and
 * sends a same-recharge check. Only a non-true status from that check sends the actual recharge
 * request.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.DTHRechargeModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTH_RechargeActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener, View.OnClickListener {

    Context mContext = this;
    ImageView ivdthIcon;
    DTHRechargeModel dthRechargeModel;
    Button btnVerify;
    /**
     * Both are read from the model in the intent extras. opName goes to the plan lookup and opCode
     * goes to the recharge request.
     */
    String opName, opCode;
    CardView cvProceedToRechBtn;
    /**
     * rechargeCustId and rechargeAmount are set on a valid proceed tap, so the SAME_RECHARGE reply
     * can submit the same values later.
     */
    String recAmt, rechargeCustId, rechargeAmount;

    EditText etCustID, etAmount, etConfirmAmount;
    TextView tvCustName, tvCusStatus, tvCustPlan, tvCustBalance, tvCustMonthlyRec, tvCustNxtRec;
    LinearLayout ll_custDetails;

    /**
     * These tags are passed to the API helper and compared case-insensitively in the callback to
     * tell which reply has arrived.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";
    public static final String OFFERS = "OFFERS";
    public static final String SAME_RECHARGE = "SAME_RECHARGE";

    public static final String WALLET_BALANCE = "WALLET_BALANCE";
    TextView tvDthText;
    /**
     * Holds the closing balance parsed from the WALLET_BALANCE reply and is 0.0 until that reply
     * arrives. Until then any positive amount fails the balance check; for example, 0.0 < 100
     * leads to the low-balance dialog.
     */
    double walletBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth__recharge);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView backBtn = toolbar.findViewById(R.id.ivBackBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The WALLET_BALANCE branch of the callback only sets walletBalance or shows a toast, so
        // this call does not depend on the views bound below.
        walletBalance(AppPrefs.getStringPref("cus_id", mContext));
        ivdthIcon = findViewById(R.id.ivdthIcon);
        tvDthText = findViewById(R.id.tvdthText);
        etCustID = findViewById(R.id.etCoustomerIDdth);
        etAmount = findViewById(R.id.etAmountAirteldth);
        etConfirmAmount = findViewById(R.id.etConfirmAmountDth);
        tvCustName = findViewById(R.id.tvCusName);
        tvCusStatus = findViewById(R.id.tvCusStatus);
        tvCustBalance = findViewById(R.id.tvCustBalance);
        tvCustMonthlyRec = findViewById(R.id.tvCustMonthlyRecharge);
        tvCustNxtRec = findViewById(R.id.tvCustNxtRec);
        tvCustPlan = findViewById(R.id.tvCustPlan);
        ll_custDetails = findViewById(R.id.ll_custDetails);
        btnVerify = findViewById(R.id.btnVerify);
        btnVerify.setOnClickListener(this);
        cvProceedToRechBtn = findViewById(R.id.cvProceedtoRechargebtn);
        cvProceedToRechBtn.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // The model, opCode and opName are read only when extras exist. The screen then starts
        // with the verify button shown and the details panel hidden.
        if (extras != null) {
            dthRechargeModel = (DTHRechargeModel) extras.getSerializable("dthDetails");
            opCode = dthRechargeModel.getOpcode();
            opName = dthRechargeModel.getTitle();
            btnVerify.setVisibility(View.VISIBLE);
            ll_custDetails.setVisibility(View.GONE);
        }
        // The operator icon and title both come from the model read above.
        ivdthIcon.setImageResource(dthRechargeModel.getImg());
        tvDthText.setText(dthRechargeModel.getTitle());

        etCustID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the customer ID resets the lookup: the details are hidden and cleared,
                // and verify is shown again. Edits that leave text in the field keep the old
                // details on screen.
                if (etCustID.getText().toString().isEmpty()) {
                    ll_custDetails.setVisibility(View.GONE);
                    btnVerify.setVisibility(View.VISIBLE);
                    tvCustName.setText("");
                    tvCusStatus.setText("");
                    tvCustPlan.setText("");
                    tvCustBalance.setText("");
                    tvCustNxtRec.setText("");
                    tvCustMonthlyRec.setText("");
                }
            }
        });

    }

    /**
     * Sends the recharge under MOBILE_RECHARGE_FLAG; the callback handles the result. Without a
     * network connection it shows a toast and sends nothing.
     */
    private void MobileRecharge(String customerId, String cusId, String amount, String opCode, String userType) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this);
            shreeaainathApiCalls.MobileRecharge(customerId, cusId, amount, opCode, userType);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the account-details lookup under the OFFERS tag; the OFFERS branch of the callback
     * fills the details panel.
     */
    private void BrowsePlansDth(String customerId, String operatorName) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, OFFERS, this);
            shreeaainathApiCalls.browsePlansDth(customerId, operatorName);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the balance for the stored user ID under WALLET_BALANCE; the callback writes the
     * result into walletBalance.
     */
    private void walletBalance(String userId) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, WALLET_BALANCE, this);
            shreeaainathApiCalls.walletBalance(userId);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Each branch parses a "status" string, and any status whose text contains "true" counts as
     * success. A reply that is not valid JSON, or has no status, throws a JSONException out of
     * this method.
     */
    @Override
    public void onAPICallCompleteListner(Object caller, String tag, String response) throws JSONException {
        if (tag.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            // The inputs are cleared as soon as a recharge reply arrives, before its status is
            // read, so both success and failure leave an empty form.
            etAmount.setText("");
            etConfirmAmount.setText("");
            etCustID.setText("");
            Log.e("Recharge request", response);
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                // After a successful recharge the balance is fetched again, so the next balance
                // check uses the server's figure.
                walletBalance(AppPrefs.getStringPref("cus_id", mContext));
                showSuccessRechargeDialog();
            } else {
                showFailedRechargeDialog();
            }
        }
        if (tag.equalsIgnoreCase(SAME_RECHARGE)) {
            Log.e(SAME_RECHARGE, response);
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            // A true status stops the flow and shows the same-recharge dialog. Any other status
            // goes on to send the recharge.
            if (status.contains("true")) {
                showSameRechargeDialog();
            } else {
                // The customer ID and amount are those checked on the tap.
                MobileRecharge(rechargeCustId, AppPrefs.getStringPref("cus_id", mContext), rechargeAmount, opCode, "retailer");
            }
        }
        if (tag.equalsIgnoreCase(OFFERS)) {
            Log.e(OFFERS, response);
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            // A successful lookup swaps the verify button for the details panel.
            if (status.contains("true")) {
                btnVerify.setVisibility(View.GONE);
                ll_custDetails.setVisibility(View.VISIBLE);
                JSONObject result = object.getJSONObject("result");
                JSONArray records = result.getJSONArray("records");
                // Each record overwrites the same text views, so with several records the last one
                // is shown. With zero records the panel is still shown, with whatever text it held
                // before.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject jsonObject = records.getJSONObject(i);
                    tvCustName.setText("Name : " + jsonObject.getString("customerName"));
                    tvCusStatus.setText("=> Status : " + jsonObject.getString("status"));
                    tvCustPlan.setText("=> Plan Name : " + jsonObject.getString("planname"));
                    // The currency symbol comes from the R.string.Rs resource.
                    tvCustBalance.setText("=> Balance (" + getResources().getString(R.string.Rs) + "): " + jsonObject.getString("Balance"));
                    tvCustNxtRec.setText("=> Next Recharge Date : " + jsonObject.getString("NextRechargeDate"));
                    tvCustMonthlyRec.setText("=> Monthly Recharge (" + getResources().getString(R.string.Rs) + "): " + jsonObject.getString("MonthlyRecharge"));
                }


            } else {
                // A failed lookup brings verify back so the user can try again.
                btnVerify.setVisibility(View.VISIBLE);
                ll_custDetails.setVisibility(View.GONE);
            }
        }

        if (tag.equalsIgnoreCase(WALLET_BALANCE)) {
            Log.e("WALLET BALANCE", response);
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                JSONArray jsonArray = object.getJSONArray("result");
                // As with the records above, each entry overwrites walletBalance, so the last
                // entry's txn_clbal is the one kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String clb = jsonObject.getString("txn_clbal");
                    Log.e("txn_clbal ", clb);
                    walletBalance = Double.parseDouble(clb);
                }
            } else {
                Toast.makeText(mContext, "Unable to get Balance", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This dialog cannot be cancelled and OK only dismisses it; the form was already cleared in
     * the callback.
     */
    private void showSuccessRechargeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Recharge Successful!");
        alert.setMessage("Recharge Request Sent Succesffully");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * OK also hides the details panel and brings verify back. Dismissing with back or an outside
     * tap skips that reset.
     */
    private void showFailedRechargeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Attention!");
        alert.setMessage("Recharge Failed");
        alert.setCancelable(true);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etCustID.setText("");
                ll_custDetails.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Only an empty field is rejected, and the ID is trimmed before the lookup.
                if (etCustID.getText().toString().isEmpty()) {
                    etCustID.setError("Invalid Cust Id");
                } else {
                    BrowsePlansDth(etCustID.getText().toString().trim(), opName.trim());
                }
                break;
            case R.id.cvProceedtoRechargebtn:
                if (etCustID.getText().toString().isEmpty()) {
                    etCustID.setError("Invalid Customer ID");
                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");
                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                } else if (!etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString())) {
                    etConfirmAmount.setError("Amount Does Not Match");
                } else {
                    // Example: with walletBalance 50.0, an amount of "100" gives 50 < 100 and
                    // shows the low-balance dialog, while "50" passes because it is not less.
                    if (walletBalance < Double.parseDouble(etAmount.getText().toString())) {
                        showLowBalance();
                    } else {
                        // The untrimmed ID is kept here and later sent with the recharge; only the
                        // same-recharge check receives the trimmed copy.
                        rechargeCustId = etCustID.getText().toString();
                        rechargeAmount = etAmount.getText().toString();
                        checkSameMobile(AppPrefs.getStringPref("cus_id", mContext), rechargeCustId.trim());
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * OK empties all inputs and returns to the unverified state, so a new ID must be looked up
     * again.
     */
    private void showLowBalance() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Low Balance!");
        alert.setMessage("You have insufficient Balance to complete this transaction");
        alert.setCancelable(true);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etCustID.setText("");
                ll_custDetails.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * Because the dialog cannot be cancelled, OK is the only exit. It stores "empty" under the
     * recAmt preference and clears the inputs, but leaves the details panel as it was.
     */
    private void showSameRechargeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Attention!");
        alert.setMessage("Same Recharge");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppPrefs.putStringPref("recAmt", "empty", mContext);
                etAmount.setText("");
                etConfirmAmount.setText("");
                etCustID.setText("");
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * Sends the stored user ID and the customer ID under SAME_RECHARGE. Without a network
     * connection only a toast appears, and the recharge never starts.
     */
    private void checkSameMobile(String cusId, String customerId) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, SAME_RECHARGE, this);
            shreeaainathApiCalls.checkSameMobile(cusId, customerId);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }
}
