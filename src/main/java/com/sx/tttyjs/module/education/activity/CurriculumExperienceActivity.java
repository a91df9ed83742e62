/*
 * Books a private-coach trial. The user picks a store on a separate screen, and the choice comes
 * back as an EventBus event that fills storeAllBean and the store label; tapping the trial row
 * then places the order. The order uses the coach id from the "id" intent extra and fixed values
 * of one hour, item "1", and zero money, balance and coupon. On success it closes
 * EducationDetailsActivity and this screen, and on any other code it shows the server message.
 */
package com.sx.tttyjs.module.education.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：私教体验预约
 */

public class CurriculumExperienceActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_stores)
    LinearLayout layoutStores;
    @BindView(R.id.layout_tiyan)
    RelativeLayout layoutTiyan;

    /**
     * Null until a store event arrives. The order reads its shop id, and the click handler checks
     * the store label, which callbackData fills, before placing it.
     */
    private StoreAllBean storeAllBean = null;

    @Override
    protected void initData() {
        initToobar("私教体验");
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_curriculum_experience;
    }


    /**
     * Receives events of every code but acts only on Constants.PayTrainingCode, whose message is
     * cast to StoreAllBean; events with other codes are ignored.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<Object> currencyEvent) {
        //门店返回
        if (currencyEvent.getWhat() == Constants.PayTrainingCode) {
            storeAllBean = (StoreAllBean) currencyEvent.getMsg();
            tvStore.setText(storeAllBean.getShopName());
        }
    }

    @OnClick({R.id.layout_stores, R.id.layout_tiyan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stores:
                // Opens the store picker with type "1". The pick comes back through callbackData
                // rather than as an activity result.
                startActivity(new Intent(mContext, StoreActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.layout_tiyan:
                // An empty store label means no store has been picked yet, so no order is sent.
                if ("".equals(tvStore.getText().toString())) {
                    ShowToast("请选择门店");
                    return;
                }
                getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder();
                break;
        }
    }

    private void getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder() {
        PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent = new PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent();
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setShopId(storeAllBean.getShopId());
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setBalance(0);
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setBuyHour(1);
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setBuyItem("1");
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setCouponId(0);
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setMoney(0);
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setPayType("");
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setRedBalance(0);
        // The "id" extra must be an integer string, or parseInt throws before the request is sent.
        privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent.setPcId(Integer.parseInt(getIntent().getStringExtra("id")));
        mSubscription = apiService.getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder(privateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("购买成功");
                            // Closes the details screen as well as this one, so the user does not
                            // land back on it after buying.
                            ActivityUtil.finishActivity(EducationDetailsActivity.class);
                            finish();
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }
}
