/*
 * Telephony callback that turns cellular events into calls on a SignalInterface. A network-type
 * change is mapped to a short readable label and passed on. A signal-strength change is converted
 * to a level by NetMonSignalStrength, appended to the shared History as a non-Wi-Fi reading, and
 * then sent to the listener. The other overrides only run the base implementation.
 */
package com.galsavik.signal.utils;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.galsavik.signal.interfaces.SignalInterface;

import java.util.List;

public class MyPhoneStateListener extends PhoneStateListener {
	private static final String TAG = MyPhoneStateListener.class.getSimpleName();
	/**
	 * Every use calls it without a null check, so the listener given to the constructor must not
	 * be null.
	 */
	private SignalInterface mListener;
	private final Context mContext;

	private History history;


	public MyPhoneStateListener(Context context, SignalInterface slistener) {
		mListener = slistener;
		mContext = context;
		// Fetching the shared history here may create it on first use, which also starts its
		// counter thread.
		history =History.getInstace();
	
	}
	@Override
	public void onServiceStateChanged(ServiceState serviceState) {
		super.onServiceStateChanged(serviceState);
	}

	@Override
	public void onMessageWaitingIndicatorChanged(boolean mwi) {
		super.onMessageWaitingIndicatorChanged(mwi);

	}

	@Override
	public void onCallForwardingIndicatorChanged(boolean cfi) {
		super.onCallForwardingIndicatorChanged(cfi);
	}

	@Override
	public void onCellLocationChanged(CellLocation location) {
		super.onCellLocationChanged(location);
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
	}

	@Override
	public void onDataConnectionStateChanged(int state) {
		super.onDataConnectionStateChanged(state);
	}

	@Override
	public void onDataConnectionStateChanged(int state, int networkType) {
		super.onDataConnectionStateChanged(state, networkType);
		// HSPA, LTE and HSPA+ are reported as "3G", "4G" and "3G+". Any type newer than HSPA+
		// matches no case and the listener gets no call.
		switch (networkType){
	    	// The unknown type is still forwarded, with the label "Unknown", so the listener sees
	    	// that the type could not be identified.
	    	case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	    		mListener.networkType("Unknown");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_GPRS:
	    		mListener.networkType("GPRS");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EDGE:
	    		mListener.networkType("EDGE");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_UMTS:
	    		mListener.networkType("UMTS");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_CDMA:
	    		mListener.networkType("CDMA");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EVDO_0:
	    		mListener.networkType("EVDO rev. 0");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EVDO_A:
	    		mListener.networkType("EVDO rev. A");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_1xRTT:
	    		mListener.networkType("1xRTT");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSDPA:
	    		mListener.networkType("HSDPA");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSUPA:
	    		mListener.networkType("HSUPA");
	    		break;
	    	// HSDPA and HSUPA keep their own names, while HSPA is shown as "3G".
	    	case TelephonyManager.NETWORK_TYPE_HSPA:
	    		mListener.networkType("3G");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_IDEN:
	    		mListener.networkType("iDen");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EVDO_B:
	    		mListener.networkType("EVDO rev. B");
	    		break;
	    	// LTE is the only type given the "4G" label here.
	    	case TelephonyManager.NETWORK_TYPE_LTE:
	    		mListener.networkType("4G");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_EHRPD:
	    		mListener.networkType("eHRPD");
	    		break;
	    	case TelephonyManager.NETWORK_TYPE_HSPAP:
	    		mListener.networkType("3G+");
	    		break;
    	}
	}

	@Override
	public void onDataActivity(int direction) {
		super.onDataActivity(direction);
		
	}

	@Override
	public void onCellInfoChanged(List<CellInfo> cellInfo) {
		super.onCellInfoChanged(cellInfo);
	}

	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);

		// A new NetMonSignalStrength is built on each callback from the context stored at
		// construction.
		NetMonSignalStrength nmss = new NetMonSignalStrength(mContext);
		int level = nmss.getLevel(signalStrength);
		// The reading is stored before the listener is told, so a listener that reads History
		// already finds this level in it.
		history.add(level,false);
		this.mListener.newSignalStrength(level);

	}
}
