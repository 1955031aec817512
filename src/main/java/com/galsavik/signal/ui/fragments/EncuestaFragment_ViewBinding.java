/*
 * Binds EncuestaFragment's radio group, text field, two text views and button row by id. It also
 * routes clicks on the send and cancel buttons to the fragment's handlers through debouncing
 * listeners. The constructor does all the lookups, and unbind undoes them once, throwing
 * IllegalStateException if called again.
 */
package com.galsavik.signal.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

public class EncuestaFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind call is detected.
   */
  private EncuestaFragment target;

  /**
   * The fragment has no fields for the two buttons. These references exist only so that unbind can
   * remove their click listeners.
   */
  private View btnSendAnswerView;

  private View btnCancelAnswersView;

  public EncuestaFragment_ViewBinding(final EncuestaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class, and the field name appears in the error.
    target.rgOptions = Utils.findRequiredViewAsType(source, R.id.rgOptions, "field 'rgOptions'", RadioGroup.class);
    target.etuserCustomOption = Utils.findRequiredViewAsType(source, R.id.etUserAnotherOption, "field 'etuserCustomOption'", EditText.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.llEncuestaButtons, "field 'llButtons'", LinearLayout.class);
    target.tvSubQuestion = Utils.findRequiredViewAsType(source, R.id.tvSubQuestion, "field 'tvSubQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendAnswer, "method 'onSendAnswersButtonClick'");
    btnSendAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button for the handler's parameter, and it fails if
        // the view with that id is not a Button.
        target.onSendAnswersButtonClick(Utils.castParam(p0, "doClick", 0, "onSendAnswersButtonClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelAnswers, "method 'onCancelAnswersButtonClick'");
    btnCancelAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelAnswersButtonClick(Utils.castParam(p0, "doClick", 0, "onCancelAnswersButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    EncuestaFragment target = this.target;
    // Without this guard, a second call would hit the already-null button fields below and throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgOptions = null;
    target.etuserCustomOption = null;
    target.tvQuestion = null;
    target.llButtons = null;
    target.tvSubQuestion = null;

    // The listeners capture the fragment, so removing them stops the buttons from keeping it
    // reachable and stops clicks from reaching it after unbind.
    btnSendAnswerView.setOnClickListener(null);
    btnSendAnswerView = null;
    btnCancelAnswersView.setOnClickListener(null);
    btnCancelAnswersView = null;
  }
}
