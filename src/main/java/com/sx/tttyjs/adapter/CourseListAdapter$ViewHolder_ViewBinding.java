/*
 * Binds the cover image and three text views of a course-list holder to a row. It unbinds them
 * once by clearing the fields and dropping the held target.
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
 * Binds the 4 views of CourseListAdapter.ViewHolder by id and nulls them on unbind.
 */
public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Its null value after unbind blocks a second unbind.
     */
    private CourseListAdapter.ViewHolder target;

    @UiThread
    public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target, View view) {
        this.target = target;

        // Any missing id, or a view of the wrong class, makes this throw with the field name.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListAdapter.ViewHolder target = this.target;
        // Throws on any call after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvContent = null;
    }
}
