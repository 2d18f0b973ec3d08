/*
 * Shows the activity_pancard_list layout and nothing more; it reads no extras and sets no
 * listeners.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;

public class PancardListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pancard_list);
    }
}
