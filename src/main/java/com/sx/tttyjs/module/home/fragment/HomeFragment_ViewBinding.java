/*
 * Takes the fragment's root view as source, assigns each bound field from it, and clears the same
 * fields in unbind so the fragment stops holding its views. Only the two-argument constructor
 * exists, as a fragment has no window of its own to search.
 */
package com.sx.tttyjs.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;
import com.sx.tttyjs.StickyHeaderListView.FilterView;
import com.sx.tttyjs.StickyHeaderListView.SmoothListView.SmoothListView;

/**
 * Binds the seven views of HomeFragment by id. Its clicks are wired in setListener(), not here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing or the
    // view has another type.
    target.layoutAddFocus = Utils.findRequiredViewAsType(source, R.id.layout_add_focus, "field 'layoutAddFocus'", RelativeLayout.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    // The field smoothListView is filled from the id listView; renaming either side must keep this
    // pairing or the lookup fails.
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'smoothListView'", SmoothListView.class);
    target.layoutSerch = Utils.findRequiredViewAsType(source, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
    // The view under real_filterView must be the project's FilterView, or the cast fails.
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.layoutScanning = Utils.findRequiredViewAsType(source, R.id.layout_scanning, "field 'layoutScanning'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddFocus = null;
    target.layoutRefreshLayout = null;
    target.smoothListView = null;
    target.layoutSerch = null;
    target.realFilterView = null;
    target.rlBar = null;
    target.layoutScanning = null;
  }
}
