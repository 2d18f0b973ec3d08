/*
 * Binds a list of BroadBandBillPayModel items to RecyclerView rows, each row showing a title and
 * an icon taken from a drawable resource. onCreateViewHolder inflates
 * layout_broad_bandbillpaylist, and the holder looks up the two views once. onBindViewHolder fills
 * those views from the item at the given position and sets a click listener. Every row's click
 * starts MobileRechargeActivity from the Context given to the constructor.
 */
package com.welvavio.digitalpayindia.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.MobileRechargeActivity;
import com.welvavio.digitalpayindia.models.BroadBandBillPayModel;

import java.util.List;

public class BroadBandBillPayAdapter extends RecyclerView.Adapter<BroadBandBillPayAdapter.MyViewHolder> {
    private List<BroadBandBillPayModel> broadBandBillPayModelList;
    private LayoutInflater mInflater;
    Context mContext;

    /**
     * The list is held by reference, and its size sets the row count. mContext is used only to
     * start the next screen when a row is clicked.
     */
    public BroadBandBillPayAdapter(List<BroadBandBillPayModel> broadBandBillPayModelList,Context mContext) {
        this.broadBandBillPayModelList = broadBandBillPayModelList;
        this.mContext=mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_broad_bandbillpaylist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BroadBandBillPayModel broadBandBillPayModel = broadBandBillPayModelList.get(position);
        holder.title.setText(broadBandBillPayModel.getTitle());
        // getImg goes straight to setImageResource, so it must return a drawable resource id.
        holder.img.setImageResource(broadBandBillPayModel.getImg());
        //performing onclick Listener action on list item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no data from broadBandBillPayModel, so the same screen opens
                // whichever row is tapped.
                Intent intent = new Intent(mContext, MobileRechargeActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return broadBandBillPayModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvBrodbandBillPay);
            img = view.findViewById(R.id.ivBrodbandBillPayicons);
        }
    }
}
