/*
 * Binds MyCurriculumActivity's five view fields to views in its layout by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has a different type. unbind may run only once: it drops
 * the target first, so a second call throws IllegalStateException.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class MyCurriculumActivity_ViewBinding implements Unbinder {
  private MyCurriculumActivity target;

  @UiThread
  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target, View source) {
    this.target = target;

    // Every tab panel and the tab row must exist in the layout with these exact types, or binding
    // fails before initData runs.
    target.layoutThe = Utils.findRequiredViewAsType(source, R.id.layout_the, "field 'layoutThe'", RelativeLayout.class);
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", RelativeLayout.class);
    target.layoutComplete = Utils.findRequiredViewAsType(source, R.id.layout_complete, "field 'layoutComplete'", RelativeLayout.class);
    target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layout_cancel, "field 'layoutCancel'", RelativeLayout.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'tabHost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurriculumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeat call fail the check above.
    this.target = null;

    target.layoutThe = null;
    target.layoutBuy = null;
    target.layoutComplete = null;
    target.layoutCancel = null;
    target.tabHost = null;
  }
}
