/*
 * Builds rows of notes from any list whose items extend PostPublishBean, which lets
 * PostThumbsAdapter reuse this row layout for liked notes. Each call gets the row's ViewHolder,
 * either from the tag of a recycled row or by inflating item_post_publish and binding a new one.
 * It then rewrites every field from the bean at that position.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.PostPublishBean;
import com.sx.tttyjs.utils.GlideCircleTransform;

import java.util.List;

/**
 * 我的发布: the user's own notes: author, time, title, text, first image, circle and counts.
 */
public class PostPublishAdapter<T extends PostPublishBean> extends MBaseAdapter<T> {

    public PostPublishAdapter(List<T> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_post_publish, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items are read through the PostPublishBean type, so only its getters are used and
        // subtype fields never show.
        PostPublishBean bean = list.get(position);
        // The avatar passes through GlideCircleTransform with ic_y_icon as its placeholder and
        // error image, loaded via the application context.
        Glide.with(mActivity.getApplicationContext()).load(bean.getHeader()).dontAnimate().transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(holder.ivIcon);
        holder.tvName.setText(bean.getNickName());
        holder.tvTime.setText(bean.getAddTime());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        // A null or empty showImg hides the image. Otherwise only the first entry is loaded, with
        // ic_z_icon as fallback. Visibility is set either way because a recycled row may carry the
        // other state.
        if (bean.getShowImg() != null && bean.getShowImg().size() > 0) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(mActivity.getApplicationContext()).load(bean.getShowImg().get(0)).dontAnimate().centerCrop().placeholder(R.mipmap.ic_z_icon).error(R.mipmap.ic_z_icon).into(holder.ivImage);
        } else {
            holder.ivImage.setVisibility(View.GONE);
        }
        holder.tvForum.setText(bean.getForumName());
        // Each count follows a fixed label and a space, so a view count of 25 reads "浏览 25".
        holder.tvSee.setText("浏览 " + bean.getSeeNum());
        holder.tvFabulous.setText("点赞 " + bean.getFabulousNum());
        holder.tvComment.setText("评论 " + bean.getCommentNum());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_forum)
        TextView tvForum;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
