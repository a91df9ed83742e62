/*
 * Turns a list of MyRecommendBean items into rows of item_my_recommend. The bound ViewHolder is
 * kept as the row's tag, so a recycled row skips inflation and view lookup. Each call reloads the
 * avatar and rewrites the three texts, because a recycled row still holds the last item shown.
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
import com.sx.tttyjs.bean.MyRecommendBean;
import com.sx.tttyjs.utils.GlideCircleTransform;

import java.util.List;

/**
 * 我的推荐: one row per invited user (avatar, nickname, masked phone, sign-up time).
 */
public class MyRecommendAdapter extends MBaseAdapter<MyRecommendBean> {

    public MyRecommendAdapter(List<MyRecommendBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_my_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar goes through a GlideCircleTransform built anew for each row. It falls back to
        // ic_y_icon both while loading and when the load fails. Loading with the application
        // context keeps the request off the activity's lifecycle.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getHeader()).dontAnimate().transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(holder.ivIcon);
        holder.tvName.setText(list.get(position).getNickName());
        // The phone text is shown exactly as the bean returns it, and no masking happens here.
        holder.tvPhone.setText(list.get(position).getPhone());
        holder.tvTime.setText(list.get(position).getAddTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
