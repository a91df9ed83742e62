/*
 * Renders one row of a list that mixes course entries with date-header entries, and the layout
 * depends on the index value given to the constructor. getXView reuses the row's ViewHolder
 * through the view tag. It then shows either the course panel or a plain header text, depending on
 * whether nickName is null. For course rows, the address and date lines depend on courseType and
 * index. For index 1, the sign-in button is shown only around the course's start and end times.
 * Tapping it opens CaptureActivity with the item's courseType and udId.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.AllItemCurriculumBean;
import com.sx.tttyjs.utils.DateUtils;

import java.util.List;

public class CurriculumAdapter extends MBaseAdapter<AllItemCurriculumBean> {

    public CurriculumAdapter(List<AllItemCurriculumBean> list, Activity activity, int index) {
        super(list, activity, index);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered. Otherwise the stored holder is reused, so the visibilities set below overwrite
        // whatever the previous item left.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_curriculum, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null nickName marks a header entry that shows only its datePattern in tvTime. Any
        // non-null name, even an empty one, shows the course panel instead.
        if (list.get(position).getNickName() != null) {
            viewHolder.layoutBg.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.GONE);
            //课程封面
            Glide.with(mActivity.getApplicationContext()).load(list.get(position).getCoverImg()).centerCrop().dontAnimate().into(viewHolder.ivIcon);
            //课程名称·用户昵称
            viewHolder.tvTitle.setText(list.get(position).getCourseName() + "·" + list.get(position).getNickName());
            // Index 1: the address is shop-room for every courseType except "3", which shows the
            // shop alone.
            if (index == 1) {
                //预约地址
                if (!"3".equals(list.get(position).getCourseType())) {
                    viewHolder.tvAddress.setText(list.get(position).getShopName() + "-" + list.get(position).getRoomName());
                } else {
                    viewHolder.tvAddress.setText(list.get(position).getShopName());
                }
                //预约日期
                long StartTime = DateUtils.getTimeday(list.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                // Times are parsed with seconds and reformatted without them. Only the clock part
                // after the space is kept from the end time, so a course from 09:00 to 10:30 shows
                // as the start date and 09:00, then "-10:30". The end date itself is dropped.
                long EndTime = DateUtils.getTimeday(list.get(position).getEndTime(), "yyyy-MM-dd HH:mm:ss");
                String startTime = DateUtils.formatDate(StartTime, "yyyy-MM-dd HH:mm");
                String endTime = DateUtils.formatDate(EndTime, "yyyy-MM-dd HH:mm");
                String[] split = endTime.split(" ");
                viewHolder.tvDate.setText(startTime + "-" + split[1]);
            } else {
                // For other indices, courseType "3" shows hours taken over hours bought, for
                // example "4/10". Its date line is the datePattern, with the termTime expiry
                // appended only when index is 2.
                if ("3".equals(list.get(position).getCourseType())) {
                    //已上课时/已购课时
                    viewHolder.tvAddress.setText(list.get(position).getAlreadyHour() + "/" + list.get(position).getBuyHour());
                    //日期规则
                    if (index == 2) {
                        viewHolder.tvDate.setText(list.get(position).getDatePattern() + "   有效期至:" + list.get(position).getTermTime());
                    } else {
                        viewHolder.tvDate.setText(list.get(position).getDatePattern());
                    }
                } else {
                    //课程地址
                    viewHolder.tvAddress.setText(list.get(position).getShopName() + "-" + list.get(position).getRoomName());
                    /**
                     * 上课日期   起
                     */
                    long StartTime = DateUtils.getTimeday(list.get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    String startTime = DateUtils.formatDate(StartTime, "yyyy-MM-dd HH:mm");
                    /**
                     * 上课日期     止
                     */
                    long EndTime = DateUtils.getTimeday(list.get(position).getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    String endTime = DateUtils.formatDate(EndTime, "yyyy-MM-dd HH:mm");

                    String[] split = endTime.split(" ");

                    // Same start-to-end-time formatting as the index 1 branch.
                    viewHolder.tvDate.setText(startTime + "-" + split[1]);
                }
            }
            /**
             * 是否显示签到按钮   预约课程
             */
            if (index == 1) {
                try {
                    // The button is shown when compare_date(start, now) is at most 0 and
                    // compare_date(end, now) is at least 0.
                    if (DateUtils.compare_date(list.get(position).getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")) <= 0 && DateUtils.compare_date(list.get(position).getEndTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")) >= 0) {
                        viewHolder.tvSign.setVisibility(View.VISIBLE);
                    } else if (DateUtils.compare_date(list.get(position).getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")) == 1) {
                        //在未上课时    开始时间超过15分钟以内可以签到
                        Long timeDifference = Math.abs(DateUtils.getDistanceMinutes(list.get(position).getStartTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                        if (timeDifference <= 15) {
                            viewHolder.tvSign.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvSign.setVisibility(View.GONE);
                        }
                    } else {
                        //在已上课后     超过下课时间15分钟以内可以签到
                        Long timeDifference = Math.abs(DateUtils.getDistanceMinutes(list.get(position).getEndTime(), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                        if (timeDifference <= 15) {
                            viewHolder.tvSign.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvSign.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so tvSign keeps the visibility the recycled
                    // row already had.
                    e.printStackTrace();
                }
            } else if (index == 4 || index == 2) {
                // Indices 2 and 4 always hide the button. Indices other than 1, 2 and 4 leave its
                // visibility unchanged.
                viewHolder.tvSign.setVisibility(View.GONE);
            }
        } else {
            viewHolder.layoutBg.setVisibility(View.GONE);
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setText(list.get(position).getDatePattern());
        }
        // The listener is replaced on every bind, so a click reads the item at this row's current
        // position rather than one from an earlier use of the view.
        viewHolder.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, CaptureActivity.class).putExtra("type", list.get(position).getCourseType()).putExtra("udid", list.get(position).getUdId() + ""));
            }
        });
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * CurriculumAdapter$ViewHolder_ViewBinding, so field names and ids must match it.
     */
    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
