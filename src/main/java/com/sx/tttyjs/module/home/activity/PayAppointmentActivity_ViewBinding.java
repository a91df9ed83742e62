/*
 * Looks up PayAppointmentActivity's annotated view fields by id under a root view and wires tv_pay
 * to the activity's parameterless onClick through a debouncing listener. unbind nulls every field,
 * detaches that listener, and may run only once because target is cleared.
 */
package com.sx.tttyjs.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class PayAppointmentActivity_ViewBinding implements Unbinder {
  private PayAppointmentActivity target;

  /**
   * Keeps the pay button so unbind can remove its listener after the activity's field is nulled.
   */
  private View view2131165617;

  @UiThread
  public PayAppointmentActivity_ViewBinding(PayAppointmentActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAppointmentActivity_ViewBinding(final PayAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'tvTiem'", TextView.class);
    target.tvStores = Utils.findRequiredViewAsType(source, R.id.tv_stores, "field 'tvStores'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131165617 = view;
    // The clicked view is ignored because the target's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAppointmentActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTiem = null;
    target.tvStores = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.tvPreferential = null;
    target.layoutTable = null;
    target.tvPay = null;

    view2131165617.setOnClickListener(null);
    view2131165617 = null;
  }
}
