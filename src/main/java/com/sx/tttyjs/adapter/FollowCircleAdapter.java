/*
 * Lists the circles the user follows, each with a cover, title, description, member count and an
 * unfollow control. Rows are recycled through the ViewHolder kept in the view tag, and every bind
 * resets the texts, the image and the click listener. Confirming the unfollow dialog passes the
 * row position to the followCircleActivity of the host MyFollowActivity. This adapter therefore
 * only works inside that activity.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.sx.tttyjs.bean.FollowCircleBean;
import com.sx.tttyjs.module.my.activity.MyFollowActivity;

import java.util.List;

public class FollowCircleAdapter extends MBaseAdapter<FollowCircleBean> {
    public FollowCircleAdapter(List<FollowCircleBean> list, Activity activity) {
        super(list, activity);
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
        // This load sets no placeholder or error drawable, only centerCrop without animation.
        Glide.with(mActivity.getApplicationContext())
                .load(list.get(position).getOverImg())
                .dontAnimate()
                .centerCrop()
                .into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getForumDescribe());
        // num is concatenated with a person-count suffix, so 25 shows as "25人".
        holder.tvNumber.setText(list.get(position).getNum() + "人");
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the user confirms. The negative button has a null
                // listener, so it only closes the dialog.
                new AlertDialog.Builder(mActivity)
                        .setTitle("温馨提示")
                        .setMessage("是否取消关注该圈子?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cast throws ClassCastException unless mActivity is a
                                // MyFollowActivity. position is the value captured at bind time,
                                // and it stays current because the listener is replaced on every
                                // bind.
                                dialog.dismiss();
                                ((MyFollowActivity) mActivity).followCircleActivity.getmBarFollow(position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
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
