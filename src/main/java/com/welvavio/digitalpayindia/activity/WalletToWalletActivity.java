/*
 * Screen that only inflates activity_wallet_to_wallet; onCreate attaches no listeners and loads no
 * data.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;

public class WalletToWalletActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_wallet);
    }
}
