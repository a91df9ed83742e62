/*
 * Wires the five row views into a CircleAdapter holder on construction and clears them on unbind.
 * The stored target is both the list of fields to clear and the guard against unbinding twice.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the 5 views of CircleAdapter.ViewHolder by id and nulls them on unbind.
 */
public class CircleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null after it.
     */
    private CircleAdapter.ViewHolder target;

    @UiThread
    public CircleAdapter$ViewHolder_ViewBinding(CircleAdapter.ViewHolder target, View view) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the quoted field
        // name in the message.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvLook = Utils.findRequiredViewAsType(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvNumber = null;
        target.tvLook = null;
    }
}
