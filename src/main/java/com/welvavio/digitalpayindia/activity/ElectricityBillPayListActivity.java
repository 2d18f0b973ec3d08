/*
 * Lists electricity providers one per row. It requests operators of type "ELECTRICITY" and parses
 * each "result" entry with Gson into a GasBillPayListModel, the same model the gas list uses. It
 * appends the rows to the list handed to the adapter and notifies the adapter once. The fetch
 * happens only in onCreate, so the list loads once per creation.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.ElectricityListAdapter;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing electricity providers one per row; a row opens GasBillPayActivity to pay the bill.
 */
public class ElectricityBillPayListActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    public static final String ELECTRICITY_LIST = "ELECTRICITY_LIST";

    Context mContext = this;
    /**
     * Starts empty and is filled only by a successful reply.
     */
    ArrayList<GasBillPayListModel> electricityModelArrayList = new ArrayList<>();
    ElectricityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_bill_pay_list);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rvElectricityList);
        adapter = new ElectricityListAdapter(mContext, electricityModelArrayList);
        // A vertical linear list, one provider per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // "ELECTRICITY" is the operator type sent with OperatorRequest.
        getElectricityList("ELECTRICITY");
    }

    private void getElectricityList(String type) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        // Without a network the request is skipped and a toast shows, leaving the list empty.
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, ELECTRICITY_LIST, this).OperatorRequest(type);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String response) throws JSONException {
        if (requestTag.equalsIgnoreCase(ELECTRICITY_LIST)) {
            Log.e(ELECTRICITY_LIST, response);
            JSONObject object = new JSONObject(response);
            // A status without "true" adds no rows and shows no message.
            if (object.getString("status").contains("true")) {
                JSONArray array = object.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    // Each entry gets its own Gson parse. The list is never cleared, so a repeated
                    // successful reply would append a second copy of the rows.
                    electricityModelArrayList.add(new Gson().fromJson(array.getJSONObject(i).toString(), GasBillPayListModel.class));
                }
                // The adapter is notified once, after every row from the reply is in the list.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
