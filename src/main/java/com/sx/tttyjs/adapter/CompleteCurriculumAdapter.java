/*
 * Turns each completed-course bean into a row with cover, title, venue, a time span and an
 * evaluate button. The time span comes from parsing the bean's full timestamps through DateUtils
 * and printing them in shorter patterns. Visibility and the click listener are set on every bind,
 * so recycled rows never keep an earlier course's button state or target.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.sx.tttyjs.bean.CompleteItemCurriculumBean;
import com.sx.tttyjs.module.my.activity.MyEvaluateActivity;
import com.sx.tttyjs.utils.DateUtils;

import java.util.List;

/**
 * 已完成课程. "评价" (shown until the course is commented, isComment "1") opens MyEvaluateActivity with
 * the row's bean as "list".
 */
public class CompleteCurriculumAdapter extends MBaseAdapter<CompleteItemCurriculumBean> {

    public CompleteCurriculumAdapter(List<CompleteItemCurriculumBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_complete_curriculum, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CompleteItemCurriculumBean bean = list.get(position);
        // Loaded with the application context, so the request is not bound to the activity
        // lifecycle.
        Glide.with(mActivity.getApplicationContext()).load(bean.getCoverImg()).centerCrop().dontAnimate().into(holder.ivIcon);
        // Course name A and nick name B give "A·B".
        holder.tvTitle.setText(bean.getCourseName() + "·" + bean.getNickName());
        // private courses ("3") have no room
        holder.tvAddress.setText("3".equals(bean.getCourseType()) ? bean.getShopName() : bean.getShopName() + "-" + bean.getRoomName());
        // Both strings are read with the seconds pattern, but the start keeps its date while the
        // end keeps only the clock. For example, 09:00:00 to 10:30:00 shows as the start date with
        // 09:00, followed by -10:30.
        String start = DateUtils.formatDate(DateUtils.getTimeday(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm");
        String end = DateUtils.formatDate(DateUtils.getTimeday(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        holder.tvDate.setText(start + "-" + end);
        // Any isComment other than "1", null included, keeps the button visible.
        holder.tvEvaluate.setVisibility("1".equals(bean.getIsComment()) ? View.GONE : View.VISIBLE);
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the bean as an extra requires its type to be Serializable or Parcelable.
                jumpToActivity(new Intent(mActivity, MyEvaluateActivity.class).putExtra("list", bean));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
