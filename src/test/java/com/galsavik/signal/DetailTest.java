/*
 * Robolectric tests of the details page. Before each test the telephony and Wi-Fi shadows are
 * filled in. The page's labels are then read after a permission grant, after live signal and
 * data-connection events, and after a tap that copies a value. Only coarse location is granted up
 * front, so the first test sees the phone-state request and the others grant it before starting.
 */
package com.galsavik.signal;

import static com.galsavik.signal.App.gsm;
import static com.galsavik.signal.App.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import com.galsavik.signal.ui.activities.MainActivity;
import com.galsavik.signal.ui.fragments.DetailFragment;
import com.galsavik.signal.utils.MyPhoneStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void phone() {
        App.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Wi-Fi connected to "home" lets the page show Connected and the quoted network name
        // checked later.
        App.wifi(true, "home");
        shadowOf(App.telephony()).setDeviceId("356938035643809");
        shadowOf(App.telephony()).setSimSerialNumber("8934071100000000000");
        shadowOf(App.telephony()).setNetworkCountryIso("es");
        // The network and SIM country codes differ so the test can tell which label shows which;
        // both are expected in upper case.
        shadowOf(App.telephony()).setSimCountryIso("fr");
        shadowOf(App.telephony()).setNetworkOperatorName("Operator");
        shadowOf(App.telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(App.telephony()).setIsNetworkRoaming(true);
    }

    @Test
    public void withoutPermissionItAsksAndFillsInOnceGranted() {
        MainActivity activity = App.start();
        // Without phone-state permission the IMEI label stays empty and the page asks for that
        // permission.
        assertEquals("", text(activity, R.id.tvIMEI));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        App.grant(Manifest.permission.READ_PHONE_STATE);
        // The request is answered by hand with a grant, after the shadow grant, so the page's
        // reads now succeed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        App.idle();

        assertEquals("356938035643809", text(activity, R.id.tvIMEI));
        assertEquals("8934071100000000000", text(activity, R.id.tvSerialSim));
        assertEquals("ES", text(activity, R.id.tvNetIsoCode));
        assertEquals("FR", text(activity, R.id.tvCodeCity));
        assertEquals("Operator", text(activity, R.id.tvOperador));
        assertEquals("Ready", text(activity, R.id.tvStateSimCard));
        // No phone type is set, so the shadow's default is the one shown.
        assertEquals("GSM", text(activity, R.id.tvTipoTel));
        assertEquals("Yes", text(activity, R.id.tvRoaming));
        assertEquals("Connected", text(activity, R.id.tvWifi));
        // The quotes are part of the expected network name.
        assertEquals("\"home\"", text(activity, R.id.tvNameWifi));
    }

    @Test
    public void liveSignalAndNetworkType() {
        App.grant(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = App.start();
        // A listener built directly on the page lets the test send data-connection events without
        // the radio.
        MyPhoneStateListener radio = new MyPhoneStateListener(activity, App.page(activity, DetailFragment.class));

        App.signal(gsm(-89));
        // -89 dBm is 12 ASU, which the page shows as 68 out of 100.
        assertEquals("68 /100", text(activity, R.id.tvNivelSenal));
        radio.onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4G", text(activity, R.id.tvRed));
        radio.onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_HSPAP);
        assertEquals("3G+", text(activity, R.id.tvRed));
        radio.onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_GSM);
        // A GSM network type leaves the label at its last value, 3G+.
        assertEquals("3G+", text(activity, R.id.tvRed));

        radio.onDataConnectionStateChanged(TelephonyManager.DATA_DISCONNECTED, TelephonyManager.NETWORK_TYPE_UNKNOWN);
        // Disconnecting clears both labels even though the last reading was live.
        assertEquals("0", text(activity, R.id.tvNivelSenal));
        assertEquals("No signal", text(activity, R.id.tvRed));

        App.signal(App.strength(Collections.<CellSignalStrength>emptyList()));
        // A reading with no cell strengths at all counts as not detected.
        assertEquals("Not detected", text(activity, R.id.tvNivelSenal));
    }

    @Test
    public void tappingADetailCopiesIt() {
        App.grant(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = App.start();

        // The click copies the operator label and shows a toast; App.click idles, so both are done
        // before the checks.
        App.click(activity, R.id.tvOperador);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Operator", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }
}
