/*
 * Lists gas operators by name and icon in a RecyclerView and opens GasBillPayActivity for the
 * tapped one. Each icon is loaded by Glide from a fixed base path with the model's operator_image
 * appended. The tapped GasBillPayListModel travels as a Serializable extra under "gasDetails".
 * filterList swaps in another list and redraws every row, so a caller can narrow the shown
 * operators.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.GasBillPayActivity;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GasListAdapter extends RecyclerView.Adapter<GasListAdapter.ViewHolder> {

    /**
     * Base path for operator icons; operator_image is concatenated straight after it, relying on
     * the trailing slash as the separator.
     */
    private static final String imgUrl = "https://operatorhost.example/assets/operator_img/";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<GasBillPayListModel> operatorList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Button btnRs;
        CircleImageView ivOperatorImg;
        public TextView tvCurrentBalRetailer, tvMobileNumberRetailer, tvGasName;

        public ViewHolder(View view) {
            super(view);
            this.tvGasName = view.findViewById(R.id.tvGasName);
            this.ivOperatorImg = view.findViewById(R.id.ivGasBillPayIcon);
        }
    }

    public GasListAdapter(Context mContext, ArrayList<GasBillPayListModel> list) {
        this.mInflater = LayoutInflater.from(mContext);
        this.operatorList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored here and later used by the click handler and by Glide.
        this.mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gas_bill_paytlist, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GasBillPayListModel gasBillPayListModel = this.operatorList.get(position);
        holder.tvGasName.setText(gasBillPayListModel.getOperatorname());
        // The whole row is clickable. The model is captured so the tap sends the item bound at
        // this position, packed into a Bundle as a Serializable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, GasBillPayActivity.class);
                bundle.putSerializable("gasDetails", gasBillPayListModel);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        Glide.with(this.mContext).load(imgUrl + gasBillPayListModel.getOperator_image()).into(holder.ivOperatorImg);
    }

    public int getItemCount() {
        return this.operatorList.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, and notifyDataSetChanged rebinds all rows;
     * getItemCount then reports the new list's size.
     */
    public void filterList(ArrayList<GasBillPayListModel> filterdNames) {
        this.operatorList = filterdNames;
        notifyDataSetChanged();
    }
}
