/*
 * Builds one followed-circle row per position, inflating once and reusing the tagged holder on
 * recycled views. Every bind resets all text, the button style and its click listener from the
 * current bean, so nothing from an earlier position survives recycling. A follow tap does not
 * change the bean here; it passes the position, this list's index and the wanted state to the host
 * activity.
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
import com.sx.tttyjs.bean.CircleBean;
import com.sx.tttyjs.module.bar.activity.CircleActivity;

import java.util.List;

/**
 * 门店/教练/爱好圈 list; index is the circle type (1=门店, 2=教练, 3=爱好). Store circles show their
 * address, the others their description. tvLook follows ("1") or unfollows ("2") through
 * CircleActivity.setFollwo.
 */
public class CircleAdapter extends MBaseAdapter<CircleBean> {

    public CircleAdapter(List<CircleBean> list, Activity activity, int index) {
        super(list, activity, index);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_follow_circle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CircleBean bean = list.get(position);
        // The application context keeps the load off the activity lifecycle, and one icon covers
        // both loading and failure.
        Glide.with(mActivity.getApplicationContext()).load(bean.getOverImg()).dontAnimate().centerCrop().placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(holder.ivIcon);
        holder.tvTitle.setText(bean.getTitle());
        // Only index 1 gets the address; any other value shows the description.
        holder.tvContent.setText(index == 1 ? bean.getAddress() : bean.getForumDescribe());
        holder.tvNumber.setText(bean.getNum() + "人");
        // Any value other than exactly "1", null included, reads as not followed.
        final boolean follow = "1".equals(bean.getIsFollow());
        holder.tvLook.setText(follow ? "取消关注" : "+关注");
        holder.tvLook.setBackgroundResource(follow ? R.drawable.drawoble_gray_c : R.drawable.drawoble_orange_c);
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CircleActivity) mActivity).setFollwo(position, index, follow ? "2" : "1");
            }
        });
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
