/*
 * Stand-in for the Google Mobile Ads SDK (see MobileAds): the status handed on when it has started.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
