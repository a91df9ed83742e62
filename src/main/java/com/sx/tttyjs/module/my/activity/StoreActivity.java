/*
 * Lists stores in a grid with pull-to-refresh and load-more paging. Each page is fetched by
 * getUserShopList using the location in App.lat and App.lng. The page counter p is shared by the
 * refresh listener, the request callbacks and onStopLoad: it decides whether a response replaces
 * or extends the list, and which loading indicator to stop. Tapping a store opens
 * StoreDetailsActivity, the right toolbar action opens MapActivity with the loaded list, and
 * getUserSetDefaultShop marks one store as default and moves it to the top.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sx.tttyjs.App;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.StoreAdapter;
import com.sx.tttyjs.afferent.UserShopListAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.StoreBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;

public class StoreActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * The adapter is given this list. The code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<StoreBean> storeBeanList = new ArrayList<>();
    private StoreAdapter storeAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_store;
    }

    /**
     * Current page, starting at 1: reset on refresh, raised on load-more, stepped back on a failure.
     */
    private int p = 1;


    @Override
    protected void initData() {
        initToobar("Demo门店", R.mipmap.ic_ditu, 0);

        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xFF745D5C);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView footerView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(footerView);
        // Load-more stays off until a full page arrives; the response handler then turns it on or
        // off.
        layoutRefreshLayout.setEnableLoadmore(false);
        storeAdapter = new StoreAdapter(storeBeanList, mActivity);
        grView.setAdapter(storeAdapter);

        // startRefresh is posted with a 200 ms delay. It fires onRefresh, which loads page 1.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                layoutRefreshLayout.startRefresh();
            }
        }, 200);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // The ArrayList goes through the Serializable overload of putExtra, so its elements must
        // be serializable for the extra to be written.
        startActivity(new Intent(mContext, MapActivity.class).putExtra("list", storeBeanList));
    }

    @Override
    public void setListener() {
        super.setListener();
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is concatenated into a String because StoreDetailsActivity reads it with
                // getStringExtra. That screen reads lat and lng with getDoubleExtra.
                startActivity(new Intent(mContext, StoreDetailsActivity.class).putExtra("id", "" + storeBeanList.get(position).getShopId())
                        .putExtra("title", storeBeanList.get(position).getShopName())
                        .putExtra("lat", storeBeanList.get(position).getPointLat())
                        .putExtra("lng", storeBeanList.get(position).getPointLng())
                );
            }
        });

        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so its response replaces the list.
                p = 1;
                getUserShopList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances p before the request. Failures step it back, so the same page
                // is requested again next time.
                p++;
                getUserShopList();
            }
        });
    }

    private void getUserShopList() {
        UserShopListAfferent afferent = new UserShopListAfferent();
        afferent.setPage(p);
        afferent.setPageSize(Constants.page);
        afferent.setSearchCondition("");
        afferent.setPointLat(App.lat);
        afferent.setPointLng(App.lng);
        mSubscription = apiService.getUserShopList(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            tvName.setText("成都共有" + jsonObject.getJSONObject("data").getIntValue("count") + "家M店");
                            // A page shorter than Constants.page means there are no further pages,
                            // so load-more is disabled. A full page leaves it on; if the next page
                            // then comes back empty, 0 records turn it off.
                            if (jsonObject.getJSONObject("data").getJSONArray("records").size() < Constants.page) {
                                layoutRefreshLayout.setEnableLoadmore(false);
                            } else {
                                layoutRefreshLayout.setEnableLoadmore(true);
                            }
                            // Page 1 replaces the list; later pages are appended to it.
                            if (p == 1) {
                                storeBeanList.clear();
                            }
                            // records is converted back to a JSON string and parsed into StoreBean
                            // objects.
                            storeBeanList.addAll(JSONArray.parseArray(jsonObject.getJSONObject("data").getJSONArray("records").toJSONString(), StoreBean.class));

                            storeAdapter.notifyDataSetChanged();
                            // The grid's scroll view stays hidden until a successful response
                            // arrives.
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                            // The indicator is stopped before p is stepped back, so a failed
                            // load-more still ends the load-more spinner rather than calling
                            // finishRefreshing.
                            onStopLoad();
                            // A failure on page 1 keeps p at 1. A failed load of page 3 returns p
                            // to 2.
                            p = p == 1 ? 1 : p - 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStopLoad();
                        p = p == 1 ? 1 : p - 1;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        onStopLoad();

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Chooses the indicator from p: page 1 comes from a refresh, and any later page from
     * load-more.
     */
    private void onStopLoad() {

        if (p == 1) {
            layoutRefreshLayout.finishRefreshing();
        } else {
            layoutRefreshLayout.finishLoadmore();
        }

    }

    /**
     * position must be a valid index into storeBeanList. The list is changed only when the server
     * returns code 1.
     */
    public void getUserSetDefaultShop(int position) {
        mSubscription = apiService.getUserSetDefaultShop(storeBeanList.get(position).getShopId())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Afterwards exactly one store has isDefault "1" and every other store
                            // has "2".
                            for (int i = 0; i < storeBeanList.size(); i++) {
                                if (position == i) {
                                    storeBeanList.get(i).setIsDefault("1");
                                } else {
                                    storeBeanList.get(i).setIsDefault("2");
                                }
                            }
                            // The chosen store moves to index 0 and the stores before it shift
                            // down by one. Picking position 3 of [A,B,C,D] gives [D,A,B,C].
                            StoreBean storeBean = storeBeanList.get(position);
                            storeBeanList.remove(position);
                            storeBeanList.add(0, storeBean);
                            storeAdapter.notifyDataSetChanged();
                            // Scrolls back to the top so the moved store is visible.
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }
                });
    }
}
