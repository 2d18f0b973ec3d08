/*
 * Shows a two-tab reports screen, Transactions and Other, with a ViewPager holding the pages that
 * ReportsAdapter supplies. Tabs and pager are linked both ways: swiping the pager updates the
 * selected tab, and tapping a tab moves the pager.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.ReportsAdapter;
import com.google.android.material.tabs.TabLayout;

public class ReportsActivity extends AppCompatActivity {
    TabLayout tabLayoutTransaction;
    ViewPager viewPagerTransaction;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        final ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabLayoutTransaction = findViewById(R.id.tabLayoutTransaction);
        viewPagerTransaction = findViewById(R.id.viewPagerTransaction);
        tabLayoutTransaction.addTab(tabLayoutTransaction.newTab().setText("Transactions"));
        tabLayoutTransaction.addTab(tabLayoutTransaction.newTab().setText("Other"));
        tabLayoutTransaction.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs must be added first because getTabCount, here 2, tells the adapter how many
        // pages to provide.
        final ReportsAdapter adapter = new ReportsAdapter(this, getSupportFragmentManager(), tabLayoutTransaction.getTabCount());
        viewPagerTransaction.setAdapter(adapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPagerTransaction.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTransaction));
        tabLayoutTransaction.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab positions 0 and 1 map straight onto pager pages 0 and 1; reselecting a tab
                // does nothing.
                viewPagerTransaction.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
