/*
 * Base for header views built from one entity: fillView returns false for null, otherwise stores
 * the entity in mEntity, passes it with the ListView to the subclass's getView and returns true.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

public abstract class  AbsHeaderView<T>  {
    protected T mEntity;
    protected Activity mActivity;
    protected LayoutInflater mInflate;
    protected abstract void  getView(T entity, ListView listView);
    public AbsHeaderView(Activity mActivity) {
        this.mActivity = mActivity;
        this.mInflate = LayoutInflater.from(mActivity);
    }
    public boolean fillView(T entity,ListView listView) {
        if(entity==null){
            return false;
        }
        mEntity=entity;
        getView(entity,listView);
        return true;
    }

}
