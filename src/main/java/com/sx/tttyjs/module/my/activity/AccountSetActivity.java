/*
 * Account settings screen with two rows. Tapping the phone row opens VerificationPhoneActivity and
 * tapping the password row opens ModifyPasswordActivity, both through jumpToActivity with false.
 */
package com.sx.tttyjs.module.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;

public class AccountSetActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_account_set;
    }

    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_set_password)
    RelativeLayout layoutSetPassword;

    @Override
    protected void initData() {
        initToobar("账号设置");
    }


    @OnClick({R.id.layout_phone, R.id.layout_set_password})
    public void onClick(View view) {
        // Only the two ids named in @OnClick reach this switch, so it needs no default branch.
        switch (view.getId()) {
            case R.id.layout_phone:
                jumpToActivity(VerificationPhoneActivity.class, false);
                break;

            case R.id.layout_set_password:
                jumpToActivity(ModifyPasswordActivity.class, false);
                break;
        }

    }
}
