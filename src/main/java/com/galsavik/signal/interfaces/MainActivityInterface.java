/*
 * Host contract that MainActivity implements: Wi-Fi scan control, ads, fragments and browsing for
 * its callers.
 */
package com.galsavik.signal.interfaces;

import androidx.fragment.app.FragmentManager;

public interface MainActivityInterface {

    void startScanWifi();

    void stopScanWifi();

    String getNameWifi();

    void showIntersticial();

    FragmentManager getFm();

    void openBrowser(String url);
}
