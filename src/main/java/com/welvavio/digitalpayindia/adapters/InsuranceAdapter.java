/*
 * Lists insurance operators by name and icon in a RecyclerView and opens InsurancePayActivity for
 * the tapped one. Rows use GasBillPayListModel and the same view ids as the gas list, inflated
 * from layout_insurance_list. Icons are fetched by Glide from a fixed base path plus the model's
 * operator_image. The tapped model goes as a Serializable extra under "insuranceDetails", and
 * filterList replaces the shown list and redraws every row.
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
import com.welvavio.digitalpayindia.activity.InsurancePayActivity;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.ViewHolder> {

    /**
     * Base path for operator icons; the image name is concatenated directly after the trailing
     * slash.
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

    public InsuranceAdapter(Context mContext, ArrayList<GasBillPayListModel> list) {
        this.mInflater = LayoutInflater.from(mContext);
        this.operatorList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context, which the click handler and Glide use during binding.
        this.mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_insurance_list, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GasBillPayListModel gasBillPayListModel = this.operatorList.get(position);
        holder.tvGasName.setText(gasBillPayListModel.getOperatorname());
        // Whole-row click; the captured model is the item bound at this position, sent under the
        // "insuranceDetails" key that the target activity reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, InsurancePayActivity.class);
                bundle.putSerializable("insuranceDetails", gasBillPayListModel);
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
     * The passed list replaces the current one by reference, and notifyDataSetChanged rebinds all
     * rows.
     */
    public void filterList(ArrayList<GasBillPayListModel> filterdNames) {
        this.operatorList = filterdNames;
        notifyDataSetChanged();
    }
}
