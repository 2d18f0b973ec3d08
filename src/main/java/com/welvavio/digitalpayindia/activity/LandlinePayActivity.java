/*
 * Takes a landline number and an amount typed twice, sends a recharge request for the operator
 * passed in by the launching intent, and reports the outcome in a dialog. onCreate reads the
 * operator model from the "landlineDetails" extra, keeps its code in opCode, and shows the
 * operator's logo and title. Tapping the proceed card runs the checks in onClick; only when every
 * check passes does MobileRecharge check connectivity and start a ShreeaainathApiCalls request
 * tagged with MOBILE_RECHARGE_FLAG. The reply reaches onAPICallCompleteListner, which clears the
 * inputs, reads the JSON "status" and opens the success or failure dialog.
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
import com.welvavio.digitalpayindia.models.LandLineBillPayModel;
import com.welvavio.digitalpayindia.models.PostPaidModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlinePayActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {

    /**
     * Tag given to the request and compared in the callback, so that only this screen's recharge
     * reply is handled.
     */
    public static final String MOBILE_RECHARGE_FLAG = "MOBILE_RECHARGE_FLAG";
    Context mContext = this;
    ImageView ivMobileicons;
    TextView tvMobileNameType;
    CardView cvProceedToRecharge;
    EditText etMobile, etAmount, etConfirmAmount;
    LandLineBillPayModel landLineBillPayModel;
    /**
     * Operator code from the intent model. It stays null when the activity starts without extras,
     * and is still sent in that state.
     */
    String opCode;
    /**
     * Written only by checkForMobile.
     */
    String mobileNo;
    PostPaidModel postPaidModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_pay);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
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

        Bundle bundle = getIntent().getExtras();
        // A non-null bundle must hold a LandLineBillPayModel under "landlineDetails", because the
        // model is used below without a null check.
        if (bundle != null) {
            landLineBillPayModel = (LandLineBillPayModel) bundle.getSerializable("landlineDetails");
            opCode = landLineBillPayModel.getOpcode();
            ivMobileicons.setImageResource(landLineBillPayModel.getImg());
            tvMobileNameType.setText(landLineBillPayModel.getTitle());
        }
    }

    @Override
    public void onClick(View view) {
        // The checks run in order and only the first failing field gets an error. The two amounts
        // are compared as text, so "100" and "100.0" count as different.
        switch (view.getId()) {
            case R.id.cdProceedToRecharge:
                if (etMobile.getText().toString().isEmpty()) {
                    etMobile.setError("Invalid Landline Number");
                } else if (etAmount.getText().toString().isEmpty()) {
                    etAmount.setError("Amount Cannot Be Empty");
                } else if (etConfirmAmount.getText().toString().isEmpty()) {
                    etConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                }else if (!etAmount.getText().toString().equalsIgnoreCase(etConfirmAmount.getText().toString())){
                    etConfirmAmount.setError("Amount Does Not Match");
                } else {
                    // The customer id comes from the "cus_id" preference that LoginMainActivity
                    // writes on login. The last argument is always "retailer".
                    MobileRecharge(etMobile.getText().toString(),
                            AppPrefs.getStringPref("cus_id", mContext),
                            etAmount.getText().toString(),
                            opCode,
                            "retailer");
                }
                break;
            default:
                break;
        }
    }


    /**
     * When offline it only shows a toast and sends nothing. The opCode parameter hides the field
     * of the same name.
     */
    private void MobileRecharge(String mobileNo, String cusId, String amnt, String opCode, String typ) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (!appCommonMethods.isNetworkAvailable()) {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        } else {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, MOBILE_RECHARGE_FLAG, this);
            shreeaainathApiCalls.MobileRecharge(mobileNo, cusId, amnt, opCode, typ);
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        // Replies carrying any other flag are ignored.
        if (flag.equalsIgnoreCase(MOBILE_RECHARGE_FLAG)) {
            // The inputs are cleared before parsing, so they end up empty even if the JSON below
            // throws.
            etAmount.setText("");
            etConfirmAmount.setText("");
            etMobile.setText("");
            Log.e("Recharge request", response);
            JSONObject responseObj = new JSONObject(response);
            // getString throws JSONException when "status" is missing, and the method passes that
            // exception on.
            String status = responseObj.getString("status");
            Log.e("status", status);
            // This uses contains, not equals, so any status text that includes "true" counts as
            // success and anything else shows the failure dialog.
            if (status.contains("true")) {
                showSuccessRechargeDialog();
            }else {
                showFailedRechargeDialog();
            }
        }
    }

    /**
     * The only way to close this dialog is OK, which clears the three inputs again.
     */
    private void showSuccessRechargeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Set the alert dialog title
        builder.setTitle("Recharge Successful!");

        // Display a message on alert dialog
        builder.setMessage("Recharge Request Sent Succesffully");

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                dialog.cancel();
            }
        });

        // Back presses and taps outside the dialog cannot dismiss it.
        builder.setCancelable(false);
        // Finally, make the alert dialog using builder
        AlertDialog dialog = builder.create();

        // Display the alert dialog on app interface
        dialog.show();
    }
    private void showFailedRechargeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Set the alert dialog title
        builder.setTitle("Attention!");

        // Display a message on alert dialog
        builder.setMessage("Recharge Failed");

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etAmount.setText("");
                etConfirmAmount.setText("");
                etMobile.setText("");
                dialog.cancel();
            }
        });

        // Unlike the success dialog, this one also closes on back or an outside tap; the inputs
        // were already cleared in the callback either way.
        builder.setCancelable(true);
        // Finally, make the alert dialog using builder
        AlertDialog dialog = builder.create();

        // Display the alert dialog on app interface
        dialog.show();
    }
    /**
     * Stores the typed text in mobileNo and tests it. The pattern allows an optional "+" with one
     * or two digits followed by whitespace, then three digits (optionally in parentheses), three
     * and four digits, with optional space, dot or hyphen separators. For example "9876543210" and
     * "(022) 555-1234" match.
     */
    public boolean checkForMobile(){
        mobileNo = etMobile.getText().toString();
        // Pattern for international mobile no format.
        String mobNoPattern = "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$";
        return mobileNo.matches(mobNoPattern);
    }
}
