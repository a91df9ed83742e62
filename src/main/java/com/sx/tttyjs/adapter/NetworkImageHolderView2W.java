/*
 * Supplies banner pages: createView makes one center-cropped ImageView per holder, and UpdateUI
 * loads the banner image into it with Glide. UpdateUI therefore must follow createView on the same
 * instance.
 */
package com.sx.tttyjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.bean.HomeBannerBean;

/**
 * 轮播图页: one ImageView showing the banner's image.
 */
public class NetworkImageHolderView2W implements Holder<HomeBannerBean> {
    /**
     * The only view of this holder, null until createView runs.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerBean data) {
        Glide.with(context.getApplicationContext()).load(data.getBannerImg()).dontAnimate().centerCrop().into(imageView);
    }
}
