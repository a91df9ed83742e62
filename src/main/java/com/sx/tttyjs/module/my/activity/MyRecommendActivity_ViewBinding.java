/*
 * Butter Knife binding for MyRecommendActivity. The constructor finds six views in the source view
 * and assigns them to the activity's fields. The share row also gets a click listener that calls
 * the activity's onClick. unbind nulls every field, removes that listener and clears the target,
 * so it can run only once.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View layoutSharView;

  @UiThread
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    View view;
    // The view is looked up once and reused both for the typed field and for attaching the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_shar, "field 'layoutShar' and method 'onClick'");
    target.layoutShar = Utils.castView(view, R.id.layout_shar, "field 'layoutShar'", RelativeLayout.class);
    layoutSharView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid taps do not request several share links.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecommendActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.tvMoney = null;
    target.tvCoach = null;
    target.scrollView = null;
    target.layoutShar = null;
    target.layoutRefreshLayout = null;

    // Removing the listener releases its reference to the activity.
    layoutSharView.setOnClickListener(null);
    layoutSharView = null;
  }
}
