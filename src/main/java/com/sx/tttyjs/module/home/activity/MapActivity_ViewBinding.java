/*
 * Looks up MapActivity's annotated view fields by id under a root view and routes clicks on the
 * navigation and close layouts to MapActivity.onClick through debouncing listeners. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.sx.tttyjs.module.home.activity;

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

import com.baidu.mapapi.map.MapView;
import com.sx.tttyjs.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MapActivity target;

  /**
   * Keep the two clickable views so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View view2131165404;

  private View view2131165403;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // With no root given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_details, "field 'tvStoreDetails'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.layoutStoreDistance = Utils.findRequiredViewAsType(source, R.id.layout_store_distance, "field 'layoutStoreDistance'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_store_navigation, "field 'layoutStoreNavigation' and method 'onClick'");
    target.layoutStoreNavigation = Utils.castView(view, R.id.layout_store_navigation, "field 'layoutStoreNavigation'", RelativeLayout.class);
    view2131165404 = view;
    // Passes the clicked view through so MapActivity.onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_down, "field 'layoutStoreDown' and method 'onClick'");
    target.layoutStoreDown = Utils.castView(view, R.id.layout_store_down, "field 'layoutStoreDown'", RelativeLayout.class);
    view2131165403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutStoreBg = Utils.findRequiredViewAsType(source, R.id.layout_store_bg, "field 'layoutStoreBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tvStoreTitle = null;
    target.tvStoreDetails = null;
    target.tvStoreDistance = null;
    target.layoutStoreDistance = null;
    target.imageView = null;
    target.layoutStoreNavigation = null;
    target.layoutStoreDown = null;
    target.layoutStoreBg = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
    view2131165403.setOnClickListener(null);
    view2131165403 = null;
  }
}
