/*
 * Binds and releases the single background layout of a TravelingAdapter.StyleThreeViewHolder. The
 * constructor finds layout_bg in the row and casts it to RelativeLayout, and unbind nulls that
 * field after clearing target.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class TravelingAdapter$StyleThreeViewHolder_ViewBinding implements Unbinder {
    private TravelingAdapter.StyleThreeViewHolder target;

    @UiThread
    public TravelingAdapter$StyleThreeViewHolder_ViewBinding(TravelingAdapter.StyleThreeViewHolder target, View source) {
        this.target = target;

        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingAdapter.StyleThreeViewHolder target = this.target;
        // Throws on a second unbind, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBg = null;
    }
}
