/*
 * Looks up the fake_filterView view in an inflated header, stores it in
 * PrivateHeaderFilterView.fakeFilterView, and clears it again on unbind.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class PrivateHeaderFilterView_ViewBinding implements Unbinder {
  private PrivateHeaderFilterView target;

  @UiThread
  public PrivateHeaderFilterView_ViewBinding(PrivateHeaderFilterView target, View source) {
    this.target = target;

    target.fakeFilterView = Utils.findRequiredViewAsType(source, R.id.fake_filterView, "field 'fakeFilterView'", PrivateFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateHeaderFilterView target = this.target;
    // The first unbind sets the target to null, so any later call fails here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeFilterView = null;
  }
}
