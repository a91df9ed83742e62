/*
 * Butter Knife binding for MyRedActivity. The constructor looks up the grid, balance text, scroll
 * view and refresh layout in the source view, which defaults to the window's decor view, and
 * stores them in the activity's fields. unbind nulls those four fields and clears its target. No
 * click listeners are bound here.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class MyRedActivity_ViewBinding implements Unbinder {
  private MyRedActivity target;

  @UiThread
  public MyRedActivity_ViewBinding(MyRedActivity target) {
    // Binding against the decor view means the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedActivity_ViewBinding(MyRedActivity target, View source) {
    this.target = target;

    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.tvMoney = null;
    target.scrollView = null;
    target.layoutRefreshLayout = null;
  }
}
