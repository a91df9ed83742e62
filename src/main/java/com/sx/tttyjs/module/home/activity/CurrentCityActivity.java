/*
 * Shows one city entry; tapping it closes the screen. If the launching intent carried a "type"
 * extra, it first posts a CurrencyEvent with the fixed city name and Constants.ChooseCityCode on
 * the default EventBus.
 */
package com.sx.tttyjs.module.home.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.utils.Constants;

import org.greenrobot.eventbus.EventBus;

//当前城市
public class CurrentCityActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;

    @Override
    protected int getContentView() {
        return R.layout.activity_current_city;
    }

    @Override
    protected void initData() {
        initToobar("当前城市");
    }

    @OnClick(R.id.tv_city)
    public void onClick() {
        // Any non-null "type" value counts, even an empty one. Without it the tap only closes the
        // screen and listeners get no event.
        if (getIntent().getStringExtra("type")!=null) {
            EventBus.getDefault().post(new CurrencyEvent<>("成都市", Constants.ChooseCityCode));
        }
        finish();
    }
}
