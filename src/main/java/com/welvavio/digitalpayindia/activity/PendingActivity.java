/*
 * Loads the signed-in customer's pending recharge records from the server and shows them as a
 * vertical list. onCreate reads the customer id from preferences, starts the request, and then
 * builds the RecyclerView around a list that the activity owns. The API helper reports back
 * through onAPICallCompleteListner. That callback parses each JSON record with Gson, appends it to
 * the same list and tells the adapter to redraw. The list and the adapter are the state shared
 * between setup and the callback.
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

public class PendingActivity extends AppCompatActivity implements  ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Request tag handed to the API helper and matched in the callback, so only responses that
     * carry it are parsed here.
     */
    public static final String RECHARGE_HISTORY = "RECHARGE_HISTORY";
    Context mContext = PendingActivity.this;
    EditText etSearch, etDateSearch;
    TextView ivSearchButton;
    ArrayList<RecentRechargeHistoryModal> recentRechargeHistoryModalArrayList;
    String cus_id;
    RecentRechargesAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        final ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list is created before the request starts because the callback appends into it. The
        // adapter below is built on this same list object.
        recentRechargeHistoryModalArrayList = new ArrayList<RecentRechargeHistoryModal>();
        cus_id = AppPrefs.getStringPref("cus_id", mContext);
        PendingRecHistory(cus_id);
        RecyclerView rvPendingList = findViewById(R.id.rvPendingList);
        rvPendingList.setHasFixedSize(true);
        rvPendingList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecentRechargesAdapter(mContext, recentRechargeHistoryModalArrayList);
        rvPendingList.setAdapter(adapter);
    }
    /**
     * With no network connection, no request is sent and only a short toast is shown, so the list
     * stays empty.
     */
    private void PendingRecHistory(String cus_id) {
        if (new AppCommonMethods(mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext,RECHARGE_HISTORY,this).pendingRecHistory(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object sender, String requestType, String response) throws JSONException {
        if (requestType.equalsIgnoreCase(RECHARGE_HISTORY)) {
            Log.e(RECHARGE_HISTORY, response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);

            // A status of "true" fills the list, while "false" or any other value without that
            // substring leaves it untouched. The check is case-sensitive, so "TRUE" is skipped.
            if (status.contains("true")) {
                JSONArray serverResponseArray = jsonObject.getJSONArray("result");

                // Rows are appended and never cleared, so each successful response adds to what is
                // already shown. An empty result array adds nothing but still triggers a redraw.
                for (int i = 0; i < serverResponseArray.length(); i++) {
                    JSONObject rechargeObject = serverResponseArray.getJSONObject(i);
                    // getString throws JSONException if a record has no recid. That stops the loop
                    // and skips the redraw for records already added.
                    String recid = rechargeObject.getString("recid");

                    Log.e("recid",recid);
                    Gson gson = new Gson();
                    RecentRechargeHistoryModal modal = gson.fromJson(rechargeObject.toString(),RecentRechargeHistoryModal.class);
                    recentRechargeHistoryModalArrayList.add(modal);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
