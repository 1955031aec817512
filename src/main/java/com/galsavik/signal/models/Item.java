package com.galsavik.signal.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One reading kept in History: the signal level, whether it came from Wi-Fi, and when it was taken.
 */
public class Item {
    private final int signal;
    private final boolean wifi;
    private final String date;

    public Item(int signal, boolean wifi) {
        this.signal = signal;
        this.wifi = wifi;
        this.date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public int getSignal() {
        return signal;
    }

    public boolean isWifi() {
        return wifi;
    }

    public String getDate() {
        return date;
    }
}
