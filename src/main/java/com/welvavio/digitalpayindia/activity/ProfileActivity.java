/*
 * Shows the signed-in user's name and mobile number and acts as a menu of links to other screens.
 * The user data comes from a JSON string saved in preferences under MyObject, which Gson turns
 * into a UserModal. Each row's click listener starts its target activity, except logout, which
 * clears the login flag and restarts at the login screen. At the end, the customer type stored in
 * preferences decides whether the user creation and user list rows are shown.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.UserModal;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

public class ProfileActivity extends AppCompatActivity {
    Context mContext = ProfileActivity.this;
    LinearLayout ll_logout,ll_createUser,ll_userList,ll_ChangePassword,ll_fundTransfer,ll_ContactUs,ll_Report,ll_KycUpdate;
    TextView tvMobileNo,tvName;
    UserModal userModal;
    RelativeLayout rl_Profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        tvMobileNo = findViewById(R.id.tvMobileNo);
        tvName = findViewById(R.id.tvNameTag);


        // Needs a UserModal JSON already saved under MyObject. The name and mobile number shown
        // below come only from this stored copy, not from a server call.
        userModal = new Gson().fromJson(AppPrefs.getStringPref("MyObject", mContext), UserModal.class);
        tvName.setText(userModal.getCus_name());
        tvMobileNo.setText(userModal.getCus_mobile());

        ll_fundTransfer=findViewById(R.id.ll_fundTransfer);
        ll_fundTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without finishing this screen, so Back from the fund request screen
                // returns here; the other menu rows behave the same way.
                Intent fundTransferIntent = new Intent(mContext, FundRequestActivity.class);
                startActivity(fundTransferIntent);
            }
        });
        ll_createUser=findViewById(R.id.ll_createUser);
        ll_createUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateUserActivity.class);
                startActivity(intent);
            }
        });
        ll_userList=findViewById(R.id.ll_userList);
        ll_userList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserListActivity.class);
                startActivity(intent);
            }
        });
        ll_logout=findViewById(R.id.ll_LogOut);
        ll_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SplashScreenActivity reads isLogin, so setting it to false sends the next launch
                // to LoginMainActivity instead of MainActivity.
                AppPrefs.putBooleanPref("isLogin", false, mContext);
                Intent myIntent = new Intent(mContext, LoginMainActivity.class);
                // The flags clear the task, so Back from the login screen returns to none of the
                // signed-in screens.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(myIntent);
                // Also closes this screen directly, in addition to the task clearing set above.
                finish();
            }
        });
        ll_ContactUs=findViewById(R.id.ll_ContactUs);
        ll_ContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this,ContactUsActivity.class);
                startActivity(intent);
            }
        });
        ll_ChangePassword=findViewById(R.id.ll_ChangePassword);
        ll_ChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        rl_Profile=findViewById(R.id.rl_Profile);
        // The profile header opens the same CreateUserActivity as the create user row.
        rl_Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, CreateUserActivity.class);
                startActivity(intent);
            }
        });
        ll_Report=findViewById(R.id.ll_Report);
        ll_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ReportsActivity, the two-tab Transactions and Other screen.
                Intent intent = new Intent(ProfileActivity.this, ReportsActivity.class);
                startActivity(intent);
            }
        });
        ll_KycUpdate=findViewById(R.id.ll_KycUpdate);
        ll_KycUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, KycActivity.class);
                startActivity(intent);
            }
        });

        // The comparison ignores case, so "Distributor" or "MASTER" show the rows and "retailer"
        // hides them. The preference is read twice, once for each comparison.
        if(AppPrefs.getStringPref("cus_type", mContext).equalsIgnoreCase("distributor") || AppPrefs.getStringPref("cus_type", mContext).equalsIgnoreCase("master")){
            ll_createUser.setVisibility(View.VISIBLE);
            ll_userList.setVisibility(View.VISIBLE);
            ll_createUser.setVisibility(View.VISIBLE);
        }else{
            ll_createUser.setVisibility(View.GONE);
            ll_userList.setVisibility(View.GONE);
            ll_createUser.setVisibility(View.GONE);
        }


    }
}
