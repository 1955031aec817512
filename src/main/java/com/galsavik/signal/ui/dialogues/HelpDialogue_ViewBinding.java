/*
 * Wires the dialogue's accept button to closeDialogue through a debounced click listener, and lets
 * unbind clear that wiring exactly once.
 */
package com.galsavik.signal.ui.dialogues;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

public class HelpDialogue_ViewBinding implements Unbinder {
  private HelpDialogue target;

  private View btnAceptar;

  public HelpDialogue_ViewBinding(final HelpDialogue target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAceptar, "method 'closeDialogue'");
    btnAceptar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeDialogue(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any later call fails here before touching the
    // already-cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAceptar.setOnClickListener(null);
    btnAceptar = null;
  }
}
