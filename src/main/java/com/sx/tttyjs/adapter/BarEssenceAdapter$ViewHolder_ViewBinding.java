/*
 * Looks up each of the row's views by id under the given view and assigns it to the holder;
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 * Utils.findRequiredViewAsType throws, naming the field, if an id is missing or the view has
 * another type, so item_bar_essence must contain every id used here. unbind nulls the fields.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the 10 views of BarEssenceAdapter.ViewHolder by id and nulls them on unbind.
 */
public class BarEssenceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BarEssenceAdapter.ViewHolder target;

    @UiThread
    public BarEssenceAdapter$ViewHolder_ViewBinding(BarEssenceAdapter.ViewHolder target, View view) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvForum = Utils.findRequiredViewAsType(view, R.id.tv_forum, "field 'tvForum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        // layoutImg is the container whose first three children the adapter casts to ImageView.
        target.layoutImg = Utils.findRequiredViewAsType(view, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
        target.tvSee = Utils.findRequiredViewAsType(view, R.id.tv_see, "field 'tvSee'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(view, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarEssenceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind ends in the exception above.
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvForum = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.layoutImg = null;
        target.tvSee = null;
        target.tvComment = null;
        target.tvFabulous = null;
    }
}
