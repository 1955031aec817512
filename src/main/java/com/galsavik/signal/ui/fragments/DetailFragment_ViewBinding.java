package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

/**
 * Binds twelve TextViews of DetailFragment, and each of them also clicks through to copy(View).
 * llNameWifi is bound as a field only. Every clickable view is kept in its own field so that
 * unbind() can detach its listener later.
 */
public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null here is what marks the bindings as already cleared.
   */
  private DetailFragment target;

  private View view7f0900e3;

  private View view7f0900f2;

  private View view7f0900de;

  private View view7f0900eb;

  private View view7f0900ea;

  private View view7f0900ee;

  private View view7f0900e2;

  private View view7f0900da;

  private View view7f0900e9;

  private View view7f0900e5;

  private View view7f0900e7;

  private View view7f0900e1;

  /**
   * Every lookup is required, so a layout that lacks any of these ids makes construction throw
   * rather than leave a field null. The description string is the text that appears in that error.
   */
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNivelSenal, "field 'tvNivelSenal' and method 'copy'");
    target.tvNivelSenal = Utils.castView(view, R.id.tvNivelSenal, "field 'tvNivelSenal'", TextView.class);
    view7f0900e3 = view;
    // All twelve listeners call the same copy(View), which can only tell them apart by the View
    // passed in. DebouncingOnClickListener drops further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWifi, "field 'tvWifi' and method 'copy'");
    target.tvWifi = Utils.castView(view, R.id.tvWifi, "field 'tvWifi'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIMEI, "field 'tvIMEI' and method 'copy'");
    target.tvIMEI = Utils.castView(view, R.id.tvIMEI, "field 'tvIMEI'", TextView.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStateSimCard, "field 'tvStateSimCard' and method 'copy'");
    target.tvStateSimCard = Utils.castView(view, R.id.tvStateSimCard, "field 'tvStateSimCard'", TextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSerialSim, "field 'tvSerialSim' and method 'copy'");
    target.tvSerialSim = Utils.castView(view, R.id.tvSerialSim, "field 'tvSerialSim'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTipoTel, "field 'tvTipoTel' and method 'copy'");
    target.tvTipoTel = Utils.castView(view, R.id.tvTipoTel, "field 'tvTipoTel'", TextView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNetIsoCode, "field 'tvNetIsoCode' and method 'copy'");
    target.tvNetIsoCode = Utils.castView(view, R.id.tvNetIsoCode, "field 'tvNetIsoCode'", TextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCodeCity, "field 'tvCodeCity' and method 'copy'");
    target.tvCodeCity = Utils.castView(view, R.id.tvCodeCity, "field 'tvCodeCity'", TextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRoaming, "field 'tvRoaming' and method 'copy'");
    target.tvRoaming = Utils.castView(view, R.id.tvRoaming, "field 'tvRoaming'", TextView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOperador, "field 'tvOperador' and method 'copy'");
    target.tvOperador = Utils.castView(view, R.id.tvOperador, "field 'tvOperador'", TextView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRed, "field 'tvRed' and method 'copy'");
    target.tvRed = Utils.castView(view, R.id.tvRed, "field 'tvRed'", TextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNameWifi, "field 'tvNameWifi' and method 'copy'");
    target.tvNameWifi = Utils.castView(view, R.id.tvNameWifi, "field 'tvNameWifi'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy(p0);
      }
    });
    // This view gets no listener, so it has no stored view field here and unbind() does not detach
    // anything from it.
    target.llNameWifi = Utils.findRequiredViewAsType(source, R.id.llNameWifi, "field 'llNameWifi'", LinearLayout.class);
  }

  /**
   * Each binding can be unbound once. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any repeated call fails at the check above.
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

    // The listeners are removed, not just the references dropped, because each anonymous listener
    // captures target and would keep the fragment reachable through its view.
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
