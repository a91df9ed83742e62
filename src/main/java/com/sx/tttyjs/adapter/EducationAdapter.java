/*
 * Renders person entries in which a userId of 0 marks a spacer row. Its nickName holds a number
 * passed to SizeUtils as the height of layoutBg, and no content is shown. Other entries show a
 * circular avatar, a star rating, the nickname and the dot-joined labels inside layoutBj. Tapping
 * that panel opens EducationDetailsActivity with the userId as the string extra "id". Holders are
 * reused through the row tag.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.EducationBean;
import com.sx.tttyjs.module.education.activity.EducationDetailsActivity;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.utils.SizeUtils;

import java.util.List;

public class EducationAdapter extends MBaseAdapter<EducationBean> {

    public EducationAdapter(List<EducationBean> list, Activity activity) {
        super(list, activity);
    }


    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_education, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (list.get(position).getUserId() != 0) {
            // ic_y_icon is shown while the avatar loads and also when loading fails.
            Glide.with(mActivity.getApplicationContext()).load(list.get(position).getHeader()).dontAnimate().transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(viewHolder.ivIcon);
            // The fraction goes through its string form into a float, so it must print as a number
            // or parseFloat throws.
            viewHolder.rbView.setStar(Float.parseFloat(list.get(position).getFraction() + ""));
            //用户昵称
            viewHolder.tvTitle.setText(list.get(position).getNickName());
            //标签
            if (list.get(position).getLabelName() != null) {
                // Labels are joined with "·" and no trailing separator, so [A, B, C] gives
                // "A·B·C". An empty list leaves just the "擅长:" prefix, and a null list clears the
                // text.
                String title = "";
                for (int i = 0; i < list.get(position).getLabelName().size(); i++) {
                    if (list.get(position).getLabelName().size() - 1 == i) {
                        title = title + list.get(position).getLabelName().get(i);
                    } else {
                        title = title + list.get(position).getLabelName().get(i) + "·";
                    }
                }
                viewHolder.tvContent.setText("擅长:" + title);
            } else {
                viewHolder.tvContent.setText("");
            }
            // Each branch sets both panels' visibility because a recycled row may have shown the
            // other kind of entry.
            viewHolder.layoutBj.setVisibility(View.VISIBLE);
            viewHolder.layoutBg.setVisibility(View.GONE);
        } else {
            viewHolder.layoutBj.setVisibility(View.GONE);
            viewHolder.layoutBg.setVisibility(View.VISIBLE);
            // For spacer rows, nickName must parse as an int, or a NumberFormatException is
            // thrown.
            new SizeUtils(mActivity).setLayoutSizeHeight(viewHolder.layoutBg, Integer.parseInt(list.get(position).getNickName()));
        }
        // On spacer rows layoutBj is GONE, so this listener receives no taps there.
        viewHolder.layoutBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EducationDetailsActivity.class);
                intent.putExtra("id", list.get(position).getUserId() + "");
                jumpToActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rb_view)
        RatingBar rbView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.layout_bj)
        RelativeLayout layoutBj;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        /**
         * ButterKnife.bind fills these fields through EducationAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
