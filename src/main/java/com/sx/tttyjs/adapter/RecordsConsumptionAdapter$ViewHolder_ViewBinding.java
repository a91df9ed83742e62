/*
 * Fills the title, time, money and pay-type fields of RecordsConsumptionAdapter.ViewHolder from a
 * row view and nulls them on unbind. ButterKnife.bind in the holder reaches this class by name.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class RecordsConsumptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordsConsumptionAdapter.ViewHolder target;

  @UiThread
  public RecordsConsumptionAdapter$ViewHolder_ViewBinding(RecordsConsumptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_type must exist in the layout because every row writes a payment line into it. A missing
    // id throws here.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsConsumptionAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvType = null;
  }
}
