/*
 * Butter Knife binding for MyPostActivity. The constructor finds the content frame and tab row in
 * the source view (by default the window's decor view) and stores them in the activity's fields.
 * unbind nulls those fields and clears its own target.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.layout_mian, "field 'tabHost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.tabHost = null;
  }
}
