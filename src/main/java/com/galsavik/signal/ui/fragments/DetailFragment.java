/*
 * Shows phone, SIM, network and Wi-Fi details and keeps the signal and network type current while
 * the page is visible. onCreate builds a MyPhoneStateListener that reports back through
 * newSignalStrength and networkType, and it restores the last values from saved state. onViewReady
 * paints those values and, once READ_PHONE_STATE is held, reads identity and SIM data from
 * TelephonyManager. The listener is registered in onResume and removed in onPause. The host
 * activity supplies the Wi-Fi name, and tapping any value copies it to the clipboard.
 */
package com.galsavik.signal.ui.fragments;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsavik.signal.R;
import com.galsavik.signal.interfaces.MainActivityInterface;
import com.galsavik.signal.interfaces.SignalInterface;
import com.galsavik.signal.utils.Constantes;
import com.galsavik.signal.utils.MyPhoneStateListener;
import com.galsavik.signal.utils.Statics;

public class DetailFragment extends BaseFragment implements SignalInterface{

  public static final String TAG=DetailFragment.class.getSimpleName();

  @BindView(R.id.llNameWifi)LinearLayout llNameWifi;
  @BindView(R.id.tvNameWifi)TextView tvNameWifi;
  @BindView(R.id.tvNetIsoCode)TextView tvNetIsoCode;
  @BindView(R.id.tvCodeCity)TextView tvCodeCity;
  @BindView(R.id.tvTipoTel)TextView tvTipoTel;
  @BindView(R.id.tvOperador)TextView tvOperador;
  @BindView(R.id.tvRoaming)TextView tvRoaming;
  @BindView(R.id.tvStateSimCard)TextView tvStateSimCard;
  @BindView(R.id.tvNivelSenal)TextView tvNivelSenal;
  @BindView(R.id.tvRed)TextView tvRed;
  @BindView(R.id.tvIMEI)TextView tvIMEI;
  @BindView(R.id.tvSerialSim)TextView tvSerialSim;
  @BindView(R.id.tvWifi)TextView tvWifi;

  private MainActivityInterface mListener;

  /**
   * These hold the last values received so that a recreated view can be repainted before fresh
   * callbacks arrive; onSaveInstanceState carries them across recreation.
   */
  private boolean wifiSaved;
  private String networkTypeSaved;
  private int signalSaved;
  private MyPhoneStateListener MyListener;
  private TelephonyManager Tel;

  public DetailFragment() {}

  public static DetailFragment newInstance() {
    return new DetailFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener calls back into this fragment through SignalInterface, and it receives events
    // only between onResume and onPause.
    MyListener=new MyPhoneStateListener(getContext(),this);
    Tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    // On a fresh start the signal is 0, which shows as "0 /100", and the network type is empty;
    // the Wi-Fi state is read from the device.
    if(savedInstanceState==null){
      signalSaved=0;
      networkTypeSaved="";
      wifiSaved=Statics.isWifi(getActivity());
    }else {
      signalSaved=savedInstanceState.getInt(Constantes.SIGNAL_SAVED);
      networkTypeSaved=savedInstanceState.getString(Constantes.NETWORK_TYPE_SAVED);
      wifiSaved=savedInstanceState.getBoolean(Constantes.WIFI_SAVED);
    }
  }

  @Override public int getLayoutView() {
    return R.layout.fragment_detail;
  }

  @Override public void onViewReady(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState, View view) {

    if (wifiSaved){
      tvWifi.setText(R.string.conectado);
      llNameWifi.setVisibility(View.VISIBLE);
      // The network name comes from the host activity through the interface stored in onAttach.
      tvNameWifi.setText(mListener.getNameWifi());
    }else {
      tvWifi.setText(R.string.desconectado);
      llNameWifi.setVisibility(View.GONE);
    }

    // setSignal runs before setNetworkType, so an "Unknown" type overwrites the signal text with
    // "0".
    setSignal(signalSaved);

    setNetworkType(networkTypeSaved);

    // The identity and SIM fields stay empty until the permission is held, either now or when
    // onRequestPermissionResult later reports a grant.
    if(hasPermission(Manifest.permission.READ_PHONE_STATE)) onBindView();
  }

  @Override public void onRequestPermissionResult(int requestCode, String permission, boolean granted) {
    super.onRequestPermissionResult(requestCode, permission, granted);
    // Denials and other permissions are ignored here.
    if(permission.equals(Manifest.permission.READ_PHONE_STATE)&&granted) onBindView();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onResume() {
    super.onResume();
    // Both event kinds are combined into one bitmask, and onPause replaces it with LISTEN_NONE.
    Tel.listen(MyListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
        |PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
  }

  @Override public void onPause() {
    super.onPause();
    Tel.listen(MyListener,PhoneStateListener.LISTEN_NONE);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // If the host does not implement the interface, the cast failure is printed and mListener
      // stays null.
      mListener = (MainActivityInterface) context;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(Constantes.SIGNAL_SAVED,signalSaved);
    outState.putString(Constantes.NETWORK_TYPE_SAVED,networkTypeSaved);
    outState.putBoolean(Constantes.WIFI_SAVED,wifiSaved);
  }

  private void onBindView(){
    // This fetches the same system service that onCreate already stored.
    Tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    tvIMEI.setText(Tel.getDeviceId());
    tvSerialSim.setText(Tel.getSimSerialNumber());
    // ISO codes are upper-cased, so "es" shows as "ES".
    tvNetIsoCode.setText(Tel.getNetworkCountryIso().toUpperCase());
    tvCodeCity.setText(Tel.getSimCountryIso().toUpperCase());
    tvOperador.setText(Tel.getNetworkOperatorName());
    getSimState();
    getTipoTel();
    getRoaming();
    getVersionAndroid();
  }

  private void getVersionAndroid(){

  }

  private void getRoaming(){
    if(Tel.isNetworkRoaming()){
      tvRoaming.setText(R.string.si);
    }else{
      tvRoaming.setText(R.string.no);
    }
  }

  public void connectionWifi(boolean isWifi){
    wifiSaved = isWifi;
    // The state is stored before the view check, so a call made before binding is still shown
    // later by onViewReady.
    if(tvWifi == null) return;//la vista aún no está enlazada
    if (wifiSaved){
      tvWifi.setText(R.string.conectado);
      llNameWifi.setVisibility(View.VISIBLE);
      tvNameWifi.setText(mListener.getNameWifi());
    }else{
      tvWifi.setText(R.string.desconectado);
      llNameWifi.setVisibility(View.GONE);
      // The old name is cleared so it does not linger after a disconnect.
      tvNameWifi.setText("");
    }
  }

  private void setSignal(int signal) {
    // 99 is the ASU value for an unknown signal. Any other value is scaled by 17, so ASU 4 shows
    // "68 /100".
    if(signal==99){
      tvNivelSenal.setText(getString(R.string.nodetectada));
    }else{
      int val = signal * 17;
      tvNivelSenal.setText( val+" /100");
    }
  }

  private void setNetworkType(String networkType) {
    // matches needs the whole string to be "Unknown". In that case the signal text is replaced
    // with "0".
    if (networkType.matches("Unknown")) {
      tvNivelSenal.setText("0");
      tvRed.setText(getString(R.string.without_signal));
    }else	{
      tvRed.setText(networkType);
    }
  }

  public void getSimState() {
    int simState = Tel.getSimState();
    // A state not listed here leaves the previous text unchanged.
    switch (simState) {
      case (TelephonyManager.SIM_STATE_UNKNOWN):
        tvStateSimCard.setText(R.string.desconocida);
        break;
      case (TelephonyManager.SIM_STATE_NETWORK_LOCKED):
        tvStateSimCard.setText(R.string.bloq);
        break;
      case (TelephonyManager.SIM_STATE_PIN_REQUIRED):
        tvStateSimCard.setText(R.string.req_pin);
        break;
      case (TelephonyManager.SIM_STATE_PUK_REQUIRED):
        tvStateSimCard.setText(R.string.req_puk);
        break;
      case (TelephonyManager.SIM_STATE_READY):
        tvStateSimCard.setText(R.string.listo);
        break;
    }
  }

  public void getTipoTel() {
    int phoneType = Tel.getPhoneType();
    // A phone type not listed here leaves the text unchanged.
    switch(phoneType){
      case (TelephonyManager.PHONE_TYPE_CDMA):
        tvTipoTel.setText("CDMA");
        break;
      case (TelephonyManager.PHONE_TYPE_GSM):
        tvTipoTel.setText("GSM");
        break;
      case (TelephonyManager.PHONE_TYPE_NONE):
        tvTipoTel.setText(R.string.ninguno);
        break;
    }
  }

  @Override public void newSignalStrength(int strengthAsu) {
    // The value is stored before it is shown, so a save or restore keeps the latest reading.
    signalSaved=strengthAsu;
    setSignal(strengthAsu);
  }

  @Override public void networkType(String type) {
    networkTypeSaved=type;
    setNetworkType(type);
  }

  @OnClick({R.id.tvIMEI,R.id.tvNameWifi,R.id.tvOperador,R.id.tvSerialSim,R.id.tvWifi,
      R.id.tvNetIsoCode,R.id.tvTipoTel,R.id.tvRoaming,R.id.tvStateSimCard,R.id.tvNivelSenal,
      R.id.tvCodeCity,R.id.tvRed})
  public void copy(View view){
    // Every id bound to this handler is a TextView, so the cast holds for each of them.
    TextView tv = (TextView ) view;
    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    // The text as currently displayed is copied, including the " /100" suffix for the signal.
    ClipData clip = ClipData.newPlainText("Copied Text", tv.getText().toString());
    clipboard.setPrimaryClip(clip);
    Toast.makeText(getActivity(),R.string.copy,Toast.LENGTH_SHORT).show();
  }
}
