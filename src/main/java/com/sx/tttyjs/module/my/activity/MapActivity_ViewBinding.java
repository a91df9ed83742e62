/*
 * Binds MapActivity's view fields to views found by id under a root view and routes clicks on the
 * store-navigation and store-down layouts to MapActivity.onClick. The constructor keeps those two
 * clickable views in its own fields so that unbind can detach their listeners after clearing every
 * field of the target. unbind may run only once.
 */
package com.sx.tttyjs.module.my.activity;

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
  private MapActivity target;

  private View layoutStoreNavigationView;
  private View layoutStoreDownView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Activity form: every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast to the field type, then given a
    // listener.
    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tvStoreDetails = Utils.findRequiredViewAsType(source, R.id.tv_store_details, "field 'tvStoreDetails'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.layoutStoreDistance = Utils.findRequiredViewAsType(source, R.id.layout_store_distance, "field 'layoutStoreDistance'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.layout_store_navigation, "field 'layoutStoreNavigation' and method 'onClick'");
    target.layoutStoreNavigation = Utils.castView(view, R.id.layout_store_navigation, "field 'layoutStoreNavigation'", RelativeLayout.class);
    layoutStoreNavigationView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then hands the
    // view to target.onClick, whose switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_down, "field 'layoutStoreDown' and method 'onClick'");
    target.layoutStoreDown = Utils.castView(view, R.id.layout_store_down, "field 'layoutStoreDown'", RelativeLayout.class);
    layoutStoreDownView = view;
    // Same routing for the close layout; onClick hides the store card for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A plain field with no click binding.
    target.layoutStoreBg = Utils.findRequiredViewAsType(source, R.id.layout_store_bg, "field 'layoutStoreBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws because the first one cleared target.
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

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // still referring to it.
    layoutStoreNavigationView.setOnClickListener(null);
    layoutStoreNavigationView = null;
    layoutStoreDownView.setOnClickListener(null);
    layoutStoreDownView = null;
  }
}
