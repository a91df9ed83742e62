/*
 * Binds the name text, the distance text and the item background of a HomeSerchAdapter title row,
 * and nulls them on unbind.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class HomeSerchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSerchAdapter.ViewHolder target;

  @UiThread
  public HomeSerchAdapter$ViewHolder_ViewBinding(HomeSerchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The adapter writes the parsed distance, divided by 1000, into this view followed by "km".
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.layoutItemBg = Utils.findRequiredViewAsType(source, R.id.layout_item_bg, "field 'layoutItemBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSerchAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDistance = null;
    target.layoutItemBg = null;
  }
}
