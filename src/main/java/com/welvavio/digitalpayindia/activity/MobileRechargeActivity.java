/*
 * Screen for entering a mobile number and amount and sending a prepaid or postpaid recharge for
 * the operator passed in the launching intent. On creation it requests the wallet balance for the
 * customer id in preferences, and the reply sets walletBalance, which the Proceed tap compares
 * against. A valid Proceed tap first asks the server whether the same recharge already exists, and
 * only a non-true answer leads to the actual recharge call. All three requests report back through
 * onAPICallCompleteListner, each routed by the flag its ShreeaainathApiCalls was created with. The
 * preference recAmt prefills both amount fields, with the text empty meaning no prefill.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.MobilePrepadeRechargeModel;
import com.welvavio.digitalpayindia.models.PostPaidModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileRechargeActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {
    TextView tvMobileNameType;
    ImageView ivMobileicons;
    /**
     * mobileNo is overwritten by every checkForMobile call. rechargeMobile and rechargeAmount keep
     * the values from the Proceed tap, so the later SAME_RECHARGE reply can send exactly what was
     * validated.
     */
    String opName, opCode, mobileNo, recAmt, rechargeMobile, rechargeAmount;
    EditText etAmount, etConfirmAmount, etMobile;
    CardView cvProceedToRecharge, cvOffers, cvBrowsePlans;
    Context mContext = this;
    /**
     * These flag values tag each API call and are matched case-insensitively in
     * onAPICallCompleteListner to tell which request a response belongs to.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";
    public static final String WALLET_BALANCE = "WALLET_BALANCE";
    public static final String SAME_RECHARGE= "SAME_RECHARGE";
    /**
     * Stays 0.0 until the WALLET_BALANCE reply arrives, so a Proceed tap before then shows the low
     * balance dialog for any amount above zero.
     */
    double walletBalance;
    MobilePrepadeRechargeModel mobilePrepadeRechargeModel;
    PostPaidModel postPaidModel;
    boolean fromOperatorList = false, fromOffers = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge);

        /* custom toolbar...*/
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        /* back button pressed*/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivMobileicons = findViewById(R.id.ivMobileicons);
        tvMobileNameType = findViewById(R.id.tvMobileNameType);
        // Without a network this only shows a toast and walletBalance stays 0.0 until a successful
        // recharge requests the balance again.
        String cus_id = AppPrefs.getStringPref("cus_id", mContext);
        walletBalance(cus_id);

        etAmount = findViewById(R.id.etAmountAirtel);
        etConfirmAmount = findViewById(R.id.etConfirmAmount);
        etMobile = findViewById(R.id.etMobileNumberAirtel);
        cvProceedToRecharge = findViewById(R.id.cdProceedToRecharge);
        cvOffers = findViewById(R.id.cdR_Offer);
        cvBrowsePlans = findViewById(R.id.cdBrowserPlan);
        cvBrowsePlans.setOnClickListener(this);
        cvOffers.setOnClickListener(this);
        cvProceedToRecharge.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            /* set mobile details*/
            mobilePrepadeRechargeModel = (MobilePrepadeRechargeModel) bundle.getSerializable("mobileDetails");
            postPaidModel = (PostPaidModel) bundle.getSerializable("postPaidDetails");
            if (mobilePrepadeRechargeModel != null) {

                opCode = mobilePrepadeRechargeModel.getOpcode();
                ivMobileicons.setImageResource(mobilePrepadeRechargeModel.getImg());
                tvMobileNameType.setText(mobilePrepadeRechargeModel.getTitle());
                opName = mobilePrepadeRechargeModel.getTitle();
            } else {
                opCode = postPaidModel.getOpCode();
                ivMobileicons.setImageResource(postPaidModel.getImg());
                tvMobileNameType.setText(postPaidModel.getTitle());
                opName = postPaidModel.getTitle();
            }

            //set the rec amount in amount etcAmount...

            recAmt = AppPrefs.getStringPref("recAmt", mContext);
            // The fromOperators flag wins over any stored amount. Otherwise the literal text empty
            // in recAmt means nothing to prefill, and any other value fills both fields, e.g.
            // recAmt 199 puts 199 in amount and confirm.
            fromOperatorList = AppPrefs.getBooleanPref("fromOperators", mContext); //if coming from op
            if (fromOperatorList) {
                etAmount.setText("");
                etConfirmAmount.setText("");
            } else if (recAmt.equalsIgnoreCase("empty")) {

                etAmount.setText("");
                etConfirmAmount.setText("");
            } else {
                etAmount.setText(recAmt);
                etConfirmAmount.setText(recAmt);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Proceed, Browse Plans and Offers share this listener. The last two open OffersActivity
        // with identical extras once the number passes checkForMobile.
        switch (v.getId()) {
            case R.id.cdProceedToRecharge:
                // Checks run in this order and stop at the first failure, each marking only its
                // own field: number pattern, amount present, confirm present, the two texts equal,
                // then balance.
                if(!checkForMobile()){
                    etMobile.setError("Invalid Mobile");

                }
                else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");
                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                } else if (!(etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString()))) {
                    etConfirmAmount.setError("Amount Does Not Match");
                } else if (walletBalance < Double.parseDouble(etAmount.getText().toString())) {
                    showLowBalance();
                } else {
                    String cusId = AppPrefs.getStringPref("cus_id", mContext);
                    rechargeMobile = etMobile.getText().toString();
                    rechargeAmount = etAmount.getText().toString();
                    // Only the duplicate check is sent here. The recharge itself waits for that
                    // reply in the SAME_RECHARGE branch of the callback.
                    checkSameMobile(cusId, rechargeMobile.trim());
                }
                break;
            case R.id.cdBrowserPlan:
                //sending mobile number,op name
                if(!checkForMobile()){
                    etMobile.setError("Invalid Mobile");
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("opName", opName);
                    // The trimmed number and the operator title go to OffersActivity under the
                    // keys it reads, mobile_number and opName.
                    bundle.putString("mobile_number", etMobile.getText().toString().trim());
                    Intent i = new Intent(mContext, OffersActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
                break;
            case R.id.cdR_Offer:
                if(!checkForMobile()){
                    etMobile.setError("Invalid Mobile");
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("opName", opName);
                    bundle.putString("mobile_number", etMobile.getText().toString().trim());
                    Intent i = new Intent(mContext, OffersActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
                break;
        }
    }

    /**
     * Sends the recharge only when the network is available; otherwise it shows a toast and leaves
     * the fields as entered. The reply arrives under MOBILE_RECHARGE_FLAG.
     */
    private void MobileRecharge(String mobile, String cusId, String amount, String opCode, String userType) {

        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls recharge = new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this);
            recharge.MobileRecharge(mobile, cusId, amount, opCode, userType);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requested at creation and again after each successful recharge. The reply updates
     * walletBalance in the WALLET_BALANCE branch of the callback.
     */
    private void walletBalance(String cusId) {

        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls balance = new ShreeaainathApiCalls(mContext, WALLET_BALANCE, this);
            balance.walletBalance(cusId);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server whether this customer and number already have a matching recharge. The
     * answer, under SAME_RECHARGE, decides whether MobileRecharge runs.
     */
    private void checkSameMobile(String cusId, String mobileNo) {

        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls checkSame = new ShreeaainathApiCalls(mContext, SAME_RECHARGE, this);
            checkSame.checkSameMobile(cusId, mobileNo);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The flag picks the branch. A reply without a status key makes getString throw JSONException
     * out of this method. Status is tested with contains, so any text that includes true counts as
     * success.
     */
    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            {
                // The form is cleared as soon as any recharge reply arrives, success or failure,
                // before the body is parsed.
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                Log.e("Recharge request", response);
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.getString("status");
                Log.e("status", success);
                // On success the stored prefill amount is reset and the balance is fetched again,
                // so the next Proceed compares against the new closing balance.
                if (success.contains("true")) { /*show Success Message*/
                    AppPrefs.putStringPref("recAmt","empty",mContext);
                    walletBalance(AppPrefs.getStringPref("cus_id", mContext));
                    showSuccessRechargeDialog();
                } else { /*show Failed Message*/
                    showFailedRechargeDialog();
                }
            }
        }

        // A "true" status here means a matching recharge exists and the recharge is not sent;
        // otherwise the recharge is sent with the number and amount that were checked on the tap.
        if (flag.equalsIgnoreCase(SAME_RECHARGE)) {
            {
                Log.e(SAME_RECHARGE, response);
                JSONObject jsonObject = new JSONObject(response);
                String success = jsonObject.getString("status");
                Log.e("status", success);
                if (success.contains("true")) {
                    showSameRechargeDialog();
                } else {
                    //send recharge api
                    MobileRecharge(rechargeMobile, AppPrefs.getStringPref("cus_id", mContext)
                            , rechargeAmount, opCode, "retailer");
                }
            }
        }

        if (flag.equalsIgnoreCase(WALLET_BALANCE)) {
            Log.e("WALLET BALANCE", response);
            JSONObject jsonObject = new JSONObject(response);
            String success = jsonObject.getString("status");
            Log.e("status", success);
            if (success.contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // Each element overwrites walletBalance, so the last one wins: for result
                // [{txn_clbal 120.50}, {txn_clbal 80}] the balance becomes 80.0. An empty array
                // keeps the previous value.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    String txn_clbal = c.getString("txn_clbal");
                    Log.e("txn_clbal ", txn_clbal);
                    walletBalance = Double.parseDouble(txn_clbal);
                }
            } else
                Toast.makeText(mContext, "Unable to get Balance", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like the other dialogs here it cannot be dismissed by back or an outside tap. OK resets
     * recAmt to empty and clears the three fields, which the recharge branch has already done.
     */
    private void showSuccessRechargeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Recharge Successful!");
        alertDialog.setMessage("Recharge Request Sent Succesffully");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        /* clear the pref of the reca amount */
                        AppPrefs.putStringPref("recAmt","empty",mContext);
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etMobile.setText("");
                        dialog.cancel();
                    }
                });
        alertDialog.create().show();
   }

    /**
     * Shown when the duplicate check reports a match; the recharge is not sent, and OK clears the
     * form.
     */
    private void showSameRechargeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Attention!");
        alertDialog.setMessage("Same Recharge");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppPrefs.putStringPref("recAmt","empty",mContext);
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etMobile.setText("");
                        dialog.cancel();
                    }
                });
        alertDialog.create().show();
    }

      private void showFailedRechargeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Attention!");
        alertDialog.setMessage("Recharge Failed");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppPrefs.putStringPref("recAmt","empty",mContext);
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etMobile.setText("");
                        dialog.cancel();
                    }
                });
        alertDialog.create().show();
    }

    /* show alert for low balance*/
    private void showLowBalance(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Low Balance!");
        alertDialog.setMessage("You have insufficient Balance to complete this transaction");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppPrefs.putStringPref("recAmt","empty",mContext);
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etMobile.setText("");
                        dialog.cancel();
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Also stores the raw text in mobileNo. The pattern wants ten digits grouped 3-3-4, with an
     * optional +NN prefix plus one space, optional parentheses around the first three digits, and
     * an optional space, dot or dash between groups. So 9876543210 and +91 987-654-3210 pass,
     * while 98765 43210 fails.
     */
    public boolean checkForMobile(){
        mobileNo = etMobile.getText().toString();
        String mobNoPattern = "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$";
        return( mobileNo.matches(mobNoPattern));
    }

    @Override
    protected void onResume() {
        // Same prefill choice as in onCreate, applied after creation and on every return to this
        // screen, such as back from OffersActivity; super.onResume runs after it.
        recAmt = AppPrefs.getStringPref("recAmt", mContext);
        fromOperatorList = AppPrefs.getBooleanPref("fromOperators", mContext); //if coming from op
        if (fromOperatorList) {
            etAmount.setText("");
            etConfirmAmount.setText("");
        } else if (recAmt.equalsIgnoreCase("empty")) {

            etAmount.setText("");
            etConfirmAmount.setText("");
        } else {
            etAmount.setText(recAmt);
            etConfirmAmount.setText(recAmt);
        }
        super.onResume();
    }

}
