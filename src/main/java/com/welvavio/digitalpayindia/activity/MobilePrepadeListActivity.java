/*
 * Shows a grid of mobile prepaid operators, three per row, each entry holding a name, a drawable
 * logo and a string code. onCreate connects the toolbar's back icon to onBackPressed, then builds
 * the adapter over the empty list and attaches it. Only after that does prepareOperatorData add
 * five fixed entries and ask the adapter to redraw.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.MobilePrepadeAdapter;
import com.welvavio.digitalpayindia.models.MobilePrepadeRechargeModel;

import java.util.ArrayList;
import java.util.List;

public class MobilePrepadeListActivity extends AppCompatActivity {

    /**
     * Backing list for the grid. It starts empty and only prepareOperatorData adds to it.
     */
    private List<MobilePrepadeRechargeModel> mobilePrepadeRechargeModelList = new ArrayList<>();
    Context mContext = this;
    private RecyclerView recyclerView;
    private MobilePrepadeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_prepade_list);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recyclerViewMobilePrepade);

        // The adapter starts over an empty list and is filled by prepareOperatorData after
        // attachment.
        mAdapter = new MobilePrepadeAdapter(mobilePrepadeRechargeModelList,mContext);
        // Three columns scrolling vertically, so the five operators fill a row of three and then a
        // row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareOperatorData();
    }

    /**
     * Adds the operators in display order; the third argument is the string code kept with each
     * entry. A second call would append duplicates.
     */
    private void prepareOperatorData() {
        MobilePrepadeRechargeModel mobilePrepadeRechargeModel = new MobilePrepadeRechargeModel("Airtel", R.drawable.airtel, "12");
        mobilePrepadeRechargeModelList.add(mobilePrepadeRechargeModel);

        mobilePrepadeRechargeModel = new MobilePrepadeRechargeModel("Idea", R.drawable.idea, "18");
        mobilePrepadeRechargeModelList.add(mobilePrepadeRechargeModel);

        mobilePrepadeRechargeModel = new MobilePrepadeRechargeModel("Vodafone", R.drawable.vodafone, "33");
        mobilePrepadeRechargeModelList.add(mobilePrepadeRechargeModel);

        mobilePrepadeRechargeModel = new MobilePrepadeRechargeModel("Jio", R.drawable.jio, "141");
        mobilePrepadeRechargeModelList.add(mobilePrepadeRechargeModel);

        mobilePrepadeRechargeModel = new MobilePrepadeRechargeModel("BSNL", R.drawable.bsnl, "15");
        mobilePrepadeRechargeModelList.add(mobilePrepadeRechargeModel);

        // Needed because the entries were added after the adapter was attached to the
        // RecyclerView.
        mAdapter.notifyDataSetChanged();
    }
}
