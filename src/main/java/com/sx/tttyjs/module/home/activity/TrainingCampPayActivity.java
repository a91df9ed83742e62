package com.sx.tttyjs.module.home.activity;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;

/**
 * 训练营报名: the toolbar with its title; the screen takes no data.
 */
public class TrainingCampPayActivity extends BaseToolbarActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_training_camp;
    }

    @Override
    protected void initData() {
        initToobar("训练营报名");
    }
}
