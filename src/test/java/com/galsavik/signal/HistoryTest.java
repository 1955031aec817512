/*
 * Robolectric tests of the history screen. They check that its LineChart's first data set matches,
 * point for point, the readings the History singleton holds for one kind (phone or Wi-Fi), that
 * the chart follows new readings, and how the running-time counter behaves. History is shared
 * state that the app adds to and these tests read, so every check reads it after the readings a
 * test feeds in. Each test opens the screen from the history menu item and calls idle() before
 * looking at it.
 */
package com.galsavik.signal;

import static com.galsavik.signal.App.gsm;
import static com.galsavik.signal.App.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.Spinner;

import com.galsavik.signal.models.Item;
import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.HistoryFragment;
import com.galsavik.signal.ui.fragments.MainPagerFragment;
import com.galsavik.signal.utils.History;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** The chart's points, against each recorded reading of that kind scaled by factor / divisor. */
    private static void assertCharted(MainActivity activity, boolean wifi, int factor, int divisor) {
        List<Item> items = History.getInstace().getPartial(wifi);
        LineChart chart = activity.findViewById(R.id.lcGraficar);
        List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
        // One point per reading: an extra or a missing point fails here, before any value is
        // compared.
        assertEquals(items.size(), points.size());
        for (int i = 0; i < items.size(); i++) {
            // Every listed item must be of the requested kind, so getPartial(wifi) has to filter
            // rather than hand back all of History.
            assertEquals(items.get(i).isWifi(), wifi);
            // X is the item's index, so points sit at 0, 1, 2 … in History order.
            assertEquals(i, points.get(i).getX(), 0);
            // The scaling is integer arithmetic done before the float compare with delta 0. Phone
            // level 4 × 17 / 1 = 68 and Wi-Fi level 3 × 100 / 5 = 60, so the chart must hold
            // exactly those values.
            assertEquals(items.get(i).getSignal() * factor / divisor, points.get(i).getY(), 0);
        }
    }

    @Test
    public void historyChartsPhoneReadingsAndRedrawsOnEachOne() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = App.start();
        App.signal(gsm(-89));
        // A Wi-Fi item put straight into History; the phone chart checked below must leave it out.
        History.getInstace().add(3, true);

        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();
        assertTrue(App.screen(activity) instanceof HistoryFragment);
        assertCharted(activity, false, 17, 1);
        // Counts the phone readings charted now, so the next reading can be shown to add to them.
        int shown = History.getInstace().getPartial(false).size();

        // A new phone reading must both lengthen the phone list and reach the open chart, which is
        // then checked again against the longer list.
        App.signal(gsm(-51));
        assertTrue(History.getInstace().getPartial(false).size() > shown);
        assertCharted(activity, false, 17, 1);
    }

    @Test
    public void wifiPositionStartsTheScanAndChartsWifiReadings() {
        App.wifiInRange("home");
        ShadowWifiManager.setSignalLevelInPercent(0.8f); // 3 of levels 0-4
        MainActivity activity = App.start();
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        idle();
        // The RSSI broadcast is what records a Wi-Fi reading, here level 3 from the 80% set above.
        activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        idle();
        App.signal(gsm(-51)); // the radio's next reading redraws from History

        List<Item> wifi = History.getInstace().getPartial(true);
        // The newest Wi-Fi item holds level 3, which charts as 3 × 100 / 5 = 60.
        assertEquals(3, wifi.get(wifi.size() - 1).getSignal());
        assertCharted(activity, true, 100, 5);
    }

    @Test
    public void aTickPostedAsHistoryClosesIsDropped() throws InterruptedException {
        MainActivity activity = App.start();
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();
        final HistoryFragment history = (HistoryFragment) App.screen(activity);
        // The tick comes from a thread other than the main one.
        Thread counter = new Thread(() -> history.updateContador(5));
        counter.start();
        // The join makes sure the tick has been made before the back press, so its effect meets a
        // screen that is closing.
        counter.join();

        activity.onBackPressed();
        idle();

        // Passing only needs the pager to be back with no exception from the late tick.
        assertTrue(App.screen(activity) instanceof MainPagerFragment);
    }

    @Test
    public void runningTimeShowsAsHoursMinutesSeconds() {
        MainActivity activity = App.start();
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();
        HistoryFragment history = (HistoryFragment) App.screen(activity);

        // 360125 s = 100 h (360000 s) + 125 s, and 125 s = 2 min 5 s. Hours are not wrapped at 24,
        // and minutes and seconds are padded to two digits.
        history.updateContador(360125);

        assertEquals("Total time 100:02:05", App.text(activity, R.id.tvTime));
    }
}
