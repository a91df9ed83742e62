/*
 * Connects PayEducationActivity's sixteen annotated view fields and its single onClick handler to
 * views in the activity's window. The constructor finds each view by id. The six clickable ones
 * (both tabs, minus, plus, pay and the store picker) are also kept in fields here and given
 * listeners that all call target.onClick, which switches on the view id. unbind reverses this and
 * may run only once.
 */
package com.sx.tttyjs.module.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class PayEducationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PayEducationActivity target;

  /**
   * The six clickable views are held apart from the activity's fields so their listeners can still
   * be removed in unbind after those fields are set to null.
   */
  private View tvOneView;
  private View tvTwoView;
  private View layoutReduceView;
  private View layoutAddView;
  private View tvPayView;
  private View layoutStoresView;

  @UiThread
  public PayEducationActivity_ViewBinding(PayEducationActivity target) {
    // Binds against the decor view, so all sixteen ids must be present in the activity's window or
    // construction fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayEducationActivity_ViewBinding(final PayEducationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts; a missing id or a view of another class
    // throws with the quoted field description.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    // Every listener forwards to the one onClick; the debouncing drops clicks that come too close
    // together, so rapid repeat taps on pay or plus are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reduce, "field 'layoutReduce' and method 'onClick'");
    target.layoutReduce = Utils.castView(view, R.id.layout_reduce, "field 'layoutReduce'", RelativeLayout.class);
    layoutReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onClick'");
    target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", RelativeLayout.class);
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTotle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tvTotle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_stores, "field 'layoutStores' and method 'onClick'");
    target.layoutStores = Utils.castView(view, R.id.layout_stores, "field 'layoutStores'", LinearLayout.class);
    layoutStoresView = view;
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
    PayEducationActivity target = this.target;
    // Fails on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are left null, so no code may touch these views after unbind.
    target.ivIcon = null;
    target.tvName = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.layoutReduce = null;
    target.tvNum = null;
    target.layoutAdd = null;
    target.tvContent = null;
    target.tvTotle = null;
    target.tvPay = null;
    target.tvIntroduction = null;
    target.layoutBg = null;
    target.tvStore = null;
    target.layoutStores = null;

    // Listeners come off before the stored views are dropped; each anonymous listener holds
    // target, so this ends the views' reference to the activity.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    layoutReduceView.setOnClickListener(null);
    layoutReduceView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    layoutStoresView.setOnClickListener(null);
    layoutStoresView = null;
  }
}
