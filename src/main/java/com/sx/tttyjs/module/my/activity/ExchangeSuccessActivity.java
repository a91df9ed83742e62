/*
 * Shows a fixed success layout after redemption and sets only the toolbar title.
 */
package com.sx.tttyjs.module.my.activity;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;

public class ExchangeSuccessActivity extends BaseToolbarActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initData() {
        initToobar("兑换会员卡");
    }
}
