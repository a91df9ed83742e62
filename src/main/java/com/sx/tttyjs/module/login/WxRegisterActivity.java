/*
 * Completes a WeChat sign-in by phone number. The user enters a phone, requests an SMS code, which
 * locks the code button for 60 seconds, and enters the code. The `data` string returned by the
 * code request picks the path: "1" registers directly through `getFastLogin` and then logs the
 * chat client in. Any other value forwards the WeChat profile extras from the launching intent,
 * plus the phone and code, to `SetPasswordActivity`.
 */
package com.sx.tttyjs.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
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
import com.sx.tttyjs.utils.RegularUtil;

public class WxRegisterActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_phone_verification)
    TextView tvPhoneVerification;

    /**
     * Set only by a successful code request. Until then it is "", so pressing verify always takes
     * the `SetPasswordActivity` path.
     */
    private String data = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_wx_register;
    }

    @Override
    protected void initBase() {
        // Both flags are assigned before `super.initBase()` runs.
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
                // The phone and code are validated the same way on both paths. Here they are
                // checked inside `getFastLogin`, and below they are checked inline.
                if (data.equals("1")) {
                    getFastLogin();
                } else {
                    if (edPhone.getText().toString().equals("")) {
                        ShowToast("请输入手机号码");
                        return;
                    } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
                        ShowToast("请输入正确的手机号码");
                        return;
                    }
                    if (edCode.getText().toString().equals("")) {
                        ShowToast("请输入验证码");
                        return;
                    }
                    // The WeChat profile extras are passed along unchanged, so null extras stay
                    // null in the next screen.
                    startActivity(new Intent(mContext, SetPasswordActivity.class)
                            .putExtra("header", getIntent().getStringExtra("header"))
                            .putExtra("nickName", getIntent().getStringExtra("nickName"))
                            .putExtra("openId", getIntent().getStringExtra("openId"))
                            .putExtra("sex", getIntent().getStringExtra("sex"))
                            .putExtra("code", edCode.getText().toString())
                            .putExtra("phone", edPhone.getText().toString())
                    );
                }
                break;
        }
    }

    private void getCode() {
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request, which keeps the button disabled while it is
        // pending. Both failure handlers below cancel the timer and restore the button.
        setCountdown();
        apiService.getWeChatRegisterCode(edPhone.getText().toString()).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            data = object.getString("data");
                            ShowToast("发送验证码成功");
                        } else {
                            // Resets the button to its idle text, colour and enabled state,
                            // matching what `onFinish` would do.
                            countDownTimer.cancel();
                            countDownTimer = null;
                            tvCode.setTextColor(getResources().getColor(R.color.red));
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                            ShowToast(object.getString("msg"));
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
                });
    }

    private CountDownTimer countDownTimer;

    /**
     * The timer runs 60000 ms with 1000 ms ticks. The label shows truncated seconds, so 59999 ms
     * left reads "59s".
     */
    private void setCountdown() {
        tvCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setTextColor(getResources().getColor(R.color.gray_normal));
                tvCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setEnabled(true);
                tvCode.setTextColor(getResources().getColor(R.color.red));
                tvCode.setText("获取验证码");
            }
        }.start();
    }
    /**
     * Repeats the phone and code checks, then builds the registration request from the entered
     * phone and code plus the intent's WeChat profile, with empty password and `openId` fields.
     */
    private void getFastLogin() {
        if (edPhone.getText().toString().equals("")) {
            ShowToast("请输入手机号码");
            return;
        } else if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
            ShowToast("请输入正确的手机号码");
            return;
        }
        if (edCode.getText().toString().equals("")) {
            ShowToast("请输入验证码");
            return;
        }
        WeChatRegisterAfferent afferent = new WeChatRegisterAfferent();
        afferent.setCode(edCode.getText().toString());
        afferent.setAppOpenId(getIntent().getStringExtra("openId"));
        afferent.setOpenId("");
        afferent.setJpushId(JPushInterface.getRegistrationID(mContext));
        afferent.setHeader(getIntent().getStringExtra("header"));
        afferent.setNickName(getIntent().getStringExtra("nickName"));
        afferent.setPassword("");
        afferent.setPhone(edPhone.getText().toString());
        // "男" maps to "1". Any other value, including a missing extra, maps to "2".
        afferent.setSex("男".equals(getIntent().getStringExtra("sex")) ? "1" : "2");
        mSubscription = apiService.getWeChatRegister(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        ShowToast(object.getString("msg"));
                        // The loading dialog is shown only on success. It is closed in the
                        // chat-login callbacks of `initLogIn`.
                        if (object.getIntValue("code") == 1){
                            LoadingDialog.showDialog(mContext);
                            // The response's `data` field is passed as the session token.
                            initLogIn(object.getString("data"));
                        }
                    }
                });
    }

    /**
     * If the chat client is already logged in, the token is applied at once. Otherwise the client
     * first logs in with the entered phone and a fixed password. The saved password is empty, so
     * on the next start `StartLoginActivity` will not take its phone-and-password branch.
     */
    public void initLogIn(final String token) {
        if (EMClient.getInstance().isLoggedInBefore()) {
            Constants.token = token;
            spUtils.put("user", "password", "");
            spUtils.put("user", "phone", edPhone.getText().toString());
            // Closes any open `LogInActivity` before opening `MainActivity`.
            ActivityUtil.finishActivity(LogInActivity.class);
            jumpToActivity(MainActivity.class, true);
        } else
        EMClient.getInstance().login(edPhone.getText().toString(), "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialog.closeDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Constants.token = token;
                        spUtils.put("user", "password", "");
                        spUtils.put("user", "phone", edPhone.getText().toString());
                        ActivityUtil.finishActivity(LogInActivity.class);
                        jumpToActivity(MainActivity.class, true);
                        finish();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("======", "=======progress:"+progress+"=============status"+status);
            }

            @Override
            public void onError(int code, final String message) {
                // On failure the token is not applied, and the user stays on this screen with the
                // error message.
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
}
