/*
 * This fragment lists the forums the user follows. It supports pull-to-refresh and paged loading.
 * A refresh 200 ms after setup loads page 1. Load-more asks for the next page. Each response
 * replaces the list on page 1 and appends on later pages. It turns load-more off when a page comes
 * back short. A tapped item opens that forum's details. getmBarFollow() sends an unfollow request
 * and drops the row on success.
 */
package com.sx.tttyjs.module.my.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.FollowCircleAdapter;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.FollowCircleBean;
import com.sx.tttyjs.module.bar.activity.CircleDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class FollowCircleActivity extends BaseFragment {

    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;

    private FollowCircleAdapter followCircleAdapter;
    /**
     * p is the 1-based page number of the next request; refresh resets it and load-more advances
     * it.
     */
    private int p = 1;

    private List<FollowCircleBean> followCircleBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        //刷新头部
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xFF745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        //刷新底部
        LoadingView loadingView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response shows a full page.
        layoutRefreshLayout.setEnableLoadmore(false); //加载更多是否开启

        followCircleAdapter = new FollowCircleAdapter(followCircleBeanList,getActivity());
        lvView.setAdapter(followCircleAdapter);

        // Starting the refresh after a short delay runs the onRefresh listener set in
        // setListener(), which makes the first request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        },200);
    }

    @Override
    public void setListener() {
        super.setListener();

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                p = 1;
                getUserMyFollowforum();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                p++;
                getUserMyFollowforum();
            }
        });

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The forum id is sent as a string extra, read from the same list the adapter
                // displays.
                startActivity(new Intent(getActivity(), CircleDetailsActivity.class).putExtra("id",""+followCircleBeanList.get(position).getForumId()));
            }
        });
    }

    private void getUserMyFollowforum() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");

        apiService.getUserMyFollowforum(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {

                            // A short page means there is nothing more, e.g. with a page size of
                            // 10, a page of 7 records disables load-more.
                            if (jsonObject.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }

                            // Only page 1 clears the list, so a refresh replaces the rows while
                            // load-more appends to them.
                            if (p == 1)
                                followCircleBeanList.clear();

                            followCircleBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), FollowCircleBean.class));
                            followCircleAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The indicator is stopped on completion, whatever the result code was.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        // onStopLoad() runs before the page is rolled back, so it still sees which
                        // indicator to stop; rolling back, e.g. from 3 to 2, makes the next
                        // load-more ask for the failed page again, while page 1 stays 1.
                        p = p == 1 ? 1 : p - 1;
                    }
                });
    }

    private void onStopLoad() {
        // Page 1 comes from pull-to-refresh, so the header stops; any later page stops the footer.
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    public void getmBarFollow(int position) {
        BarFollowAfferent afferent = new BarFollowAfferent();
        afferent.setForumId("" + followCircleBeanList.get(position).getForumId());
        // Type "2" is sent with the forum id; on a code 1 reply the row at position is removed
        // locally, with no reload.
        afferent.setType("2");

        apiService.getmBarFollow(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            followCircleBeanList.remove(position);
                            followCircleAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_follow_circle;
    }

}
