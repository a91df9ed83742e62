/*
 * Looks up contentFrame and tabHost by id under the source view (the window's decor view when
 * built with only the activity) and assigns them to the activity; Utils.findRequiredViewAsType
 * throws, naming the field, if an id is missing or the view has another type. unbind nulls both
 * fields.
 */
package com.sx.tttyjs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds only the frame and the bottom bar. Tab clicks are wired in MainActivity.initData.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.layout_mian, "field 'tabHost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.tabHost = null;
  }
}
