/*
 * Fills the seven header views of EducationDetailsActivity.ViewHolder from the inflated header
 * passed as source, and nulls them all in unbind. Only the two-argument constructor exists, since
 * a ViewHolder has no window to search; ButterKnife.bind(this, view) in the ViewHolder constructor
 * leads here.
 */
package com.sx.tttyjs.module.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class EducationDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private EducationDetailsActivity.ViewHolder target;

  @UiThread
  public EducationDetailsActivity$ViewHolder_ViewBinding(EducationDetailsActivity.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // rb_view is cast to the RatingBar from com.hedgehog.ratingbar, not the platform widget, so
    // the layout must declare that class or the cast fails.
    target.rbView = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rbView'", RatingBar.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailsActivity.ViewHolder target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.rbView = null;
    target.tvLabel = null;
    target.tvFollow = null;
    target.tvContent = null;
    target.grView = null;
  }
}
