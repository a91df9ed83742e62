/*
 * Finds six views in the fragment's layout by id and assigns them to the fragment's @BindView
 * fields, failing if any view is missing. unbind clears those fields and this binding's link to
 * the fragment, so each binding can be released only once.
 */
package com.sx.tttyjs.module.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;
import com.sx.tttyjs.StickyHeaderListView.PrivateFilterView;
import com.sx.tttyjs.StickyHeaderListView.SmoothListView.SmoothListView;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  @UiThread
  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'smoothListView'", SmoothListView.class);
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", PrivateFilterView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.layoutAddFocus = Utils.findRequiredViewAsType(source, R.id.layout_add_focus, "field 'layoutAddFocus'", RelativeLayout.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.layoutSerch = Utils.findRequiredViewAsType(source, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smoothListView = null;
    target.realFilterView = null;
    target.rlBar = null;
    target.layoutAddFocus = null;
    target.layoutRefreshLayout = null;
    target.layoutSerch = null;
  }
}
