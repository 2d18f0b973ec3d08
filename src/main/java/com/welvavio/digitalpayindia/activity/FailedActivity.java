/*
 * Shows a list of recharge history records fetched from the server for the customer id stored in
 * preferences. onCreate reads the id, starts the request, then binds a RecyclerView adapter to the
 * same list that the callback later fills. When the reply's status contains "true", each entry of
 * its result array is mapped to a model with Gson and appended, and the adapter is told to redraw.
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

public class FailedActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener{

    Context mContext = this;
    /**
     * Tag handed to the request helper and matched, ignoring case, in the callback to pick out
     * this reply; also used as the log tag.
     */
    public static final String RECHARGE_HISTORY = "RECHARGE_HISTORY";
    EditText etSearch, etDateSearch;
    TextView ivSearchButton;
    /**
     * Shared with the adapter, which is built on this same list, so rows appear by adding to it
     * and calling notifyDataSetChanged rather than by replacing the reference.
     */
    ArrayList<RecentRechargeHistoryModal> recentRechargeHistoryModalArrayList;
    RecentRechargesAdapter adapter;
    String cus_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed);

        //Back functionality for my Toolbar
        Toolbar myToolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackButton = myToolbar.findViewById(R.id.ivBackBtn);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recentRechargeHistoryModalArrayList = new ArrayList<>();
        cus_id = AppPrefs.getStringPref("cus_id", mContext);


        // Only starts the request; the rows arrive later through onAPICallCompleteListner.
        FailedRecHistory(cus_id);

        RecyclerView rvFailedList = findViewById(R.id.rvFailedList);
        rvFailedList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvFailedList.setLayoutManager(linearLayoutManager);

        adapter = new RecentRechargesAdapter(mContext, recentRechargeHistoryModalArrayList);
        rvFailedList.setAdapter(adapter);

    }

    /**
     * With no network the request is skipped and only a toast is shown, so the list stays empty.
     */
    private void FailedRecHistory(String cus_id) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, RECHARGE_HISTORY, this).failedRecHistory(cus_id);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object source, String apiName, String response) throws JSONException {
        if (apiName.equalsIgnoreCase(RECHARGE_HISTORY)) {
            Log.e(RECHARGE_HISTORY, response);
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            Log.e("status", status);
            // A contains test rather than equals, so any status text holding "true" counts as
            // success; any other status leaves the list unchanged. getString throws JSONException
            // when "status" is absent, which this method passes on.
            if (status.contains("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                    Log.e("recid", jsonObjectResult.getString("recid"));
                    Gson gson = new Gson();
                    // Each result object is turned back into a JSON string and mapped by Gson onto
                    // RecentRechargeHistoryModal by field name.
                    RecentRechargeHistoryModal recentRechargeHistoryModal = gson.fromJson(jsonObjectResult.toString(), RecentRechargeHistoryModal.class);
                    recentRechargeHistoryModalArrayList.add(recentRechargeHistoryModal);
                }
                // One redraw after the loop; the new items are appended after whatever the list
                // already holds.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
