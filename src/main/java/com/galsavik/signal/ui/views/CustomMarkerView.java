/*
 * Chart marker view that inflates its own layout, looks up a value label and a date label inside
 * it, and keeps a reference to the shared History object.
 */
package com.galsavik.signal.ui.views;

import android.content.Context;
import android.widget.TextView;

import com.galsavik.signal.R;
import com.galsavik.signal.utils.History;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Custom implementation of the MarkerView.
 */
public class CustomMarkerView extends MarkerView {
    private History history = History.getInstace();

    /**
     * Field initializers run after the MarkerView constructor has inflated
     * custom_marker_view_layout, so both lookups search the inflated views.
     */
    private TextView tvValue = findViewById(R.id.tvValue);

    private TextView tvDate = findViewById(R.id.tvDate);

    public CustomMarkerView(Context context) {
        super(context, R.layout.custom_marker_view_layout);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

}
