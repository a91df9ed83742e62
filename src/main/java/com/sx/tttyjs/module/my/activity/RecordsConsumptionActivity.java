/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initData installs the header and footer views and the adapter over a shared list, then starts a
 * refresh that fires onRefresh and loads page 1. Refresh resets the page to 1 and load-more
 * advances it, and both go through getUserAccount. The response replaces the list on page 1,
 * appends on later pages, and turns load-more on only after a full page. onStopLoad uses the
 * current page to decide which spinner to stop.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.Handler;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.RecordsConsumptionAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.RecordsConsumptionBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

//消费记录
public class RecordsConsumptionActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private RecordsConsumptionAdapter recordsConsumptionAdapter;

    /**
     * The adapter holds this same list, so it is only changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<RecordsConsumptionBean> recordsConsumptionBeanList = new ArrayList<>();

    /**
     * One-based page number sent with each request, which also decides whether onStopLoad ends a
     * refresh or a load-more.
     */
    private int p = 1;

    @Override
    protected void initData() {
        initToobar("消费记录");

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more stays off until a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        recordsConsumptionAdapter = new RecordsConsumptionAdapter(recordsConsumptionBeanList, mActivity);
        lvView.setAdapter(recordsConsumptionAdapter);
        // About 200 ms after setup, the refresh is started on the main thread and fetches the
        // first page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear the list before adding rows.
                p = 1;
                getUserAccount();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // p moves ahead before the request; a failed load steps it back.
                p++;
                getUserAccount();
            }
        });

    }

    private void getUserAccount() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        // An empty search condition is sent with every request.
        afferent.setSearchCondition("");
        apiService.getUserAccount(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The spinner is stopped before p is stepped back, so a failed load-more
                        // ends the footer and not the header.
                        onStopLoad();
                        // Steps back one page except on page 1, so a failed request for page 3
                        // leaves p at 2 and the next load-more asks for page 3 again.
                        p = p == 1 ? 1 : (p - 1);
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // With a page size of 10, a reply of 7 records turns load-more off,
                            // while exactly 10 keeps it on even if the next page turns out empty.
                            if (jsonObject.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            if (p == 1) {
                                recordsConsumptionBeanList.clear();
                            }
                            // The records array is written back to a JSON string and parsed into
                            // beans.
                            recordsConsumptionBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), RecordsConsumptionBean.class));
                            recordsConsumptionAdapter.notifyDataSetChanged();
                        } else {
                            // A code other than 1 shows the server message, stops the spinner and
                            // undoes the page advance, the same as a network error.
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            p = p == 1 ? 1 : (p - 1);
                        }
                    }

                    // The refresh layout shows its own progress, so the default start handling is skipped
                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Page 1 ends the pull-to-refresh header, and any later page ends the load-more footer.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_records_consumption;
    }
}
