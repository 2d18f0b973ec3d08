/*
 * Lets the customer send a fund request to the level above them and reports the server's answer in
 * a dialog. onCreateView binds the form and sets the request-to label from the stored customer
 * type. Tapping the card runs onClick, which validates the fields and calls sendFundRequest. That
 * method checks connectivity and posts the request tagged FUND_REQUEST. onAPICallCompleteListner
 * then picks the success or failure dialog from the reply's status, and both dialogs clear the
 * amount and reference on OK.
 */
package com.welvavio.digitalpayindia.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestFragment extends Fragment implements ShreeaainathApiCalls.OnAPICallCompleteListener, View.OnClickListener {

    //All variables
    Context mContext;

    /**
     * Customer id read once in onCreateView and sent as the requester in every fund request.
     */
    String cus_id;

    //View Variables
    TextView tvRequestTo;

    EditText etAmount;

    EditText etReferenceNumber;

    CardView cvPaymentRequest;

    Spinner spnBank;

    Button btnSubmit;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paymentrequest, container, false);

        mContext = getContext();

        cus_id = AppPrefs.getStringPref("cus_id",mContext);

        tvRequestTo = view.findViewById(R.id.tvRequestTo);

        etAmount = view.findViewById(R.id.etAmountCreditBalance);

        etReferenceNumber = view.findViewById(R.id.etPaymentCredite);

        cvPaymentRequest = view.findViewById(R.id.cvPaymentRequest);

        cvPaymentRequest.setOnClickListener(this);

        // A distributor sees MASTER and a retailer sees DISTRIBUTOR; for any other type the label
        // keeps its layout text, which is still what onClick sends.
        if (AppPrefs.getStringPref("cus_type", mContext).equals("distributor")){

            tvRequestTo.setText("Master".toUpperCase());

        }else if (AppPrefs.getStringPref("cus_type", mContext).equals("retailer")){

            tvRequestTo.setText("Distributor".toUpperCase());

        }

        return view;
    }

    /**
     * Tag that routes the reply to this fragment's handling in onAPICallCompleteListner.
     */
    public static final String FUND_REQUEST = "FUND_REQUEST";

    private void sendFundRequest(String cus_id, String request_to, String amount, String payment_mode, String ref_id) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        // With no network only a toast is shown and nothing is sent, so the entered values stay in
        // the form.
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls apiCalls = new ShreeaainathApiCalls(mContext, FUND_REQUEST, this);
            apiCalls.fundRequest(cus_id, request_to, amount, payment_mode, ref_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object caller, String apiName, String responseText) throws JSONException {
        if (apiName.equalsIgnoreCase(FUND_REQUEST)) {
            Log.e(FUND_REQUEST, responseText);

            JSONObject responseObject = new JSONObject(responseText);

            String status = responseObject.getString("status");

            Log.e("status", status);

            // Any status without the substring "true", such as "false", takes the failure path; a
            // missing status throws JSONException before either dialog appears.
            if (status.contains("true")) {
                showSuccessRechargeDialog();
            }else {
                showFailedRechargeDialog();
            }

        }
    }

    private void showFailedRechargeDialog() {
        //Creating a Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Attention!");
        builder.setMessage("Sending Fund Request Failed");
        // The dialog is cancelable, so dismissing it with back or an outside tap skips the OK
        // handler and keeps the entered values for another try.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                etAmount.setText("");
                etReferenceNumber.setText("");
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    private void showSuccessRechargeDialog() {
        //Creating a Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Success!");
        builder.setMessage("Fund Request Sent Succesffully");
        // The dialog is not cancelable, so the only way out is OK, which always clears the form
        // after a request is sent.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                etAmount.setText("");
                etReferenceNumber.setText("");
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cvPaymentRequest:
                // Amount is checked before reference, so only one error shows at a time; a value
                // made only of spaces counts as filled, and the amount is not checked as a number.
                if(etAmount.getText().toString().isEmpty()){
                    etAmount.setError("Please Enter Amount");
                }else if (etReferenceNumber.getText().toString().isEmpty()){
                    etReferenceNumber.setError("Please Enter Reference");
                }else {
                    // The label text doubles as the request_to value, so DISTRIBUTOR is sent as
                    // distributor; payment mode is always sent as bank.
                    sendFundRequest(cus_id, tvRequestTo.getText().toString().toLowerCase(), etAmount.getText().toString(), "bank", etReferenceNumber.getText().toString());
                }
                break;
        }
    }
}
