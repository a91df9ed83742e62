/*
 * Binds BarDetailsActivity's refresh layout and list view by id and nulls both again in unbind;
 * the one-argument constructor uses the activity's window decor view as the search root.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class BarDetailsActivity_ViewBinding implements Unbinder {
  private BarDetailsActivity target;

  @UiThread
  public BarDetailsActivity_ViewBinding(BarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarDetailsActivity_ViewBinding(BarDetailsActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type, and the quoted field name goes into the
    // error raised when it does not.
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarDetailsActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRefreshLayout = null;
    target.lvView = null;
  }
}
