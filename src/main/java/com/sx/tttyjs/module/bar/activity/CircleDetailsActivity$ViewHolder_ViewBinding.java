/*
 * Looks up the seven header views of CircleDetailsActivity.ViewHolder inside a given root view and
 * stores them on the holder, then clears them again in unbind. The constructor fails at once if
 * any view is missing. Binding may be undone only once, because unbind nulls its own target
 * reference first.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class CircleDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailsActivity.ViewHolder target;

  @UiThread
  public CircleDetailsActivity$ViewHolder_ViewBinding(CircleDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the requested class,
    // and the quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivIconCircle = Utils.findRequiredViewAsType(source, R.id.iv_icon_circle, "field 'ivIconCircle'", ImageView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivIconCircle = null;
    target.layoutGroup = null;
  }
}
