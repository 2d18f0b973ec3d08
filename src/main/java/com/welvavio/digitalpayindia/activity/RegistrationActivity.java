/*
 * Only inflates the registration layout; nothing is read, sent or bound here.
 */
package com.welvavio.digitalpayindia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.R;

public class RegistrationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
    }
}
