/*
 * Fills the five view fields of a completed-course holder from a row view and later empties them.
 * Unbind works once, since the held target is dropped on the first call.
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
 * Binds the 5 views of CompleteCurriculumAdapter.ViewHolder by id and nulls them on unbind.
 */
public class CompleteCurriculumAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its null state marks a finished binding.
     */
    private CompleteCurriculumAdapter.ViewHolder target;

    @UiThread
    public CompleteCurriculumAdapter$ViewHolder_ViewBinding(CompleteCurriculumAdapter.ViewHolder target, View view) {
        this.target = target;

        // Throws if the row lacks this id or holds another view class, and names the field in the
        // message.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteCurriculumAdapter.ViewHolder target = this.target;
        // Reaching here with a null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvDate = null;
        target.tvEvaluate = null;
    }
}
