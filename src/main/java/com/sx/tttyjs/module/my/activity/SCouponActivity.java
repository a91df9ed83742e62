/*
 * Shows the user's valid coupons in a pull-to-refresh list and loads them from the server one page
 * at a time. initData sets up the refresh header, the load-more footer and the adapter, then
 * starts a refresh 200 ms later; that refresh reaches the server only through the listener
 * registered in setListener. A refresh resets page to 1 and a load-more advances it, and both call
 * getUserCourseCoupon. Its response either replaces or extends the shared list, and onStopLoad
 * then ends whichever animation matches the current page. The toolbar's right button opens the
 * expired-coupon screen.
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
import com.sx.tttyjs.adapter.SCouponAdapter;
import com.sx.tttyjs.afferent.UserMyCouponAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.SCouponBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：优惠券
 */

public class SCouponActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * One-based number of the page most recently requested. The refresh callbacks, the request and
     * onStopLoad all read it, and onStopLoad uses it to decide which animation to end.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so it is changed in place and the adapter is then
     * told to redraw, rather than the list being replaced.
     */
    private List<SCouponBean> sCouponBeanList = new ArrayList<>();
    private SCouponAdapter sCouponAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_scoupon;
    }

    @Override
    protected void initData() {
        initToobar("优惠券", "已失效", 0);
        //刷新
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        //加载更多
        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);
        sCouponAdapter = new SCouponAdapter(sCouponBeanList, mActivity);
        lvView.setAdapter(sCouponAdapter);
        // Handler() binds to the looper of the calling thread, so the refresh is posted after
        // initData returns. startRefresh runs the header animation and fires onRefresh, which
        // performs the first load.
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
        //已失效
        jumpToActivity(OverdueSCouponActivity.class, false);
    }

    @Override
    public void setListener() {
        super.setListener();
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1;
                getUserCourseCoupon();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, and the failure paths step it
                // back.
                page++;
                getUserCourseCoupon();
            }
        });
    }

    /**
     * 获取个人优惠券接口    1有效
     */
    private void getUserCourseCoupon() {
        UserMyCouponAfferent afferent = new UserMyCouponAfferent();
        afferent.setPage(page);
        // The page size is also the threshold that decides, in _onNext, whether more pages may
        // exist.
        afferent.setPageSize(Constants.page);
        afferent.setType(1);
        afferent.setSearchCondition("");
        mSubscription = apiService.getUserMyCoupon(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Suppose the page size were 10. A reply of 7 records means there is
                            // no next page, so load-more is turned off. Exactly 10 records keeps
                            // it on, even if the next page then comes back empty.
                            if (data.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Only the first page clears old rows. Later pages are appended below
                            // what is already shown.
                            if (page == 1)
                                sCouponBeanList.clear();
                            sCouponBeanList.addAll(JSONArray.parseArray(data.getJSONArray("records").toJSONString(), SCouponBean.class));
                            sCouponAdapter.notifyDataSetChanged();
                        } else {
                            // A non-1 code still arrives through _onNext, so the animation is
                            // stopped here and the page is stepped back. A failed page 3 becomes
                            // 2, so the next load-more asks for 3 again. Page 1 stays 1.
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            page = page != 1 ? page - 1 : 1;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // After a successful stream, the running refresh or load-more animation
                        // ends here.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onStopLoad runs before the rollback, so page still names the request
                        // that failed. A failed page 2 therefore closes the footer, not the
                        // header.
                        super.onError(e);
                        onStopLoad();
                        page = page != 1 ? page - 1 : 1;
                    }
                });
    }


    /**
     * 结束刷新或加载
     */
    private void onStopLoad() {
        // Page 1 can only come from a refresh. Any higher page came from load-more, so that footer
        // is the one to finish.
        if (page == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

}
