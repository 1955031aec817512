/*
 * Stand-in for the Google Mobile Ads SDK (see MobileAds): told when it has started.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
