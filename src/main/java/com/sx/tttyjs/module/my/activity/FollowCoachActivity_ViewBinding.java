/*
 * Binds the fragment's list and refresh layout fields to views looked up by id in a supplied root
 * view, and clears them again on unbind.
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

public class FollowCoachActivity_ViewBinding implements Unbinder {
  private FollowCoachActivity target;

  @UiThread
  public FollowCoachActivity_ViewBinding(FollowCoachActivity target, View source) {
    this.target = target;

    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCoachActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
