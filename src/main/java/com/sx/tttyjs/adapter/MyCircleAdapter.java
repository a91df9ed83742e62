/*
 * Builds each row of a followed-circle list from BarMyBean items. A recycled row reuses the
 * ViewHolder stored in its tag, and ButterKnife fills the holder's fields through
 * MyCircleAdapter$ViewHolder_ViewBinding.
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
import com.sx.tttyjs.bean.BarMyBean;

import java.util.List;

/**
 * 我的圈子: cover, name, description and member count of each followed circle. Display only.
 */
public class MyCircleAdapter extends MBaseAdapter<BarMyBean> {

    public MyCircleAdapter(List<BarMyBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_follow_circle, null);
            holder = new ViewHolder(convertView);
            // The look label is hidden only at inflation, and nothing below shows it again, so
            // recycled rows keep it hidden.
            holder.tvLook.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call because a recycled row still shows the previous
        // item. The application context keeps the Glide request off the activity's lifecycle, and
        // ic_y_icon is shown both while loading and after a failed load.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getOverImg()).dontAnimate().centerCrop().placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getForumName());
        holder.tvContent.setText(list.get(position).getForumDescribe());
        // A count of 12 reads as "12人".
        holder.tvNumber.setText(list.get(position).getNum() + "人");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_look)
        TextView tvLook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
