/*
 * Fills one list row per group member with a section heading, a round avatar and the nickname.
 * getXView inflates a row only when there is nothing to recycle, and keeps the ViewHolder in the
 * row's tag so reused rows skip the view lookups. Position 0 carries the "圈主/管理员"
 * (owner/administrator) heading together with the permissions text, position 1 carries the "成员"
 * (members) heading, and every later row hides the heading.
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
import com.sx.tttyjs.bean.GroupBean;
import com.sx.tttyjs.utils.GlideCircleTransform;

import java.util.List;

/**
 * 圈组成员适配器
 */
public class GroupAdapter extends MBaseAdapter<GroupBean>{

    public GroupAdapter(List<GroupBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The holder goes into the tag, so a recycled row gets its views back with a single getTag
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_group, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset on every call because a recycled row may still show the heading or
        // permissions text left from another position.
        mHolder.tvTitle.setVisibility(View.VISIBLE);
        mHolder.tvPermissions.setVisibility(View.GONE);
        if (position == 0) {
            mHolder.tvTitle.setText("圈主/管理员");
            mHolder.tvPermissions.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mHolder.tvTitle.setText("成员");
        } else {
            mHolder.tvTitle.setVisibility(View.GONE);
        }
        // The same icon is shown while the header image loads and also when the load fails.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getHeader()).dontAnimate().transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(mHolder.ivIcon);
        mHolder.tvName.setText(list.get(position).getNickName());
        return convertView;
    }

    /**
     * Holds the row's views, which the constructor fills from the given row view through the
     * annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_permissions)
        TextView tvPermissions;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
