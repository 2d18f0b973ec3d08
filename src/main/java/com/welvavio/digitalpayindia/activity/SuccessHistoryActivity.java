/*
 * Loads the signed-in customer's successful recharge records and shows them in a vertical list.
 * onCreate reads cus_id from preferences, sends the request and binds a RecyclerView to a list
 * that the activity keeps. The API helper calls back onAPICallCompleteListner, which turns each
 * JSON record into a RecentRechargeHistoryModal with Gson, adds it to the list and refreshes the
 * adapter. The layout used is activity_refund_transaction. Response handling follows
 * PendingActivity, with a different layout and API method.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.RecentRechargesAdapter;
import com.welvavio.digitalpayindia.models.RecentRechargeHistoryModal;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuccessHistoryActivity extends AppCompatActivity implements  ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Tag for the request. The callback ignores any response whose requestType does not match it,
     * ignoring case.
     */
    public static final String RECHARGE_HISTORY = "RECHARGE_HISTORY";
    Context mContext = SuccessHistoryActivity.this;
    EditText etSearch, etDateSearch;
    TextView ivSearchButton;
    ArrayList<RecentRechargeHistoryModal> recentRechargeHistoryModalArrayList;
    String cus_id;
    RecentRechargesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_transaction);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        final ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created before the request because the callback appends to it. The adapter below wraps
        // this same list object.
        recentRechargeHistoryModalArrayList = new ArrayList<RecentRechargeHistoryModal>();
        cus_id = AppPrefs.getStringPref("cus_id", mContext);
        SuccessRechargeHistory(cus_id);
        RecyclerView rvSuccessHistory = findViewById(R.id.rvSucessHistory);
        rvSuccessHistory.setHasFixedSize(true);
        rvSuccessHistory.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecentRechargesAdapter(mContext, recentRechargeHistoryModalArrayList);
        rvSuccessHistory.setAdapter(adapter);
            }
    /**
     * Sends the request only when a network is available; otherwise a short toast is shown and the
     * list stays empty.
     */
    private void SuccessRechargeHistory(String cus_id) {
        if (new AppCommonMethods(mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext,RECHARGE_HISTORY,this).successRecHistory(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }
    private void DistrechargeHistoryApi(String search) {
        if (new AppCommonMethods(mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext,RECHARGE_HISTORY,this).DistRechargeHistory(search);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onAPICallCompleteListner(Object sender, String requestType, String response) throws JSONException {
        if (requestType.equalsIgnoreCase(RECHARGE_HISTORY)) {
            Log.e(RECHARGE_HISTORY, response);
            // new JSONObject throws JSONException when the response is not a JSON object, and
            // getString does the same when status is absent.
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);

            // Because of contains, a status such as "true" passes while "false" does not, and the
            // test is case-sensitive.
            if (status.contains("true")) {
                JSONArray serverResponseArray = jsonObject.getJSONArray("result");

                // Each record is appended without clearing earlier ones, so a second response
                // would add to the rows already shown. An empty result array adds nothing but
                // still triggers the redraw.
                for (int i = 0; i < serverResponseArray.length(); i++) {
                    JSONObject rechargeObject = serverResponseArray.getJSONObject(i);
                    String recid = rechargeObject.getString("recid");

                    Log.e("recid",recid);
                    // Gson maps the record's JSON fields onto RecentRechargeHistoryModal. recid is
                    // read above only to log it, and that read throws if the field is absent.
                    Gson gson = new Gson();
                    RecentRechargeHistoryModal modal = gson.fromJson(rechargeObject.toString(),RecentRechargeHistoryModal.class);
                    recentRechargeHistoryModalArrayList.add(modal);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
