/*
 * Changes the signed-in account's phone number. The user enters a new number, requests a
 * verification code for it, then submits the number and code together. Requesting a code disables
 * the code button and runs a 60-second countdown on it; the countdown is undone early if the code
 * request is rejected or fails. A successful change logs out of the chat client, clears the token
 * and saved password, and stores the new number. It then closes the settings screens and the main
 * screen and opens the login screen.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.UserEditPhoneAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.RegularUtil;
import com.sx.tttyjs.utils.SPUtils;

public class NewPhoneActivity extends BaseToolbarActivity {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone_verification)
    TextView tvPhoneVerification;
    /**
     * Countdown shown on the code button. setCountdown sets it, a failed code request cancels it
     * and sets it to null, and onDestroy cancels it if it is still set.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void initData() {
        initToobar("修改手机号码");
    }


    /**
     * Checks the inputs in this order: phone not empty, phone passes RegularUtil.isMobileNO, code
     * not empty. The first failure shows a toast and stops. The server's message is toasted for
     * every response, but only code 1 goes on to the chat logout and sign-out.
     */
    private void getUserEditPhone() {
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
        UserEditPhoneAfferent afferent = new UserEditPhoneAfferent();
        afferent.setCode(edCode.getText().toString());
        afferent.setPhone(edPhone.getText().toString());
        mSubscription = apiService.getUserEditPhone(afferent)
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            // The dialog stays up until the chat logout reports back. Both
                            // onSuccess and onError close it and sign out here as well.
                            LoadingDialog.showDialog(mContext);
                            EMClient.getInstance().logout(false, new EMCallBack() {

                                @Override
                                public void onSuccess() {
                                    LoadingDialog.closeDialog();
                                    // Clears the in-memory token, replaces the stored phone with
                                    // the new number and blanks the stored password, so the old
                                    // credentials are not kept with the new number.
                                    Constants.token = "";
                                    SPUtils.put("user", "phone", edPhone.getText().toString());
                                    SPUtils.put("user", "password", "");
                                    // Finishes the chain of settings screens and MainActivity
                                    // first. The two jumps below then start a fresh MainActivity,
                                    // with the login screen started after it.
                                    ActivityUtil.finishActivity(SetPhoneActivity.class);
                                    ActivityUtil.finishActivity(AccountSetActivity.class);
                                    ActivityUtil.finishActivity(SetActivity.class);
                                    ActivityUtil.finishActivity(MainActivity.class);
                                    jumpToActivity(MainActivity.class, false);
                                    jumpToActivity(LogInActivity.class, true);
                                }

                                @Override
                                public void onError(int code, String error) {
                                    // The server has already accepted the new phone and ended
                                    // the session, so a failed chat logout signs out as well.
                                    onSuccess();
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Both bound buttons arrive here and are told apart by view id; any other id falls through and
     * does nothing.
     */
    @OnClick({R.id.tv_code, R.id.tv_phone_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_phone_verification:
                getUserEditPhone();
                break;
        }
    }


    /**
     * Runs the same phone checks as getUserEditPhone but needs no code. The countdown starts
     * before the request is sent, so the button is disabled at once and cannot be tapped again
     * while the request is in flight.
     */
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
        apiService.getEditPhoneCode(edPhone.getText().toString())
                .compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            ShowToast("发送验证码成功");
                        } else {
                            // On a rejected request, stops the countdown early and restores the
                            // button's label and enabled state so the user can retry at once.
                            // Setting the field to null means onDestroy skips it.
                            countDownTimer.cancel();
                            countDownTimer = null;
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure undoes the countdown the same way a rejected
                        // response does.
                        super.onError(e);
                        countDownTimer.cancel();
                        countDownTimer = null;
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                    }
                });
    }

    /**
     * Disables the button and counts down 60000 ms in 1000 ms ticks, showing whole seconds by
     * integer division; for example, 59400 ms left shows "59s". When the countdown finishes,
     * onFinish enables the button again and restores its label.
     */
    private void setCountdown() {
        tvCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onTick and onFinish from touching the button after the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
