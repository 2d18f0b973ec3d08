/*
 * Shows the signed-in customer's fund request history as a scrolling list. onCreateView reads the
 * customer id and type from AppPrefs and starts one of two server requests tagged
 * FUND_REQUEST_HISTORY. It then attaches a FundRequestHistoryAdapter to the same ArrayList that
 * the response handler later fills. When the reply reaches onAPICallCompleteListner, each entry of
 * its "result" array becomes a FundRequestModel through Gson and is appended to that shared list.
 * The list is then reversed and the adapter is told to redraw.
 */
package com.welvavio.digitalpayindia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.FundRequestHistoryAdapter;
import com.welvavio.digitalpayindia.models.FundRequestModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPaymentRequestFragment extends Fragment  implements ShreeaainathApiCalls.OnAPICallCompleteListener{

    //All Variables
    Context mContext;

    /**
     * Customer id read from AppPrefs in onCreateView and passed to whichever history request is
     * started.
     */
    String cus_id;

    /**
     * Tag given to ShreeaainathApiCalls so the callback can tell this reply apart from others; it
     * is compared case-insensitively.
     */
    public static final String FUND_REQUEST_HISTORY = "FUND_REQUEST_HISTORY";

    /**
     * Backing list shared by reference with the adapter, so rows appear only after items are added
     * here and notifyDataSetChanged runs.
     */
    ArrayList<FundRequestModel> fundRequestModelList;

    FundRequestHistoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allpaymentrequest, container, false);

        mContext = getContext();

        // Created before any request is started because the response handler appends straight into
        // it.
        fundRequestModelList = new ArrayList<>();

        cus_id = AppPrefs.getStringPref("cus_id", mContext);

        // A distributor gets the distributor history call and a retailer gets the master call; any
        // other type starts no request and the list stays empty.
        if(AppPrefs.getStringPref("cus_type", mContext).equals("distributor")){
            FundRequestHistoryDistributor(cus_id);
        }else if (AppPrefs.getStringPref("cus_type", mContext).equals("retailer")){
            FundRequestHistoryMaster(cus_id);
        }

        RecyclerView rvFundRequestHistory = view.findViewById(R.id.rvFundRequestHistory);
        rvFundRequestHistory.setHasFixedSize(true);
        rvFundRequestHistory.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FundRequestHistoryAdapter(mContext, fundRequestModelList);
        rvFundRequestHistory.setAdapter(adapter);


        return view;
    }

    private void FundRequestHistoryDistributor(String cus_id) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls apiCalls = new ShreeaainathApiCalls(mContext,FUND_REQUEST_HISTORY, this);
            apiCalls.FundRequestDistributor(cus_id);

        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    private void FundRequestHistoryMaster(String cus_id) {
        AppCommonMethods appCommonMethods = new AppCommonMethods(mContext);
        if (appCommonMethods.isNetworkAvailable()) {
            ShreeaainathApiCalls apiCalls = new ShreeaainathApiCalls(mContext,FUND_REQUEST_HISTORY, this);
            apiCalls.FundRequestMaster(cus_id);

        } else {
            Toast.makeText(mContext, "Internet Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAPICallCompleteListner(Object caller, String apiName, String responseText) throws JSONException {
        if (apiName.equalsIgnoreCase(FUND_REQUEST_HISTORY)) {
            Log.e(FUND_REQUEST_HISTORY, responseText);
            JSONObject responseObject = new JSONObject(responseText);
            // getString throws JSONException when "status" is absent, and the method passes that
            // exception on to its caller.
            String status = responseObject.getString("status");

            Log.e("status", status);

            // A substring match, so any status text holding "true" counts as success; otherwise
            // the list is left untouched and no message is shown.
            if (status.contains("true")) {
                JSONArray jsonArray = responseObject.getJSONArray("result");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An entry without "cus_id" throws here, which ends the loop with the earlier
                    // entries already added but the adapter not yet notified.
                    Log.e("txn_id", jsonObject.getString("cus_id"));
                    FundRequestModel history_model = new Gson().fromJson(jsonObject.toString(), FundRequestModel.class);
                    fundRequestModelList.add(history_model);
                }
                // newest requests first
                Collections.reverse(fundRequestModelList);
                // The redraw comes after the reverse, so server order A, B, C reaches the screen
                // as C, B, A.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
