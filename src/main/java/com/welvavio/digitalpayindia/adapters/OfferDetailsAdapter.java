/*
 * Shows a list of offers, each as a description with an amount button, and tapping the button
 * writes that amount and the "fromOperators" flag to AppPrefs and then leaves the current screen
 * through its back press. The list passed in is used as given, so its order and size are exactly
 * what the rows show.
 */
package com.welvavio.digitalpayindia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.OfferSModel;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class OfferDetailsAdapter extends RecyclerView.Adapter<OfferDetailsAdapter.ViewHolder> {

    private List<OfferSModel> offerSModelArrayList;
    private Context mContext;
    private LayoutInflater mInflater;

    public OfferDetailsAdapter(Context mContext, ArrayList<OfferSModel> offerSModelArrayList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.offerSModelArrayList = offerSModelArrayList;
    }

    @Override
    public OfferDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding and the click handler both read mContext, so they rely on this assignment, and
        // RecyclerView creates a holder before it binds one.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_list_layout, parent, false);
        return new OfferDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferDetailsAdapter.ViewHolder holder, int position) {

        final OfferSModel offerSModel = offerSModelArrayList.get(position);
        // Both the description and the amount are trimmed, so a null in either field throws here.
        holder.tvOfferDescription.setText(offerSModel.getDesc().trim());

        // The label is the Rs string resource followed directly by the trimmed amount with no
        // space, so an amount of " 149 " shows as the resource text then "149".
        holder.btnAmount.setText(mContext.getResources().getString(R.string.Rs) + offerSModel.getRs().trim());

        // Picking an offer stores its amount and returns to the previous screen
        holder.btnAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the trimmed amount under "recAmt" and clears "fromOperators", so the
                // recharge screen underneath fills it in once this one closes.
                AppPrefs.putStringPref("recAmt", offerSModel.getRs().trim(), mContext);
                AppPrefs.putBooleanPref("fromOperators", false, mContext);
                ((Activity) mContext).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerSModelArrayList.size();
    }

    /**
     * Looks up the two views once per inflated row so that later binds skip findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOfferDescription;
        public Button btnAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOfferDescription = itemView.findViewById(R.id.tvOfferDesc);
            btnAmount = itemView.findViewById(R.id.btnAmount);
        }
    }
}
