/*
 * Renders each coupon of an SCouponBean list as a row with title, content, expiry date and amount,
 * reusing row views through a ViewHolder kept in the view's tag. Only rows whose couponType is the
 * string 3 show the use button. Clicking it opens MemberExperienceActivity through the inherited
 * jumpToActivity.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.SCouponBean;
import com.sx.tttyjs.module.my.activity.MemberExperienceActivity;

import java.util.List;

/**
 * 优惠券 (valid). Card and private-coach coupons are picked when paying; a membership experience
 * coupon (couponType "3") is used here through MemberExperienceActivity.
 */
public class SCouponAdapter extends MBaseAdapter<SCouponBean> {

    public SCouponAdapter(List<SCouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_s_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        // Expiry and amount are appended to fixed labels as given, e.g. money 20 shows 20元; no
        // date formatting happens here.
        holder.tvTime.setText("有效期至:" + list.get(position).getEndTime());
        holder.tvMoney.setText(list.get(position).getMoney() + "元");
        // Comparing on the literal keeps a null couponType on the hidden branch instead of
        // throwing.
        if ("3".equals(list.get(position).getCouponType())) {
            holder.layoutUse.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind; it does not capture the position, so every
            // type-3 row opens the same screen.
            holder.layoutUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToActivity(MemberExperienceActivity.class);
                }
            });
        } else {
            // The recycled view may have been a type-3 row; hiding the button is enough, since its
            // old listener can no longer be clicked.
            holder.layoutUse.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.layout_use)
        LinearLayout layoutUse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
