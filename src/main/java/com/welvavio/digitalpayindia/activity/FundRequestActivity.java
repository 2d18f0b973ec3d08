/*
 * Moves wallet funds from the logged-in customer, whose id comes from preferences, to another user
 * found by mobile number. On start it asks the server for the wallet balance and, if a 10-digit
 * number is already present, for that user's id; a text watcher repeats the lookup as the number
 * is typed. A tap on the transfer card runs local checks, then asks the server whether the same
 * transfer was already made, and only a non-true answer sends the actual transfer. Every reply
 * comes back through one callback that branches on the request tag and updates the shared fields
 * user_list_id, walletBalance, amount and transfer_user_id.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.welvavio.digitalpayindia.models.UserListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundRequestActivity extends AppCompatActivity implements View.OnClickListener,
        ShreeaainathApiCalls.OnAPICallCompleteListener {

    Context mContext = this;
    CardView cvFundTransferBtn;
    EditText etFundAmount, etFundConfirmAmount, etUserMobile;
    TextView tvWalletBalance;
    /**
     * user_list_id holds the id from the latest lookup and is cleared on every edit of the number;
     * transfer_user_id and amount keep the values approved in onClick until the duplicate check
     * replies.
     */
    String mobileNo, cus_id, amount, user_list_id, transfer_user_id;
    /**
     * Request tags: each is handed to the request helper and matched, ignoring case, in
     * onAPICallCompleteListner to tell the replies apart.
     */
    public static final String GET_USER_ID = "GET_USER_ID";
    public static final String FUND_TRANSFER = "FUND_TRANSFER";
    public static final String SAME_FUNDTRANSFER = "SAME_FUNDTRANSFER";
    public static final String WALLET_BALANCE = "WALLET_BALANCE";
    /**
     * Last balance parsed from the server; it stays 0.0 until a balance reply arrives, so before
     * then any positive amount fails the balance check.
     */
    double walletBalance;
    /**
     * Optional user passed in the intent extras under "userListDetails"; when present, its mobile
     * number prefills the field.
     */
    UserListModel userListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_request);
        Bundle myData = getIntent().getExtras();
        if (myData != null) {
            // getSerializable returns null when the key is absent, leaving userListModel null and
            // the mobile field empty.
            userListModel = (UserListModel) myData.getSerializable("userListDetails");
        }
        initController();
    }

    private void initController() {
        //Back functionality for my Toolbar
        Toolbar myToolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackButton = myToolbar.findViewById(R.id.ivBackBtn);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cus_id = AppPrefs.getStringPref("cus_id", mContext);
        cvFundTransferBtn = findViewById(R.id.cvFundTransfer);
        cvFundTransferBtn.setOnClickListener(this);

        etFundAmount = findViewById(R.id.etFundAmount);
        etFundConfirmAmount = findViewById(R.id.etConfirmFundAmount);
        etUserMobile = findViewById(R.id.etUserMobile);
        tvWalletBalance = findViewById(R.id.tvWalletBalance);
        // Starts the balance request before the number field is filled; the reply sets
        // walletBalance and the balance label.
        walletBalance(cus_id);
        if (userListModel != null) {
            // trim strips surrounding spaces, so a stored " 9876543210" still counts as 10
            // characters in the check below.
            etUserMobile.setText(userListModel.getCus_mobile().trim());
        }else {
            etUserMobile.setText("");
        }
        // A number already prefilled at exactly 10 characters is looked up at once; the watcher
        // below is attached either way, so a number typed later is looked up too.
        if (etUserMobile.getText().toString().length() == 10) {
            GetUserId(etUserMobile.getText().toString());
        }
        // Look up the user once a full 10-digit mobile number has been typed
        etUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textlength = s.length();
            }


            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                int textlength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any edit drops the user looked up before, so no transfer goes to a number
                // that is no longer shown.
                user_list_id = null;
                // Only an exact length of 10 triggers a lookup; with 9 or 11 characters
                // user_list_id stays null, and a transfer tap reports "User Not Found".
                if (s.length() == 10) {
                    GetUserId(etUserMobile.getText().toString());
                }

            }

        });



    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvFundTransfer:
                // Checks run in order and only the first failure is flagged: mobile format, user
                // found, amount present, confirmation present, the two equal, then balance.
                if (checkForMobile() == false) {
                    etUserMobile.setError("Invalid Mobile");
                } else if (user_list_id == null) {
                    etUserMobile.setError("User Not Found");
                } else if (etFundAmount.getText().toString().isEmpty()) {
                    etFundAmount.setError("Amount Cannot Be Empty");
                } else if (etFundConfirmAmount.getText().toString().isEmpty()) {
                    etFundConfirmAmount.setError("Confirm Amount Cannot Be Empty");
                } else if (!etFundAmount.getText().toString().equalsIgnoreCase(etFundConfirmAmount.getText().toString())) {
                    etFundConfirmAmount.setError("Amount Does Not Match");
                }
                else if (walletBalance < Double.parseDouble(etFundAmount.getText().toString())) {
                    showLowBalance();
                }
                else {
                    // The user and amount checked here are the ones sent once the duplicate check
                    // answers, whatever is typed in between.
                    transfer_user_id = user_list_id;
                    amount = etFundAmount.getText().toString();
                    // Only the duplicate check is sent here; the transfer itself is started from
                    // the callback.
                    checkSameFundTransfer(cus_id, transfer_user_id, amount);
                }
                break;
        }
    }

    /**
     * Accepts 10 digits, optionally split 3-3-4 by a space, dot or hyphen, with optional
     * parentheses round the first three and an optional "+" code of one or two digits followed by
     * a space. For example "9876543210" and "(987) 654-3210" match and "98765" does not. The
     * longer forms pass here but are never exactly 10 characters, so they never trigger a lookup
     * and end at "User Not Found".
     */
    public boolean checkForMobile() {
        mobileNo = etUserMobile.getText().toString();
        String mobNoPattern = "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$";
        return mobileNo.matches(mobNoPattern);
    }

    private void walletBalance(String cus_id) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, WALLET_BALANCE, this).walletBalance(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    private void FundTransfer(String cus_id, String user_list_id, String amount) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, FUND_TRANSFER, this).FundTransfer(cus_id, user_list_id, amount);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each branch is a separate if that parses the response afresh. getString throws JSONException
     * when "status" is missing, and that exception goes back to the caller.
     */
    @Override
    public void onAPICallCompleteListner(Object source, String apiName, String response) throws JSONException {
        if (apiName.equalsIgnoreCase(FUND_TRANSFER)) {
            Log.e(FUND_TRANSFER, response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                // After a successful transfer the balance is requested again, so the label and
                // walletBalance are refreshed from the server.
                walletBalance(cus_id);
                showSuccessFundTransferDialog();
            } else {
                showFailedFundTransferDialog();
            }
        }

        if (apiName.equalsIgnoreCase(GET_USER_ID)) {
            Log.e(GET_USER_ID, response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // If several results come back, the last one's cus_id is kept; an empty array
                // leaves user_list_id as it was, which is null after the edit that started the
                // lookup.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                    user_list_id = jsonObjectResult.getString("cus_id");
                    Log.e("userID ", user_list_id);
                }
            } else if (status.contains("false")) {
                showFailedFetchUserDialog();
            }
        }
        if (apiName.equalsIgnoreCase(WALLET_BALANCE)) {
            Log.e("WALLET BALANCE", response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                    String txn_clbal = jsonObjectResult.getString("txn_clbal");
                    Log.e("txn_clbal ", txn_clbal);
                    // The same rule applies here: the last entry sets both walletBalance and the
                    // label, which is prefixed with the currency string resource.
                    walletBalance = Double.parseDouble(txn_clbal);
                    tvWalletBalance.setText(mContext.getResources().getString(R.string.Rs) + " " + txn_clbal);
                }
            } else {
                Toast.makeText(mContext, "Unable to get Balance", Toast.LENGTH_SHORT).show();
            }
        }
        if (apiName.equalsIgnoreCase(SAME_FUNDTRANSFER)) {
            Log.e(SAME_FUNDTRANSFER, response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            // A "true" status from the duplicate check blocks the transfer; any other status sends
            // it.
            if (status.contains("true")) {
                showSameFundTransferDialog();
            } else {
                // Sends the user and amount stored in onClick, not whatever the fields show now.
                FundTransfer(cus_id, transfer_user_id, amount);
            }
        }
    }

    /**
     * Each dialog's OK clears the mobile field, which fires the text watcher and resets
     * user_list_id to null, so the next tap needs a fresh lookup.
     */
    private void showFailedFetchUserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Attention!")
                .setMessage("User Not Found")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etFundAmount.setText("");
                        etFundConfirmAmount.setText("");
                        etUserMobile.setText("");
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showFailedFundTransferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Attention!")
                .setMessage("Fund Transfer Failed")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etFundAmount.setText("");
                        etFundConfirmAmount.setText("");
                        etUserMobile.setText("");
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable, so it can only be closed with OK, which also empties the form.
     */
    private void showSuccessFundTransferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Fund Transfer Successfull!")
                .setMessage("Fund Transferred Succesffully")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etFundAmount.setText("");
                        etFundConfirmAmount.setText("");
                        etUserMobile.setText("");
                        dialog.cancel();

                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Without network only a toast is shown and user_list_id stays null.
     */
    private void GetUserId(String mobile) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, GET_USER_ID, this).getCustID(mobile);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The SAME_FUNDTRANSFER tag routes the reply to the branch that decides whether FundTransfer
     * runs.
     */
    private void checkSameFundTransfer(String cus_id, String user_list_id,String  amount) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, SAME_FUNDTRANSFER, this).checkSameFundTransfer(cus_id,user_list_id,amount);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OK clears all three fields, so the number and both amounts must be entered again.
     */
    private void showLowBalance() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Low Balance!")
                .setMessage("You have insufficient Balance to complete this transaction")
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etUserMobile.setText("");
                        etFundConfirmAmount.setText("");
                        etFundAmount.setText("");
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable; OK empties the form the same way as the other dialogs.
     */
    private void showSameFundTransferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //Setting message manually and performing action on button click
        builder.setTitle("Attention!")
                .setMessage("Same Fund Transfer! Please wait for Some time")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        etFundAmount.setText("");
                        etFundConfirmAmount.setText("");
                        etUserMobile.setText("");
                        dialog.cancel();
                    }
                });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

}
