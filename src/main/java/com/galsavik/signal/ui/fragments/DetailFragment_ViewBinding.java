/*
 * Wires a DetailFragment to its inflated layout and later releases it. The constructor finds
 * twelve TextViews by id, casts each one and stores it in the fragment's matching field. Each gets
 * a debouncing click listener that hands the clicked view to the fragment's copy method, and a
 * LinearLayout is stored without a listener. The binding keeps its own reference to each clickable
 * view so that unbind can detach the listeners after the fragment's fields have been nulled.
 * unbind works once per binding, and a second call throws IllegalStateException.
 */
package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings have already been cleared.
   */
  private DetailFragment target;

  /**
   * Each of these twelve fields holds the same view as the fragment's matching field, so unbind
   * can still reach the view after it has nulled that fragment field.
   */
  private View tvNivelSenalView;

  private View tvWifiView;

  private View tvIMEIView;

  private View tvStateSimCardView;

  private View tvSerialSimView;

  private View tvTipoTelView;

  private View tvNetIsoCodeView;

  private View tvCodeCityView;

  private View tvRoamingView;

  private View tvOperadorView;

  private View tvRedView;

  private View tvNameWifiView;

  /**
   * Every findRequiredView or findRequiredViewAsType call fails with an exception if the id is
   * missing from source. castView fails if the view is not a TextView. The description string
   * names the field and method in that error.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNivelSenal, "field 'tvNivelSenal' and method 'copy'");
    target.tvNivelSenal = Utils.castView(view, R.id.tvNivelSenal, "field 'tvNivelSenal'", TextView.class);
    tvNivelSenalView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click from these
    // listeners is still being dispatched, so a quick double tap reaches copy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target, not this.target, so it keeps
        // calling copy on that fragment even after unbind. This is why unbind removes every
        // listener.
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWifi, "field 'tvWifi' and method 'copy'");
    target.tvWifi = Utils.castView(view, R.id.tvWifi, "field 'tvWifi'", TextView.class);
    tvWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIMEI, "field 'tvIMEI' and method 'copy'");
    target.tvIMEI = Utils.castView(view, R.id.tvIMEI, "field 'tvIMEI'", TextView.class);
    tvIMEIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStateSimCard, "field 'tvStateSimCard' and method 'copy'");
    target.tvStateSimCard = Utils.castView(view, R.id.tvStateSimCard, "field 'tvStateSimCard'", TextView.class);
    tvStateSimCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSerialSim, "field 'tvSerialSim' and method 'copy'");
    target.tvSerialSim = Utils.castView(view, R.id.tvSerialSim, "field 'tvSerialSim'", TextView.class);
    tvSerialSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipoTel, "field 'tvTipoTel' and method 'copy'");
    target.tvTipoTel = Utils.castView(view, R.id.tvTipoTel, "field 'tvTipoTel'", TextView.class);
    tvTipoTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNetIsoCode, "field 'tvNetIsoCode' and method 'copy'");
    target.tvNetIsoCode = Utils.castView(view, R.id.tvNetIsoCode, "field 'tvNetIsoCode'", TextView.class);
    tvNetIsoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCodeCity, "field 'tvCodeCity' and method 'copy'");
    target.tvCodeCity = Utils.castView(view, R.id.tvCodeCity, "field 'tvCodeCity'", TextView.class);
    tvCodeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRoaming, "field 'tvRoaming' and method 'copy'");
    target.tvRoaming = Utils.castView(view, R.id.tvRoaming, "field 'tvRoaming'", TextView.class);
    tvRoamingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOperador, "field 'tvOperador' and method 'copy'");
    target.tvOperador = Utils.castView(view, R.id.tvOperador, "field 'tvOperador'", TextView.class);
    tvOperadorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRed, "field 'tvRed' and method 'copy'");
    target.tvRed = Utils.castView(view, R.id.tvRed, "field 'tvRed'", TextView.class);
    tvRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNameWifi, "field 'tvNameWifi' and method 'copy'");
    target.tvNameWifi = Utils.castView(view, R.id.tvNameWifi, "field 'tvNameWifi'", TextView.class);
    tvNameWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    // This layout only needs a typed reference. There is no click handler, so no view field is
    // kept for it and unbind only nulls the fragment field.
    target.llNameWifi = Utils.findRequiredViewAsType(source, R.id.llNameWifi, "field 'llNameWifi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // Guards against a second unbind. Without it, the view fields below would already be null and
    // the first setOnClickListener call would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call, even one made while this call
    // is still running.
    this.target = null;

    target.tvNivelSenal = null;
    target.tvWifi = null;
    target.tvIMEI = null;
    target.tvStateSimCard = null;
    target.tvSerialSim = null;
    target.tvTipoTel = null;
    target.tvNetIsoCode = null;
    target.tvCodeCity = null;
    target.tvRoaming = null;
    target.tvOperador = null;
    target.tvRed = null;
    target.tvNameWifi = null;
    target.llNameWifi = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners. It also stops clicks from reaching copy once the fragment's fields are null.
    tvNivelSenalView.setOnClickListener(null);
    tvNivelSenalView = null;
    tvWifiView.setOnClickListener(null);
    tvWifiView = null;
    tvIMEIView.setOnClickListener(null);
    tvIMEIView = null;
    tvStateSimCardView.setOnClickListener(null);
    tvStateSimCardView = null;
    tvSerialSimView.setOnClickListener(null);
    tvSerialSimView = null;
    tvTipoTelView.setOnClickListener(null);
    tvTipoTelView = null;
    tvNetIsoCodeView.setOnClickListener(null);
    tvNetIsoCodeView = null;
    tvCodeCityView.setOnClickListener(null);
    tvCodeCityView = null;
    tvRoamingView.setOnClickListener(null);
    tvRoamingView = null;
    tvOperadorView.setOnClickListener(null);
    tvOperadorView = null;
    tvRedView.setOnClickListener(null);
    tvRedView = null;
    tvNameWifiView.setOnClickListener(null);
    tvNameWifiView = null;
  }
}
