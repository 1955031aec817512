/*
 * Stand-in for the Google Mobile Ads SDK (see MobileAds): loading leaves the ad loaded, and show()
 * only logs that it was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = InterstitialAd.class.getSimpleName();

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "shown: " + adUnitId);
    }
}
