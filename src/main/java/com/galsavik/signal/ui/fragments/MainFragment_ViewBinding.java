/*
 * Links the five @BindView fields of MainFragment to views in its layout and wires the click
 * handlers for tvEnableWifi, btnYes and btnNo. unbind undoes both.
 */
package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;
import com.galsavik.signal.ui.views.CircularProgress;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvEnableWifiView;

  private View btnYesView;

  private View btnNoView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumberSignal = Utils.findRequiredViewAsType(source, R.id.tvNumberSignal, "field 'tvNumberSignal'", TextView.class);
    target.cpMedidor = Utils.findRequiredViewAsType(source, R.id.cpMedidor, "field 'cpMedidor'", CircularProgress.class);
    view = Utils.findRequiredView(source, R.id.tvEnableWifi, "field 'tvEnableWifi' and method 'changeWifi'");
    target.tvEnableWifi = Utils.castView(view, R.id.tvEnableWifi, "field 'tvEnableWifi'", TextView.class);
    tvEnableWifiView = view;
    // DebouncingOnClickListener lets ButterKnife ignore extra clicks delivered in quick succession
    // before forwarding one to changeWifi.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWifi(p0);
      }
    });
    target.tvRedWifi = Utils.findRequiredViewAsType(source, R.id.tvRedWifi, "field 'tvRedWifi'", TextView.class);
    target.llEncuesta = Utils.findRequiredViewAsType(source, R.id.llEncuesta, "field 'llEncuesta'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onYesButtonClick'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked view into the Button parameter that the handler declares,
        // and throws an exception naming the method if the cast is impossible.
        target.onYesButtonClick(Utils.castParam(p0, "doClick", 0, "onYesButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onNoButtonClick'");
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoButtonClick(Utils.castParam(p0, "doClick", 0, "onNoButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberSignal = null;
    target.cpMedidor = null;
    target.tvEnableWifi = null;
    target.tvRedWifi = null;
    target.llEncuesta = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding, and later clicks do nothing.
    tvEnableWifiView.setOnClickListener(null);
    tvEnableWifiView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
  }
}
