/*
 * Screen that sends a new account's mobile, name, password and email to the server. A tap on the
 * create button checks the inputs, then picks the API call from the stored cus_type preference and
 * sends the request tagged NEW_USER. The network layer reports back through
 * onAPICallCompleteListner, which reads the status and shows a success or failure dialog. The four
 * input fields are shared by the click handler and both dialogs, whose OK buttons clear them.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateUserActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {

    /**
     * Tag given to the API helper and matched in the callback; both create calls use it, so their
     * responses are handled by the same branch.
     */
    public static final String NEW_USER = "NEW_USER";

    EditText etNewMobile,
            etNewPassword,
            etNewName,
            etNewEmail;
    CardView cvCreateUserBtn;
    Context mContext = this;
    /**
     * Filled by checkForMobile as a side effect; it holds the raw typed text, separators included,
     * and both create calls send it.
     */
    String newMobileNo;
    /**
     * Read once in onCreate from the cus_id preference and passed as the dist_id argument of
     * either create call.
     */
    String dis_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user);
        Toolbar mToolbar = findViewById(R.id.cust_toolbar);
        mToolbar.findViewById(R.id.ivBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etNewEmail = findViewById(R.id.etUserEmail);
        etNewPassword = findViewById(R.id.etUserPassword);
        etNewName = findViewById(R.id.etUserName);
        etNewMobile = findViewById(R.id.etEnterMobileNumber);
        cvCreateUserBtn = findViewById(R.id.cvCreateUserBtn);
        cvCreateUserBtn.setOnClickListener(this);
        dis_id = AppPrefs.getStringPref("cus_id", mContext);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvCreateUserBtn:
                // Mobile and name are checked separately so both errors can show at once; password
                // heads the chain below, so an empty password shows only its own error and stops
                // the request.
                boolean inputValid = true;
                if (!checkForMobile()) {
                    etNewMobile.setError("Enter Valid Mobile Number");
                    inputValid = false;
                }
                if (etNewName.getText().toString().isEmpty()) {
                    etNewName.setError("Enter Name");
                    inputValid = false;
                }
                if (etNewPassword.getText().toString().isEmpty()) {
                    etNewPassword.setError("Enter Password");
                } else if (!inputValid) {
                    // errors already shown on the invalid fields
                } else if (AppPrefs.getStringPref("cus_type", mContext).equals("distributor")) {
                    // A distributor account calls CreateUser and a master account calls
                    // CreateDistributor; any other cus_type value ends the click without a request
                    // or message.
                    CreateUser(newMobileNo,
                            dis_id,
                            etNewName.getText().toString(),
                            etNewPassword.getText().toString(),
                            etNewEmail.getText().toString());

                } else if (AppPrefs.getStringPref("cus_type", mContext).equals("master")) {
                    CreateDistributor(newMobileNo,
                            dis_id,
                            etNewName.getText().toString(),
                            etNewPassword.getText().toString(),
                            etNewEmail.getText().toString());

                }
                break;
        }
    }


    /**
     * Accepts ten digits grouped 3-3-4, with an optional one- or two-digit country code and space,
     * optional brackets round the first group, and optional space, dot or dash separators; e.g.
     * 9876543210, (987) 654-3210 and +91 987 654 3210 match, 98765 43210 does not.
     */
    public boolean checkForMobile() {
        // Also stores the text in newMobileNo, so this check must run before CreateUser or
        // CreateDistributor reads that field.
        newMobileNo = etNewMobile.getText().toString();
        Pattern ps = Pattern.compile("^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$");
        Matcher ms = ps.matcher(newMobileNo);
        return ms.matches();

    }


    /**
     * Checks connectivity first; offline it only shows a toast and sends nothing. The helper gets
     * NEW_USER and this activity as listener, so the result returns to onAPICallCompleteListner.
     */
    private void CreateUser(String mob, String dist_id, String name, String pass, String email) {
        AppCommonMethods mAppCommonMethods = new AppCommonMethods(mContext);
        if (mAppCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls mSwarnApiCalls = new ShreeaainathApiCalls(mContext, NEW_USER, this);
            mSwarnApiCalls.CreateNewUSer(mob, dist_id, name, pass, email);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same flow as CreateUser but calls the distributor endpoint; because of the shared NEW_USER
     * tag its result shows the same user dialogs.
     */
    private void CreateDistributor(String mob, String dist_id, String name, String pass, String email) {
        AppCommonMethods mAppCommonMethods = new AppCommonMethods(mContext);
        if (mAppCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls mSwarnApiCalls = new ShreeaainathApiCalls(mContext, NEW_USER, this);
            mSwarnApiCalls.CreateNewDistributor(mob, dist_id, name, pass, email);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Responses tagged with other service names are ignored. A response that is not JSON or has no
     * status key throws JSONException out of this method before any dialog appears.
     */
    @Override
    public void onAPICallCompleteListner(Object source, String strServiceName, String response) throws JSONException {
        if (strServiceName.equalsIgnoreCase(NEW_USER)) {
            Log.e(NEW_USER, response);
            String strStatus = new JSONObject(response).getString("status");
            Log.e("status", strStatus);
            // Substring test: a status of true, or any text containing it, counts as success;
            // false shows the failure dialog.
            if (strStatus.contains("true")) {
                showSuccessCreateUserDialog();
            } else {
                showFailedCreateUserDialog();
            }


        }
    }


    private void showFailedCreateUserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Attention!");
        builder.setMessage("Adding New User Failed");
        // Cancelable, so back or an outside tap closes it without running the OK handler, leaving
        // the typed values in place for another try.
        builder.setCancelable(true);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        etNewMobile.setText("");
                        etNewPassword.setText("");
                        etNewName.setText("");
                        etNewEmail.setText("");
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showSuccessCreateUserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Success!");
        builder.setMessage("New User Added Succesffully");
        // Not cancelable, so the user must press OK, which clears every field ready for the next
        // account.
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        etNewMobile.setText("");
                        etNewPassword.setText("");
                        etNewName.setText("");
                        etNewEmail.setText("");

                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
