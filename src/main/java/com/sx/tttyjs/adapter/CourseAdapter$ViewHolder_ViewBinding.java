/*
 * Looks up the four text views of a course-message holder by id when built, and nulls them on
 * unbind, which may run only once.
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
 * Binds the 4 views of CourseAdapter.ViewHolder by id and nulls them on unbind.
 */
public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private CourseAdapter.ViewHolder target;

    @UiThread
    public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View view) {
        this.target = target;

        // Throws if the id is absent or is not a TextView, naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAdapter.ViewHolder target = this.target;
        // A second call fails here instead of clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing lets the row views be collected while the holder itself lives on.
        target.tvTitle = null;
        target.tvState = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
