/*
 * Takes a customer number and an amount typed twice, checks that the two amounts match, and sends
 * a payment for the operator chosen on the previous screen. onCreate binds the inputs and reads
 * the operator code from the GasBillPayListModel passed under "insuranceDetails". onClick
 * validates the fields in order, then calls MobileRecharge with the stored cus_id and usertype
 * "retailer". ShreeaainathApiCalls reports back to onAPICallCompleteListner tagged
 * MOBILE_RECHARGE_FLAG. A status containing "true" opens a success dialog that can't be cancelled;
 * anything else opens a failure dialog that can. Pressing OK in either one clears all three
 * inputs.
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

public class InsurancePayActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener, View.OnClickListener {
    /**
     * Tag tying the payment request to its reply in onAPICallCompleteListner.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";

    PostPaidModel postPaidModel;
    GasBillPayListModel gasBillPayListModel;
    Context mContext = this;
    /**
     * opCode stays null when the intent carries no extras.
     */
    String mobileNo,opCode;
    EditText etAmount,etConfirmAmount,etMobile;
    CardView cvProceedToRecharge;
    ImageView ivMobileicons;
    TextView tvMobileNameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_pay);

        Toolbar toolbar = findViewById(com.welvavio.digitalpayindia.R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(com.welvavio.digitalpayindia.R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etAmount = findViewById(R.id.etAmountAirtel);
        etConfirmAmount = findViewById(R.id.etConfirmAmount);
        etMobile = findViewById(R.id.etMobileNumberAirtel);
        cvProceedToRecharge = findViewById(R.id.cdProceedToRecharge);
        cvProceedToRecharge.setOnClickListener(this);
        Bundle bd = getIntent().getExtras();
        if(bd!=null){
            gasBillPayListModel = (GasBillPayListModel) bd.getSerializable("insuranceDetails");
            // The model is used right after the cast. If the extras lack "insuranceDetails",
            // gasBillPayListModel is null and this call throws a NullPointerException.
            opCode = gasBillPayListModel.getOpcodenew();
        }



    }



    private void MobileRecharge(String customer_no, String cus_id, String amount, String opcode, String usertype) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            // Passes its five arguments straight through. The outcome comes back under
            // MOBILE_RECHARGE_FLAG.
            new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this).MobileRecharge(customer_no, cus_id, amount, opcode, usertype);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String responseString) throws JSONException {
        if (requestTag.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            Log.e("Recharge request", responseString);

            JSONObject object = new JSONObject(responseString);
            String status = object.getString("status");
            Log.e("status", status);

            // Case-sensitive substring test. Every other status, including an empty one, goes to
            // the failure dialog.
            if (status.contains("true")) {
                showSuccessRechargeDialog();
            } else {
                showFailedRechargeDialog();
            }
        }
    }

    private void showSuccessRechargeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Successful!");
        builder.setMessage("Payment Request Sent Succesffully");
        // Can't be closed by back or an outside tap, so OK is the only way out, and it always
        // clears the form.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Resets the form for the next payment before the dialog closes.
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                dialog.cancel();
            }
        });


        //Creating dialog box
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showFailedRechargeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Attention!");
        builder.setMessage("Payment Request Failed");
        // Cancelable, so closing it with back or an outside tap leaves the fields filled, unlike
        // OK, which clears them.
        builder.setCancelable(true);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                dialog.cancel();
            }
        });

        //Creating dialog box
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cdProceedToRecharge:
                // Checks run in order and stop at the first failure, so at most one field shows an
                // error per tap.
                if (etMobile.getText().toString().isEmpty()) {

                    etMobile.setError("Invalid Customer Number");
                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");

                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");

                } else if (!etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString())) {
                    etConfirmAmount.setError("Amount Does Not Match");

                } else {


                    // cus_id is read from AppPrefs at tap time rather than kept in a field.
                    MobileRecharge(etMobile.getText().toString(),
                            AppPrefs.getStringPref("cus_id",mContext),
                            etAmount.getText().toString(),
                            opCode,
                            "retailer");

                }
                break;
        }
    }
}
