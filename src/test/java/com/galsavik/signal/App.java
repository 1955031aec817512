/*
 * Helpers for the Robolectric tests. They grant permissions, start MainActivity and drain the main
 * looper, and fake the phone through shadows of the connectivity, Wi-Fi and telephony services.
 * Signal readings are built with Robolectric builders and pushed through the telephony shadow so
 * they reach the app's listeners. Calls that change state idle the looper afterwards, so tests can
 * assert right away.
 */
package com.galsavik.signal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.MainPagerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sets up the phone the way a test needs it, then starts the app as its launcher does.
 */
final class App {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void grant(String... permissions) {
        // Grants on the application, so activities started later see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static MainActivity start() {
        // setupActivity takes the activity through create, start, resume and visible; the idle
        // then runs work posted meanwhile.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks now due on the main looper, not ones delayed into the future; tests with
        // timed work advance the clock with idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TelephonyManager telephony() {
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    static WifiManager wifiManager() {
        return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
    }

    /** Connects (or not) to a Wi-Fi network named ssid. */
    static void wifi(boolean connected, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network decides Statics.isWifi; the SSID set next is what WifiManager reports
        // for the connection.
        shadowOf(cm).setActiveNetworkInfo(wifiInfo(connected));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifiManager()).setConnectionInfo(info);
    }

    /** Connects to ssid and lets a scan find it. */
    static void wifiInRange(String ssid) {
        wifi(true, ssid);
        // BSSID, empty capabilities, a -50 dBm level and a 2412 MHz frequency are fixed; only the
        // SSID varies.
        shadowOf(wifiManager()).setScanResults(new ArrayList<>(Collections.singletonList(
                ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", "", -50, 2412))));
    }

    /** Drops the Wi-Fi connection and tells the app, as the system does. */
    static void wifiLost(Context activity) {
        // The broadcast's extra matches what the active network now reports, and idle delivers it
        // to the registered receivers.
        wifi(false, "");
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifiInfo(false)));
        idle();
    }

    static NetworkInfo wifiInfo(boolean connected) {
        // Type TYPE_WIFI, subtype 0 and available true; both the detailed and the plain state
        // follow connected.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** A GSM reading of rssi dBm; the ASU is (rssi + 113) / 2. */
    static SignalStrength gsm(int rssi) {
        // Worked: -89 dBm gives (-89 + 113) / 2 = 12 ASU.
        return strength(Collections.<CellSignalStrength>singletonList(
                CellSignalStrengthGsmBuilder.newBuilder().setRssi(rssi).build()));
    }

    static SignalStrength strength(List<CellSignalStrength> cells) {
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(cells).build();
    }

    /** Hands a reading to every listener the app registered, as the radio does. */
    static void signal(SignalStrength strength) {
        // idle then drains the looper so the listeners' updates reach the views before the caller
        // checks them.
        shadowOf(telephony()).setSignalStrength(strength);
        idle();
    }

    /** The screen shown in the activity's container. */
    static Fragment screen(MainActivity activity) {
        // Null when nothing has been added to R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // Pages live in the pager fragment's child manager, not the activity's, so they are looked
        // up there; the first page of the type wins, and no match fails the test.
        Fragment pager = activity.getSupportFragmentManager().findFragmentByTag(MainPagerFragment.TAG);
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void click(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Lets posted work, such as a fragment push, finish before the caller checks the result.
        idle();
    }

    static String text(MainActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private App() {
    }
}
