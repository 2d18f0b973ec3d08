/*
 * RecyclerView adapter that shows each DistributedpanelModel as a title and description in
 * superdidtributedpanel__list_layout. The holder finds the two text views once, and
 * onBindViewHolder reads the item at the position once for each field. The list given to the
 * constructor is held by reference, its size is the row count, and no click handling is attached.
 */
package com.welvavio.digitalpayindia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.models.DistributedpanelModel;

import java.util.ArrayList;

public class DistributedAdapter extends RecyclerView.Adapter<DistributedAdapter.MyViewHolder> {
    private ArrayList<DistributedpanelModel> dataModel;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_title,text_desc;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text_title = itemView.findViewById(R.id.tvAddUser);
            this.text_desc = itemView.findViewById(R.id.tvAddUserDesc);

        }
    }
    /**
     * The list is not copied, so changes the caller makes to it appear only after the caller
     * notifies this adapter.
     */
    public DistributedAdapter(ArrayList<DistributedpanelModel> data) {
        this.dataModel = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.superdidtributedpanel__list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TextView title = holder.text_title;
        TextView desc = holder.text_desc;
        title.setText(dataModel.get(position).getTitle());
        desc.setText(dataModel.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }
}
