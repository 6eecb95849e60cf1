/*
 * Finds the required ivBack view and gives it a debounced click listener that calls the target's
 * goBack; unbind clears that listener and both held references, and a second unbind throws.
 */
package com.fenleria.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenleria.pinkrose.R;

/**
 * Binds BaseActivity's click handler. Subclass bindings construct this first and release it last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewIvBack;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captured target itself, so only removing it stops the view from still
    // reaching the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
