/*
 * Binds and clears the single background layout of the spacer row held by a
 * HomeSerchAdapter.StyleThreeViewHolder; the adapter resizes this layout's height.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class HomeSerchAdapter$StyleThreeViewHolder_ViewBinding implements Unbinder {
  private HomeSerchAdapter.StyleThreeViewHolder target;

  @UiThread
  public HomeSerchAdapter$StyleThreeViewHolder_ViewBinding(HomeSerchAdapter.StyleThreeViewHolder target,
      View source) {
    this.target = target;

    // The view under this id must be a RelativeLayout, or the lookup throws.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSerchAdapter.StyleThreeViewHolder target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
  }
}
