/*
 * Holds a help-row holder while its one title view is bound, then clears the view and the holder
 * reference on unbind.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the view of HelpAdapter.ViewHolder by id and nulls it on unbind.
 */
public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HelpAdapter.ViewHolder target;

    @UiThread
    public HelpAdapter$ViewHolder_ViewBinding(HelpAdapter.ViewHolder target, View view) {
        this.target = target;

        // Throws, naming tvTitle, if the row has no TextView with this id.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpAdapter.ViewHolder target = this.target;
        // Any call after the first throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
