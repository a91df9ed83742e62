package com.sx.tttyjs.module.home.activity;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;

/**
 * 训练营报名: a title and a fixed text.
 */
public class TrainingCampPayActivity extends BaseToolbarActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_training_camp_pay;
    }

    @Override
    protected void initData() {
        initToobar("训练营报名");
    }
}
