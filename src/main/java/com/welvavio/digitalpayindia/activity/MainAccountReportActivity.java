/*
 * Shows the account report layout and connects the custom toolbar's back icon to onBackPressed;
 * the class loads no data itself.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welvavio.digitalpayindia.R;

public class MainAccountReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_account_report);

        Toolbar toolbar = findViewById(R.id.cust_toolbar);
        // The icon is looked up inside the cust_toolbar view, so the layout must provide both ids.
        ImageView ivBackBtn = toolbar.findViewById(R.id.ivBackBtn);
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
