/*
 * Shows the activity_dmraccount_report layout and wires the custom toolbar's back icon to the
 * system back action; it loads no report data.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvavio.digitalpayindia.R;

public class DMRAccountReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmraccount_report);

        // The back icon is looked up inside this toolbar, so the layout must contain cust_toolbar
        // holding ivBackBtn.
        Toolbar mToolbar = findViewById(R.id.cust_toolbar);
        mToolbar.findViewById(R.id.ivBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
