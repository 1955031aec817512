/*
 * Callback delivering an int bar count and a network type name.
 */
package com.galsavik.signal.interfaces;

public interface SignalInterface {
    void newSignalStrength(int bars);

    void networkType(String name);
}
