/*
 * Stand-in for the MPAndroidChart library, a renderer that no registry here serves: the chart is a
 * View that keeps the data it is given and draws nothing; styling calls do nothing.
 */
package com.github.mikephil.charting.data;

/**
 * One point: its place along the line (x), then its value (y).
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
