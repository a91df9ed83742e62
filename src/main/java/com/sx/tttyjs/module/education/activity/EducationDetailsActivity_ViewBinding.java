/*
 * Binds EducationDetailsActivity's refresh layout and list view by id and nulls them again in
 * unbind; the one-argument constructor searches the activity's window decor view.
 */
package com.sx.tttyjs.module.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class EducationDetailsActivity_ViewBinding implements Unbinder {
  private EducationDetailsActivity target;

  @UiThread
  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailsActivity_ViewBinding(EducationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type, and the quoted field name is used in the
    // error when it does not.
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailsActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRefreshLayout = null;
    target.lvView = null;
  }
}
