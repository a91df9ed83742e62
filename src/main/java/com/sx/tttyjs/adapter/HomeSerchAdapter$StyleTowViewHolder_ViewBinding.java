/*
 * Binds the seven views of a training camp row to a HomeSerchAdapter.StyleTowViewHolder, and
 * clears them on unbind. Each field is found by id in the row and type-checked. unbind drops the
 * holder reference and then nulls the same seven fields.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class HomeSerchAdapter$StyleTowViewHolder_ViewBinding implements Unbinder {
  private HomeSerchAdapter.StyleTowViewHolder target;

  @UiThread
  public HomeSerchAdapter$StyleTowViewHolder_ViewBinding(HomeSerchAdapter.StyleTowViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The adapter sets a click handler on this view to open the payment screen.
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    // The same id is bound as a LinearLayout here but as a RelativeLayout in the course row, so
    // each row layout must use the matching class.
    target.layoutDetailsBg = Utils.findRequiredViewAsType(source, R.id.layout_details_bg, "field 'layoutDetailsBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSerchAdapter.StyleTowViewHolder target = this.target;
    // Throws if unbind has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAppointment = null;
    target.layoutDetailsBg = null;
  }
}
