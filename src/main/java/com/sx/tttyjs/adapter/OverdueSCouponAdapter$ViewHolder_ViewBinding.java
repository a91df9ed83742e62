/*
 * Looks up the five views of OverdueSCouponAdapter.ViewHolder in a coupon row, stores them in its
 * fields, and nulls them on unbind. ButterKnife.bind in the holder reaches this class by name.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class OverdueSCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverdueSCouponAdapter.ViewHolder target;

  @UiThread
  public OverdueSCouponAdapter$ViewHolder_ViewBinding(OverdueSCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // iv_icon is needed too, since the adapter swaps its image for expired coupons. Any missing id
    // makes its lookup throw.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueSCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.ivIcon = null;
  }
}
