/*
 * Shows each course-reminder message in a recycled row holding its title, text and time, plus an
 * unread marker. Nothing is clickable and no state is kept beyond the list handed to the
 * constructor, so each row depends only on the bean at its position.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.MessageCenterBean;

import java.util.List;

/**
 * 课程提醒 messages: title, text, time, and "未读" while isRead is "2". Display only.
 */
public class CourseAdapter extends MBaseAdapter<MessageCenterBean> {

    public CourseAdapter(List<MessageCenterBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made only on first inflation and stored as the tag that recycled rows read
        // back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_course, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        holder.tvTime.setText(list.get(position).getAddTime());
        // Only exactly "2" shows the marker; "1", null or any other value hides it, so a recycled
        // row never keeps an old badge.
        holder.tvState.setVisibility("2".equals(list.get(position).getIsRead()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
