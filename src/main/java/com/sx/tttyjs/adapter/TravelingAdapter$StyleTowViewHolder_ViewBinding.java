/*
 * Fills and clears the seven view fields of a TravelingAdapter.StyleTowViewHolder. The constructor
 * resolves each id inside the row view and assigns the cast widget directly to the holder. unbind
 * drops the holder reference first and then nulls every field it set, so the views can be released
 * with the row.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class TravelingAdapter$StyleTowViewHolder_ViewBinding implements Unbinder {
    private TravelingAdapter.StyleTowViewHolder target;

    @UiThread
    public TravelingAdapter$StyleTowViewHolder_ViewBinding(TravelingAdapter.StyleTowViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing, so a
        // partial layout fails at construction rather than later.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        // This casts layout_details_bg to LinearLayout, while the StyleOne binding casts the same
        // id to RelativeLayout. Each row layout must supply the matching widget class, or the cast
        // fails.
        target.layoutDetailsBg = Utils.findRequiredViewAsType(source, R.id.layout_details_bg, "field 'layoutDetailsBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingAdapter.StyleTowViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvAddr = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvAppointment = null;
        target.layoutDetailsBg = null;
    }
}
