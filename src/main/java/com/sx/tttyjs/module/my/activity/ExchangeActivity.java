/*
 * Lets the user redeem a membership code. It shows an avatar and a name taken from the launching
 * Intent, collects a source, a city and a store chosen on other screens, and posts them with the
 * typed code to the server. The chosen values come back over EventBus: callbackData reads each
 * CurrencyEvent's what-code and fills the matching text view, and it keeps the store object so its
 * id can be sent. The subscription exists only between initData and onDestroy. A server code of 1
 * opens the success screen; any other code shows the server message.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.UserExchangeMemberAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.GlideCircleTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.layout_city)
    LinearLayout layoutCity;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Store chosen on the store screen, set only by callbackData. Only its shop id goes into the
     * request, while tvStore shows its name.
     */
    private StoreAllBean storeAllBean;
    @Override
    protected int getContentView() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        initToobar("兑换会员卡");

        // Glide loads the "url" extra into a circular avatar. Placeholder and error use the same
        // icon, so a missing or failing URL shows the default image.
        Glide.with(mContext.getApplicationContext()).load(getIntent().getStringExtra("url")).dontAnimate().transform(new GlideCircleTransform(mContext)).placeholder(R.mipmap.ic_y_icon).error(R.mipmap.ic_y_icon).into(ivIcon);
        tvName.setText(getIntent().getStringExtra("name"));
        // Pairs with unregister in onDestroy. Without it, callbackData never runs and the city,
        // source and store fields stay empty.
        EventBus.getDefault().register(this); //注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this destroyed activity, so no event can
        // reach views that are gone.
        EventBus.getDefault().unregister(this); //解注册
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        if (event.getWhat() == Constants.PayTrainingCode) {
            // The cast requires the PayTrainingCode payload to be a StoreAllBean; any other type
            // throws ClassCastException here.
            storeAllBean = (StoreAllBean) event.getMsg();
            tvStore.setText(storeAllBean.getShopName());
        } else if (event.getWhat() == Constants.ChooseCityCode) {
            tvCity.setText(event.getMsg().toString());
        } else if (event.getWhat() == Constants.SourceCode) {
            tvSource.setText(event.getMsg().toString());
        }
    }

    @OnClick({R.id.layout_city, R.id.layout_source, R.id.layout_store, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_city:
                // No activity result is read for this launch; the city text changes only when
                // callbackData receives a ChooseCityCode event.
                startActivity(new Intent(mContext, CurrentCityActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_source:
                jumpToActivity(SourceActivity.class, false);
                break;
            case R.id.layout_store:
                // The store comes back as a PayTrainingCode event handled in callbackData, not
                // through an activity result.
                startActivity(new Intent(mContext, com.sx.tttyjs.module.education.activity.StoreActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_complete:
                getUserExchangeMember();
                break;
        }
    }

    private void getUserExchangeMember() {
        // Fields are checked in the order source, code, city, store, and the method stops at the
        // first empty one. For example, with a source chosen but no code typed, only the "enter
        // the code" toast appears and no request is sent.
        if ("".equals(tvSource.getText().toString())) {
            ShowToast("请选择来源");
            return;
        }
        if ("".equals(edCode.getText().toString())) {
            ShowToast("请输入兑换码");
            return;
        }
        if ("".equals(tvCity.getText().toString())) {
            ShowToast("请选择城市");
            return;
        }
        if ("".equals(tvStore.getText().toString())) {
            ShowToast("请选择门店");
            return;
        }
        UserExchangeMemberAfferent exchangeMemberAfferent = new UserExchangeMemberAfferent();
        exchangeMemberAfferent.setCity(tvCity.getText().toString());
        exchangeMemberAfferent.setCode(edCode.getText().toString());
        // tvStore is written only in callbackData, right after storeAllBean is assigned, so a
        // non-empty tvStore from that path means storeAllBean holds the same store.
        exchangeMemberAfferent.setShopId(storeAllBean.getShopId());
        exchangeMemberAfferent.setSource(tvSource.getText().toString());
        // The request is kept in mSubscription. The io_main composition decides which threads the
        // call and the callback run on, so _onNext can touch views.
        mSubscription = apiService.getUserExchangeMember(exchangeMemberAfferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject o) {
                if (o.getIntValue("code") == 1) {
                    jumpToActivity(ExchangeSuccessActivity.class, true);
                } else {
                    ShowToast(o.getString("msg"));
                }
            }
        });
    }
}
