/*
 * Renders coupon rows showing title, content, expiry date and amount, and always hides layoutUse.
 * When the hosting activity's intent carries both a "type" and an "id" extra, the row whose cardId
 * matches id is drawn in text_color with ic_coupon. Every other row is drawn in gray_normal with
 * shixiao. Without both extras, colors and icon stay as the layout or a recycled row left them.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.EducationCouponBean;

import java.util.List;

public class EducationCouponAdapter extends MBaseAdapter<EducationCouponBean> {

    public EducationCouponAdapter(List<EducationCouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_s_coupon, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // layoutUse is hidden for every row, whatever the intent extras are.
        viewHolder.layoutUse.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(list.get(position).getTitle());
        viewHolder.tvContent.setText(list.get(position).getContent());
        viewHolder.tvTime.setText("有效期至:" + list.get(position).getEndTime());
        // The amount gets a "元" suffix, so 50 shows as "50元".
        viewHolder.tvMoney.setText(list.get(position).getMoney() + "元");
        // The extras are read from the activity's intent on every bind, so the highlighted coupon
        // follows whatever intent the activity holds at that moment.
        if (mActivity.getIntent().getStringExtra("type") != null && mActivity.getIntent().getStringExtra("id") != null) {
            Log.e("======", list.get(position).getCardId() + "====" + mActivity.getIntent().getStringExtra("id"));
            // cardId is turned into a string so that it can be compared with the string extra: 12
            // matches "12", but not "012".
            if (("" + list.get(position).getCardId()).equals(mActivity.getIntent().getStringExtra("id"))) {
                viewHolder.tvContent.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                viewHolder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                // Both branches set all three text colors and the icon, so a recycled row never
                // keeps the previous coupon's look while the extras are present.
                viewHolder.ivIcon.setImageResource(R.mipmap.ic_coupon);
            } else {
                viewHolder.tvContent.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
                viewHolder.tvTime.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
                viewHolder.tvMoney.setTextColor(mActivity.getResources().getColor(R.color.gray_normal));
                viewHolder.ivIcon.setImageResource(R.mipmap.shixiao);
            }
        }
        return convertView;
    }

    class ViewHolder {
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
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        /**
         * ButterKnife.bind fills these fields through
         * EducationCouponAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
