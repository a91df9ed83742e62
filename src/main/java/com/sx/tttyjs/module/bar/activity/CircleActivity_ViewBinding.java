/*
 * Links CircleActivity's contentFrame and tabHost fields to the views with ids content_frame and
 * layout_mian. The views are looked up in the given source view or, by default, the window's decor
 * view, and unbind nulls both fields.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class CircleActivity_ViewBinding implements Unbinder {
    private CircleActivity target;

    @UiThread
    public CircleActivity_ViewBinding(CircleActivity target){
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public CircleActivity_ViewBinding(CircleActivity target, View source) {
        this.target = target;

        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
        target.tabHost = Utils.findRequiredViewAsType(source, R.id.layout_mian, "field 'tabHost'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.contentFrame = null;
        target.tabHost = null;
    }

}
