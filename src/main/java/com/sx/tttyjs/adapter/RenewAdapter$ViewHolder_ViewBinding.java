/*
 * Fills the four view fields of a RenewAdapter row holder from an item_renew view, and unbind
 * clears them again. unbind nulls the holder reference before the fields, so a second call throws
 * instead of running twice.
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

public class RenewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenewAdapter.ViewHolder target;

  @UiThread
  public RenewAdapter$ViewHolder_ViewBinding(RenewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type;
    // the quoted field name goes into the message.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginal = null;
  }
}
