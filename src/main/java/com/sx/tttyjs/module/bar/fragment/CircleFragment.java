/*
 * Shows one tab of forums in a pull-to-refresh list, with the forum type taken from the "index"
 * argument, and opens a forum's details on tap. initData sets up the refresh header and footer,
 * binds the adapter to circleBeanList and starts a refresh after a short delay. The refresh
 * listener resets pag to 1 and load-more advances it, and both then call getmBarForumList. That
 * request replaces or appends to the shared list and turns load-more on or off, while onStopLoad
 * uses pag to decide which indicator to stop. getmBarFollow changes one item's follow state once
 * the server accepts it.
 */
package com.sx.tttyjs.module.bar.fragment;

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
import com.sx.tttyjs.adapter.CircleAdapter;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.BarForumListAfferent;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.bean.CircleBean;
import com.sx.tttyjs.module.bar.activity.CircleDetailsActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：圈子页面
 */

public class CircleFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    private CircleAdapter circleAdapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. A value of 1 means a full refresh and
     * anything above means load-more.
     */
    private int pag = 1;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(getActivity());
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more stays off until a page comes back full.
        layoutRefreshLayout.setEnableLoadmore(false);
        // The "index" argument must hold an integer string here or parseInt throws. The same
        // string is sent as the request type.
        circleAdapter = new CircleAdapter(circleBeanList, getActivity(), Integer.parseInt(getArguments().getString("index")));
        lvView.setAdapter(circleAdapter);
        // The first load comes from this delayed startRefresh, whose onRefresh callback requests
        // page 1.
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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pag = 1;
                getmBarForumList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is incremented before the request. onError or a failure code rolls it
                // back, so a failed load-more retries the same page.
                pag = pag + 1;
                getmBarForumList();
            }
        });

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The forum id goes to the details screen as a string extra under "id".
                startActivity(new Intent(getActivity(), CircleDetailsActivity.class)
                        .putExtra("id",circleBeanList.get(position).getForumId()+""));
            }
        });
    }

    /**
     * Fetches page pag of forums for this tab's type. On code 1, page 1 replaces the list and
     * later pages append; any other code shows the message and rolls a load-more's page back.
     */
    private void getmBarForumList() {
        // Asks for page pag with Constants.page items, the tab's type and an empty search
        // condition.
        BarForumListAfferent barForumListAfferent = new BarForumListAfferent();
        barForumListAfferent.setPage(pag);
        barForumListAfferent.setPageSize(Constants.page);
        barForumListAfferent.setType(getArguments().getString("index"));
        barForumListAfferent.setSearchCondition("");
        apiService.getmBarForumList(barForumListAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Fewer than Constants.page records marks the last page. For example,
                            // 7 records turns load-more off and 10 turns it back on.
                            if (jsonObject.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 clears the list first, so a refresh replaces the items
                            // instead of adding duplicates.
                            if (pag == 1) {
                                circleBeanList.clear();
                            }
                            circleBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), CircleBean.class));
                            circleAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            if (pag != 1) {
                                pag = pag - 1;
                            }
                        }
                    }

                    // Overridden with an empty body, so the base onStart does not run for this
                    // request.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // onStopLoad chooses which indicator to stop from pag, so a failure code,
                        // which rolls pag back, stops its indicator in _onNext first.
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is stopped before pag is rolled back because onStopLoad
                        // reads pag. A failed load of page 3 finishes load-more and leaves pag at
                        // 2.
                        super.onError(e);
                        onStopLoad();
                        if (pag != 1) {
                            pag = pag - 1;
                        }
                    }
                });
    }

    /**
     * Picks the indicator from pag: 1 finishes the pull-down refresh and any other value finishes
     * load-more. For that reason it must run before pag is rolled back.
     */
    private void onStopLoad() {
        if (pag == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Follows or unfollows the forum at position, with isfollow sent as the request type. Without
     * a token it opens login and sends nothing. On code 1 the item's isFollow takes the same value
     * and the list redraws; any other code shows the server message.
     */
    public void getmBarFollow(final int position, final String isfollow) {
        if (Constants.token.equals("")) {
            Utils.getLogin(getActivity());
            return;
        }
        BarFollowAfferent barFollowAfferent = new BarFollowAfferent();
        barFollowAfferent.setForumId(circleBeanList.get(position).getForumId()+"");
        barFollowAfferent.setType(isfollow);
        apiService.getmBarFollow(barFollowAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            circleBeanList.get(position).setIsFollow(isfollow);
                            circleAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
