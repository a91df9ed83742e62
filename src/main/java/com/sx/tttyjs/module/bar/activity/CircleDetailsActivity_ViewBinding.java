/*
 * Binds CircleDetailsActivity's seven annotated views from a root view and sends clicks on the
 * follow, back and release views to target.onClick through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls the fields,
 * detaches the three click listeners and throws if called a second time.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class CircleDetailsActivity_ViewBinding implements Unbinder {
  private CircleDetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View view2131165332;

  private View view2131165359;

  private View view2131165388;

  @UiThread
  public CircleDetailsActivity_ViewBinding(CircleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailsActivity_ViewBinding(final CircleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // The untyped view is looked up first, then cast, so the same reference serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.layout_add_focus, "field 'layoutAddFocus' and method 'onClick'");
    target.layoutAddFocus = Utils.castView(view, R.id.layout_add_focus, "field 'layoutAddFocus'", RelativeLayout.class);
    view2131165332 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a rapid
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = Utils.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    view2131165359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_release, "field 'layoutRelease' and method 'onClick'");
    target.layoutRelease = Utils.castView(view, R.id.layout_release, "field 'layoutRelease'", RelativeLayout.class);
    view2131165388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.layoutAddFocus = null;
    target.layoutFanhui = null;
    target.layoutBg = null;
    target.tvFocus = null;
    target.layoutRelease = null;
    target.layoutRefreshLayout = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131165332.setOnClickListener(null);
    view2131165332 = null;
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165388.setOnClickListener(null);
    view2131165388 = null;
  }
}
