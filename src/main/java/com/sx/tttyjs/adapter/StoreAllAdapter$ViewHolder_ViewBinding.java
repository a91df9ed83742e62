/*
 * Looks up the name and address TextViews of a StoreAllAdapter row in an item_store_all view and
 * later clears them. A missing or mistyped view throws during lookup, and unbind throws on its
 * second call because the holder reference is nulled first.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class StoreAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAllAdapter.ViewHolder target;

  @UiThread
  public StoreAllAdapter$ViewHolder_ViewBinding(StoreAllAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
  }
}
