/*
 * Screen for changing the account's phone number. It checks the entered number, asks the server to
 * verify it and, on success, opens NewPhoneActivity. A separate button requests a verification
 * code for the number and locks itself behind a 60-second countdown. The countdown timer is the
 * state shared by setCountdown, the getCode callbacks and onDestroy. Server replies are JSON
 * objects whose code field is 1 on success; otherwise their msg text is shown as a toast.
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
import com.sx.tttyjs.utils.RegularUtil;

public class SetPhoneActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Created and started by setCountdown. getCode's failure paths cancel it and set it to null,
     * and onDestroy cancels it if it is still set.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getContentView() {
        return R.layout.activity_set_phone;
    }

    @Override
    protected void initData() {
        initToobar("修改手机号");
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        getUserVerifyPhone();
    }


    /**
     * The number's format is checked locally with RegularUtil.isMobileNO, so a malformed number
     * never reaches the server.
     */
    private void getUserVerifyPhone() {
        if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        mSubscription = apiService.getUserVerifyPhone(edPhone.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 means the number passed. Any other code shows the server's msg
                        // and keeps the user on this screen.
                        if (jsonObject.getIntValue("code") == 1) {
                            jumpToActivity(NewPhoneActivity.class, false);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * tv_next clicks also land here but match no case; only tv_code starts a code request.
     */
    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
        }
    }

    /**
     * The countdown starts before the request is sent, so the button is disabled at once and
     * repeated taps can't send more requests while one is pending. Both failure paths below undo
     * it.
     */
    private void getCode() {
        setCountdown();
        mSubscription = apiService.getEditPhoneCode(edPhone.getText().toString())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // On a rejected request, the countdown is stopped and the button's
                            // label and enabled state are restored so the user can retry
                            // immediately.
                            countDownTimer.cancel();
                            countDownTimer = null;
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    // Overridden with an empty body, so nothing extra runs when the subscription
                    // starts.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure resets the button the same way a rejected
                        // request does.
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
        // Runs 60000 ms in total with 1000 ms ticks. Each tick shows the whole seconds left, using
        // integer division: 42500 ms remaining shows "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时过程中显示的界面
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                //倒计时结束之后显示的界面
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null after a failed request and was never created if no code was requested.
        // Cancelling it here stops ticks from touching tvCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
