/*
 * Chart value formatter that shows each value as a whole number, dropping any fraction by rounding
 * toward negative infinity.
 */
package com.galsavik.signal.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        // The "#" pattern alone allows no fraction digits; getFormattedValue sets this explicitly
        // again before each use.
        mFormat = new DecimalFormat("#");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // FLOOR rounds down, not toward zero: 3.9 gives "3" and -2.1 gives "-3".
        mFormat.setRoundingMode(RoundingMode.FLOOR);
        mFormat.setMinimumFractionDigits(0);
        mFormat.setMaximumFractionDigits(0);
        return mFormat.format(value);
    }


}
