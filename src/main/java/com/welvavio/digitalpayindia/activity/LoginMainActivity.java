/*
 * Signs the user in with a mobile number and password, saves the returned user to preferences, and
 * opens MainActivity. The login button checks the number format and that the password is not
 * empty, and shows one shared credentials dialog for either failure. Otherwise LoginByPassword
 * checks connectivity and sends the request tagged LOGIN_BY_PASSWORD_FLAG.
 * onAPICallCompleteListner parses the user with Gson, writes the session keys that other screens
 * read (such as "cus_id"), and finishes this activity. The signup link opens RegistrationActivity.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.MainActivity;
import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.UserModal;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginMainActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {

    Context mContext = this;
    public static final String LOGIN_BY_PASSWORD_FLAG = "LOGIN_BY_PASSWORD_FLAG";
    EditText etMobile, etPassword;
    UserModal userModal;
    /**
     * Set by checkForMobile. The click handler calls that first, so this holds the current text
     * before LoginByPassword uses it.
     */
    String mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        etMobile = findViewById(R.id.etUserId);
        etPassword = findViewById(R.id.etPassword);

        TextView btnClientLogin = findViewById(R.id.tvbtnClientLogin);
        btnClientLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //----------checking validations start here---------
                if (!checkForMobile()) {

                    showInvalidCredDialog();

                } else if (etPassword.getText().toString().isEmpty()) {

                    showInvalidCredDialog();

                } else {

                    LoginByPassword(mobileNo, etPassword.getText().toString());
                }

            }
        });
        TextView btnClientCreate = findViewById(R.id.tvbtnClientSignup);
        btnClientCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginMainActivity.this, RegistrationActivity.class);
                startActivity(i);


            }
        });
    }
    /**
     * When offline it only shows a toast and sends nothing.
     */
    private void LoginByPassword(String mobile, String password) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (!appCommonMethods.isNetworkAvailable()) {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        } else {
            ShreeaainathApiCalls shreeaainathApiCalls = new ShreeaainathApiCalls(mContext, LOGIN_BY_PASSWORD_FLAG, this);
            shreeaainathApiCalls.loginByPassword(mobile, password);
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(LOGIN_BY_PASSWORD_FLAG)) {
            Log.e("LOGGED IN", response);
            JSONObject responseObj = new JSONObject(response);
            String status = responseObj.getString("status");
            Log.e("status", status);
            // This uses contains, so any status text that includes "true" is treated as a
            // successful login.
            if (status.contains("true")) {
                JSONArray jsonArray = responseObj.getJSONArray("result");
                // Every element is parsed, but only the last one stays in userModal. The lines
                // below expect the array to have at least one element.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // printing the values from json object
                    Log.e("cus_id ", jsonObject.getString("cus_id"));
                    Gson gson = new Gson();
                    userModal = gson.fromJson(jsonObject.toString(), UserModal.class);

                }
                // Saves the whole user as JSON under "MyObject" and also saves the id and type as
                // separate keys for direct lookup.
                AppPrefs.putStringPref("MyObject", new Gson().toJson(userModal), mContext);
                AppPrefs.putBooleanPref("isLogin",true, mContext);
                AppPrefs.putStringPref("cus_id",userModal.getCus_id(), mContext);
                AppPrefs.putStringPref("cus_type",userModal.getCus_type(), mContext);
                // Resets "recAmt" to empty at each login.
                AppPrefs.putStringPref("recAmt","", mContext);
                Toast.makeText(mContext, "Logged In Successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, MainActivity.class));
                // Finishing removes the login screen from the back stack, so back from
                // MainActivity does not return here.
                finish();


            } else {

                Toast.makeText(mContext, "Unable to LOGIN Please Enter Correct Credentials", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean checkForMobile() {
        mobileNo = etMobile.getText().toString();
        // Pattern for international mobile no format.
        String mobNoPattern = "^(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$";
        return mobileNo.matches(mobNoPattern);
    }
    /**
     * Shared by both checks, so it does not say whether the number or the password was rejected.
     */
    private void showInvalidCredDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Set the alert dialog title
        builder.setTitle("Attention!");

        // Display a message on alert dialog
        builder.setMessage("LoginID or Password is wrong!");

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        builder.setCancelable(true);
        // Finally, make the alert dialog using builder
        AlertDialog dialog = builder.create();

        // Display the alert dialog on app interface
        dialog.show();
    }
}
