/*
 * Connects RenewActivity to its layout: it looks up each annotated view by id, checks its type and
 * stores it in the activity's field. Store, coupon and pay clicks are routed to the activity's
 * onClick through debouncing listeners, which ignore rapid repeat taps. unbind reverses both steps
 * and can run only once.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class RenewActivity_ViewBinding implements Unbinder {
  private RenewActivity target;

  private View layoutStoreView;
  private View layoutCouponsView;
  private View tvPayView;

  @UiThread
  public RenewActivity_ViewBinding(RenewActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewActivity_ViewBinding(final RenewActivity target, View source) {
    this.target = target;

    View view;
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // Views that also carry a click handler are kept in their own fields so unbind can remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons' and method 'onClick'");
    target.layoutCoupons = Utils.castView(view, R.id.layout_coupons, "field 'layoutCoupons'", LinearLayout.class);
    layoutCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewActivity target = this.target;
    // A second call fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.tvStore = null;
    target.layoutStore = null;
    target.tvCoupons = null;
    target.layoutCoupons = null;
    target.tvPreferential = null;
    target.layoutTable = null;
    target.tvMoney = null;
    target.layoutBg = null;
    target.tvPay = null;

    // Listeners hold a reference to target, so they are removed before the view references are
    // dropped.
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    layoutCouponsView.setOnClickListener(null);
    layoutCouponsView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
