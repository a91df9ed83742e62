/*
 * Fills list rows that each show one user evaluation: avatar, nickname, time, content text, star
 * rating and a row of label chips. getXView inflates a row only when no recycled view is passed
 * in, and keeps the row's ViewHolder in the view's tag. It then rebinds all six views from the
 * bean at that position, so values from a reused row are overwritten. The list and mActivity it
 * reads are inherited from MBaseAdapter.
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
import com.sx.tttyjs.bean.EducationDetailsEvaluateBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class EducationDetailsEvaluateAdapter extends MBaseAdapter<EducationDetailsEvaluateBean> {

    public EducationDetailsEvaluateAdapter(List<EducationDetailsEvaluateBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. Otherwise the tag set here
        // on first inflate returns the holder, so the views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_details_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same icon shows while loading and when the load fails. dontAnimate stops a fade when
        // a recycled row switches images.
        Glide.with(mActivity.getApplicationContext())
                .load(list.get(position).getHeader())
                .dontAnimate()
                .placeholder(R.mipmap.ic_z_icon)
                .error(R.mipmap.ic_z_icon)
                .centerCrop()
                .into(holder.ivIcon);
        holder.tvName.setText(list.get(position).getNickName());
        holder.tvTime.setText(list.get(position).getAddTime());
        holder.tvContent.setText(list.get(position).getContent());
        holder.rbView.setStar(list.get(position).getFraction());
        // A new TagAdapter is built on every bind from the bean's label list. The flow layout then
        // shows one white-on-orange text chip per label.
        holder.layoutFl.setAdapter(new TagAdapter<String>(list.get(position).getLabelName()) {
            @Override
            public View getView(FlowLayout parent, int i, String o) {
                // Chip i takes its text from index i of the same label list given to TagAdapter,
                // not from the o argument. Text size is 15.
                TextView tv = new TextView(mActivity);
                tv.setTextSize(15f);
                tv.setText(list.get(position).getLabelName().get(i));
                tv.setTextColor(mActivity.getResources().getColor(R.color.withe));
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.drawoble_orange));
                return tv;
            }
        });
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind in the constructor.
     */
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
