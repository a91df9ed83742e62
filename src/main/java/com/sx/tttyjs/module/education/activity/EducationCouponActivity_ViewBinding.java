/*
 * Assigns EducationCouponActivity's list view from a root view and clears it on unbind. A second
 * unbind throws because the stored target is already null.
 */
package com.sx.tttyjs.module.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class EducationCouponActivity_ViewBinding implements Unbinder {
  private EducationCouponActivity target;

  @UiThread
  public EducationCouponActivity_ViewBinding(EducationCouponActivity target) {
    // The single-argument form uses the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationCouponActivity_ViewBinding(EducationCouponActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
  }
}
