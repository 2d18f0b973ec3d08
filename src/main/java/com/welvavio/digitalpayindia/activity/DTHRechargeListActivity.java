/*
 * Shows a three-column grid of DTH operators, each entry a name, a logo drawable and a code
 * string. onCreate binds the adapter to the field list while it is still empty, then
 * prepareOperatorData fills that same list with six fixed entries and notifies the adapter.
 * Nothing is fetched from the network; the list is built entirely in code.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.DTHRechargeAdapter;
import com.welvavio.digitalpayindia.models.DTHRechargeModel;

import java.util.ArrayList;
import java.util.List;

public class DTHRechargeListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private DTHRechargeAdapter mAdapter;
    /**
     * Created when the field is initialised, so it exists before onCreate hands it to the adapter.
     */
    private List<DTHRechargeModel> dthRechargeModelList = new ArrayList<>();
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthrecharge_list);
        Toolbar mToolbar = findViewById(R.id.cust_toolbar);
        mToolbar.findViewById(R.id.ivBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerViewDthrecharge);
        mAdapter = new DTHRechargeAdapter(dthRechargeModelList, mContext);
        // Three spans, vertical, not reversed: the six operators fill two full rows.
        final GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds the same list that prepareOperatorData fills later, so the items must be
        // added to this list and not to a new one.
        recyclerView.setAdapter(mAdapter);

        prepareOperatorData();
    }


    private void prepareOperatorData() {
        // Arguments are display name, logo resource and a code string kept with each entry; the
        // codes are not in list order (34, 35, 36, 39, 38, 37), so each entry carries its own code
        // rather than relying on its position.
        DTHRechargeModel dthRechargeModel = new DTHRechargeModel("Airteldth", R.drawable.airtel, "34");
        dthRechargeModelList.add(dthRechargeModel);

        dthRechargeModel = new DTHRechargeModel("Dishtv", R.drawable.dishtv, "35");
        dthRechargeModelList.add(dthRechargeModel);

        dthRechargeModel = new DTHRechargeModel("Reliance Big Tv", R.drawable.bigtv, "36");
        dthRechargeModelList.add(dthRechargeModel);

        dthRechargeModel = new DTHRechargeModel("Videocon", R.drawable.videocon, "39");
        dthRechargeModelList.add(dthRechargeModel);

        dthRechargeModel = new DTHRechargeModel("TataSky", R.drawable.tatasky, "38");
        dthRechargeModelList.add(dthRechargeModel);

        dthRechargeModel = new DTHRechargeModel("Sundirect", R.drawable.sundirect, "37");
        dthRechargeModelList.add(dthRechargeModel);


        // Tells the adapter its backing list changed after setAdapter, so item count and views are
        // recomputed from the filled list.
        mAdapter.notifyDataSetChanged();
    }
}
