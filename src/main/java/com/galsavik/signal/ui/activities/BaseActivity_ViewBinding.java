/*
 * Binds BaseActivity's tvTitlte field to the tvTitle view, searching the window's decor view by
 * default and leaving the field null when that view is absent. unbind clears the field and throws
 * if it is called a second time.
 */
package com.galsavik.signal.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsavik.signal.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.tvTitlte = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitlte'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlte = null;
  }
}
