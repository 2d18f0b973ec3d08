/*
 * Lists prepaid mobile operators, each with a title and a drawable icon, in a RecyclerView. A tap
 * marks in preferences that recharge was entered from this operator list, then opens
 * MobileRechargeActivity. The chosen MobilePrepadeRechargeModel goes along as a Serializable extra
 * under "mobileDetails". The context passed to the constructor serves both the preference write
 * and the activity start.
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
import com.welvavio.digitalpayindia.activity.MobileRechargeActivity;
import com.welvavio.digitalpayindia.models.MobilePrepadeRechargeModel;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import java.util.List;

public class MobilePrepadeAdapter extends RecyclerView.Adapter<MobilePrepadeAdapter.MyViewHolder> {
    Context mContext;
    private List<MobilePrepadeRechargeModel> mobilePrepadeRechargeModelList;

    /**
     * Holds the title and icon views found once per created row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.img = view.findViewById(R.id.ivMobileRechargeicon);
        }
    }

    public MobilePrepadeAdapter(List<MobilePrepadeRechargeModel> mobilePrepadeRechargeModelList, Context mContext) {
        this.mobilePrepadeRechargeModelList = mobilePrepadeRechargeModelList;
        this.mContext = mContext;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mobile_rechargeprepadelist, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows come straight from the constructor's list, which is not copied, so its size and
        // order set what is shown.
        final MobilePrepadeRechargeModel mobilePrepadeRechargeModel = this.mobilePrepadeRechargeModelList.get(position);
        holder.title.setText(mobilePrepadeRechargeModel.getTitle());
        // getImg is treated as a drawable resource id.
        holder.img.setImageResource(mobilePrepadeRechargeModel.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The "fromOperators" flag is written to preferences before the activity starts,
                // so it is already true by the time MobileRechargeActivity runs. Picking a plan in
                // OffersActivity clears it.
                AppPrefs.putBooleanPref("fromOperators", true, mContext);
                // The model captured at bind time is packed as a Serializable so the activity
                // receives the operator that was tapped.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, MobileRechargeActivity.class);
                bundle.putSerializable("mobileDetails", mobilePrepadeRechargeModel);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return this.mobilePrepadeRechargeModelList.size();
    }
}
