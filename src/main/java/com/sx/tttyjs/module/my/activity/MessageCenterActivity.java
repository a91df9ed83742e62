/*
 * Message center screen with two rows: the notice row opens NoticeActivity and the course row
 * opens CourseActivity, both through jumpToActivity with false.
 */
package com.sx.tttyjs.module.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;

public class MessageCenterActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_notice)
    RelativeLayout layoutNotice;
    @BindView(R.id.layout_course)
    RelativeLayout layoutCourse;

    @Override
    protected void initData() {
        initToobar("消息中心");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_center;
    }

    @OnClick({R.id.layout_notice,R.id.layout_course})
    public void onClick(View view) {
        // Both ids reach this switch through the binding class; any other view id falls through
        // with no action.
        switch (view.getId()){
            case R.id.layout_notice:
                jumpToActivity(NoticeActivity.class,false);
                break;
            case R.id.layout_course:
                jumpToActivity(CourseActivity.class,false);
                break;
        }
    }
}
