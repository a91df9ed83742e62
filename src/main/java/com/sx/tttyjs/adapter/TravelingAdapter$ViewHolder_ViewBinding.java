/*
 * Binds the four views of a TravelingAdapter.ViewHolder, used for the adapter's title row. The
 * constructor assigns name, distance, background and positioning views from the row, and unbind
 * nulls them again. Calling unbind twice throws because target is cleared on the first call.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class TravelingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TravelingAdapter.ViewHolder target;

    @UiThread
    public TravelingAdapter$ViewHolder_ViewBinding(TravelingAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.layoutItemBg = Utils.findRequiredViewAsType(source, R.id.layout_item_bg, "field 'layoutItemBg'", LinearLayout.class);
        // layoutPositioning receives the click listener set in TravelingAdapter.initViewTitle, so
        // this id must exist in item_no_data_layout.
        target.layoutPositioning = Utils.findRequiredViewAsType(source, R.id.layout_positioning, "field 'layoutPositioning'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvDistance = null;
        target.layoutItemBg = null;
        target.layoutPositioning = null;
    }
}
