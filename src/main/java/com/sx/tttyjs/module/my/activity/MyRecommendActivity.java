/*
 * Shows the user's recommendation records in a paged grid with pull-to-refresh, together with a
 * red-packet total and a coupon count. Tapping the share row fetches a share link from the server.
 * initData installs the refresh header and footer, turns load-more off, binds the adapter and
 * starts a refresh 200 ms later. Refresh sets page to 1 and load-more increments it. Both then
 * call getUserMyRecommend, whose reply replaces or extends the list and turns load-more on only
 * after a full page. Failed requests end the indicator through onStopLoad and then step page back.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.MyRecommendAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.MyRecommendBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.ShareUtil;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyRecommendActivity extends BaseToolbarActivity {
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coach)
    TextView tvCoach;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_shar)
    RelativeLayout layoutShar;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyRecommendAdapter myRecommendAdapter;
    /**
     * One-based page number sent with each request. Refresh resets it to 1, and a failure rolls it
     * back but never below 1.
     */
    private int page = 1;
    /**
     * Shared with the adapter, which holds this same list. Replies change it in place and then
     * call notifyDataSetChanged.
     */
    private List<MyRecommendBean> myRecommendBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initToobar("我的推荐");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more stays off until a reply brings a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        myRecommendAdapter = new MyRecommendAdapter(myRecommendBeanList, mActivity);
        grView.setAdapter(myRecommendAdapter);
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
                // A pull-down always reloads from the first page; the reply clears the list.
                page = 1;
                getUserMyRecommend();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // If this load fails, page steps back so the next load-more asks for the
                // same page again.
                page++;
                getUserMyRecommend();
            }
        });
    }


    /**
     * Sends the current page with page size Constants.page and an empty search condition. The
     * subscription is kept in mSubscription.
     */
    private void getUserMyRecommend() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(page);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        mSubscription = apiService.getUserMyRecommend(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject s) {
                        // Only code 1 counts as success; any other code shows the server's msg.
                        if (s.getIntValue("code") == 1) {
                            // 没有更多数据了
                            if (s.getJSONObject("data").getJSONObject("list").getJSONArray("records").size() < Constants.page) {
                                // With a page size of 10, a reply of 7 records turns load-more
                                // off. A reply of exactly 10 keeps it on, so the next load-more
                                // may return nothing.
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 replaces the list and later pages append to it.
                            if (page == 1) {
                                myRecommendBeanList.clear();
                            }
                            myRecommendBeanList.addAll(JSONArray.parseArray(s.getJSONObject("data").getJSONObject("list").getJSONArray("records").toJSONString(), MyRecommendBean.class));
                            myRecommendAdapter.notifyDataSetChanged();
                            // A missing redSum is shown as 0.
                            if (s.getJSONObject("data").getString("redSum") == null) {
                                tvMoney.setText("红包:0元");
                            } else {
                                tvMoney.setText("红包:" + s.getJSONObject("data").getString("redSum") + "元");
                            }
                            tvCoach.setText("优惠券:" + s.getJSONObject("data").getString("couponCount") + "张");
                            // The scroll view is made visible only here, on a successful reply.
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(s.getString("msg"));
                            // onStopLoad runs before the rollback so it still sees the failed page
                            // number and ends the matching animation.
                            onStopLoad();
                            // For example, a failed page 3 sets page to 2, so the next load-more
                            // asks for page 3 again. A failed page 1 stays at 1.
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the refresh or load-more indicator after a successful reply.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // Same order as the failure branch: the indicator ends first, then page
                        // steps back.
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

    /**
     * On code 1, the data string is published as the share link with fixed promotional text.
     * Otherwise the server's msg is shown.
     */
    private void getUserShareUrl() {
        mSubscription = apiService.getUserShareUrl()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject s) {
                        if (s.getIntValue("code") == 1) {
                            ShareUtil ru = new ShareUtil(mActivity);
                            ru.publishShare("7×24H营业，99/月，上百节操课任选。注册即送3天免费体验券和购卡优惠券。", s.getString("data"));
                        } else {
                            ShowToast(s.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Wired by the generated binding through a debouncing click listener.
     */
    @OnClick(R.id.layout_shar)
    public void onClick() {
        getUserShareUrl();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_recommend;
    }

}
