/*
 * Binds ExchangeActivity's annotated fields to views in its layout and sends clicks on four of
 * them to its onClick. The constructor looks up each id and throws straight away if a required
 * view is missing or has the wrong class. The four clickable views are also kept here so that
 * unbind can detach their listeners. unbind nulls the activity's fields and this binding's
 * references, and it can succeed only once.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ExchangeActivity target;

  private View layoutSourceView;
  private View layoutCityView;
  private View layoutStoreView;
  private View tvCompleteView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is absent or the view is not an
    // ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    // Clickable views are fetched untyped first so the same view can be cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.layout_source, "field 'layoutSource' and method 'onClick'");
    target.layoutSource = Utils.castView(view, R.id.layout_source, "field 'layoutSource'", LinearLayout.class);
    layoutSourceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // row or on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onClick'");
    target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    layoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    layoutStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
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
    ExchangeActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSource = null;
    target.layoutSource = null;
    target.edCode = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.tvStore = null;
    target.layoutStore = null;
    target.tvComplete = null;

    // Clearing the listeners removes the anonymous instances that hold target, so views that
    // outlive the binding do not keep the activity alive.
    layoutSourceView.setOnClickListener(null);
    layoutSourceView = null;
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutStoreView.setOnClickListener(null);
    layoutStoreView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
