/*
 * Fills the seven view fields of PostCommentAdapter.ViewHolder from a comment row and nulls them
 * on unbind. The avatar and the note's image are ImageViews, and the rest are TextViews.
 * ButterKnife.bind in the holder finds this class by the holder's name.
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

public class PostCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostCommentAdapter.ViewHolder target;

  @UiThread
  public PostCommentAdapter$ViewHolder_ViewBinding(PostCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_image must be in the layout even for comments on notes without images, because the
    // adapter hides it rather than leaving it out. A missing id throws here.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForum = Utils.findRequiredViewAsType(source, R.id.tv_forum, "field 'tvForum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvForum = null;
  }
}
