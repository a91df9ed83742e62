/*
 * Row views are looked up afresh on every call, with no caching.
 */
package com.sx.tttyjs.until;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Holder that looks the row's views up by id.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * Throws if viewId is missing from the row or is not an ImageView.
     */
    public void setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
    }
}
