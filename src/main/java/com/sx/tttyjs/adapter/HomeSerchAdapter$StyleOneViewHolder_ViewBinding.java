/*
 * Binds the ten views of a course row to a HomeSerchAdapter.StyleOneViewHolder, and releases them
 * again. The constructor looks up every field by id in the row view and checks its type. unbind
 * first drops the holder reference, then sets the same ten fields to null so the holder no longer
 * points at the row's views.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class HomeSerchAdapter$StyleOneViewHolder_ViewBinding implements Unbinder {
  private HomeSerchAdapter.StyleOneViewHolder target;

  @UiThread
  public HomeSerchAdapter$StyleOneViewHolder_ViewBinding(HomeSerchAdapter.StyleOneViewHolder target,
      View source) {
    this.target = target;

    // Any id that is missing from the row, or any view of a different class, makes the lookup
    // throw with the quoted field name.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivTese = Utils.findRequiredViewAsType(source, R.id.iv_tese, "field 'ivTese'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The adapter later sets this bar's max from the course limit and its progress from the
    // current count.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    // Here the details background must be a RelativeLayout, while the training camp row binds the
    // same id as a LinearLayout.
    target.layoutDetailsBg = Utils.findRequiredViewAsType(source, R.id.layout_details_bg, "field 'layoutDetailsBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSerchAdapter.StyleOneViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivTese = null;
    target.tvProgress = null;
    target.pbProgress = null;
    target.tvName = null;
    target.tvAddr = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvAppointment = null;
    target.layoutDetailsBg = null;
  }
}
