/*
 * Fills course rows with a cover image, course name, minimum hours, price per hour and an action
 * button. getXView reuses recycled rows through the ViewHolder kept in the view tag, and re-sets
 * all texts, the image and the button listener on every bind. The button branches on the course
 * name. The experience-course name gets its own label and, for a logged-in user, opens
 * CurriculumExperienceActivity with the course id and index. Any other course only shows a toast.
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
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.EducationDetailsBean;
import com.sx.tttyjs.module.education.activity.CurriculumExperienceActivity;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import java.util.List;

public class EducationDetailsItemAdapter extends MBaseAdapter<EducationDetailsBean> {
    /**
     * index is handed to the base class. It comes back as the "sid" extra when the experience
     * course is opened.
     */
    public EducationDetailsItemAdapter(List<EducationDetailsBean> list, Activity activity, int index) {
        super(list, activity, index);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        EducationDetailsItemAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_education_details_item, null);
            holder = new EducationDetailsItemAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EducationDetailsItemAdapter.ViewHolder) convertView.getTag();
        }
        Glide.with(mActivity)
                .load(list.get(position).getCoverImg())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_z_icon)
                .error(R.mipmap.ic_z_icon)
                .into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getCourseName());
        // Example: startHour 2 and price 150 show as "2课时起售" and "￥150/课时". Both values are
        // concatenated as they are, with no number formatting.
        holder.tvType.setText(list.get(position).getStartHour() + "课时起售");
        holder.tvMoney.setText("￥" + list.get(position).getPrice() + "/课时");
        // Putting the literal first means a null course name causes no NullPointerException; that
        // row simply takes the else branch.
        if ("私教体验课程".equals(list.get(position).getCourseName())) {
            holder.tvPay.setText("立即体验");
        } else {
            holder.tvPay.setText("到店预约");
        }
        // A new listener replaces the previous one on every bind, so the captured position always
        // matches the bean this row currently shows.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, not bind time, so a token set after the list was
                // drawn is still seen. When Constants.token equals the empty string, only
                // Utils.getLogin is called.
                if (Constants.token.equals("")) {
                    Utils.getLogin(mActivity);
                } else {
                    if ("私教体验课程".equals(list.get(position).getCourseName())) {
                        // Both extras are sent as strings. For example, pcId 12 and index 3 become
                        // "12" and "3".
                        mActivity.startActivity(new Intent(mActivity, CurriculumExperienceActivity.class)
                                .putExtra("id", list.get(position).getPcId() + "")
                                .putExtra("sid", index + ""));
                    }else {
                        ShowToast("请到店预约");
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.layout_course_bg)
        RelativeLayout layoutCourseBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
