/*
 * Fills the six view fields of an EducationCouponAdapter.ViewHolder from an inflated coupon row,
 * and clears them again in unbind. unbind may run only once per binding.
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

public class EducationCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a later call can tell the bindings are already gone.
   */
  private EducationCouponAdapter.ViewHolder target;

  @UiThread
  public EducationCouponAdapter$ViewHolder_ViewBinding(EducationCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message, so the layout needs all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_use, "field 'layoutUse'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationCouponAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.layoutUse = null;
    target.ivIcon = null;
  }
}
