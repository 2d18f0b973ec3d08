/*
 * Loads and shows the wallet balance for the stored customer on a screen that also has amount and
 * mobile-number inputs and two card buttons. onCreate reads cus_id from AppPrefs and takes an
 * optional UserListModel from the intent extras under "userListDetails". It then binds the views,
 * makes this activity the click listener for both cards, and calls walletBalance. The balance
 * request goes through ShreeaainathApiCalls tagged WALLET_BALANCE. The reply returns to
 * onAPICallCompleteListner, which writes the "txn_clbal" value into tvWalletBalance.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class IMPSActivity extends AppCompatActivity implements View.OnClickListener, ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Tag that links the balance request to its reply in onAPICallCompleteListner. It is compared
     * ignoring case.
     */
    public static final String WALLET_BALANCE = "WALLET_BALANCE";

    LinearLayout ll_submitReq,ll_userBalance;
    String amount,user_list_id ;
    Context mContext = this;
    TextView tvUserBalanceTag,tvUserBalance,tvWalletBalance;
    String cus_id;
    EditText etFundAmount;
    CardView cvValidate,cvSubmitFundReq;
    EditText etMobileNumber;

    /**
     * Stays null when the activity is started without extras.
     */
    UserListModel userListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(com.welvavio.digitalpayindia.R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        cus_id = AppPrefs.getStringPref("cus_id",mContext);

        Bundle bd = getIntent().getExtras();
        if(bd!=null){
            // The cast throws ClassCastException if the extra under this key is some other
            // Serializable type.
            userListModel =(UserListModel) bd.getSerializable("userListDetails");
        }
        ll_submitReq = findViewById(R.id.ll_submitReq);
        ll_userBalance = findViewById(R.id.ll_userBalance);
        tvUserBalance = findViewById(R.id.tvUserBalance);
        tvUserBalanceTag = findViewById(R.id.tvUserBalanceTag);
        tvWalletBalance = findViewById(R.id.tvWalletBalance);
        etFundAmount = findViewById(R.id.etAmount);
        cvValidate = findViewById(R.id.cvbtnValidate);
        cvSubmitFundReq = findViewById(R.id.cvbtnSubmitFundReq);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        // Both cards send taps to onClick, which picks the action by view id.
        cvValidate.setOnClickListener(this);
        cvSubmitFundReq.setOnClickListener(this);
        // The balance is requested on every onCreate, so a recreated activity, for example after
        // rotation, asks again.
        walletBalance(cus_id);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.cvbtnValidate:

                break;
            case R.id.cvbtnSubmitFundReq:

                break;


        }

    }

    private void walletBalance(String cus_id) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            // The reply arrives in onAPICallCompleteListner with tag WALLET_BALANCE.
            new ShreeaainathApiCalls(mContext, WALLET_BALANCE, this).walletBalance(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String response) throws JSONException {
        if (requestTag.equalsIgnoreCase(WALLET_BALANCE)) {
            Log.e("WALLET BALANCE",response);

            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);

            // contains is case-sensitive. Any status without "true" shows the failure toast
            // instead.
            if (status.contains("true")) {
                JSONArray array = object.getJSONArray("result");
                // Declared outside the loop, so after the loop it holds the last entry's value.
                String txn_clbal = null;
                for(int i=0; i<array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    txn_clbal = object1.getString("txn_clbal");
                    Log.e("txn_clbal ",txn_clbal);
                    // The text is set on every pass, so with three entries the third entry's
                    // "txn_clbal" is what stays shown. An empty array leaves the old text and
                    // shows no toast.
                    tvWalletBalance.setText(txn_clbal);

                }
            } else {
                Toast.makeText(mContext, "Unable to get Balance", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
