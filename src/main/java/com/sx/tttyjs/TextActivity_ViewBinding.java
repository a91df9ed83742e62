/*
 * Looks up tv_name and tv_content under the source view (the window's decor view when built with
 * only the activity) and assigns them to tvName and tvContent; Utils.findRequiredViewAsType
 * throws, naming the field, if either is missing or not a TextView.
 */
package com.sx.tttyjs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds tvName and tvContent of TextActivity. It must be unbound exactly once.
 */
public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind finds null and throws instead of running twice.
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
  }
}
