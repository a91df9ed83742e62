/*
 * Binds RecordsConsumptionActivity's list view and refresh layout from a source view into the
 * activity's fields by id and required type. unbind nulls both fields and may run only once per
 * binding. No click listeners are set here.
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

public class RecordsConsumptionActivity_ViewBinding implements Unbinder {
  private RecordsConsumptionActivity target;

  @UiThread
  public RecordsConsumptionActivity_ViewBinding(RecordsConsumptionActivity target) {
    // The decor view is used as the search root, so the content view must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordsConsumptionActivity_ViewBinding(RecordsConsumptionActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsConsumptionActivity target = this.target;
    // Calling unbind again after the target is cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
