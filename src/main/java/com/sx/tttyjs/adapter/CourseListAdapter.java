/*
 * Renders each course in the catalogue as a recycled row with cover, name, kind label and
 * introduction. The kind label is derived from a numeric code on the bean, all other text is
 * copied straight through, and the row has no click handling of its own.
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
import com.sx.tttyjs.bean.CourseListBean;

import java.util.List;

/**
 * 所有课程: cover, name, kind and introduction. Display only.
 */
public class CourseListAdapter extends MBaseAdapter<CourseListBean> {

    public CourseListAdapter(List<CourseListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated with a null parent, so the layout's root parameters are not applied against the
        // list.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_course_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cover loads use the application context and no placeholder.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getCoverImg()).centerCrop().dontAnimate().into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getCourseName());
        // The literals sit on the left of equals, so a null code ends at the empty label instead
        // of throwing. For example, "2" matches on the second test and "4" falls through all
        // three.
        String type = list.get(position).getCourseType();
        // 1=团体课, 2=特色课, 3=私教课
        holder.tvType.setText("1".equals(type) ? "团体课" : "2".equals(type) ? "特色课" : "3".equals(type) ? "私教课" : "");
        holder.tvContent.setText(list.get(position).getCourseIntroduce());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
