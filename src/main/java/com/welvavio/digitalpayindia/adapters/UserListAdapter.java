/*
 * Lists users by name and mobile number, each row with a button that opens FundRequestActivity
 * carrying that user's model serialized under "userListDetails". filterList replaces the backing
 * list so a search can narrow the rows, and the context captured when holders are created is what
 * the click handler uses to start the activity.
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

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.activity.FundRequestActivity;
import com.welvavio.digitalpayindia.models.UserListModel;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private List<UserListModel> userListModelList;
    private Context mContext;
    private LayoutInflater mInflater;

    public UserListAdapter(Context mContext, ArrayList<UserListModel> userListModelArrayList) {
        this.mInflater = LayoutInflater.from(mContext);
        this.userListModelList = userListModelArrayList;
    }

    @Override
    public UserListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set from the parent's context, which the click handler later uses to launch the fund
        // request screen.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_layout, parent, false);
        return new UserListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserListAdapter.ViewHolder holder, int position) {

        final UserListModel userListModel = userListModelList.get(position);
        holder.tvRetailerName.setText(userListModel.getCus_name());
        holder.tvMobileNumberRetailer.setText(userListModel.getCus_mobile());

        // A new listener is attached on each bind, so a recycled holder always opens the user it
        // currently shows.
        holder.btnRs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent startFundReqUI = new Intent(mContext, FundRequestActivity.class);
                // Passing the model through putSerializable requires UserListModel to be
                // Serializable.
                bundle.putSerializable("userListDetails", userListModel);
                startFundReqUI.putExtras(bundle);
                mContext.startActivity(startFundReqUI);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userListModelList.size();
    }

    /**
     * The caller supplies the already filtered list, which becomes the backing list by reference
     * before every row rebinds, so narrowing 40 users to 3 leaves getItemCount returning 3.
     */
    public void filterList(ArrayList<UserListModel> filterlist) {
        // replace the shown list with the filtered one
        this.userListModelList = filterlist;
        // refresh the recycler view
        notifyDataSetChanged();
    }

    /**
     * Finds the name, mobile and button views once per inflated row so that binding only sets text
     * and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRetailerName, tvCurrentBalRetailer, tvMobileNumberRetailer;
        Button btnRs;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRetailerName = itemView.findViewById(R.id.tvRetailerName);
            tvMobileNumberRetailer = itemView.findViewById(R.id.tvRetailerMobile);
            btnRs = itemView.findViewById(R.id.btnRs);
        }
    }
}
