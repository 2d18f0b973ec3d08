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

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.GasBillPayActivity;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists electricity operators by name; tapping a row opens GasBillPayActivity for that
 * operator.
 */
public class ElectricityListAdapter extends RecyclerView.Adapter<ElectricityListAdapter.ViewHolder> {
    private List<GasBillPayListModel> operatorList;
    private Context mContext;
    private LayoutInflater mInflater;


    // data is passed into the constructor
    public ElectricityListAdapter(Context context, ArrayList<GasBillPayListModel> operatorList) {
        this.mInflater = LayoutInflater.from(context);
        this.operatorList = operatorList;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is assigned only here, and the click handler relies on it to start the next
        // screen.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_electricity_bill_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GasBillPayListModel gasBillPayListModel = operatorList.get(position);
        holder.tvElectricityName.setText(gasBillPayListModel.getOperatorname());
        //performing onclick Listener action on list item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBasket = new Bundle();
                Intent intent = new Intent(mContext, GasBillPayActivity.class);
                // The selected model goes across as a Serializable under "gasDetails", the key
                // GasBillPayActivity reads.
                mBasket.putSerializable("gasDetails", gasBillPayListModel );
                intent.putExtras(mBasket);
                mContext.startActivity(intent);
            }
        });

    }



    // total number of rows
    @Override
    public int getItemCount() {
        return operatorList.size();
    }

    //View Holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only tvElectricityName is bound in the constructor below; the other views stay null.
         */
        public TextView tvElectricityName,tvMobileNumberRetailer,tvCurrentBalRetailer;
        Button btnRs;


        public ViewHolder(View itemView) {
            super(itemView);
            tvElectricityName = itemView.findViewById(R.id.tvElectricityName);
        }


    }

    //Method for filter the arrayList while searching
    public void filterList(ArrayList<GasBillPayListModel> operatorList) {
        this.operatorList = operatorList;
        notifyDataSetChanged();

    }
}
