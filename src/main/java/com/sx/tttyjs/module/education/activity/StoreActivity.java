/*
 * Shows a list of stores and returns the tapped one to the caller through EventBus. With no "sid"
 * extra it loads every shop; with one it loads the shops returned for that sid. The caller's
 * "type" extra decides which event code carries the choice back. Both loaders refill the same list
 * the adapter already holds.
 */
package com.sx.tttyjs.module.education.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.StoreAllAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * The adapter keeps this instance, so responses must clear and refill it instead of replacing
     * it.
     */
    private List<StoreAllBean> storeAllBeanList = new ArrayList<>();
    private StoreAllAdapter storeAllAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_store2;
    }

    @Override
    protected void initData() {
        initToobar("支持门店");
        storeAllAdapter = new StoreAllAdapter(storeAllBeanList, mActivity);
        lvView.setAdapter(storeAllAdapter);
        // Only a missing "sid" picks the full list; an empty string still runs the search.
        if (getIntent().getStringExtra("sid") == null) {
            getAppGetShop();
        } else {
            getAppSearchCoachSchool();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "1" answers with PayTrainingCode and "3" with PayVipCode, each closing the
                // screen; with any other type a tap does nothing.
                if ("1".equals(getIntent().getStringExtra("type"))) {
                    EventBus.getDefault().post(new CurrencyEvent<>(storeAllBeanList.get(position), Constants.PayTrainingCode));
                    finish();
                } else if ("3".equals(getIntent().getStringExtra("type"))) {
                    EventBus.getDefault().post(new CurrencyEvent<>(storeAllBeanList.get(position), Constants.PayVipCode));
                    finish();
                }
            }
        });
    }

    /**
     * 获取所有门店
     */
    private void getAppGetShop() {
        mSubscription = apiService.getAppGetShop()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Clearing first makes a repeated load replace the rows rather than append
                        // to them.
                        storeAllBeanList.clear();
                        // Round-trips through a JSON string so fastjson maps each array element to
                        // a StoreAllBean.
                        storeAllBeanList.addAll(JSONObject.parseArray(jsonObject.getJSONArray("data").toJSONString(), StoreAllBean.class));
                        storeAllAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获得拥有传入教练学校的所有门店
     */
    private void getAppSearchCoachSchool() {
        mSubscription = apiService.getAppSearchCoachSchool(getIntent().getStringExtra("sid"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Same refill as getAppGetShop; only the request differs.
                        storeAllBeanList.clear();
                        storeAllBeanList.addAll(JSONObject.parseArray(jsonObject.getJSONArray("data").toJSONString(), StoreAllBean.class));
                        storeAllAdapter.notifyDataSetChanged();
                    }
                });
    }
}
