/*
 * Logs in with a phone number and an SMS code. The code button validates the number, starts a
 * 60-second countdown that disables the button, then requests a code. A failed request, or a reply
 * whose code is not 1, cancels the countdown and restores the button. The login button validates
 * the number and the entered code, then posts them. On code 1 it finishes LogInActivity, stores
 * the token and phone, and opens MainActivity. countDownTimer is shared by the request callbacks,
 * the countdown and onDestroy.
 */
package com.sx.tttyjs.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.FastLoginAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.RegularUtil;
import com.sx.tttyjs.utils.SPUtils;

public class PhoneVerificationActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone_verification)
    TextView tvPhoneVerification;
    /**
     * Assigned in setCountdown and set back to null when a code request fails, so it may be null
     * by the time onDestroy runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_verification;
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

    @OnClick({R.id.layout_back, R.id.tv_code, R.id.tv_phone_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_phone_verification:
                getFastLogin();
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // Uses the same phone checks as the login button. The first failure shows a toast and
        // sends nothing.
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        }
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request is sent, so the button is already disabled while
        // the request is in flight. The callbacks below undo this on failure.
        setCountdown();
        apiService.getFastLoginCode(edPhone.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // A reply with a code other than 1 cancels the countdown, restores the
                            // red "get code" label and re-enables the button, then shows the
                            // server's msg.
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
                        // An error from the request goes through the same reset after the base
                        // handler runs, but shows no message of its own.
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
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left by
        // integer division; for example, 42300 ms remaining shows "42s". onFinish re-enables the
        // button and restores its red label.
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

    //验证码登录
    private void getFastLogin() {
        // Checks an empty phone, then the phone format, then an empty code. The code itself is
        // checked only for being non-empty before it is sent.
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
        FastLoginAfferent afferent = new FastLoginAfferent();
        afferent.setCode(edCode.getText().toString());
        afferent.setUsername(edPhone.getText().toString());
        mSubscription = apiService.getFastLogin(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server's msg is shown for every reply, whether it succeeds or not.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            // Finishes LogInActivity through ActivityUtil before storing the token
                            // and phone and opening MainActivity.
                            ActivityUtil.finishActivity(LogInActivity.class);
                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            SPUtils.put("user", "phone", edPhone.getText().toString());
                            jumpToActivity(MainActivity.class, true);

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null after a failed request. Otherwise it is cancelled here so onTick and
        // onFinish stop updating the views of the destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
