/*
 * Shows a paged list of the user's expired coupons (type 2 in the coupon request) with
 * pull-to-refresh and load-more. Refresh resets the page p to 1 and load-more increments it. A
 * rejected or failed request moves p back so the same page is asked for next time. Page 1 replaces
 * the backing list and later pages are appended. A short page turns load-more off.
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
import com.sx.tttyjs.adapter.OverdueSCouponAdapter;
import com.sx.tttyjs.afferent.UserMyCouponAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.SCouponBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class OverdueSCouponActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * The 1-based page being requested or last loaded, shared by the refresh and load-more paths.
     */
    private int p = 1;
    private List<SCouponBean> sCouponBeanList = new ArrayList<>();
    private OverdueSCouponAdapter sCouponAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_scoupon;
    }

    @Override
    protected void initData() {
        initToobar("已失效优惠劵");

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);

        sCouponAdapter = new OverdueSCouponAdapter(sCouponBeanList, mActivity);
        lvView.setAdapter(sCouponAdapter);

        // The first refresh is posted with a 200 ms delay; it triggers onRefresh, which loads page
        // 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                p = 1;
                getUserCourseCoupon();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                p++;
                getUserCourseCoupon();
            }
        });
    }

    private void getUserCourseCoupon() {
        UserMyCouponAfferent afferent = new UserMyCouponAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setType(2);
        afferent.setSearchCondition("");
        // The subscription is stored in mSubscription, unlike the notice list's request.
        mSubscription = apiService.getUserMyCoupon(afferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Fewer records than Constants.page marks the last page. For example,
                            // with a page size of 10, a reply of 4 disables load-more.
                            if (data.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // A refresh clears the old rows so page 1 is not shown twice; later
                            // pages extend the list.
                            if (p == 1) {
                                sCouponBeanList.clear();
                            }
                            sCouponBeanList.addAll(JSONArray.parseArray(data.getJSONArray("records").toJSONString(), SCouponBean.class));
                            sCouponAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // The spinner is stopped while p still holds the failed page, so the
                            // right indicator is finished.
                            onStopLoad();
                            p = p != 1 ? p - 1 : 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // Steps p back one page, never below 1. For example, if page 2 fails, p
                        // returns to 1 and the next load-more retries page 2.
                        p = p != 1 ? p - 1 : 1;
                    }

                    @Override
                    public void onCompleted() {
                        // A successful response stops the spinner only here.
                        super.onCompleted();
                        onStopLoad();
                    }
                });
    }

    /**
     * Page 1 means the refresh header is active and any later page means the load-more footer, so
     * the matching one is finished.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
