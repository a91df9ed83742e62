/*
 * Binds lv_view and layout_refreshLayout of RechargeDetailedActivity to its lvView and
 * layoutRefreshLayout fields, and unbind clears them. No listeners are set, so nothing else is
 * held.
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

public class RechargeDetailedActivity_ViewBinding implements Unbinder {
  private RechargeDetailedActivity target;

  @UiThread
  public RechargeDetailedActivity_ViewBinding(RechargeDetailedActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailedActivity_ViewBinding(RechargeDetailedActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an error naming the field.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailedActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
