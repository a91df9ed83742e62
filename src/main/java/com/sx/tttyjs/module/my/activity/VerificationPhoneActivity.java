/*
 * Lets the user confirm the current phone number before changing it. The stored number is shown.
 * "Get code" asks the server to text a code and starts a 60-second countdown that locks the
 * button. "Next" sends the phone and the entered code for checking. When the server answers with
 * code 1, NewPhoneActivity opens. Any other answer shows the server's msg.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.SPUtils;

public class VerificationPhoneActivity extends BaseToolbarActivity {


    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        initToobar("修改手机号");
        // SPUtils.get returns an Object, so toString() is needed; with no stored phone the default
        // "" is shown.
        edPhone.setText(SPUtils.get("user","phone","").toString());
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_next:
                // An empty code never reaches the server; only the hint toast appears.
                if (edCode.getText().toString().equals("")) {
                    ShowToast("请填写验证码");
                    return;
                }
                getVerifyPhone();
                break;
        }
    }

    private void getVerifyPhone() {

        // The subscription is stored in mSubscription, unlike the code request below, so the base
        // class can reach this request.
        mSubscription = apiService.getVerifyPhone(edPhone.getText().toString(), edCode.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server reports success as code == 1 inside the JSON body, not
                        // through the HTTP status, so any other code is treated as a failure with
                        // a message.
                        if (jsonObject.getIntValue("code") == 1){
                            jumpToActivity(NewPhoneActivity.class, false);
                        }else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The countdown starts before the request is sent, so the button is disabled at once and a
        // second tap cannot send a duplicate request.
        setCountdown();

        apiService.getEditOldPhoneCode(edPhone.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    // Overriding onStart with an empty body replaces whatever the inherited
                    // RxSubscriber does at subscription start.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // On a rejected request the timer is stopped and the button restored,
                            // so the user can retry right away instead of waiting out 60 seconds.
                            countDownTimer.cancel();
                            countDownTimer = null;
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The inherited error handling runs first, then the button is unlocked the
                        // same way as for a rejected request.
                        super.onError(e);
                        countDownTimer.cancel();
                        countDownTimer = null;
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                    }
                });
    }

    private void setCountdown() {
        tvCode.setEnabled(false);
        // The timer runs 60000 ms and ticks every 1000 ms; each tick shows whole seconds left by
        // integer division, e.g. 42500 ms left shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_verification_phone;
    }

}
