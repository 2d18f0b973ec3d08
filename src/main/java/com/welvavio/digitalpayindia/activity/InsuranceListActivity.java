/*
 * Shows insurance operators in a three-column grid loaded from the server. onCreate creates
 * insuranceModelArrayList, requests the "INSURANCE" category through getInsurance, and binds an
 * InsuranceAdapter over that same list in a fixed-size RecyclerView. The reply comes to
 * onAPICallCompleteListner tagged INSURANCE_LIST. Each "result" entry is parsed by Gson into a
 * GasBillPayListModel, the same model the gas list uses, then appended, and the adapter is
 * refreshed. Without network, only a toast appears.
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
import com.welvavio.digitalpayindia.adapters.InsuranceAdapter;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceListActivity extends AppCompatActivity implements ShreeaainathApiCalls.OnAPICallCompleteListener {
    /**
     * Tag passed with the request and matched, ignoring case, when the reply comes back.
     */
    public static final String INSURANCE_LIST = "INSURANCE_LIST";

    Context mContext = this;
    /**
     * Shared with the adapter. It is appended to in the callback and never cleared here, so
     * repeated replies add duplicates.
     */
    ArrayList<GasBillPayListModel> insuranceModelArrayList;
    String cus_id;
    InsuranceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_list);

        Toolbar toolbar = findViewById(com.welvavio.digitalpayindia.R.id.cust_toolbar);
        ImageView imgView = toolbar.findViewById(com.welvavio.digitalpayindia.R.id.ivBackBtn);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created before the request so the callback always has a list to append to.
        insuranceModelArrayList = new ArrayList<>();
        cus_id = AppPrefs.getStringPref("cus_id",mContext);

        getInsurance("INSURANCE");
        RecyclerView recyclerViewInsurancePayments = findViewById(R.id.recyclerViewInsurancePayments);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes need not relayout the view itself.
        recyclerViewInsurancePayments.setHasFixedSize(true);
        adapter = new InsuranceAdapter(mContext,insuranceModelArrayList);

        recyclerViewInsurancePayments.setLayoutManager(new GridLayoutManager(InsuranceListActivity.this, 3, GridLayoutManager.VERTICAL, false));

        recyclerViewInsurancePayments.setItemAnimator(new DefaultItemAnimator());

        recyclerViewInsurancePayments.setAdapter(adapter);

    }



    private void getInsurance(String insurance) {
        AppCommonMethods commonMethods = new AppCommonMethods(mContext);
        if (commonMethods.isNetworkAvailable()) {
            // Sends the category given ("INSURANCE" from onCreate). The reply is routed back here
            // under INSURANCE_LIST.
            new ShreeaainathApiCalls(mContext, INSURANCE_LIST, this).OperatorRequest(insurance);
        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }    }

    @Override
    public void onAPICallCompleteListner(Object requestData, String requestTag, String response) throws JSONException {

        // Other tags are ignored. A missing "status" key throws a JSONException out of this
        // method.
        if (requestTag.equalsIgnoreCase(INSURANCE_LIST)) {
            Log.e("INSURANCE_LIST", response);

            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            Log.e("status", status);
            GasBillPayListModel insuranceModel;

            // Case-sensitive substring test. Any other status leaves the grid unchanged and shows
            // no message.
            if (status.contains("true")) {
                JSONArray array = object.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);

                    // An entry without "opid" makes getString throw and ends the loop, leaving
                    // earlier entries in the list but not yet shown.
                    String opId = object1.getString("opid");
                    Log.e("opid", opId);

                    // Gson fills GasBillPayListModel by field name from the raw entry text.
                    insuranceModel = new Gson().fromJson(object1.toString(), GasBillPayListModel.class);
                    insuranceModelArrayList.add(insuranceModel);
                }
                // A single refresh after all entries are added. It also runs when "result" is
                // empty.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
