/*
 * Adds a header row that holds a PrivateFilterView to a ListView and gives callers access to that
 * view.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;

/**
 * 筛选项
 */
public class PrivateHeaderFilterView extends AbsHeaderView<Object> {

    @BindView(R.id.fake_filterView)
    PrivateFilterView fakeFilterView;

    public PrivateHeaderFilterView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(Object obj, ListView listView) {
        View headerView = mInflate.inflate(R.layout.private_header_filter_layout, listView, false);
        ButterKnife.bind(this, headerView);

        listView.addHeaderView(headerView);
    }

    /**
     * Returns null until getView has run and ButterKnife has bound the inflated layout.
     */
    public PrivateFilterView getFilterView() {
        return fakeFilterView;
    }
}
