/*
 * Finds the single image view of a grid-cell holder by id and clears it on unbind; a second unbind
 * throws.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the view of EducationImageAdapter.ViewHolder by id and nulls it on unbind.
 */
public class EducationImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind.
     */
    private EducationImageAdapter.ViewHolder target;

    @UiThread
    public EducationImageAdapter$ViewHolder_ViewBinding(EducationImageAdapter.ViewHolder target, View view) {
        this.target = target;

        // Throws if the cell layout has no ImageView under this id.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationImageAdapter.ViewHolder target = this.target;
        // The null target signals a prior unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
    }
}
