/*
 * Binds the views of MyFragment's layout to the fragment's fields and sends taps on seventeen of
 * them to the fragment's single onClick method. unbind later undoes all of this. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields. unbind may be called only
 * once: it clears the target's fields and detaches the click listeners through those kept
 * references, so the views no longer point back at the fragment.
 */
package com.sx.tttyjs.module.my.fragment;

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
import com.sx.tttyjs.view.ObservableScrollView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private MyFragment target;

  /**
   * Each view field below keeps one view that was given a click listener, so that unbind can
   * remove the listener later. Views that are only bound and never clicked are not kept here.
   */
  private View view2131230899;

  private View view2131231057;

  private View view2131231055;

  private View view2131231060;

  private View view2131231039;

  private View view2131231061;

  private View view2131231047;

  private View view2131231056;

  private View view2131231059;

  private View view2131231054;

  private View view2131231037;

  private View view2131231044;

  private View view2131231035;

  private View view2131231036;

  private View view2131231038;

  private View view2131231041;

  private View view2131165357;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not an ImageView. The text names both the field and the method, so the
    // error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131230899 = view;
    // A debouncing listener ignores repeat taps that arrive before the previous tap is handled.
    // Every listener in this constructor forwards to the same target.onClick, so that method must
    // tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use the one-step lookup and cast, and this object does not keep
    // them.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse' and method 'onClick'");
    target.layoutCourse = Utils.castView(view, R.id.layout_course, "field 'layoutCourse'", LinearLayout.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_focus, "field 'layoutFocus' and method 'onClick'");
    target.layoutFocus = Utils.castView(view, R.id.layout_focus, "field 'layoutFocus'", LinearLayout.class);
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_post, "field 'layoutPost' and method 'onClick'");
    target.layoutPost = Utils.castView(view, R.id.layout_post, "field 'layoutPost'", LinearLayout.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_assets, "field 'layoutAssets' and method 'onClick'");
    target.layoutAssets = Utils.castView(view, R.id.layout_assets, "field 'layoutAssets'", RelativeLayout.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_renew, "field 'layoutRenew' and method 'onClick'");
    target.layoutRenew = Utils.castView(view, R.id.layout_renew, "field 'layoutRenew'", RelativeLayout.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invitation, "field 'layoutInvitation' and method 'onClick'");
    target.layoutInvitation = Utils.castView(view, R.id.layout_invitation, "field 'layoutInvitation'", RelativeLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recommended, "field 'layoutRecommended' and method 'onClick'");
    target.layoutRecommended = Utils.castView(view, R.id.layout_recommended, "field 'layoutRecommended'", RelativeLayout.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stores, "field 'layoutStores' and method 'onClick'");
    target.layoutStores = Utils.castView(view, R.id.layout_stores, "field 'layoutStores'", RelativeLayout.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_consumption, "field 'layoutConsumption' and method 'onClick'");
    target.layoutConsumption = Utils.castView(view, R.id.layout_consumption, "field 'layoutConsumption'", RelativeLayout.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet' and method 'onClick'");
    target.layoutSet = Utils.castView(view, R.id.layout_set, "field 'layoutSet'", RelativeLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_money_balance, "field 'layoutMoneyBalance' and method 'onClick'");
    target.layoutMoneyBalance = Utils.castView(view, R.id.layout_money_balance, "field 'layoutMoneyBalance'", LinearLayout.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_red, "field 'layoutRed' and method 'onClick'");
    target.layoutRed = Utils.castView(view, R.id.layout_red, "field 'layoutRed'", LinearLayout.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onClick'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and image views are bound only and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'tvVipDay'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onClick'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTopBg = Utils.findRequiredViewAsType(source, R.id.layout_top_bg, "field 'layoutTopBg'", RelativeLayout.class);
    // Bound as ObservableScrollView, so a plain ScrollView under this id would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.layout_exchange, "field 'layoutExchange' and method 'onClick'");
    target.layoutExchange = Utils.castView(view, R.id.layout_exchange, "field 'layoutExchange'", RelativeLayout.class);
    // The last of the seventeen clickable views; it is cleaned up in unbind like the rest.
    view2131165357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this one to get the cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding holds no reference to the fragment once
    // unbind returns.
    this.target = null;

    // Each bound field is set to null so the fragment stops holding views from the old layout. The
    // fragment must not use these fields after unbind.
    target.ivIcon = null;
    target.ivMessage = null;
    target.layoutCourse = null;
    target.layoutFocus = null;
    target.layoutPost = null;
    target.layoutAssets = null;
    target.layoutRenew = null;
    target.layoutInvitation = null;
    target.layoutRecommended = null;
    target.layoutStores = null;
    target.layoutConsumption = null;
    target.layoutVip = null;
    target.layoutSet = null;
    target.layoutMoneyBalance = null;
    target.layoutRed = null;
    target.layoutCoupon = null;
    target.tvName = null;
    target.tvDay = null;
    target.ivVip = null;
    target.tvVipDay = null;
    target.tvBalance = null;
    target.tvRed = null;
    target.tvCoupons = null;
    target.layoutMessage = null;
    target.layoutTopBg = null;
    target.scrollView = null;
    target.layoutExchange = null;

    // Each listener holds the fragment, so it is removed from its kept view. Without this, a view
    // that outlived the binding would keep the fragment reachable and could still call its
    // onClick. After that, the kept reference is dropped too.
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131165357.setOnClickListener(null);
    view2131165357 = null;
  }
}
