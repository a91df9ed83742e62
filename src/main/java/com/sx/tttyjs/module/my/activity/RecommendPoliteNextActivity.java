/*
 * Shows the invitation rules screen by setting the toolbar title and then requesting the rule from
 * the API. When the response code is 1, the data string is loaded as an image into ivBg with
 * Glide, with no fade animation.
 */
package com.sx.tttyjs.module.my.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

public class RecommendPoliteNextActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @Override
    protected void initData() {
        initToobar("邀请规则");
        getsearchInvitationRule();
    }

    private void getsearchInvitationRule() {
        // The request runs on the IO scheduler and delivers its result on the main thread, and the
        // subscription is kept in the inherited mSubscription field.
        mSubscription = apiService.getsearchInvitationRule().compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // Any other code leaves the image empty, and the Glide load is tied to
                            // the application context rather than the activity.
                            Glide.with(mActivity.getApplicationContext()).load(jsonObject.getString("data")).dontAnimate().into(ivBg);
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend_polite_next;
    }
}
