/*
 * Binds the about screen by storing the version TextView into the fragment's tvVersionName field
 * and sending debounced clicks on tvDarsApps to gotoDarsApps. unbind releases both references and
 * may run only once.
 */
package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View tvDarsApps;

  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDarsApps, "method 'gotoDarsApps'");
    tvDarsApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoDarsApps(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so this.target can be nulled first while the fragment's field is still
    // cleared through the copy.
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    tvDarsApps.setOnClickListener(null);
    tvDarsApps = null;
  }
}
