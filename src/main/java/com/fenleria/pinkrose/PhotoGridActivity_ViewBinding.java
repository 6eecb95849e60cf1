/*
 * Binds PhotoGridActivity's recycler view, title and back icon from the window's decor view and
 * sends debounced back-icon clicks to goBack. There is no base binding to chain to, so unbind
 * clears only these three fields and the back icon's listener. It throws if called twice.
 */
package com.fenleria.pinkrose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoGridActivity_ViewBinding implements Unbinder {
  private PhotoGridActivity target;

  private View viewIvBack;

  public PhotoGridActivity_ViewBinding(PhotoGridActivity target) {
    // setContentView must have run first, since the lookups search the decor view and throw on a
    // missing id.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoGridActivity_ViewBinding(final PhotoGridActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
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
    PhotoGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.ivBack = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
