/*
 * Lists followed private coaches, each row showing an avatar, nickname, star rating, a
 * comma-joined line of specialty labels and a cancel control. getXView recycles rows through the
 * tagged ViewHolder and rebinds each view and the listener every time. Confirming the cancel
 * dialog passes the row position to the followCoachActivity of MyFollowActivity, so the hosting
 * activity must be a MyFollowActivity.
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
import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.FollowCoachBean;
import com.sx.tttyjs.module.my.activity.MyFollowActivity;
import com.sx.tttyjs.utils.GlideCircleTransform;

import java.util.List;

public class FollowCoachAdapter extends MBaseAdapter<FollowCoachBean> {
    public FollowCoachAdapter(List<FollowCoachBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_follow_coach, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar goes through GlideCircleTransform. The same icon is shown while loading and
        // when the load fails.
        Glide.with(mActivity)
                .load(list.get(position).getHeader())
                .dontAnimate()
                .transform(new GlideCircleTransform(mActivity))
                .placeholder(R.mipmap.ic_y_icon)
                .error(R.mipmap.ic_y_icon)
                .into(holder.ivIcon);
        holder.tvTitle.setText(list.get(position).getNickName());
        holder.rbView.setStar(list.get(position).getFraction());
        // Starting from an empty string means a null or empty label list leaves the content blank.
        // This also clears any text left from a recycled row.
        String labels = "";
        if (list.get(position).getLabelName() != null) {
            if (list.get(position).getLabelName().size() > 0) {
                // The prefix is added only when there is at least one label.
                labels = "擅长:";
            }
            for (int i = 0; i < list.get(position).getLabelName().size(); i++) {
                // Every label except the last gets a trailing comma. For example, ["A","B","C"]
                // gives "擅长:A,B,C", and a single label gives "擅长:A".
                if (i == list.get(position).getLabelName().size() - 1) {
                    labels = labels + list.get(position).getLabelName().get(i);
                } else {
                    labels = labels + list.get(position).getLabelName().get(i) + ",";
                }
            }
        }
        holder.tvContent.setText(labels);
        // The listener is replaced on every bind, so the captured position always refers to the
        // coach this row currently shows.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mActivity)
                        .setTitle("温馨提示")
                        .setMessage("是否取消关注私教教练?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cast requires mActivity to be a MyFollowActivity, or a
                                // ClassCastException is thrown. The dialog is dismissed before the
                                // follow call is made with the row position.
                                dialog.dismiss();
                                ((MyFollowActivity) mActivity).followCoachActivity.getPrivateCoachPrivateCoachFollow(position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        return convertView;
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter. ButterKnife.bind in the
     * constructor fills all five fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rb_view)
        RatingBar rbView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
