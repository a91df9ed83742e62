/*
 * Binds the five views of a followed-coach row, including the RatingBar, into
 * FollowCoachAdapter.ViewHolder by resource ID, and nulls them on unbind. The constructor, on the
 * UI thread, must come before unbind. Unbind works once; a repeat call throws
 * IllegalStateException because target is already null.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;

public class FollowCoachAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FollowCoachAdapter.ViewHolder target;

    @UiThread
    public FollowCoachAdapter$ViewHolder_ViewBinding(FollowCoachAdapter.ViewHolder target, View view) {
        this.target = target;

        // Throws when the ID is missing or the view's class does not match. The quoted field name
        // is what the error message cites.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbView = Utils.findRequiredViewAsType(view, R.id.rb_view, "field 'rbView'", RatingBar.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowCoachAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above turns any later unbind into an
        // exception.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.rbView = null;
        target.tvContent = null;
        target.tvCancel = null;
    }
}
