package com.welvavio.digitalpayindia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks shared by the screens before they call the portal.
 */
public class AppCommonMethods {
    private Context mContext;

    public AppCommonMethods(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active. A null and a network that is not yet connected
        // both give false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
