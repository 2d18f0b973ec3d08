/*
 * Requests the support contact details once in onCreate and fills two text views from the reply in
 * onAPICallCompleteListner, matched by the GET_SUPPORT tag. The details are not fetched again
 * while the screen stays open. A failed status or missing network only shows a toast, and both
 * views keep their layout text.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the portal's support mobile number and e-mail.
 */
public class ContactUsActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Tag sent with the request and compared case-insensitively in the callback.
     */
    public static final String GET_SUPPORT = "GET_SUPPORT";
    Context mContext = this;
    TextView tvSupportMobile, tvSupportEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSupportMobile = findViewById(R.id.tvSupportMobile);
        tvSupportEmail = findViewById(R.id.tvSupportEmail);

        // Runs only at creation, so reopening the screen is the way to fetch the details again.
        if (new AppCommonMethods(mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, GET_SUPPORT, this).getSupport();
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String flag, String response) throws JSONException {
        if (flag.equalsIgnoreCase(GET_SUPPORT)) {
            Log.e(GET_SUPPORT, response);
            JSONObject jsonObject = new JSONObject(response);
            // Any status containing "true" counts as success. A missing key throws JSONException
            // out of the callback.
            if (jsonObject.getString("status").contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // Each entry overwrites both views, so the last entry in "result" wins. An empty
                // array leaves both views unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject support = jsonArray.getJSONObject(i);
                    tvSupportMobile.setText(support.getString("support_mobile"));
                    tvSupportEmail.setText(support.getString("support_email"));
                }
            } else {
                Toast.makeText(mContext, "Unable to get Support Details", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
