/*
 * Binds DTH operator models to rows that show the title and the local drawable. It attaches a
 * click listener that puts the bound model into a Bundle and starts the recharge screen. The list
 * and context come from the caller, and the item count follows the list's size.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.DTH_RechargeActivity;
import com.welvavio.digitalpayindia.models.DTHRechargeModel;

import java.util.List;

/**
 * DTH operators with local drawable icons; it reuses the mobile prepaid row layout, and tapping
 * one opens DTH_RechargeActivity for that operator.
 */
public class DTHRechargeAdapter extends RecyclerView.Adapter<DTHRechargeAdapter.MyViewHolder> {
    /**
     * Used only to start the recharge screen when a row is tapped.
     */
    Context mContext;
    private List<DTHRechargeModel> dthRechargeModelList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.img = view.findViewById(R.id.ivMobileRechargeicon);
        }
    }

    /**
     * The list comes before the context here, unlike the other list adapters in this app.
     */
    public DTHRechargeAdapter(List<DTHRechargeModel> dthRechargeModelList, Context mContext) {
        this.dthRechargeModelList = dthRechargeModelList;
        this.mContext = mContext;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both R.id.title and R.id.ivMobileRechargeicon must exist in this layout, or the view
        // holder gets null views.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mobile_rechargeprepadelist, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DTHRechargeModel dthRechargeModel = this.dthRechargeModelList.get(position);
        holder.title.setText(dthRechargeModel.getTitle());
        // getImg holds a drawable resource id, so the icon is loaded locally rather than from the
        // network.
        holder.img.setImageResource(dthRechargeModel.getImg());
        // A new listener is set on every bind, so a recycled row opens the operator now bound to
        // it, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, DTH_RechargeActivity.class);
                // DTH_RechargeActivity reads the model under "dthDetails".
                bundle.putSerializable("dthDetails", dthRechargeModel);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Reads the live list size, so rows added to the caller's list show once the adapter is
     * notified.
     */
    public int getItemCount() {
        return this.dthRechargeModelList.size();
    }
}
