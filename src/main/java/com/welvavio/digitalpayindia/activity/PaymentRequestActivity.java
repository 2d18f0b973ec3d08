/*
 * Hosts the payment request screen as two swipeable pages under a tab strip labelled Payment
 * Request and All Payment Request. The pages come from MyAdapter, built with the fragment manager
 * and the tab count. Two listeners keep tabs and pages in step: swiping a page selects its tab,
 * and tapping a tab moves the pager.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.adapters.MyAdapter;
import com.google.android.material.tabs.TabLayout;

public class PaymentRequestActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        /* custom toolbar...*/
        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        ImageView back = toolbar.findViewById(R.id.ivBackBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /* end setting back button in custom toolbar..*/
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Payment Request"));
        tabLayout.addTab(tabLayout.newTab().setText("All Payment Request"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // getTabCount is read here, so both tabs must already be added; it gives 2, matching the
        // two labels above.
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping updates the selected tab, and the listener below handles the other direction.
        // Reselecting or leaving a tab needs no action.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
