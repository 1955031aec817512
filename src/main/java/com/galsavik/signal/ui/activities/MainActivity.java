/*
 * Main screen. On first creation it places MainPagerFragment in the container, sets the toolbar
 * title, gets the Wi-Fi service and loads an interstitial ad. Between onStart and onStop it
 * listens for connectivity changes and forwards Wi-Fi connect or disconnect to MainPagerFragment.
 * While scanning is on, each RSSI change finds the connected network in the scan results and
 * passes its level to the fragment and to History. wifi_scan records whether scanning is on; it
 * survives onStop and instance-state saving and restarts the scan in onStart.
 */
package com.galsavik.signal.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galsavik.signal.R;
import com.galsavik.signal.core.Session;
import com.galsavik.signal.interfaces.MainActivityInterface;
import com.galsavik.signal.ui.fragments.MainPagerFragment;
import com.galsavik.signal.utils.Constantes;
import com.galsavik.signal.utils.History;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends BaseActivity implements MainActivityInterface {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * These shadow the base class's fm and mTagFragments. pushFragment records tags in the base
     * list, so entries here come only from restored state.
     */
    private FragmentManager fm;
    private ArrayList<String> TagFragments;
    private WifiManager mWifiManager;
    private History history;
    private InterstitialAd interstitial;

    private static final String AD_INTER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String AD_MY_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    private static final String AD_DEBUG_INTER_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String AD_DEBUG_MY_APP_ID = "ca-app-pub-3940256099942544~3347511713";

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        TagFragments = new ArrayList<>();
        history = History.getInstace();
        // Loads the persisted flag before anything reads Session.
        Session.init(this);

        // On recreation the fragment manager restores the fragment itself, so it is pushed only on
        // first creation. Without the back stack it is not tracked, and back presses cannot pop
        // it.
        if (savedInstanceState == null) {
            pushFragment(MainPagerFragment.newInstance(), R.id.container, false, TRANSACTION_WITHOUT_ANIMATION);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setToolbar(toolbar);
            setTitle(R.string.app_name);
        }

        // The application context is used, so the service is not tied to this activity's context.
        mWifiManager = (WifiManager) MainActivity.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // A single ad is requested here. displayInterstitial shows it only once it has loaded, and
        // no further ad is requested after it is shown.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_DEBUG_INTER_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is live only while the activity is
        // started.
        registerReceiver(mConnReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Restarts scanning that was on when the activity last stopped.
        if (wifi_scan) startScanWifi();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(mConnReceiver);
        if (wifi_scan) {
            stopScanWifi();
            // Se conserva el estado para reanudar el escaneo en onStart
            wifi_scan = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each fragment named in TagFragments is saved under its own tag as key.
        // onRestoreInstanceState reads them back in the same order.
        for (int a = 0; a < TagFragments.size(); a++) {
            fm.putFragment(outState, TagFragments.get(a), fm.findFragmentByTag(TagFragments.get(a)));
        }
        outState.putStringArrayList(Constantes.TAG_FRAGMENT, TagFragments);
        outState.putBoolean(Constantes.WIFI_SCAN_SAVED, wifi_scan);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        wifi_scan = savedInstanceState.getBoolean(Constantes.WIFI_SCAN_SAVED);
        TagFragments = savedInstanceState.getStringArrayList(Constantes.TAG_FRAGMENT);
        // Each saved fragment goes back into the container under its tag, in saved order, and each
        // replace removes the one before it.
        for (int i = 0; i < TagFragments.size(); i++) {
            Fragment f = fm.getFragment(savedInstanceState, TagFragments.get(i));
            fm.beginTransaction().replace(R.id.container, f, TagFragments.get(i)).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Drops this class's last tag first; the base handling then consults its own list and the
        // back stack.
        if (TagFragments.size() > 0) TagFragments.remove(TagFragments.size() - 1);


        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }

    /**
     * Shows the interstitial only once it has finished loading; otherwise the call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void vaciarFragment() {
        for (int a = 0; a < fm.getBackStackEntryCount(); a++) {
            back();
        }
    }

    /**
     * Pops synchronously, then drops this list's last tag whether or not anything was popped.
     */
    public void back() {
        fm.popBackStackImmediate();

        if (TagFragments.size() > 0)
            TagFragments.remove(TagFragments.size() - 1);
    }


    private IntentFilter wifiFilter = null;
    private boolean wifi_scan = false;

    public void startScanWifi() {
        // wifiFilter doubles as the flag that the RSSI receiver is registered, and stopScanWifi
        // relies on it.
        wifiFilter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);
        registerReceiver(wifiReceiver, wifiFilter);
        mWifiManager.startScan();
        wifi_scan = true;
    }

    public void stopScanWifi() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so an extra stop returns early here.
        if (wifiFilter == null) return;
        unregisterReceiver(wifiReceiver);
        wifi_scan = false;
        wifiFilter = null;
    }

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fragment gets a level from 0 to 5 and History gets a separate level from 0 to 4.
            // calculateSignalLevel maps RSSI linearly between -100 and -55 dBm, so -70 dBm gives 3
            // on the first scale and 2 on the second.
            int numLevels = 6, actual = 0;

            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            List<ScanResult> scanResults = mWifiManager.getScanResults();
            for (ScanResult result : scanResults) {
                // getSSID returns the name in quotes. Every matching scan result triggers its own
                // update.
                if (wifiInfo.getSSID().equals("\"" + result.SSID + "\"")) {
                    actual = WifiManager.calculateSignalLevel(result.level, numLevels);
                    MainPagerFragment f = (MainPagerFragment) fm.findFragmentByTag(MainPagerFragment.TAG);
                    if (f != null) f.changeValueWifi(actual);
                    history.add(WifiManager.calculateSignalLevel(result.level, 5), true);
                }
            }

        }
    };

    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // Only Wi-Fi network events reach the fragment. A missing extra ends in the empty
                // catch, and a fragment not yet added is skipped.
                if (currentNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    MainPagerFragment f = (MainPagerFragment) fm.findFragmentByTag(MainPagerFragment.TAG);
                    if (f != null) f.connectionWifi(currentNetworkInfo.isConnected());
                }
            } catch (Exception e) {

            }

        }
    };

    @Override
    public String getNameWifi() {
        return mWifiManager.getConnectionInfo().getSSID();
    }

    @Override
    public void showIntersticial() {
        // The Handler posts to the calling thread's looper. After 3000 ms the ad shows only if it
        // has loaded by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                displayInterstitial();
            }
        }, 3000);
    }

    @Override
    public FragmentManager getFm() {
        return fm;
    }

    @Override
    public void openBrowser(String source) {
        // matches("") is true only for the empty string, so that input opens nothing.
        if (source.matches("")) return;
        String finalUrl = (!source.startsWith("http://") && !source.startsWith("https://")) ? "http://" + source : source;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl)));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
}
