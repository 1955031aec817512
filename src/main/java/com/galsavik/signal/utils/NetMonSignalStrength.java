package com.galsavik.signal.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Turns a SignalStrength into bars, 0 to 5, from the value of the radio in use, or 99 when that
 * radio reports the strength as unknown.
 */
public class NetMonSignalStrength {

    private static final int UNKNOWN = 99;

    /**
     * Each threshold that a reading reaches adds one bar: GSM/UMTS in ASU (0-31), LTE RSRP and
     * CDMA in dBm.
     */
    private static final int[] GSM_ASU = {2, 5, 8, 12, 16};
    private static final int[] LTE_RSRP = {-115, -105, -95, -85, -75};
    private static final int[] CDMA_DBM = {-105, -100, -95, -85, -75};

    private final TelephonyManager telephonyManager;

    public NetMonSignalStrength(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public int getLevel(SignalStrength signalStrength) {
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            return bars(signalStrength.getCdmaDbm(), CDMA_DBM);
        }
        if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<CellSignalStrengthLte> lte = signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
            if (!lte.isEmpty()) return bars(lte.get(0).getRsrp(), LTE_RSRP);
        }
        int asu = signalStrength.getGsmSignalStrength();
        return asu == UNKNOWN ? UNKNOWN : bars(asu, GSM_ASU);
    }

    private static int bars(int value, int[] thresholds) {
        if (value == CellInfo.UNAVAILABLE) return UNKNOWN;
        int bars = 0;
        for (int threshold : thresholds) {
            if (value >= threshold) bars++;
        }
        return bars;
    }
}
