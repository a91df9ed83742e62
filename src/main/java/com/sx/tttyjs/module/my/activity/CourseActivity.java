/*
 * Course reminder list with pull-to-refresh and load-more. A refresh resets the page counter p to
 * 1, and a load-more increments it. Both then call getUserMessageList, which requests page p of
 * type "1" messages. Page 1 replaces the shared list and later pages are appended. The page size
 * decides whether load-more stays on. Every response ends the matching spinner in onStopLoad,
 * which uses p to tell a refresh from a load-more.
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
import com.sx.tttyjs.adapter.CourseAdapter;
import com.sx.tttyjs.afferent.MessageCenterAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.MessageCenterBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseToolbarActivity {
    private List<MessageCenterBean> messageCenterBeanList = new ArrayList<>();
    private CourseAdapter courseAdapter;

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * Page to request, starting at 1. onStopLoad also reads it to pick which spinner to stop.
     */
    private int p = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_course;
    }

    @Override
    protected void initData() {
        initToobar("课程提醒");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more stays off until a full page arrives.
        layoutRefreshLayout.setEnableLoadmore(false);

        courseAdapter = new CourseAdapter(messageCenterBeanList, mActivity);
        lvView.setAdapter(courseAdapter);
        // The refresh starts 200 ms later on a Handler instead of directly in initData, and it
        // triggers the first request through the refresh listener.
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
                // A refresh always starts over from page 1, and the response then clears the list.
                p = 1;
                getUserMessageList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // p is advanced before the request, and a failed load steps it back.
                p++;
                getUserMessageList();
            }
        });
    }

    private void getUserMessageList() {
        MessageCenterAfferent afferent = new MessageCenterAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setType("1");
        apiService.getUserMessageList(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject rootBean) {
                        if (rootBean.getIntValue("code") == 1) {
                            // A short page means there is nothing more to fetch. For example, if
                            // Constants.page were 10 and 7 records came back, load-more is
                            // switched off; 10 records would keep it on.
                            if (rootBean.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                //不足一页，没有更多数据可加载
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);

                            }
                            // Page 1 replaces the list so old entries are not duplicated after a
                            // refresh.
                            if (p == 1) {
                                messageCenterBeanList.clear();
                            }
                            messageCenterBeanList.addAll(JSONArray.parseArray(rootBean.getJSONObject("data").getJSONArray("records").toJSONString(), MessageCenterBean.class));
                            courseAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(rootBean.getString("msg"));
                            // onStopLoad runs before p is stepped back, so it still sees the page
                            // that failed and stops the matching spinner. A failed page 3 stops
                            // load-more and leaves p at 2.
                            onStopLoad();
                            p = p != 1 ? p - 1 : 1;
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same order as in _onNext: stop the spinner for the failed page, then
                        // step p back, without going below 1.
                        onStopLoad();
                        p = p != 1 ? p - 1 : 1;
                    }
                });

    }

    private void onStopLoad() {
        // Page 1 means the request came from a refresh; any higher page came from load-more.
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
