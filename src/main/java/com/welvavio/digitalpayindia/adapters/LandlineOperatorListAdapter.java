/*
 * Lists landline operators from LandLineBillPayModel items, each with a title and a drawable icon.
 * A tap opens LandlinePayActivity with the model as a Serializable extra under "landlineDetails".
 * Rows reuse the mobile prepaid list layout and its view ids. The context comes from the
 * constructor and is used only to start the activity.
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
import com.welvavio.digitalpayindia.activity.LandlinePayActivity;
import com.welvavio.digitalpayindia.models.LandLineBillPayModel;

import java.util.List;

public class LandlineOperatorListAdapter extends RecyclerView.Adapter<LandlineOperatorListAdapter.MyViewHolder> {
    Context mContext;
    private List<LandLineBillPayModel> landLineBillPayModelList;

    /**
     * Looks up the title and icon views once per created row so binding only sets their contents.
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

    public LandlineOperatorListAdapter(List<LandLineBillPayModel> landLineBillPayModelList, Context mContext) {
        this.landLineBillPayModelList = landLineBillPayModelList;
        this.mContext = mContext;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the prepaid list row layout, so the ids title and ivMobileRechargeicon must
        // exist in it for this holder.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mobile_rechargeprepadelist, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LandLineBillPayModel landLineBillPayModel = this.landLineBillPayModelList.get(position);
        holder.title.setText(landLineBillPayModel.getTitle());
        // getImg is used as a drawable resource id, so icons come from the app's resources rather
        // than the network.
        holder.img.setImageResource(landLineBillPayModel.getImg());
        // The captured model is the one bound at this position and is handed to
        // LandlinePayActivity through a Bundle.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, LandlinePayActivity.class);
                bundle.putSerializable("landlineDetails", landLineBillPayModel);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return this.landLineBillPayModelList.size();
    }
}
