/*
 * Shows the members of a forum, whose id is the "id" intent extra, in a ListView inside a
 * TwinklingRefreshLayout. Pull-to-refresh resets the page counter p to 1, and load-more increments
 * it. Both paths go through getmBarMemberList. A successful page 1 replaces the list, and later
 * pages are appended to groupBeanList, which the adapter displays. Load-more is turned on only
 * after a full page arrives. On error the counter is rolled back, and onStopLoad uses p to decide
 * which indicator to finish.
 */
package com.sx.tttyjs.module.bar.activity;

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
import com.sx.tttyjs.adapter.GroupAdapter;
import com.sx.tttyjs.afferent.BarMemberListAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.GroupBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员界面
 */
public class GroupActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private GroupAdapter groupAdapter;
    private List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * One-based page number of the most recent request. It is shared by the request builder, the
     * error rollback and onStopLoad.
     */
    private int p = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData() {
        initToobar("成员");
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until a response shows that another page may exist.
        layoutRefreshLayout.setEnableLoadmore(false);
        groupAdapter = new GroupAdapter(groupBeanList, mActivity);
        lvView.setAdapter(groupAdapter);
        // The first load is started by triggering the refresh animation, which calls onRefresh and
        // so fetches page 1.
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
                getmBarMemberList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                p++;
                getmBarMemberList();
            }
        });
    }

    /**
     * 成员列表
     */
    private void getmBarMemberList() {
        BarMemberListAfferent barMemberListAfferent = new BarMemberListAfferent();
        barMemberListAfferent.setPage(p);
        barMemberListAfferent.setPageSize(Constants.page);
        barMemberListAfferent.setSearchCondition("");
        // Integer.parseInt throws a NumberFormatException if the "id" extra is missing or not
        // numeric.
        barMemberListAfferent.setForumId(Integer.parseInt(getIntent().getStringExtra("id")));
        apiService.getmBarMemberList(barMemberListAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject jsonobj = jsonObject.getJSONObject("data").getJSONObject("records");
                            // A short page means there is no more data. For example, with a page
                            // size of 10, a page holding 7 members disables load-more, while one
                            // holding 10 enables it.
                            if (jsonobj.getJSONArray("memberList").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // On page 1 the list is cleared, and a first row is built from the
                            // header and nickName fields of records. That row sits ahead of the
                            // members parsed from memberList.
                            if (p == 1) {
                                groupBeanList.clear();
                                GroupBean groupBean = new GroupBean();
                                groupBean.setHeader(jsonobj.getString("header"));
                                groupBean.setNickName(jsonobj.getString("nickName"));
                                groupBeanList.add(groupBean);
                            }
                            groupBeanList.addAll(JSONArray.parseArray(jsonobj.getJSONArray("memberList").toJSONString(), GroupBean.class));
                            groupAdapter.notifyDataSetChanged();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The indicator is finished before p is rolled back, so a failed load-more
                        // still ends the load-more animation and not the refresh one.
                        onStopLoad();
                        // Undoes the increment from onLoadMore. For example, if page 3 fails, p
                        // goes back to 2 and the next load-more asks for page 3 again. Page 1
                        // stays at 1.
                        p = p == 1 ? 1 : p - 1;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }
                });
    }

    /**
     * A p of 1 means the request came from a refresh; any higher page came from load-more.
     */
    private void onStopLoad() {
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
