/*
 * Same essence row as its parent; only the like is redirected, passing the row position to the
 * circle details screen that hosts the list.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;

import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.module.bar.activity.CircleDetailsActivity;

import java.util.List;

/**
 * 圈子帖子适配器: the essence row, with the like sent to CircleDetailsActivity.
 */
public class CircleBarEssenceAdapter extends BarEssenceAdapter {

    public CircleBarEssenceAdapter(List<EssenceBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Requires a CircleDetailsActivity host.
     */
    @Override
    protected void getmBarFabulousNote(int position) {
        ((CircleDetailsActivity) mActivity).getmBarFabulousNote(position);
    }
}
