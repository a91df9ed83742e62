/*
 * Binds the list and refresh layout of an inflated view to an ItemCurriculumFragment and releases
 * them later. The constructor looks both views up by id and writes them into the fragment's
 * fields; unbind sets those fields back to null and may run only once.
 */
package com.sx.tttyjs.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class ItemCurriculumFragment_ViewBinding implements Unbinder {
  private ItemCurriculumFragment target;

  @UiThread
  public ItemCurriculumFragment_ViewBinding(ItemCurriculumFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if the id is absent or the view is not a
    // ListView.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCurriculumFragment target = this.target;
    // Unbinding twice finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutRefreshLayout = null;
  }
}
