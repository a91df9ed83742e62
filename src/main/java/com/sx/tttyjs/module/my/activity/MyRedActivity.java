/*
 * Shows the user's red-packet records in a paged grid with pull-to-refresh, plus the current
 * balance. initData installs the refresh header and footer, turns load-more off, binds the adapter
 * and starts a refresh 200 ms later. Refresh sets page to 1 and load-more increments it before
 * getUserMyRedRecord runs. A successful reply shows the balance, replaces or extends the list, and
 * turns load-more on only after a full page. Failures end the indicator through onStopLoad and
 * then roll page back.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.MyRedAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.MyRedBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyRedActivity extends BaseToolbarActivity {
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyRedAdapter myRedAdapter;
    /**
     * One-based page number. Refresh resets it to 1, and a failure rolls it back but never below
     * 1.
     */
    private int page = 1;
    /**
     * The same list the adapter reads; replies change it in place and then call
     * notifyDataSetChanged.
     */
    private List<MyRedBean> myRedBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initToobar("我的红包");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        layoutRefreshLayout.setEnableLoadmore(false);

        myRedAdapter = new MyRedAdapter(myRedBeanList, mActivity);
        grView.setAdapter(myRedAdapter);
//      开启刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting the refresh leads to onRefresh, which loads page 1.
                layoutRefreshLayout.startRefresh();
            }
        }, 200);

    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getUserMyRedRecord();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A failed load is rolled back, so the next attempt asks for the same
                // page again.
                page++;
                getUserMyRedRecord();
            }
        });
    }


    /**
     * Requests the current page with page size Constants.page and an empty search condition.
     * Unlike the recommend screen, the returned subscription is not stored.
     */
    private void getUserMyRedRecord() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(page);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        apiService.getUserMyRedRecord(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject s) {
                        // Only code 1 is success; other codes show the server's msg.
                        if (s.getIntValue("code") == 1) {
                            // The balance comes from data.records, the same object that holds the
                            // record list.
                            tvMoney.setText("￥" + s.getJSONObject("data").getJSONObject("records").getString("balance"));
                            // 没有更多数据了
                            if (s.getJSONObject("data").getJSONObject("records").getJSONArray("list").size() < Constants.page) {
                                // With a page size of 10, 4 records turn load-more off. A full 10
                                // leaves it on for another request.
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // The first page replaces the list; later pages append to it.
                            if (page == 1) {
                                myRedBeanList.clear();
                            }
                            myRedBeanList.addAll(JSONArray.parseArray(s.getJSONObject("data").getJSONObject("records").getJSONArray("list").toJSONString(), MyRedBean.class));
                            myRedAdapter.notifyDataSetChanged();
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(s.getString("msg"));
                            // onStopLoad runs before page is rolled back, so it still picks the
                            // animation for the request that failed.
                            onStopLoad();
                            // For example, a failed page 2 returns to 1 and the next load-more
                            // requests page 2 again.
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the indicator after a successful reply as well.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // The indicator ends first, then page steps back, as in the failure
                        // branch.
                        page = page != 1 ? page - 1 : 1;
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    /**
     * Page 1 means a pull-down refresh is running; any higher page means a load-more.
     */
    private void onStopLoad() {
        if (page == 1)
            layoutRefreshLayout.finishRefreshing();
        else
            layoutRefreshLayout.finishLoadmore();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_my_red;
    }
}
