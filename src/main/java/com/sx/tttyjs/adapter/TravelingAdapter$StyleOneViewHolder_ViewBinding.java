/*
 * Fills the view fields of a TravelingAdapter.StyleOneViewHolder from a row view, and clears them
 * again. The constructor looks up ten child views by resource id, casts each one to the holder's
 * declared widget type, and stores it straight into the holder's package-visible field. unbind
 * later sets each of those fields back to null. The target reference is the only state kept, and
 * it is what lets unbind detect a second call.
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

public class TravelingAdapter$StyleOneViewHolder_ViewBinding implements Unbinder {
    private TravelingAdapter.StyleOneViewHolder target;

    @UiThread
    public TravelingAdapter$StyleOneViewHolder_ViewBinding(TravelingAdapter.StyleOneViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when source lacks
        // the id, so the row layout must contain all ten ids before the holder is built.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivTese = Utils.findRequiredViewAsType(source, R.id.iv_tese, "field 'ivTese'", ImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.layoutDetailsBg = Utils.findRequiredViewAsType(source, R.id.layout_details_bg, "field 'layoutDetailsBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingAdapter.StyleOneViewHolder target = this.target;
        // A null target means unbind already ran. The reference is cleared before the fields, so a
        // repeated call fails here instead of running again.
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
