/*
 * Binds RecommendPoliteActivity's share layout and rules text view from a source view into the
 * activity's fields and attaches debouncing click listeners that call back into the activity. The
 * constructor looks up each required view by id, casts it, keeps a reference to it and sets its
 * listener. unbind reverses this and may run only once per binding.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class RecommendPoliteActivity_ViewBinding implements Unbinder {
  private RecommendPoliteActivity target;

  private View layoutSharViewRef;

  private View tvGuizheViewRef;

  @UiThread
  public RecommendPoliteActivity_ViewBinding(RecommendPoliteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendPoliteActivity_ViewBinding(final RecommendPoliteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_shar, "field 'layoutShar', method 'onClick', and method 'onClick'");
    target.layoutShar = Utils.castView(view, R.id.layout_shar, "field 'layoutShar'", RelativeLayout.class);
    layoutSharViewRef = view;
    // A tap on the share layout calls both onClick overloads in turn, the no-argument one first
    // and then the one taking the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();

        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guizhe, "field 'tvGuizhe' and method 'onClick'");
    target.tvGuizhe = Utils.castView(view, R.id.tv_guizhe, "field 'tvGuizhe'", TextView.class);
    tvGuizheViewRef = view;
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
    RecommendPoliteActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShar = null;
    target.tvGuizhe = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity once unbinding is
    // done.
    layoutSharViewRef.setOnClickListener(null);
    layoutSharViewRef = null;
    tvGuizheViewRef.setOnClickListener(null);
    tvGuizheViewRef = null;
  }
}
