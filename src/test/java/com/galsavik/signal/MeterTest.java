/*
 * Robolectric tests of the main screen: the toolbar and its three tabs, and how a phone or Wi-Fi
 * reading becomes the percentage and label on the meter and an item in History. They also cover
 * how NetMonSignalStrength picks a level by radio type, and how the Wi-Fi button and a Wi-Fi
 * disconnect switch the meter. Permissions and Wi-Fi state are set before App.start() wherever the
 * activity must see them at launch. Phone percentages are level × 17 on levels 0–5 and Wi-Fi
 * percentages are level × 100 / 6, while History keeps Wi-Fi readings on levels 0–4.
 */
package com.galsavik.signal;

import static com.galsavik.signal.App.click;
import static com.galsavik.signal.App.gsm;
import static com.galsavik.signal.App.idle;
import static com.galsavik.signal.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galsavik.signal.models.Item;
import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.AboutUsFragment;
import com.galsavik.signal.ui.fragments.DetailFragment;
import com.galsavik.signal.ui.fragments.MainFragment;
import com.galsavik.signal.ui.fragments.MainPagerFragment;
import com.galsavik.signal.utils.History;
import com.galsavik.signal.utils.NetMonSignalStrength;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {

    @Test
    public void startShowsToolbarTitleAndThreeTabs() {
        MainActivity activity = App.start();

        assertEquals("Signal", text(activity, R.id.tvTitle));
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getChildCount());
        assertEquals("Meter", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("About", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // Clicking the third tab must move the ViewPager to page 2 and move the selected state
        // with it.
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        App.page(activity, MainFragment.class);
        App.page(activity, DetailFragment.class);
        App.page(activity, AboutUsFragment.class);
    }

    @Test
    public void phoneReadingBecomesBarsOnTheMeterAndInHistory() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = App.start();
        History history = History.getInstace();
        // History may already hold items, so the new one is looked for at this index rather than
        // at 0.
        int before = history.size();

        App.signal(gsm(-89)); // ASU 12: 4 bars

        // 4 bars × 17 = 68%.
        assertEquals("68%", text(activity, R.id.tvNumberSignal));
        assertEquals("Phone network", text(activity, R.id.tvRedWifi));
        // The reading is stored as the phone level 4, not as the percentage.
        Item stored = history.get(before);
        assertEquals(4, stored.getSignal());
        assertFalse(stored.isWifi());

        // A reading with no cells, which getLevel rates 99 in the next test, shows placeholders
        // instead of a percentage.
        App.signal(App.strength(Collections.<CellSignalStrength>emptyList()));
        assertEquals("...", text(activity, R.id.tvNumberSignal));
        assertEquals("Searching…", text(activity, R.id.tvRedWifi));
    }

    @Test
    public void levelIsReadFromTheRadioInUse() {
        NetMonSignalStrength netMon = new NetMonSignalStrength(App.context());

        // GSM readings map -113 dBm to level 0 and -51 dBm to level 5.
        assertEquals(0, netMon.getLevel(gsm(-113)));
        assertEquals(5, netMon.getLevel(gsm(-51)));
        assertEquals(99, netMon.getLevel(App.strength(Collections.<CellSignalStrength>emptyList())));

        // The telephony shadow keeps this for the rest of the test, so the LTE network type is
        // still set at the CDMA check below.
        shadowOf(App.telephony()).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // An LTE reading with RSRP -95 rates 3.
        assertEquals(3, netMon.getLevel(App.strength(Collections.<CellSignalStrength>singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()))));

        shadowOf(App.telephony()).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        // With a CDMA phone type, even the GSM reading that gave 5 above gives 99.
        assertEquals(99, netMon.getLevel(gsm(-51)));
    }

    @Test
    public void wifiButtonSwitchesTheMeterToWifiAndBack() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        App.wifiInRange("home");
        // The scan list is copied so that a second result with an empty name can sit beside the
        // home network.
        List<ScanResult> inRange = new ArrayList<>(App.wifiManager().getScanResults());
        inRange.add(ShadowScanResult.newInstance("", "66:77:88:99:aa:bb", "", -90, 2437)); // a hidden network
        shadowOf(App.wifiManager()).setScanResults(inRange);
        ShadowWifiManager.setSignalLevelInPercent(0.8f); // 4 of levels 0-5, 3 of 0-4
        MainActivity activity = App.start();
        History history = History.getInstace();
        int before = history.size();

        // Switches the meter to Wi-Fi; the label now offers the way back.
        click(activity, R.id.tvEnableWifi);
        assertEquals("Show phone network", text(activity, R.id.tvEnableWifi));
        // The RSSI broadcast must add exactly one History item.
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        idle();
        assertEquals(before + 1, history.size());

        assertEquals("Wi-Fi", text(activity, R.id.tvRedWifi));
        assertEquals("66%", text(activity, R.id.tvNumberSignal)); // 4 * 100 / 6, integer division
        // History keeps this Wi-Fi reading as level 3 on the 0–4 scale, not the 4 used for the
        // percentage.
        assertTrue(history.get(before).isWifi());
        assertEquals(3, history.get(before).getSignal());
        // While Wi-Fi is shown, a phone reading leaves the meter at 66%.
        App.signal(gsm(-51));
        assertEquals("66%", text(activity, R.id.tvNumberSignal));

        click(activity, R.id.tvEnableWifi);
        assertEquals("Show Wi-Fi", text(activity, R.id.tvEnableWifi));
        // Back on the phone meter, -51 dBm gives level 5 × 17 = 85%.
        App.signal(gsm(-51));
        assertEquals("85%", text(activity, R.id.tvNumberSignal));
    }

    @Test
    public void wifiDisconnectGreysTheButtonAndReturnsToPhone() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        App.wifi(true, "home");
        MainActivity activity = App.start();
        click(activity, R.id.tvEnableWifi);

        // After the loss, the button reads Wi-Fi off and the meter falls back to phone readings.
        App.wifiLost(activity);

        assertEquals("Wi-Fi off", text(activity, R.id.tvEnableWifi));
        assertEquals("Disconnected", text(activity, R.id.tvWifi));
        App.signal(gsm(-51));
        assertEquals("85%", text(activity, R.id.tvNumberSignal));
        // A click on the Wi-Fi off button does not bring Wi-Fi back. The label stays, and the next
        // phone reading at -89 dBm shows 4 × 17 = 68%.
        click(activity, R.id.tvEnableWifi);
        assertEquals("Wi-Fi off", text(activity, R.id.tvEnableWifi));
        App.signal(gsm(-89));
        assertEquals("68%", text(activity, R.id.tvNumberSignal));
    }

    @Test
    public void aWifiDisconnectWithNoWifiOnLeavesThePhoneMeterRunning() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = App.start();

        // A disconnect while the phone meter is showing must not stop it; the later -51 dBm
        // reading still shows 85%.
        App.wifiLost(activity);
        App.signal(gsm(-51));

        assertEquals("85%", text(activity, R.id.tvNumberSignal));
    }

    @Test
    public void afterRecreationWifiReadingsAndDisconnectStillReachTheTabs() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        App.wifiInRange("home");
        ShadowWifiManager.setSignalLevelInPercent(0.8f);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating before any Wi-Fi use checks that the button, the broadcast and the disconnect
        // reach the new activity's tabs.
        controller.recreate();
        idle();
        MainActivity activity = controller.get();

        click(activity, R.id.tvEnableWifi);
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        idle();
        // The same 66% as in wifiButtonSwitchesTheMeterToWifiAndBack, from the 80% level set
        // above.
        assertEquals("66%", text(activity, R.id.tvNumberSignal));

        App.wifiLost(activity);
        assertEquals("Wi-Fi off", text(activity, R.id.tvEnableWifi));
        assertEquals("Disconnected", text(activity, R.id.tvWifi));
    }
}
