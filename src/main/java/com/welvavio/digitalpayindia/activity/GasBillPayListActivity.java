/*
 * Shows a three-column grid of operators loaded from the server for the "GAS" category. onCreate
 * reads the stored cus_id, asks getGasList to send the operator request through
 * ShreeaainathApiCalls, and binds a GasListAdapter to gasModelArrayList. The reply arrives in
 * onAPICallCompleteListner tagged GAS_LIST_ADAPTER. There each entry of the "result" array is
 * turned into a GasBillPayListModel by Gson and appended to the shared list, and the adapter is
 * told to redraw. Without network, a toast is shown and no request is made.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.GasListAdapter;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GasBillPayListActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Request tag handed to ShreeaainathApiCalls and matched, ignoring case, in the callback to
     * know which reply arrived.
     */
    public static final String GAS_LIST_ADAPTER = "GAS_LIST_ADAPTER";

    Context mContext = this;
    /**
     * The adapter holds this same list. It is filled only in the callback and never cleared here,
     * so each successful reply appends to what is already there.
     */
    ArrayList<GasBillPayListModel> gasModelArrayList;
    String cus_id;
    GasListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_bill_pay_list);
        setTitle("Ledger Report");

        Toolbar toolbar = findViewById(com.welvavio.digitalpayindia.R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(com.welvavio.digitalpayindia.R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list is created before the request goes out because the callback appends to it.
        gasModelArrayList = new ArrayList<>();
        cus_id = AppPrefs.getStringPref("cus_id",mContext);

        getGasList("GAS");
        RecyclerView recyclerViewGas = findViewById(R.id.rvGasList);
        // The adapter holds this same list, so adding to gasModelArrayList and notifying
        // is enough to refresh the grid.
        adapter = new GasListAdapter(mContext,gasModelArrayList);

        // Three columns with vertical scrolling and normal (not reversed) item order.
        recyclerViewGas.setLayoutManager(new GridLayoutManager(GasBillPayListActivity.this, 3, GridLayoutManager.VERTICAL, false));

        recyclerViewGas.setItemAnimator(new DefaultItemAnimator());

        recyclerViewGas.setAdapter(adapter);

    }

    private void getGasList(String gas) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            // The category string ("GAS" from onCreate) is what gets requested. The reply comes
            // back to onAPICallCompleteListner under GAS_LIST_ADAPTER.
            new ShreeaainathApiCalls(mContext, GAS_LIST_ADAPTER, this).OperatorRequest(gas);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }    }

    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String response) throws JSONException {
        // Replies with any other tag are ignored. If the "status" key is missing, getString throws
        // a JSONException, which this method passes on to its caller.
        if (requestTag.equalsIgnoreCase(GAS_LIST_ADAPTER)) {
            Log.e("LEDGER_HISTORY", response);

            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            GasBillPayListModel gasModel;

            // contains is case-sensitive and matches any status text holding "true". Any other
            // status leaves the grid as it was and shows no message.
            if (status.contains("true")) {
                JSONArray array = object.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);

                    // Each entry needs an "opid" key. Otherwise getString throws and the loop
                    // stops, leaving the earlier entries added but the adapter not notified.
                    String opId = object1.getString("opid");
                    Log.e("opid", opId);

                    // Gson maps the whole entry onto GasBillPayListModel by field name, using a
                    // new Gson instance for each entry.
                    gasModel = new Gson().fromJson(object1.toString(), GasBillPayListModel.class);
                    gasModelArrayList.add(gasModel);
                }
                // One full refresh after the loop. An empty "result" array still triggers it, with
                // nothing changed.
                adapter.notifyDataSetChanged();
            }
        }

    }
}
