/*
 * Shows a fixed list of ImageViews as an endless carousel. The page count is reported as
 * Integer.MAX_VALUE, and each page position is mapped back to an image by its remainder.
 */
package com.sx.tttyjs.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 首页轮播适配器
 */

public class HeaderBannerAdapter extends PagerAdapter {

    private List<ImageView> ivList;
    /**
     * The number of images, which stays 0 if the list is null; instantiateItem divides by it, so
     * it must be above 0 before any page is created.
     */
    private int count;
    public HeaderBannerAdapter(List<ImageView> list) {
        this.ivList = list;
        if (this.ivList != null)
            count = ivList.size();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 images position 7 gives 7 % 3 = 1, which is the second image.
        int i = position % count;
        ImageView mIVBox = ivList.get(i);
        // One ImageView serves many positions and destroyItem never detaches it, so it is removed
        // before being added; adding a view that still has a parent throws.
        container.removeView(mIVBox);
        container.addView(mIVBox);
        return mIVBox;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //Do Nothing!
    }
}
