/*
 * Stand-in for the MPAndroidChart library, a renderer that no registry here serves: the chart is a
 * View that keeps the data it is given and draws nothing; styling calls do nothing.
 */
package com.github.mikephil.charting.data;

/**
 * One point: its value and its place along the line.
 */
public class Entry {

    private final float value;
    private final int index;

    public Entry(float value, int index) {
        this.value = value;
        this.index = index;
    }

    public float getValue() {
        return value;
    }
}
