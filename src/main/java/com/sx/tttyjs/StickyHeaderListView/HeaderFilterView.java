/*
 * Inflates a list header that holds a FilterView, binds it and adds it to the ListView; the data
 * argument is ignored.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;

/**
 * Description：头部筛选分类的布局
 */
public class HeaderFilterView extends AbsHeaderView<Object> {
    @BindView(R.id.fake_filterView)
    FilterView fakeFilterView;

    public HeaderFilterView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(Object data, ListView listView) {
        View headerView = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, headerView);
        listView.addHeaderView(headerView);
    }

    /**
     * Returns the FilterView bound in getView; the field holds whatever ButterKnife.bind last
     * assigned.
     */
    public FilterView getFilterView() {
        return fakeFilterView;
    }
}
