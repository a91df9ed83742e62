/*
 * Shows a paged list of notifications (message type "2") with pull-to-refresh and load-more. The
 * page number p is shared by both gestures: refresh resets it to 1, load-more increments it, and a
 * rejected or failed request steps it back. Each successful page replaces the backing list if it
 * is page 1 and is appended otherwise. Load-more is enabled only after a full page arrives, and
 * onStopLoad ends whichever animation matches p.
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
import com.sx.tttyjs.adapter.NoticeAdapter;
import com.sx.tttyjs.afferent.MessageCenterAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.MessageCenterBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private NoticeAdapter noticeAdapter;
    private List<MessageCenterBean> messageCenterBeanList = new ArrayList<>();
    /**
     * The 1-based page being requested or last loaded.
     */
    private int p = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_notice2;
    }

    @Override
    protected void initData() {
        initToobar("通知");

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more starts off and is turned on only once a full page has arrived.
        layoutRefreshLayout.setEnableLoadmore(false);

        noticeAdapter = new NoticeAdapter(messageCenterBeanList, mActivity);
        lvView.setAdapter(noticeAdapter);

        // The first load starts 200 ms later rather than immediately. startRefresh fires
        // onRefresh, which loads page 1.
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
                p = 1;
                getUserMessageList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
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
        afferent.setType("2");
        apiService.getUserMessageList(afferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // A page shorter than Constants.page means there are no more pages.
                            // For example, with a page size of 10, a reply of 7 records turns
                            // load-more off, and a reply of 10 keeps it on.
                            if (data.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 clears the list first so a refresh does not duplicate rows;
                            // later pages are appended.
                            if (p == 1) {
                                messageCenterBeanList.clear();
                            }
                            messageCenterBeanList.addAll(JSONArray.parseArray(data.getJSONArray("records").toJSONString(), MessageCenterBean.class));
                            noticeAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // onStopLoad runs before p is stepped back so it still sees the
                            // requested page. If page 2 fails, the load-more spinner is finished,
                            // not the refresh.
                            onStopLoad();
                            // Undoes the increment from onLoadMore, and page 1 stays at 1. For
                            // example, if page 3 fails, p goes back to 2 and the next load-more
                            // asks for page 3 again.
                            p = p != 1 ? p - 1 : 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        p = p != 1 ? p - 1 : 1;
                    }

                    @Override
                    public void onCompleted() {
                        // On success this is the only place the spinner is stopped.
                        super.onCompleted();
                        onStopLoad();
                    }
                });
    }

    /**
     * Chooses the indicator to stop from p: page 1 means a pull-to-refresh is running, and any
     * later page means a load-more.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
