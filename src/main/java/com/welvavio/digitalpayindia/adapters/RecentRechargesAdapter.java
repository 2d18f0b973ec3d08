/*
 * Shows recent recharge records with transaction id, date, operator, amount, closing balance,
 * status and an operator logo that Glide loads from a fixed base address plus the record's image
 * name. The status picks the status icon and decides whether a dispute button or a disputed label
 * appears, and a visible dispute button opens DisputeActivity with the whole record serialized
 * under "rechargeDetails". filterList swaps in a new backing list and redraws all rows, while
 * mContext, set when holders are created, is what binding, Glide and the click handler use.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.DisputeActivity;
import com.welvavio.digitalpayindia.models.RecentRechargeHistoryModal;

import java.util.ArrayList;
import java.util.List;

public class RecentRechargesAdapter extends RecyclerView.Adapter<RecentRechargesAdapter.ViewHolder> {
    private List<RecentRechargeHistoryModal> rechargeHistoryModalList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Base for operator logos, to which the record's operator_image value is appended as is with
     * no separator added.
     */
    public static final String imgUrl = "https://rechargeportal.example/assets/operator_img/";

    public RecentRechargesAdapter(Context mContext, ArrayList<RecentRechargeHistoryModal> rechargeHistoryModalList) {

        this.mInflater = LayoutInflater.from(mContext);
        this.rechargeHistoryModalList = rechargeHistoryModalList;
    }

    @Override
    public RecentRechargesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_recent_recharges, parent, false);
        return new RecentRechargesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentRechargesAdapter.ViewHolder holder, int position) {

        final RecentRechargeHistoryModal rechargeHistoryModal = rechargeHistoryModalList.get(position);
        holder.tvTxnId.setText(rechargeHistoryModal.getTxn_id());
        holder.tvDate.setText(rechargeHistoryModal.getReqdate());
        holder.tvOperatorId.setText(rechargeHistoryModal.getOperatorname());
        // Amount and balance read as the Rs resource text, a space, then the raw value, so an
        // amount of 50 and a balance of 1200 show the resource text followed by " 50" and " 1200".
        holder.tvRecAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + rechargeHistoryModal.getAmount());
        holder.tvBalance.setText(mContext.getResources().getString(R.string.Rs)   + " " + rechargeHistoryModal.getTxn_clbal());
        holder.tvStatus.setText(rechargeHistoryModal.getStatus());
        // Gives a two-line recipient label of the operator name, then " ,No:" and a line break
        // before the mobile number.
        holder.tvRecnNumber.setText("Recharge of " + rechargeHistoryModal.getOperatorname()+" ,No:\n"+rechargeHistoryModal.getMobileno());

        // Load the operator logo into the icon imageview
        Glide.with(mContext).load(imgUrl + rechargeHistoryModal.getOperator_image()).into(holder.ivOperator);

        // Status is matched ignoring case but the label is rewritten in upper case, so "failed"
        // shows as "FAILED". Holders are recycled, so every branch sets the visibility of both the
        // dispute button and the disputed label to keep no state from a row bound earlier.
        if (rechargeHistoryModal.getStatus().equalsIgnoreCase("FAILED")){
            holder.btnDispute.setVisibility(View.GONE);
            holder.tvStatus.setText("FAILED");
            holder.ivStatus.setImageResource(R.drawable.ic_failed);
            if (rechargeHistoryModal.getDispute_status().equalsIgnoreCase("disputed")){
                holder.btnDispute.setVisibility(View.GONE);
                holder.tvDisputedStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisputedStatus.setVisibility(View.GONE);
            }
        }else if (rechargeHistoryModal.getStatus().equalsIgnoreCase("SUCCESS")){
            holder.tvStatus.setText("SUCCESS");
            holder.ivStatus.setImageResource(R.drawable.checked_right);
            holder.btnDispute.setVisibility(View.VISIBLE);
            if (rechargeHistoryModal.getDispute_status().equalsIgnoreCase("disputed")){
                holder.btnDispute.setVisibility(View.GONE);
                holder.tvDisputedStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisputedStatus.setVisibility(View.GONE);
            }
        }else if (rechargeHistoryModal.getStatus().equalsIgnoreCase("PENDING")){
            holder.btnDispute.setVisibility(View.GONE);
            holder.tvStatus.setText("PENDING");
            holder.ivStatus.setImageResource(R.drawable.ic_pending);
            if (rechargeHistoryModal.getDispute_status().equalsIgnoreCase("disputed")){
                holder.btnDispute.setVisibility(View.GONE);
                holder.tvDisputedStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisputedStatus.setVisibility(View.GONE);
            }
        }else{
            holder.btnDispute.setVisibility(View.GONE);
            holder.tvDisputedStatus.setVisibility(View.VISIBLE);
        }

        // The listener is attached on every bind, replacing the one from the holder's previous row
        // and capturing this row's record, and it can only fire while the button is visible.
        holder.btnDispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent startSubmitClickUI = new Intent(mContext, DisputeActivity.class);
                bundle.putSerializable("rechargeDetails", rechargeHistoryModal);
                startSubmitClickUI.putExtras(bundle);
                mContext.startActivity(startSubmitClickUI);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rechargeHistoryModalList.size();
    }

    /**
     * The caller builds the filtered list and this adapter keeps that reference, so getItemCount
     * and binding read from it from now on.
     */
    public void filterList(ArrayList<RecentRechargeHistoryModal> filterlist) {
        // replace the shown list with the filtered one
       this.rechargeHistoryModalList = filterlist;
        // refresh the recycler view
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTxnId, tvDate, tvOperatorId, tvRecAmount, tvBalance, tvStatus, tvRecnNumber,
                tvDisputedStatus;
        public Button btnDispute;
        public ImageView ivStatus, ivOperator;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTxnId = itemView.findViewById(R.id.tvTxnId);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvOperatorId = itemView.findViewById(R.id.tvOperatorId);
            tvRecAmount = itemView.findViewById(R.id.tvRecAmnt);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvRecnNumber = itemView.findViewById(R.id.tvRecnNumber);
            tvDisputedStatus = itemView.findViewById(R.id.tvDispute);
            btnDispute = itemView.findViewById(R.id.btnDispute);
            ivOperator = itemView.findViewById(R.id.ivOperator);
            ivStatus = itemView.findViewById(R.id.ivStatus);
        }
    }
}
