/*
 * Keeps the caller's list by reference, so changes to it show on the next refresh without any
 * copying. The activity serves the toast and navigation helpers, and the three-argument
 * constructor passes in index.
 */
package com.sx.tttyjs.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

/**
 * List adapter over the caller's own list; getView delegates to getXView.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Activity mActivity;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    protected int index;

    public MBaseAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.mActivity = activity;
    }

    public MBaseAdapter(List<T> list, Activity activity, int index) {
        this(list, activity);
        this.index = index;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift on insert or removal. For example, after row 0 is
        // removed, the old row 1 reports id 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getXView(position, convertView, parent);
    }

    public abstract View getXView(int position, View convertView, ViewGroup parent);

    public void ShowToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void jumpToActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void jumpToActivity(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
    }
}
