/*
 * Shows a grid of landline operators, three per row, each entry holding a display name, a drawable
 * logo and a string code. onCreate connects the toolbar's back icon to onBackPressed, then builds
 * the adapter and attaches it to the RecyclerView. Only after that does it call
 * prepareOperatorData, which adds five fixed entries and then asks the adapter to redraw.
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
import com.welvavio.digitalpayindia.adapters.LandlineOperatorListAdapter;
import com.welvavio.digitalpayindia.models.LandLineBillPayModel;

import java.util.ArrayList;
import java.util.List;

public class LandLineBillPayListActivity extends AppCompatActivity {

    /**
     * Backing list for the grid. It starts empty and only prepareOperatorData adds to it.
     */
    private List<LandLineBillPayModel> landLineBillPayModelList = new ArrayList<>();
    Context mContext = this;
    private RecyclerView recyclerView;
    private LandlineOperatorListAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_line_bill_pay_list);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.recyclerViewLandlineBillPay);

        // The adapter is built over the still-empty list; prepareOperatorData fills it after the
        // RecyclerView is wired up.
        mAdapter = new LandlineOperatorListAdapter(landLineBillPayModelList,mContext);
        // Three columns scrolling vertically, so the five operators fill one row of three and a
        // second row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareOperatorData();
    }

    /**
     * Appends five fixed operators in display order; the third argument is the string code kept
     * with each entry. A second call would append the same five again.
     */
    private void prepareOperatorData() {
        LandLineBillPayModel landLineBillPayModel = new LandLineBillPayModel("Airtel Landline", R.drawable.airtel, "55");
        landLineBillPayModelList.add(landLineBillPayModel);

        landLineBillPayModel = new LandLineBillPayModel("BSNL Corporate", R.drawable.bsnl, "54");
        landLineBillPayModelList.add(landLineBillPayModel);

        landLineBillPayModel = new LandLineBillPayModel("Relaince", R.drawable.reliance, "106");
        landLineBillPayModelList.add(landLineBillPayModel);

        landLineBillPayModel = new LandLineBillPayModel("MTNL", R.drawable.mtnl, "56");
        landLineBillPayModelList.add(landLineBillPayModel);

        landLineBillPayModel = new LandLineBillPayModel("TATA Landline", R.drawable.tata, "104");
        landLineBillPayModelList.add(landLineBillPayModel);

        // Needed because the entries were added after the adapter was attached to the
        // RecyclerView.
        mAdapter.notifyDataSetChanged();
    }
}
