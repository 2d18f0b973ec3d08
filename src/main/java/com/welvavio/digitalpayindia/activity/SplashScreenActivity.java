/*
 * Shows a splash layout for one second and then routes by the stored login flag: MainActivity when
 * isLogin is true, otherwise LoginMainActivity.
 */
package com.welvavio.digitalpayindia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.digitalpayindia.MainActivity;
import com.welvavio.digitalpayindia.R;
import com.welvavio.digitalpayindia.utils.AppPrefs;

public class SplashScreenActivity extends AppCompatActivity {
    Context mContext = SplashScreenActivity.this;
    Handler handler;
    TextView tvLogoName;
    /**
     * Delay in milliseconds before the redirect runs.
     */
    private static int SPLASH_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // A Handler built this way is bound to the main thread's looper, so the Runnable runs on
        // the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (AppPrefs.getBooleanPref("isLogin", mContext)){
                    Intent myIntent = new Intent(mContext, MainActivity.class);
                    startActivity(myIntent);
                }else {
                Intent myIntent = new Intent(SplashScreenActivity.this, LoginMainActivity.class);
                startActivity(myIntent);
            }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
        }
        }, SPLASH_TIME_OUT);

    }

    }
