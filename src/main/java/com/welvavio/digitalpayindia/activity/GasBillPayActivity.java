/*
 * Pays a gas bill for the operator passed in through the intent extras, using the API helper's
 * recharge request. onCreate reads the operator model for its code and display name. A tap on the
 * card checks the consumer number and the matching amounts, then sends the request with the
 * customer id from preferences and the user type "retailer". The callback clears the form and
 * shows a success or failure dialog, depending on whether the status contains "true".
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
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GasBillPayActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener, View.OnClickListener {
    Context mContext = this;
    TextView tvGasName;
    GasBillPayListModel gasBillPayListModel;
    EditText etGasNumber, etAmount, etConfirmAmount;
    /**
     * Operator code from the model's getOpcodenew; it stays null when no extras arrived and is
     * then passed on as null.
     */
    String opCode;
    /**
     * Tag handed to the request helper and matched, ignoring case, in the callback.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";
    /**
     * Despite its name, this card acts as the submit button: its click runs the checks and sends
     * the payment.
     */
    CardView cdBrowserPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_bill_pay);
        //Back functionality for my Toolbar
        Toolbar myToolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackButton = myToolbar.findViewById(R.id.ivBackBtn);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        etGasNumber = findViewById(R.id.etMobileNumberAirtel);
        etAmount = findViewById(R.id.etAmountAirtel);
        etConfirmAmount = findViewById(R.id.etConfirmAmount);
        tvGasName = findViewById(R.id.tvGasName);
        cdBrowserPlan = findViewById(R.id.cdBrowserPlan);
        cdBrowserPlan.setOnClickListener(this);
        Bundle myData = getIntent().getExtras();
        if (myData != null) {
            gasBillPayListModel = (GasBillPayListModel) myData.getSerializable("gasDetails");
            // The operator code and the title label both come from the passed model.
            opCode = gasBillPayListModel.getOpcodenew();
            tvGasName.setText(gasBillPayListModel.getOperatorname());

        }

    }

    /**
     * The gas consumer number goes into the number slot of the recharge request; without network
     * only a toast appears.
     */
    private void MobileRecharge(String gasNo, String cus_id, String amount, String opCode, String userType) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this).MobileRecharge(gasNo, cus_id, amount, opCode, userType);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String apiName, String response) throws JSONException {
        if (apiName.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            // The form is cleared as soon as a matching reply arrives, before the status is read,
            // so a failed attempt also needs the values typed again.
            etAmount.setText("");
            etConfirmAmount.setText("");
            etGasNumber.setText("");
            Log.e("Recharge request", response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            // A contains test, so any status text holding "true" counts as success and everything
            // else shows the failure dialog.
            if (status.contains("true")) {
                showSuccessRechargeDialog();
            } else {
                showFailedRechargeDialog();
            }

        }
    }

    private void showSuccessRechargeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Recharge Successful!")
                .setMessage("Recharge Request Sent Succesffully")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // The OK handlers clear the same fields again, which were already emptied when
                    // the reply came in.
                    public void onClick(DialogInterface dialog, int id) {
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etGasNumber.setText("");
                        dialog.cancel();

                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showFailedRechargeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Attention!")
                .setMessage("Recharge Failed")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etAmount.setText("");
                        etConfirmAmount.setText("");
                        etGasNumber.setText("");
                        dialog.cancel();

                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cdBrowserPlan:
                // Checks run in order and only the first failure is flagged. The gas number is
                // only checked for being non-empty, and the amounts are compared as text, so "100"
                // and "100.0" are rejected as not matching.
                if (etGasNumber.getText().toString().isEmpty()) {
                    etGasNumber.setError("Gas Number is Empty");
                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");
                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                } else if (!etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString())) {
                    etConfirmAmount.setError("Amount Does Not Match");
                } else {
                    // The customer id is read from preferences at tap time, and the user type is
                    // fixed as "retailer".
                    MobileRecharge(etGasNumber.getText().toString(), AppPrefs.getStringPref("cus_id", mContext), etAmount.getText().toString(), opCode, "retailer");
                }
                break;
        }

    }
}
