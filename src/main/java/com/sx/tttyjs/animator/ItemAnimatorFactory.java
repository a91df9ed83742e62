/*
 * Supplies RecyclerView item animators built on DefaultItemAnimator.
 */
package com.sx.tttyjs.animator;

import android.animation.ObjectAnimator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item animators for RecyclerViews.
 */
public class ItemAnimatorFactory {
    /**
     * Default animations, with added items also sliding in from the left.
     */
    public static RecyclerView.ItemAnimator slidein() {
        return new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                // The return value is passed on unchanged, so the pending default animations still
                // run.
                boolean run = super.animateAdd(holder);
                // Slides the row from minus its width to 0, e.g. from -1080 to 0 for a 1080-pixel
                // row. A row not yet measured has width 0 and does not move.
                ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_X, -holder.itemView.getWidth(), 0)
                        .setDuration(getAddDuration()).start();
                return run;
            }
        };
    }
}
