/*
 * Attaches the six views of a comment-row holder on construction and nulls them on unbind: an
 * image, three texts, a tag flow layout and a rating bar. The held target doubles as a one-shot
 * guard.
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
import com.zhy.view.flowlayout.TagFlowLayout;
import com.sx.tttyjs.R;

/**
 * Binds the 6 views of HomeDetailsAdapter.ViewHolder by id and nulls them on unbind.
 */
public class HomeDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeDetailsAdapter.ViewHolder target;

    @UiThread
    public HomeDetailsAdapter$ViewHolder_ViewBinding(HomeDetailsAdapter.ViewHolder target, View view) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The tag layout and rating bar come from separate view libraries, so the row layout must
        // declare those exact classes under these ids.
        target.layoutFl = Utils.findRequiredViewAsType(view, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
        target.rbView = Utils.findRequiredViewAsType(view, R.id.rb_view, "field 'rbView'", RatingBar.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDetailsAdapter.ViewHolder target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, in the same order.
        target.ivIcon = null;
        target.tvName = null;
        target.tvTime = null;
        target.layoutFl = null;
        target.rbView = null;
        target.tvContent = null;
    }
}
