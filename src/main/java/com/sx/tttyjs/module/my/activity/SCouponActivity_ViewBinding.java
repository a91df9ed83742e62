/*
 * Attaches SCouponActivity's list view and refresh layout to the views with the matching ids, and
 * unbind clears those fields again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the field name is
 * used in that message.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class SCouponActivity_ViewBinding implements Unbinder {
  private SCouponActivity target;

  @UiThread
  public SCouponActivity_ViewBinding(SCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCouponActivity_ViewBinding(SCouponActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCouponActivity target = this.target;
    // The target is nulled before the fields are, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
