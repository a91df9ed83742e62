package com.sx.tttyjs.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.chaychan.viewlib.PowerfulEditText;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.RegisterAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.RegularUtil;
import com.sx.tttyjs.utils.SPUtils;

import rx.Observable;

/**
 * 注册: phone, SMS code and password; a successful registration logs in as the password login does.
 */
public class RegisterActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_password)
    PowerfulEditText edPassword;
    @BindView(R.id.ed_confirm_password)
    PowerfulEditText edConfirmPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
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

    @OnClick({R.id.layout_back, R.id.tv_code, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_register:
                getRegistered();
                break;
        }
    }

    //获取验证码
    private void getCode() {
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        setCountdown();
        codeRequest(edPhone.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            tvCode.setTextColor(getResources().getColor(R.color.red));
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        countDownTimer.cancel();
                        countDownTimer = null;
                        tvCode.setEnabled(true);
                        tvCode.setTextColor(getResources().getColor(R.color.red));
                        tvCode.setText("获取验证码");
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    //倒计时
    private void setCountdown() {
        tvCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setTextColor(getResources().getColor(R.color.gray_normal));
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setTextColor(getResources().getColor(R.color.red));
                tvCode.setText("获取验证码");
            }
        }.start();
    }

    //注册
    private void getRegistered() {
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        if (edCode.getText().toString().equals("")) {
            ShowToast("请输入验证码");
            return;
        }
        if (edPassword.getText().toString().length() < 6 || edPassword.getText().toString().length() > 16) {
            ShowToast(passwordName() + "为6~16位数组或者字母组成");
            return;
        }
        if (!edPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        submit(edPhone.getText().toString(), edCode.getText().toString(), edPassword.getText().toString());
    }

    protected Observable<JSONObject> codeRequest(String phone) {
        return apiService.getRegisteredCode(phone);
    }

    protected String passwordName() {
        return "密码";
    }

    protected void submit(final String phone, String code, final String password) {
        RegisterAfferent afferent = new RegisterAfferent();
        afferent.setPhone(phone);
        afferent.setCode(code);
        afferent.setPassword(password);
        afferent.setJpushId(JPushInterface.getRegistrationID(mContext));
        mSubscription = apiService.getRegistered(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            ActivityUtil.finishActivity(LogInActivity.class);
                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            SPUtils.put("user", "phone", phone);
                            SPUtils.put("user", "password", password);
                            jumpToActivity(MainActivity.class, true);
                        }
                    }
                });
    }
}
