/*
 * Shows a fixed set of five postpaid operators as a three-column grid of tiles. onCreate wires the
 * back button and attaches a PostPaidAdapter to an empty list. prepareOperatorData then fills that
 * list and notifies the adapter. No network call is made, because the names, logos and codes are
 * built in code.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.PostPaidAdapter;
import com.welvavio.digitalpayindia.models.PostPaidModel;

import java.util.ArrayList;
import java.util.List;

public class PostpaidBillPayListActivity extends AppCompatActivity {
    Context mContext = PostpaidBillPayListActivity.this;
    private PostPaidAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Initialised at declaration so the adapter receives a non-null list in onCreate.
     * prepareOperatorData later adds to this same object.
     */
    private List<PostPaidModel> postPaidModelList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpaid_bill_pay_list);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        final ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recyclerViewPostpaidBillPay);

        mAdapter = new PostPaidAdapter(postPaidModelList, mContext);
        // Three spans per row, scrolling vertically, so the five entries lay out as a row of three
        // followed by a row of two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareOperatorData();
    }
    /**
     * Each entry is a display name, a drawable resource id and a string code. The order of the add
     * calls is the order of the tiles.
     */
    private void prepareOperatorData() {
        PostPaidModel postPaidModel = new PostPaidModel("Airtel Postpaid", R.drawable.airtel,"45");
        postPaidModelList.add(postPaidModel);

        postPaidModel = new PostPaidModel("Idea Postpaid", R.drawable.idea,"46");
        postPaidModelList.add(postPaidModel);

        postPaidModel = new PostPaidModel("Jio Postpaid", R.drawable.jio,"49");
        postPaidModelList.add(postPaidModel);

        postPaidModel = new PostPaidModel("BSNL Postpaid",R.drawable.bsnl,"44");
        postPaidModelList.add(postPaidModel);

        postPaidModel = new PostPaidModel("Vodafone Postpaid",R.drawable.vodafone,"47");
        postPaidModelList.add(postPaidModel);

        // Needed because the items were added after the adapter was attached; without it the grid
        // is not told that the list changed.
        mAdapter.notifyDataSetChanged();
    }
}
