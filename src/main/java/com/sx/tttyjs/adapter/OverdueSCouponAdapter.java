/*
 * Shows expired coupons in the item_s_coupon row layout. The grey colours and the expired icon are
 * applied only when a row is first inflated, and recycled rows keep them. Every row therefore
 * looks expired, while each call rewrites only the four texts.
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

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.SCouponBean;

import java.util.List;

/**
 * 已失效优惠劵: the coupon row greyed out with the expired icon and no "use" button.
 */
public class OverdueSCouponAdapter extends MBaseAdapter<SCouponBean> {

    public OverdueSCouponAdapter(List<SCouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_s_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Skipping this styling on recycled rows works only while nothing below changes the
            // colours or the icon. Any later change there would need resetting on every call.
            holder.tvContent.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
            holder.ivIcon.setImageResource(R.mipmap.shixiao);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        // The end time follows the fixed label "有效期至:", and the amount is followed by "元", so an
        // amount of 10 reads as 10 followed by 元.
        holder.tvTime.setText("有效期至:" + list.get(position).getEndTime());
        holder.tvMoney.setText(list.get(position).getMoney() + "元");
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
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
