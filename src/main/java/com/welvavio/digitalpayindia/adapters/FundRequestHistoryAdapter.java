/*
 * Shows fund requests in a RecyclerView and lets the user accept or decline each one. Binding
 * fills name, mobile, amount and date from FundRequestModel. It also wires two buttons that read
 * the stored customer id and call UpdateFundstatus with status "1" or "0". That method sends the
 * update through ShreeaainathApiCalls, tagged UPDATE_FUND_STATUS and with this adapter as
 * listener, so the reply returns in onAPICallCompleteListner. mContext is set in
 * onCreateViewHolder, so a row must have been created before any binding, toast or API call uses
 * it.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.MainActivity;
import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.FundRequestModel;
import com.welvavio.digitalpayindia.network.ShreeaainathApiCalls;
import com.welvavio.digitalpayindia.utils.AppCommonMethods;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundRequestHistoryAdapter extends RecyclerView.Adapter<FundRequestHistoryAdapter.ViewHolder> implements ShreeaainathApiCalls.OnAPICallCompleteListener {

    /**
     * Tag sent with each status update and matched case-insensitively in the callback to pick out
     * that reply; it is also the log tag for the raw response.
     */
    public static final String UPDATE_FUND_STATUS = "UPDATE_FUND_STATUS";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<FundRequestModel> fundRequestModelList;
    /**
     * Customer id re-read from preferences under "cus_id" on every button click, so each request
     * uses the current stored value.
     */
    String CusID;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button btnAccept;
        Button btnDecline;
        public TextView tvMobileNumberRetailer, tvRetailerName, tvRequestedAmount, tvRequestedDate;

        public ViewHolder(View view) {
            super(view);
            this.tvRetailerName = view.findViewById(R.id.tvRequestName);
            this.tvMobileNumberRetailer = view.findViewById(R.id.tvRequestMobile);
            this.tvRequestedAmount = view.findViewById(R.id.tvRequestedAmount);
            this.btnAccept = view.findViewById(R.id.btnAccept);
            this.btnDecline = view.findViewById(R.id.btnDecline);
            this.tvRequestedDate = view.findViewById(R.id.tvRequestedDate);
        }
    }

    public FundRequestHistoryAdapter(Context mContext, ArrayList<FundRequestModel> list) {
        this.mInflater = LayoutInflater.from(mContext);
        this.fundRequestModelList = list;
    }

    /**
     * Takes the context from the parent; binding, toasts, the API call and starting MainActivity
     * all depend on this assignment.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_request_history_layout, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FundRequestModel fundReceiveModel = this.fundRequestModelList.get(position);
        holder.tvRetailerName.setText(fundReceiveModel.getCus_name());
        holder.tvMobileNumberRetailer.setText(fundReceiveModel.getCus_mobile());
        // The amount text is the R.string.Rs resource text, a space, then the raw pay_amount
        // value.
        holder.tvRequestedAmount.setText(this.mContext.getResources().getString(R.string.Rs) + " " + fundReceiveModel.getPay_amount());
        holder.tvRequestedDate.setText(fundReceiveModel.getReq_date());
        // The model is captured as final so a tap acts on the item bound at this position; accept
        // sends status "1" with that item's req_id.
        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CusID = AppPrefs.getStringPref("cus_id", mContext);
                UpdateFundstatus(CusID, fundReceiveModel.getReq_id(), "1");
            }
        });
        // Decline sends status "0" for the same request id.
        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CusID = AppPrefs.getStringPref("cus_id", mContext);
                UpdateFundstatus(CusID, fundReceiveModel.getReq_id(), "0");
            }
        });
    }

    public int getItemCount() {
        return this.fundRequestModelList.size();
    }

    /**
     * With no network it only shows an "Internet Error" toast and sends nothing; otherwise a new
     * API call object is built per update with this adapter as the completion listener.
     */
    private void UpdateFundstatus(String CusID, String Req_id, String status) {
        if (new AppCommonMethods(this.mContext).isNetworkAvailable()) {
            new ShreeaainathApiCalls(this.mContext, UPDATE_FUND_STATUS, this).UpdateFundStatus(CusID, Req_id, status);
            return;
        }
        Toast.makeText(this.mContext, "Internet Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts only on replies tagged UPDATE_FUND_STATUS. The body must parse as a JSON object with a
     * "status" entry, or getString or the parser throws JSONException to the caller. Any status
     * text containing "true" counts as success, and other values produce no visible result.
     */
    public void onAPICallCompleteListner(Object data, String apiName, String responsedata) throws JSONException {
        if (apiName.equalsIgnoreCase(UPDATE_FUND_STATUS)) {
            Log.e(UPDATE_FUND_STATUS, responsedata);
            String status = new JSONObject(responsedata).getString("status");
            Log.e("status", status);
            if (status.contains("true")) {
                Toast.makeText(this.mContext, "Status Updated Successfully", Toast.LENGTH_SHORT).show();
                // After a successful update MainActivity is started from the RecyclerView's
                // context; this adapter's list itself is not refreshed here.
                this.mContext.startActivity(new Intent(this.mContext, MainActivity.class));
            }
        }
    }
}
