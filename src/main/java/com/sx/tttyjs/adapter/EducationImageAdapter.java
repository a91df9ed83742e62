/*
 * Shows a grid of images whose items are plain URL strings, one cell per list entry. Each bind
 * starts a fresh Glide load into the recycled cell, which replaces whatever that cell showed
 * before. A placeholder icon covers both the wait and a failed or unloadable URL.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;

import java.util.List;

/**
 * Image grid: one cell per image URL.
 */
public class EducationImageAdapter extends MBaseAdapter<String> {

    public EducationImageAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_education_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Center crop fills the cell, and dontAnimate skips the fade so recycled cells swap images
        // at once.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position)).dontAnimate().centerCrop().placeholder(R.mipmap.ic_z_icon).error(R.mipmap.ic_z_icon).into(holder.ivIcon);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
