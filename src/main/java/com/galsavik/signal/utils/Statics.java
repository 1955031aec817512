/*
 * Holds a static helper that reads the active network from ConnectivityManager and tells whether
 * it is a connected Wi-Fi link.
 */
package com.galsavik.signal.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Statics {

    /**
     * True while the active network is Wi-Fi and connected.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null here, and so false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
