/*
 * Recharges a data card for an operator passed in the intent. The user types the card number and
 * the amount twice, and once the two amounts match the request is sent as a retailer through the
 * API helper. The reply returns to onAPICallCompleteListner under MOBILE_RECHARGE_FLAG, and its
 * status picks a success or a failure dialog.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.welvavio.digitalpayindia.models.GasBillPayListModel;
import com.welvavio.digitalpayindia.models.PostPaidModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class DataCardRecActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {
    ImageView ivMobileicons;
    TextView tvMobileNameType;
    Context mContext = this;

    EditText etMobile, etAmount, etConfirmAmount;
    GasBillPayListModel gasBillPayListModel;
    PostPaidModel postPaidModel;
    /**
     * Read from the model's getOpcodenew, and set only when the intent carries extras.
     */
    String opCode;
    /**
     * This tag is given to the API helper and checked in the callback to recognise the recharge
     * reply.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";

    CardView cvProceedToRecharge;
    String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_card_rec);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView backBtn = toolbar.findViewById(R.id.ivBackBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivMobileicons = findViewById(R.id.ivMobileicons);
        tvMobileNameType = findViewById(R.id.tvMobileNameType);
        etAmount = findViewById(R.id.etAmountAirtel);
        etConfirmAmount = findViewById(R.id.etConfirmAmount);
        etMobile = findViewById(R.id.etMobileNumberAirtel);
        cvProceedToRecharge = findViewById(R.id.cdProceedToRecharge);
        cvProceedToRecharge.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // The model is read from the "datacardDetails" extra, which supplies the operator code and
        // the name shown in the header.
        if (extras != null) {
            gasBillPayListModel = (GasBillPayListModel) extras.getSerializable("datacardDetails");
            opCode = gasBillPayListModel.getOpcodenew();
            tvMobileNameType.setText(gasBillPayListModel.getOperatorname());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cdProceedToRecharge:
                // The checks run in order, and the first one that fails sets an error and stops.
                // The amounts are compared as text, so "50" and "050" count as a mismatch.
                if (etMobile.getText().toString().isEmpty()) {
                    etMobile.setError("Invalid Datacard Number");
                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");
                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                } else if (!etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString())) {
                    etConfirmAmount.setError("Amount Does Not Match");
                } else {
                    // The user ID comes from the "cus_id" preference and the user type is always
                    // "retailer".
                    MobileRecharge(etMobile.getText().toString(), AppPrefs.getStringPref("cus_id", mContext),
                            etAmount.getText().toString(), opCode, "retailer");
                }
                break;
        }

    }

    /**
     * Without a network connection this shows a toast and sends no request.
     */
    private void MobileRecharge(String mobile, String cust_id, String amount, String operatorCode, String userType) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this);
            shreeaainathApiCalls.MobileRecharge(mobile, cust_id, amount, operatorCode, userType);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onAPICallCompleteListner(Object caller, String tag, String result) throws JSONException {
        if (tag.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            Log.e("Recharge request", result);
            JSONObject object = new JSONObject(result);
            String status = object.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                showSuccessRechargeDialog();
            } else {
                showFailedRechargeDialog();
            }
        }
    }

    /**
     * This dialog cannot be cancelled, so OK is the only way out, and it clears all three inputs.
     */
    private void showSuccessRechargeDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("Recharge Successful!");
        alert.setMessage("Recharge Request Sent Succesffully");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * This dialog can be cancelled. Dismissing it with back or an outside tap leaves the inputs as
     * typed, because only OK clears them.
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
                etMobile.setText("");
                dialog.cancel();
            }
        });
        alert.create().show();
    }

    /**
     * Stores the number in mobileNo and matches it against the pattern: an optional "+" with one
     * or two digits and a space, then three digits (optionally in parentheses), three digits and
     * four digits. Space, dot or hyphen separators are optional. For example, "9876543210" and
     * "(555) 123-4567" both match.
     */
    public boolean checkForMobile() {
        mobileNo = etMobile.getText().toString();
        String regexStr = "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$";
        return mobileNo.matches(regexStr);
    }
}
