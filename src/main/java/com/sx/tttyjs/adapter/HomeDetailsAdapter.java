/*
 * Builds each course-comment row from a HomeDetailsBean, reusing the tagged holder on recycled
 * views. Besides the plain texts and the avatar, each bind sets the star value. It also gives the
 * flow layout a brand-new tag adapter over the comment's labels, so tags from a previous position
 * are replaced rather than merged. No click handling is attached.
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
import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.HomeDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 课程评价: avatar, nickname, time, stars, label tags and text of each comment.
 */
public class HomeDetailsAdapter extends MBaseAdapter<HomeDetailsBean> {

    public HomeDetailsAdapter(List<HomeDetailsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_details_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeDetailsBean bean = list.get(position);
        // The avatar's loading and failure states share one placeholder icon, and the request uses
        // the application context.
        Glide.with(mActivity.getApplicationContext()).load(bean.getHeader()).dontAnimate().placeholder(R.mipmap.ic_z_icon).error(R.mipmap.ic_z_icon).centerCrop().into(holder.ivIcon);
        holder.tvName.setText(bean.getNickName());
        holder.tvTime.setText(bean.getAddTime());
        holder.tvContent.setText(bean.getContent());
        // The bean's fraction is passed straight to the rating bar as its star value.
        holder.rbView.setStar(bean.getFraction());
        // A new TagAdapter is made on every bind, and the flow layout calls getView once per label
        // to build the chips.
        holder.layoutFl.setAdapter(new TagAdapter<String>(bean.getLabelName()) {
            @Override
            public View getView(FlowLayout parent, int i, String o) {
                // Each chip is a plain TextView made in code, with 15sp white text over the orange
                // drawable and no reuse between binds.
                TextView tv = new TextView(mActivity);
                tv.setTextSize(15f);
                tv.setText(o);
                tv.setTextColor(mActivity.getResources().getColor(R.color.withe));
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_orange));
                return tv;
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_fl)
        TagFlowLayout layoutFl;
        @BindView(R.id.rb_view)
        RatingBar rbView;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
