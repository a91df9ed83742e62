/*
 * Shows notices from MessageCenterBean items as rows of item_notice. Recycled rows are reused
 * through the ViewHolder held in each row's tag, and every field is rewritten for the current
 * item.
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
 * 通知: title, time and text of each notice; "未读" shows while isRead is "2".
 */
public class NoticeAdapter extends MBaseAdapter<MessageCenterBean> {

    public NoticeAdapter(List<MessageCenterBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvTime.setText(list.get(position).getAddTime());
        holder.tvContent.setText(list.get(position).getContent());
        // Visibility is set on every call in both directions, because a recycled row may still
        // show the label from an earlier unread notice. Any value other than "2", null included,
        // hides the label. The comparison is written so that a null isRead does not throw.
        holder.tvRead.setVisibility("2".equals(list.get(position).getIsRead()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
