/*
 * Binds the eight header views of HomeDetailsActivity.ViewHolder from a root view and clears them
 * again. The constructor fills each field from source by id. unbind may run only once: it drops
 * the holder reference and nulls the same fields so the views can be released.
 */
package com.sx.tttyjs.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;

public class HomeDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private HomeDetailsActivity.ViewHolder target;

  @UiThread
  public HomeDetailsActivity$ViewHolder_ViewBinding(HomeDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the header layout must contain all eight views.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbView = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rbView'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsActivity.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivBg = null;
    target.tvName = null;
    target.rbView = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvAddress = null;
    target.tvContent = null;
  }
}
