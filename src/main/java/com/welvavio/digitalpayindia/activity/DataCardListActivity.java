/*
 * Lists data card operators. It fetches them with the "DATACARD" operator type and parses each
 * "result" entry with Gson into a GasBillPayListModel. It appends the rows to the list given to
 * the adapter, then notifies the adapter once. The request is made only from onCreate, so each
 * creation of the screen loads the list one time.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.DatacardListAdapter;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen listing data card operators in a three-column grid; a row opens DataCardRecActivity.
 */
public class DataCardListActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    public static final String DATACARD_LIST = "DATACARD_LIST";

    Context mContext = this;
    /**
     * Filled only by the callback. It starts empty, so the grid shows nothing until a successful
     * reply arrives.
     */
    ArrayList<GasBillPayListModel> datacardModelArrayList = new ArrayList<>();
    DatacardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_card_list);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rvDataCardList);
        adapter = new DatacardListAdapter(mContext, datacardModelArrayList);
        // Three columns, scrolling vertically, not reversed. Seven operators fill two full rows
        // and one item in a third.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // "DATACARD" is the operator type passed to OperatorRequest.
        getDatacardList("DATACARD");
    }

    private void getDatacardList(String type) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            new ShreeaainathApiCalls(mContext, DATACARD_LIST, this).OperatorRequest(type);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String response) throws JSONException {
        if (requestTag.equalsIgnoreCase(DATACARD_LIST)) {
            Log.e(DATACARD_LIST, response);
            JSONObject object = new JSONObject(response);
            // A reply whose status lacks "true" adds nothing and shows no message, so the grid
            // stays empty.
            if (object.getString("status").contains("true")) {
                JSONArray array = object.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    // Gson fills the model's fields from matching JSON keys, and unmatched keys
                    // are dropped. The list is not cleared first, so a second successful reply
                    // would add its rows after the existing ones.
                    datacardModelArrayList.add(new Gson().fromJson(array.getJSONObject(i).toString(), GasBillPayListModel.class));
                }
                // Called once after all rows are added, so the grid redraws a single time per
                // reply.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
