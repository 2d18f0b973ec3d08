/*
 * Checks three password fields on tap and, once they pass, sends the stored customer id with the
 * old and new passwords to the portal. The reply returns through onAPICallCompleteListner tagged
 * CHANGE_PASSWORD. It opens a non-cancelable dialog whose OK button clears all three fields,
 * whatever the outcome.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Changes the signed-in account's password: old, new and confirm fields, checked in that order.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Tag sent with the request and matched case-insensitively in the callback.
     */
    public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    Context mContext = this;
    EditText etOldPassword, etNewPassword, etConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        CardView cvChangePassword = findViewById(R.id.cvChangePassword);
        cvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so one tap flags at most
                // one field. Values are not trimmed, so a password of spaces passes. Example: new
                // "abc" with confirm empty skips the first two checks and fails the third, giving
                // "Password Does Not Match".
                if (etOldPassword.getText().toString().isEmpty()) {
                    etOldPassword.setError("Enter Old Password");
                } else if (etNewPassword.getText().toString().isEmpty()) {
                    etNewPassword.setError("Enter New Password");
                } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    etConfirmPassword.setError("Password Does Not Match");
                } else {
                    // The customer id is read from preferences at tap time, not cached when the
                    // screen opens.
                    changePassword(AppPrefs.getStringPref("cus_id", mContext), etOldPassword.getText().toString(), etNewPassword.getText().toString());
                }
            }
        });
    }

    /**
     * With no network no request is sent and a toast is shown. The typed fields keep their values.
     */
    private void changePassword(String cus_id, String oldPassword, String newPassword) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, CHANGE_PASSWORD, this).changePassword(cus_id, oldPassword, newPassword);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(CHANGE_PASSWORD)) {
            Log.e(CHANGE_PASSWORD, response);
            // A missing "status" key throws JSONException out of the callback. Any status
            // containing "true" is treated as success.
            String status = new JSONObject(response).getString("status");
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            if (status.contains("true")) {
                alertDialog.setTitle("Success!");
                alertDialog.setMessage("Password Changed Successfully");
            } else {
                alertDialog.setTitle("Attention!");
                alertDialog.setMessage("Unable to Change Password");
            }
            // Back and outside taps cannot dismiss the dialog, so only OK closes it, and OK is the
            // one path that clears the fields.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Runs after a failure too, so the user must retype all three passwords before
                    // trying again.
                    etOldPassword.setText("");
                    etNewPassword.setText("");
                    etConfirmPassword.setText("");
                    dialog.cancel();
                }
            });
            alertDialog.create().show();
        }
    }
}
