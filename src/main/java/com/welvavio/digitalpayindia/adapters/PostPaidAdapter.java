/*
 * Lists postpaid operators with a title and an icon, and tapping a row sets the shared
 * "fromOperators" preference to true and opens MobileRechargeActivity with the tapped model as a
 * serializable extra. OfferDetailsAdapter writes the same preference as false, so the two adapters
 * share that one value through AppPrefs.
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
import com.welvavio.digitalpayindia.models.PostPaidModel;
import com.welvavio.digitalpayindia.utils.AppPrefs;

import java.util.List;

public class PostPaidAdapter extends RecyclerView.Adapter<PostPaidAdapter.MyViewHolder> {

    private List<PostPaidModel> postPaidModelList;
    /**
     * The caller's context is used for both the preference write and for starting the next screen.
     */
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvPostPad);
            img = view.findViewById(R.id.ivPostPadIcon);
        }
    }


    public PostPaidAdapter(List<PostPaidModel> postPaidModelList, Context mContext) {
        this.postPaidModelList = postPaidModelList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_postpaid_billpaylist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PostPaidModel postPaidModel = postPaidModelList.get(position);
        holder.title.setText(postPaidModel.getTitle());
        // getImg is passed as a drawable resource id, so it must hold a valid R.drawable value.
        holder.img.setImageResource(postPaidModel.getImg());

        // The listener captures this row's model, so a recycled holder opens the operator it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPrefs.putBooleanPref("fromOperators", true, mContext);
                Bundle bundle = new Bundle();
                Intent startSubmitClickUI = new Intent(mContext, MobileRechargeActivity.class);
                // Because the model travels under "postPaidDetails" via putSerializable,
                // PostPaidModel must be Serializable.
                bundle.putSerializable("postPaidDetails", postPaidModel);
                startSubmitClickUI.putExtras(bundle);
                mContext.startActivity(startSubmitClickUI);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postPaidModelList.size();
    }

}
