/*
 * Lists data-card operators, each a GasBillPayListModel, showing the operator name and a logo
 * loaded with Glide. The logo address is built by appending the model's operator_image value to
 * imgUrl. Tapping a row puts the bound model into a Bundle as a Serializable under
 * "datacardDetails" and starts DataCardRecActivity. filterList swaps in the caller's list and
 * redraws all rows, so the full list only returns through another filterList call.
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
import com.welvavio.digitalpayindia.activity.DataCardRecActivity;
import com.welvavio.digitalpayindia.models.GasBillPayListModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DatacardListAdapter extends RecyclerView.Adapter<DatacardListAdapter.ViewHolder> {
    private List<GasBillPayListModel> operatorList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Base path placed before each operator_image file name; it ends with a slash, so the two join
     * directly.
     */
    private static final String imgUrl = "https://rechargehub.example/assets/operator_img/";

    // data is passed into the constructor
    public DatacardListAdapter(Context context, ArrayList<GasBillPayListModel> operatorList) {
        this.mInflater = LayoutInflater.from(context);
        this.operatorList = operatorList;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is taken from the parent here. Binding always follows holder creation, so it is
        // set by the time Glide and the click intent use it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_datacardrechargelist, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GasBillPayListModel gasBillPayListModel = operatorList.get(position);
        holder.tvGasName.setText(gasBillPayListModel.getOperatorname());
        //performing onclick Listener action on list item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putSerializable takes a Serializable, so GasBillPayListModel has to implement
                // that interface for this call to compile.
                Bundle mBasket = new Bundle();
                Intent intent = new Intent(mContext, DataCardRecActivity.class);
                mBasket.putSerializable("datacardDetails", gasBillPayListModel );
                intent.putExtras(mBasket);
                mContext.startActivity(intent);
            }
        });

        String image_url = gasBillPayListModel.getOperator_image();
        // Plain string concatenation: a file name "op1.png" gives the base path followed by
        // "op1.png", and a null value appends the text "null".
        String final_logo = imgUrl+image_url;
        Glide.with(mContext).load(final_logo).into(holder.ivOperatorImg);

    }


    // total number of rows
    @Override
    public int getItemCount() {
        return operatorList.size();
    }

    //View Holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGasName,tvMobileNumberRetailer,tvCurrentBalRetailer;
        Button btnRs;
        CircleImageView ivOperatorImg;


        public ViewHolder(View itemView) {
            super(itemView);
            tvGasName = itemView.findViewById(R.id.tvGasName);
            ivOperatorImg =  itemView.findViewById(R.id.ivGasBillPayIcon);
        }


    }

    //Method for filter the arrayList while searching
    public void filterList(ArrayList<GasBillPayListModel> operatorList) {
        // The passed list replaces the current one by reference, and getItemCount and binding
        // follow it from then on. The caller must keep the full list in order to filter again.
        this.operatorList = operatorList;
        notifyDataSetChanged();

    }
}
