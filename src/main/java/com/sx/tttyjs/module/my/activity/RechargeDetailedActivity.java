/*
 * Paged list of the user's recharge records. initData sets up the pull-to-refresh layout and the
 * adapter over recordsConsumptionBeanList, then starts a refresh. Refresh and load-more both set
 * the page p and call getUserRechargeRecord. A response replaces the list on page 1 and appends to
 * it on later pages, then tells the adapter to redraw. p is shared by the request and by
 * onStopLoad, which uses it to pick which spinner to stop, so p must still hold the page being
 * loaded when onStopLoad runs.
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
import com.sx.tttyjs.adapter.RecordsConsumptionAdapter;
import com.sx.tttyjs.afferent.UserMyFollowforumAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.RecordsConsumptionBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

//充值明细
public class RechargeDetailedActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private RecordsConsumptionAdapter recordsConsumptionAdapter;

    private List<RecordsConsumptionBean> recordsConsumptionBeanList = new ArrayList<>();

    /**
     * The page being requested, counted from 1.
     */
    private int p = 1;

    @Override
    protected void initData() {
        initToobar("充值明细");

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(bottomView);
        // Load-more starts off; each successful response turns it on only when its page came back
        // full.
        layoutRefreshLayout.setEnableLoadmore(false);

        recordsConsumptionAdapter = new RecordsConsumptionAdapter(recordsConsumptionBeanList, mActivity);
        lvView.setAdapter(recordsConsumptionAdapter);
        // After 200 ms the refresh is started in code, which fires onRefresh and so loads page 1.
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
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh always goes back to the first page.
                p = 1;
                getUserRechargeRecord();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                p++;
                getUserRechargeRecord();
            }
        });
    }

    private void getUserRechargeRecord() {
        UserMyFollowforumAfferent afferent = new UserMyFollowforumAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        // Results are delivered on the main thread, so the callbacks may touch the list and the
        // views.
        apiService.getUserRechargeRecord(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError closes the loading dialog and toasts the kind of error.
                        super.onError(e);
                        onStopLoad();
                        // onStopLoad runs before this rollback, while p still names the failed
                        // page. For example, if page 3 fails, finishLoadmore is called, then p
                        // drops to 2, so the next load-more asks for page 3 again. A failed first
                        // page keeps p at 1.
                        p = p == 1 ? 1 : (p - 1);
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONArray records = jsonObject.getJSONObject("data").getJSONArray("records");
                            // With a page size of 10, a page of 10 records leaves load-more on. A
                            // page of 7 records is the last one, so load-more is turned off.
                            layoutRefreshLayout.setEnableLoadmore(records.size() >= Constants.page);
                            if (p == 1) {
                                // Only a first page replaces what is shown. This is the list that
                                // was given to the adapter, so it is cleared in place.
                                recordsConsumptionBeanList.clear();
                            }
                            // A recharge record has no title; the row shows a fixed one.
                            for (RecordsConsumptionBean bean : JSONArray.parseArray(records.toJSONString(), RecordsConsumptionBean.class)) {
                                bean.setTitle("余额充值");
                                recordsConsumptionBeanList.add(bean);
                            }
                            recordsConsumptionAdapter.notifyDataSetChanged();
                        } else {
                            // Any code other than 1 is reported with the server's msg.
                            ShowToast(jsonObject.getString("msg"));
                            onStopLoad();
                            p = p == 1 ? 1 : (p - 1);
                        }
                    }

                    // Overriding onStart with an empty body keeps RxSubscriber's loading dialog
                    // from appearing; the refresh header and footer show progress instead.
                    @Override
                    public void onStart() {
                    }
                });
    }

    private void onStopLoad() {
        // p == 1 means a refresh is running; any larger p means a load-more.
        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_records_consumption;
    }
}
