/*
 * Keeps every part of the essence row from its parent and changes only where a like goes: the row
 * position is handed to the search screen.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;

import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.module.bar.activity.BarSearchActivity;

import java.util.List;

/**
 * 搜索帖子适配器: the essence row, with the like sent to BarSearchActivity.
 */
public class BarEssenceSearchAdapter extends BarEssenceAdapter {

    public BarEssenceSearchAdapter(List<EssenceBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * The cast needs a BarSearchActivity host.
     */
    @Override
    protected void getmBarFabulousNote(int position) {
        ((BarSearchActivity) mActivity).getmBarFabulousNote(position);
    }
}
