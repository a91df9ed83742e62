/*
 * Binds and releases the single name TextView of a SourceAdapter row holder. The lookup throws if
 * tv_name is missing or not a TextView, and a second unbind throws because the holder reference is
 * already null.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class SourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SourceAdapter.ViewHolder target;

  @UiThread
  public SourceAdapter$ViewHolder_ViewBinding(SourceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
