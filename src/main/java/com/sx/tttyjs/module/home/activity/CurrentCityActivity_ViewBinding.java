/*
 * Finds the tv_city view, assigns it to CurrentCityActivity.tvCity and sends its clicks to
 * onClick(). unbind undoes both. The one-argument constructor searches the window's decor view, so
 * the content view must already be set when it runs.
 */
package com.sx.tttyjs.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class CurrentCityActivity_ViewBinding implements Unbinder {
  private CurrentCityActivity target;

  private View tvCityView;

  @UiThread
  public CurrentCityActivity_ViewBinding(CurrentCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentCityActivity_ViewBinding(final CurrentCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive too close together, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentCityActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;

    // Removing the listener drops the anonymous class, which holds the old target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
