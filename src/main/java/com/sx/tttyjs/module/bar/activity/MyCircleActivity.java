/*
 * Lists the circles returned by getmBarIndexForumList and lets the user pick one. Tapping a row
 * posts a CurrencyEvent that carries that BarMyBean with Constants.ChoiceCircleCode on the default
 * EventBus, then closes the screen. Paging follows the refresh-and-load-more pattern: barMyP is
 * reset to 1 on refresh and incremented on load-more. Page 1 replaces barMyBeanList, later pages
 * append to it, and failures roll the counter back. onStopLoad uses barMyP to pick which indicator
 * to finish.
 */
package com.sx.tttyjs.module.bar.activity;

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
import com.sx.tttyjs.adapter.MyCircleAdapter;
import com.sx.tttyjs.afferent.BarMyAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.BarMyBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCircleActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private List<BarMyBean> barMyBeanList = new ArrayList<>();
    private MyCircleAdapter myCircleAdapter;
    /**
     * One-based page of the latest request. It is read by the request builder, the rollbacks and
     * onStopLoad.
     */
    private int barMyP = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initData() {
        initToobar("我的圈子");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more stays off until the first response returns a full page.
        layoutRefreshLayout.setEnableLoadmore(false);
        myCircleAdapter = new MyCircleAdapter(barMyBeanList, mActivity);
        lvList.setAdapter(myCircleAdapter);
        // The first fetch runs through the refresh listener: startRefresh fires onRefresh, which
        // requests page 1.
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
                barMyP = 1;
                getmBarIndexForumList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                barMyP++;
                getmBarIndexForumList();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes barMyBeanList directly. This holds because the adapter was
                // built over that same list and the ListView adds no header rows.
                CurrencyEvent currencyEvent = new CurrencyEvent<>(barMyBeanList.get(position), Constants.ChoiceCircleCode);
                EventBus.getDefault().post(currencyEvent);
                finish();
            }
        });

    }

    /**
     * 我的圈子数据
     */
    private void getmBarIndexForumList() {
        BarMyAfferent barMyAfferent = new BarMyAfferent();
        barMyAfferent.setPageSize(Constants.page);
        barMyAfferent.setPage(barMyP);
        barMyAfferent.setSearchCondition("");
        apiService.getmBarIndexForumList(barMyAfferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject jsonobj = jsonObject.getJSONObject("data");
                            // Load-more is enabled only when records fills a page. For example,
                            // with a page size of 10, 10 records enable it and 4 disable it.
                            if (jsonobj.getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // A refresh replaces the list; later pages are appended.
                            if (barMyP == 1) {
                                barMyBeanList.clear();
                            }
                            barMyBeanList.addAll(JSONArray.parseArray(jsonobj.getJSONArray("records").toJSONString(), BarMyBean.class));
                            myCircleAdapter.notifyDataSetChanged();
                            // The hint appears only when the whole list is empty after the update.
                            // It tells the user they follow no circles and must follow one before
                            // posting.
                            if (barMyBeanList.size() == 0) {
                                ShowToast("您还没有关注任何圈子，只有关注了圈子才能发帖");
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // On a non-success code the indicator is stopped and the page is
                            // rolled back here, the same as on a network error.
                            onStopLoad();
                            barMyP = barMyP == 1 ? 1 : barMyP - 1;
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The indicator is stopped while barMyP still holds the failed page, so
                        // the matching animation is the one ended.
                        onStopLoad();
                        // For example, a failed page 4 sets barMyP back to 3, so the next
                        // load-more asks for page 4 again. Page 1 is never lowered.
                        barMyP = barMyP == 1 ? 1 : barMyP - 1;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }
                });
    }

    /**
     * A page of 1 means the request came from a refresh; any higher page came from load-more.
     */
    private void onStopLoad() {
        if (barMyP == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }
}
