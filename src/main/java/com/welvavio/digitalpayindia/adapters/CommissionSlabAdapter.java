/*
 * RecyclerView adapter that lists commission slabs, turning each CommssionSlabModel into a
 * commission_slab_list row with a labelled operator name and recharge commission. The list passed
 * to the constructor is held by reference, and its size is the row count. The ViewHolder looks up
 * the two text views once, so binding only sets their text.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.CommssionSlabModel;

import java.util.ArrayList;
import java.util.List;

public class CommissionSlabAdapter extends RecyclerView.Adapter<CommissionSlabAdapter.ViewHolder> {
    private List<CommssionSlabModel> commssionSlabModelList;
    private LayoutInflater mInflater;
    private Context mContext;


    // data is passed into the constructor
    public CommissionSlabAdapter(Context context, ArrayList<CommssionSlabModel> commssionSlabModelList) {
        this.mInflater = LayoutInflater.from(context);
        this.commssionSlabModelList = commssionSlabModelList;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commission_slab_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommssionSlabModel commssionSlabModel = commssionSlabModelList.get(position);
        // trim is called on both getters, so operator name and commission must be non-null for
        // every item.
        holder.tvOPeratorName.setText("Operator : " + commssionSlabModel.getOperatorname().trim());
        // Surrounding spaces are trimmed before the label is added: a value of " 1.5 " displays as
        // "Rec. Commission : 1.5".
        holder.tvRecCommission.setText("Rec. Commission : " +commssionSlabModel.getPackcomm_comm().trim());

    }

    @Override
    public int getItemCount() {
        return commssionSlabModelList.size();
    }

    //View Holder
    public static class ViewHolder  extends RecyclerView.ViewHolder{
        public TextView tvOPeratorName;
        public TextView tvRecCommission;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOPeratorName = itemView.findViewById(R.id.tvCommisionOperatorName);
            tvRecCommission = itemView.findViewById(R.id.tvCommissionAmnt);


        }


    }
}
