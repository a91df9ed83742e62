/*
 * Recommend screen. A tap on layout_shar asks the server for the user's share URL. When the code
 * is 1, ShareUtil shares a fixed promotional text with that URL; any other code is toasted from
 * msg. A tap on tv_guizhe opens RecommendPoliteNextActivity.
 */
package com.sx.tttyjs.module.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ShareUtil;

/**
 * 推荐有礼: shares the user's invite link; the rule text opens the invitation rules.
 */
public class RecommendPoliteActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_shar)
    RelativeLayout layoutShar;
    @BindView(R.id.tv_guizhe)
    TextView tvGuizhe;

    @Override
    protected void initData() {
        initToobar("推荐有礼");
    }

    private void getUserShareUrl() {
        // Each tap sends a new request. The result arrives on the main thread, where ShareUtil is
        // created for this screen.
        mSubscription = apiService.getUserShareUrl()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject s) {
                        if (s.getIntValue("code") == 1) {
                            ShareUtil ru = new ShareUtil(mActivity);
                            ru.publishShare("7×24H营业，99/月，上百节操课任选。注册即送3天免费体验券和购卡优惠券。", s.getString("data"));
                        } else {
                            ShowToast(s.getString("msg"));
                        }
                    }
                });
    }

    @OnClick(R.id.layout_shar)
    public void onClick() {
        getUserShareUrl();
    }

    /**
     * layout_shar is listed here too, but the switch acts only on tv_guizhe; the share request
     * comes from onClick() with no arguments.
     */
    @OnClick({R.id.layout_shar, R.id.tv_guizhe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_guizhe:
                jumpToActivity(RecommendPoliteNextActivity.class, false);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend_polite;
    }
}
