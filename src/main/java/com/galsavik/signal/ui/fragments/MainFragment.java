/*
 * Shows a live signal meter for either the cellular network or Wi-Fi, a button that switches
 * between the two, and the survey panel. MyPhoneStateListener delivers cellular levels to
 * newSignalStrength while the fragment is resumed and the location permission is held. Wi-Fi
 * levels arrive through changeValueWifi and Wi-Fi connectivity changes through connectionWifi. Two
 * flags drive the state: wifiSaved enables the switch, wifiScanSaved chooses the source shown, and
 * both are saved with the last readings across recreation. connectionWifi, setSenal and
 * changeValueWifi return early while views are unbound.
 */
package com.galsavik.signal.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavik.signal.R;
import com.galsavik.signal.core.Session;
import com.galsavik.signal.interfaces.MainActivityInterface;
import com.galsavik.signal.interfaces.SignalInterface;
import com.galsavik.signal.ui.activities.BaseActivity;
import com.galsavik.signal.ui.dialogues.HelpDialogue;
import com.galsavik.signal.ui.views.CircularProgress;
import com.galsavik.signal.utils.Constantes;
import com.galsavik.signal.utils.MyPhoneStateListener;
import com.galsavik.signal.utils.Statics;

public class MainFragment extends BaseFragment implements SignalInterface {

    public static final String TAG = MainFragment.class.getSimpleName();
    private MainActivityInterface mListener;
    private TelephonyManager Tel;
    private MyPhoneStateListener MyListener;
    @BindView(R.id.tvNumberSignal)
    TextView tvNumberSignal;
    @BindView(R.id.cpMedidor)
    CircularProgress cpMedidor;
    @BindView(R.id.tvEnableWifi)
    TextView tvEnableWifi;
    @BindView(R.id.tvRedWifi)
    TextView tvRedWifi;
    @BindView(R.id.llEncuesta)
    LinearLayout llEncuesta;
    /**
     * True while the device is on Wi-Fi; changeWifi does nothing while it is false.
     */
    private boolean wifiSaved;
    /**
     * True when the meter shows Wi-Fi levels; cellular readings are then ignored.
     */
    private boolean wifiScanSaved;
    /**
     * Last cellular level, where 99 means not known yet; setSenal multiplies it by 17 for the
     * meter.
     */
    private int signalSaved;
    private int signalWifiSaved;
    private String networkTypeSaved;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();

        return fragment;
    }

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyListener = new MyPhoneStateListener(getContext(), this);
        Tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        setHasOptionsMenu(true);

        if (savedInstanceState == null) {
            signalSaved = 0;
            signalWifiSaved = 0;
            networkTypeSaved = "";
            // A fresh instance takes the current Wi-Fi state from Statics.isWifi and starts in
            // cellular mode.
            wifiSaved = Statics.isWifi(getActivity());
            wifiScanSaved = false;
        } else {
            // These keys must match the ones written in onSaveInstanceState.
            signalWifiSaved = savedInstanceState.getInt(Constantes.SIGNAL_WIFI_SAVED);
            signalSaved = savedInstanceState.getInt(Constantes.SIGNAL_SAVED);
            networkTypeSaved = savedInstanceState.getString(Constantes.NETWORK_TYPE_SAVED);
            wifiSaved = savedInstanceState.getBoolean(Constantes.WIFI_SAVED);
            wifiScanSaved = savedInstanceState.getBoolean(Constantes.WIFI_SCAN_SAVED);
        }
    }

    @Override
    public int getLayoutView() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewReady(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View view) {
        // Resets the meter; the next reading fills it in.
        cpMedidor.setProgress(0);

        if (wifiSaved) {
            tvEnableWifi.setBackgroundResource(R.drawable.selector_btn_green);
            tvEnableWifi.setText(getString(R.string.activar_wifi));
        } else {
            tvEnableWifi.setBackgroundResource(R.drawable.selector_btn_gray);
            tvEnableWifi.setText(getString(R.string.wifi_disable));
        }

        // Restores the scanning mode after recreation with the same side effects as changeWifi:
        // the activity starts or stops Wi-Fi scanning and the reading of the inactive source is
        // zeroed. mListener is available here because onAttach runs before the view is built.
        if (wifiScanSaved) {
            tvRedWifi.setText(R.string.wifi);
            mListener.startScanWifi();

            signalSaved = 0;
            tvEnableWifi.setBackgroundResource(R.drawable.selector_btn_green);
            tvEnableWifi.setText(getString(R.string.activar_red));
        } else {
            tvRedWifi.setText(R.string.red);
            mListener.stopScanWifi();
            signalWifiSaved = 0;
        }

        // The survey panel shows each time the view is created, until Session says to stop.
        llEncuesta.setVisibility(Session.isShowEncuesta() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the permission, listening is left to onRequestPermissionResult.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Tel.listen(MyListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String permission, boolean granted) {
        super.onRequestPermissionResult(requestCode, permission, granted);

        // Once the permission is granted, this starts the same listening that onResume would have
        // started.
        if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (granted)
                Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys must match the ones read back in onCreate.
        savedInstanceState.putInt(Constantes.SIGNAL_SAVED, signalSaved);
        savedInstanceState.putInt(Constantes.SIGNAL_WIFI_SAVED, signalWifiSaved);
        savedInstanceState.putString(Constantes.NETWORK_TYPE_SAVED, networkTypeSaved);
        savedInstanceState.putBoolean(Constantes.WIFI_SAVED, wifiSaved);
        savedInstanceState.putBoolean(Constantes.WIFI_SCAN_SAVED, wifiScanSaved);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = ((MainActivityInterface) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        // Clears items left by other fragments before adding this screen's history and help
        // entries.
        inflater.inflate(R.menu.menu_history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_history) {
            pushFragment(HistoryFragment.newInstance());
        } else if (item.getItemId() == R.id.menu_help) {
            ((BaseActivity) getActivity()).showFragment(HelpDialogue.newInstance(), HelpDialogue.TAG);
        }
        // Both items are handled above, but the return value still comes from super.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until the views are bound. On disconnect from a connected Wi-Fi, wifiScanSaved
     * is forced to true so the toggle in changeWifi lands on false and the meter returns to
     * cellular. wifiSaved is assigned only afterwards so that changeWifi still sees the previous
     * state.
     */
    public void connectionWifi(boolean enable) {
        if (tvEnableWifi == null)
            return;

        if (enable) {
            tvEnableWifi.setBackgroundResource(R.drawable.selector_btn_green);
            tvEnableWifi.setText(getString(R.string.activar_wifi));
        } else {
            tvEnableWifi.setBackgroundResource(R.drawable.selector_btn_gray);
            tvEnableWifi.setText(getString(R.string.wifi_disable));
            wifiScanSaved = wifiSaved;
            changeWifi(null);
        }
        wifiSaved = enable;
    }

    public void setSenal() {
        if (cpMedidor == null)
            return;

        tvRedWifi.setText(getString(R.string.red));

        // 99 means the signal strength is not known yet
        if (signalSaved == 99) {
            setFinding(true);
            return;
        }

        setFinding(false);
        // Cellular levels are scaled by 17: a level of 4 becomes 68 and is shown as 68%.
        int value = signalSaved * 17;
        cpMedidor.setProgress(value);
        setLevel(value);
    }

    /**
     * Updates the meter and the percentage text. A value of 0 switches to the finding state
     * through setFinding(true), but tvNumberSignal is written afterwards, so it still reads 0%.
     */
    private void setLevel(int value) {
        if (cpMedidor == null)
            return;

        setFinding(false);
        cpMedidor.setProgress(value);
        if (value == 0) {
            setFinding(true);
        }

        tvNumberSignal.setText(value + "%");
    }

    /**
     * Only true has an effect: it shows the buscando string, "..." and an empty meter. False
     * leaves the views as they are for the caller to overwrite.
     */
    private void setFinding(boolean value) {
        if (value) {
            tvRedWifi.setText(getString(R.string.buscando));
            tvNumberSignal.setText("...");
            cpMedidor.setProgress(0);
        }
    }

    @Override
    public void newSignalStrength(int value) {
        // In Wi-Fi mode, cellular readings are dropped without being stored, so signalSaved keeps
        // the 0 set when the mode switched.
        if (wifiScanSaved) {
            return;
        }

        signalSaved = value;
        setSenal();
    }

    @Override
    public void networkType(String type) {

    }

    @OnClick(R.id.tvEnableWifi)
    public void changeWifi(View view) {
        if (!wifiSaved)
            return;

        // Clears the meter until the first reading from the newly chosen source arrives.
        setFinding(true);
        wifiScanSaved = !wifiScanSaved;

        if (wifiScanSaved) {
            mListener.startScanWifi();
            signalSaved = 0;
            tvEnableWifi.setText(getString(R.string.activar_red));
        } else {
            mListener.stopScanWifi();
            signalWifiSaved = 0;
            tvEnableWifi.setText(getString(R.string.activar_wifi));
        }

        // If the device is no longer on Wi-Fi, the label shows the wifi_disable string whatever
        // mode was just chosen.
        if (!Statics.isWifi(getActivity())) {
            tvEnableWifi.setText(getString(R.string.wifi_disable));
        }
    }

    public void changeValueWifi(int value) {
        if (tvRedWifi == null)
            return;

        tvRedWifi.setText(getString(R.string.wifi));

        signalWifiSaved = value;
        // Wi-Fi levels are scaled by 100/6 with integer division: a level of 5 gives 83 and a
        // level of 6 gives 100.
        int signalWifi = signalWifiSaved * 100 / 6;
        setLevel(signalWifi);
    }

    @OnClick(R.id.btnYes)
    void onYesButtonClick(Button b) {
        // Opens EncuestaFragment on top of this one.
        pushFragment(EncuestaFragment.newInstance());
    }

    @OnClick(R.id.btnNo)
    void onNoButtonClick(Button b) {
        // The first listener also clears the Session flag, so later views keep llEncuesta hidden.
        // The second listener hides the panel only for this view, and it shows again the next time
        // the view is created.
        showMessageOKCancel(
                getString(R.string.no_show_encuesta),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Session.setShowEncuesta(false);
                        llEncuesta.setVisibility(View.GONE);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        llEncuesta.setVisibility(View.GONE);
                    }
                }
        );
    }
}
