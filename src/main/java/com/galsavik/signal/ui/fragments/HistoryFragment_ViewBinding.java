/*
 * Links the three @BindView fields of HistoryFragment to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavik.signal.R;
import com.github.mikephil.charting.charts.LineChart;

import fr.ganfra.materialspinner.MaterialSpinner;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.lcGraficar = Utils.findRequiredViewAsType(source, R.id.lcGraficar, "field 'lcGraficar'", LineChart.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws; nulling target first makes this happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcGraficar = null;
    target.spinner = null;
    target.tvTime = null;
  }
}
