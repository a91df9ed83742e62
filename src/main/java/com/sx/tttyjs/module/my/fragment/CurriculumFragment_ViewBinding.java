/*
 * Binds the tab row of the curriculum fragment to its mainTabhost field, using the fragment's root
 * view as the search root. unbind() clears the field.
 */
package com.sx.tttyjs.module.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  @UiThread
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    target.mainTabhost = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTabhost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second unbind() throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabhost = null;
  }
}
