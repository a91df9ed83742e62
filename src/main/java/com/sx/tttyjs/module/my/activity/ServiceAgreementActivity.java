/*
 * Menu of three service agreements. Tapping a row opens TextActivity with a "type" extra of "1",
 * "2" or "3", and that value tells the shared text screen which agreement to show.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sx.tttyjs.R;
import com.sx.tttyjs.TextActivity;
import com.sx.tttyjs.base.BaseToolbarActivity;

/**
 * @describe： 服务协议
 */

public class ServiceAgreementActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.layout_training)
    RelativeLayout layoutTraining;
    @BindView(R.id.layout_camp)
    RelativeLayout layoutCamp;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initData() {
        initToobar("服务协议");
    }

    @OnClick({R.id.layout_vip, R.id.layout_training, R.id.layout_camp})
    public void onClick(View view) {
        // Only the three row ids are routed here by the click binding. Any other id falls through
        // the switch and does nothing.
        switch (view.getId()) {
            case R.id.layout_vip:
                //vip服务协议
                startActivity(new Intent(mContext, TextActivity.class).putExtra("type", "1"));
                break;
            case R.id.layout_training:
                //培训服务协议
                startActivity(new Intent(mContext, TextActivity.class).putExtra("type", "2"));
                break;
            case R.id.layout_camp:
                //夏令营服务协议
                startActivity(new Intent(mContext, TextActivity.class).putExtra("type", "3"));
                break;
        }
    }
}
