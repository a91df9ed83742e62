/*
 * Screen where the user picks a store and then redeems a member trial there. Tapping the store row
 * opens StoreActivity with type "1" and the incoming "sid" extra, and the chosen store comes back
 * as a CurrencyEvent on the EventBus, which fills storeAllBean and the store label. Tapping the
 * trial row needs a non-empty label, then sends the store's shop id through
 * getUserUseMemberCoupon. On code 1 that call closes SCouponActivity and this screen.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.module.education.activity.StoreActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//会员体验
public class MemberExperienceActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_stores)
    LinearLayout layoutStores;
    @BindView(R.id.layout_tiyan)
    RelativeLayout layoutTiyan;
    /**
     * Set only by callbackData. getUserUseMemberCoupon reads its shop id and relies on onClick
     * having seen a non-empty store label first.
     */
    private StoreAllBean storeAllBean=null;
    @Override
    protected void initData() {
        initToobar("会员体验");
        // Registering lets callbackData receive the store event posted while StoreActivity is
        // open; onDestroy unregisters.
        EventBus.getDefault().register(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Events with any other what code are ignored. The message is cast to StoreAllBean, so a
        // matching event must carry one.
        if (event.getWhat()== Constants.PayTrainingCode){
            storeAllBean= (StoreAllBean) event.getMsg();
            tvStore.setText(storeAllBean.getShopName());
        }
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_member_experience;
    }


    @OnClick({R.id.layout_stores, R.id.layout_tiyan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stores:
                startActivity(new Intent(mContext, StoreActivity.class).putExtra("type","1").putExtra("sid",getIntent().getStringExtra("sid")));
                break;
            case R.id.layout_tiyan:
                // An empty label means no store has been chosen yet, so the request is blocked and
                // a toast asks the user to pick a store.
                if ("".equals(tvStore.getText().toString())){
                    ShowToast("请选择门店");

                    return ;
                }
                getUserUseMemberCoupon();
                break;
        }
    }

    private void getUserUseMemberCoupon() {
        // The shop id goes to the server as a string, made by appending an empty string to it.
        mSubscription = apiService.getUserUseMemberCoupon(storeAllBean.getShopId()+"")
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        ShowToast(t.getString("msg"));
                        // The server's msg is shown whatever the code; only code 1 closes the
                        // coupon screen and this one.
                        if (t.getIntValue("code")==1){
                            ActivityUtil.finishActivity(SCouponActivity.class);
                            finish();
                        }
                    }
                });
    }
}
