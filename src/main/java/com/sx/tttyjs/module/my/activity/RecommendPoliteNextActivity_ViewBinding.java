/*
 * Looks up iv_bg under a root view and stores it in the screen's ivBg; unbind nulls ivBg and drops
 * the screen.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds ivBg of RecommendPoliteNextActivity. It must be unbound exactly once.
 */
public class RecommendPoliteNextActivity_ViewBinding implements Unbinder {
  private RecommendPoliteNextActivity target;

  @UiThread
  public RecommendPoliteNextActivity_ViewBinding(RecommendPoliteNextActivity target) {
    // Without a root, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendPoliteNextActivity_ViewBinding(RecommendPoliteNextActivity target, View source) {
    this.target = target;

    // Throws when iv_bg is missing or is not an ImageView.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPoliteNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second call fails at the check above.
    this.target = null;

    target.ivBg = null;
  }
}
