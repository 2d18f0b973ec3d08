/*
 * Shows the activity_credite_balance layout and nothing else: it sets no listeners and loads no
 * data.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;

public class CrediteBalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credite_balance);
    }
}
