/*
 * Connects the eight views of one note item to the fields of a BarDetailsActivity.ViewHolder and
 * later clears them. The constructor looks up each view in the given root and stores it on the
 * holder, and unbind nulls those fields. unbind can run only once for each binding.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class BarDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private BarDetailsActivity.ViewHolder target;

  /**
   * Constructing this looks up all eight views at once, so every id must exist in the item layout
   * passed as source.
   */
  @UiThread
  public BarDetailsActivity$ViewHolder_ViewBinding(BarDetailsActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the result. If the view is missing or has
    // another type, Butter Knife throws at once, and the quoted description names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The grid has to be a NoScrollGridView in the layout, or the cast check fails.
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
  }

  /**
   * Because of CallSuper, any subclass that overrides this method must call it, so the fields
   * still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BarDetailsActivity.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the holder is released even if nulling a field were to
    // fail, and any later call is caught by the check above.
    this.target = null;

    // Nulling the holder's view fields drops its references to the item's views.
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.grView = null;
    target.tvSee = null;
    target.tvFabulous = null;
  }
}
