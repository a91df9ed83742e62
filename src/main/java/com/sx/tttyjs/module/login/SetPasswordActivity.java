package com.sx.tttyjs.module.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.chaychan.viewlib.PowerfulEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.WeChatRegisterAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;

/**
 * 设置密码: the last step of binding WeChat to a new phone. The extras come from WxRegisterActivity;
 * the account is created with the password and then logged in as WxRegisterActivity does.
 */
public class SetPasswordActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_password)
    PowerfulEditText edPassword;
    @BindView(R.id.ed_confirm_password)
    PowerfulEditText edConfirmPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initBase() {
        isFitsSystemWindows = true;
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_back, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_complete:
                getWeChatRegister();
                break;
        }
    }

    private void getWeChatRegister() {
        if (edPassword.getText().toString().length() < 6 || edPassword.getText().toString().length() > 16) {
            ShowToast("密码为6~16位数组或者字母组成");
            return;
        }
        if (!edPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        WeChatRegisterAfferent afferent = new WeChatRegisterAfferent();
        afferent.setCode(getIntent().getStringExtra("code"));
        afferent.setAppOpenId(getIntent().getStringExtra("openId"));
        afferent.setOpenId("");
        afferent.setJpushId(JPushInterface.getRegistrationID(mContext));
        afferent.setHeader(getIntent().getStringExtra("header"));
        afferent.setNickName(getIntent().getStringExtra("nickName"));
        afferent.setPassword(edPassword.getText().toString());
        afferent.setPhone(getIntent().getStringExtra("phone"));
        afferent.setSex("男".equals(getIntent().getStringExtra("sex")) ? "1" : "2");
        mSubscription = apiService.getWeChatRegister(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        ShowToast(object.getString("msg"));
                        if (object.getIntValue("code") == 1) {
                            LoadingDialog.showDialog(mContext);
                            initLogIn(object.getString("data"));
                        }
                    }
                });
    }

    private void initLogIn(final String token) {
        if (EMClient.getInstance().isLoggedInBefore()) {
            LoadingDialog.closeDialog();
            toMain(token);
        } else
        EMClient.getInstance().login(getIntent().getStringExtra("phone"), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialog.closeDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toMain(token);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                LoadingDialog.closeDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowToast(message);
                    }
                });
            }
        });
    }

    private void toMain(String token) {
        Constants.token = token;
        spUtils.put("user", "password", edPassword.getText().toString());
        spUtils.put("user", "phone", getIntent().getStringExtra("phone"));
        ActivityUtil.finishActivity(LogInActivity.class);
        ActivityUtil.finishActivity(WxRegisterActivity.class);
        jumpToActivity(MainActivity.class, true);
    }
}
