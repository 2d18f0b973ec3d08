/*
 * Fills a list from three parallel arrays and opens a commission screen for the tapped row. The
 * tapped position is the only link between a row and its screen, so the arrays and the screen
 * table must stay in the same order.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.CommissionListAdapter;

/**
 * Menu of commission lists; each row opens the list for its service.
 */
public class CommissionActivity extends AppCompatActivity {
    /**
     * Index i of maintitle, imgid and the screens table below all describe the same row.
     */
    String[] maintitle = {
            "Prepaid Commission", "Data Card Commission", "Insurance Commission"
    };
    Integer[] imgid = {
            R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher
    };
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CommissionListAdapter adapter = new CommissionListAdapter(this, maintitle, imgid);
        list = findViewById(R.id.listCommission);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexed directly by position: row 0 opens PrepaidCommissionListActivity, row 1
                // opens DataCardCommissionListActivity. Adding a title without a matching screen
                // here would make that row throw ArrayIndexOutOfBoundsException.
                Class<?>[] screens = {PrepaidCommissionListActivity.class, DataCardCommissionListActivity.class,
                        InsuranceCommissionListActivity.class};
                startActivity(new Intent(CommissionActivity.this, screens[position]));
            }
        });
    }
}
