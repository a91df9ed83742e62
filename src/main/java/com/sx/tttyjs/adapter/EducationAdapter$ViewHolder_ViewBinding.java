/*
 * Fills the six view fields of an EducationAdapter.ViewHolder from an inflated row, including the
 * rating bar and the two alternative panels layoutBj and layoutBg. unbind nulls them again and is
 * allowed once per binding.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;

public class EducationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind call is detected.
   */
  private EducationAdapter.ViewHolder target;

  @UiThread
  public EducationAdapter$ViewHolder_ViewBinding(EducationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has another widget type, with
    // the description string naming the failing field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbView = Utils.findRequiredViewAsType(source, R.id.rb_view, "field 'rbView'", RatingBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutBj = Utils.findRequiredViewAsType(source, R.id.layout_bj, "field 'layoutBj'", RelativeLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.rbView = null;
    target.tvContent = null;
    target.layoutBj = null;
    target.layoutBg = null;
  }
}
