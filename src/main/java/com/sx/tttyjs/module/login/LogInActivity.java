/*
 * Drives the login screen, which has two ways to start a session: phone number plus password, or
 * WeChat authorisation through the UMeng share SDK. Password login posts the fields through
 * apiService.getDoLogin. On code 1 it keeps the token in Constants.token and saves the phone and
 * password in SPUtils. WeChat login gets the profile in umAuthListener, exchanges its openid in
 * getDoWeChatLogin, then signs into the EMClient chat account with the returned phone in initLogIn
 * before opening MainActivity. The field phone is the shared switch: empty means the password
 * route, non-empty means the WeChat route, and initLogIn branches on it.
 */
package com.sx.tttyjs.module.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.sx.tttyjs.afferent.DoWeChatLoginAfferent;
import com.sx.tttyjs.afferent.LoginAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.A2bigA;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.L;
import com.sx.tttyjs.utils.RegularUtil;
import com.sx.tttyjs.utils.SPUtils;
import com.sx.tttyjs.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LogInActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_password)
    PowerfulEditText edPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_phone_verification)
    LinearLayout layoutPhoneVerification;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    /**
     * Created in initData and used by the WeChat button, onActivityResult and onDestroy, so
     * initData must run before any of those.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Holds the phone number returned by the WeChat login and stays empty on the password route.
     * initLogIn reads it to pick the account name and the next step, and a failed chat login
     * resets it to empty.
     */
    private String phone = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_log_in;
    }

    @Override
    protected void initBase() {
        isFitsSystemWindows = true;
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {

        edPhone.setTransformationMethod(new A2bigA());
        // Prefills the phone saved after the last successful login, or leaves the field empty when
        // none was stored.
        edPhone.setText(SPUtils.get("user", "phone", "").toString());
        mShareAPI = UMShareAPI.get(mContext);
        UMShareConfig config = new UMShareConfig();
        // Tells the SDK to authorise when fetching user info, so the getPlatformInfo call in the
        // WeChat branch goes through the authorisation step.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        // Any non-null "index" extra causes a logout of the chat client followed by a notice
        // dialog. The logout callbacks ignore both the result and any error.
        if(getIntent().getStringExtra("index")!=null){
            EMClient.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String error) {

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            final AlertDialog mAlertDialog = new AlertDialog.Builder(mActivity).create();
            mAlertDialog.setTitle("提示");
            mAlertDialog.setMessage("你的账号在另一处登陆");
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            mAlertDialog.setCancelable(true);
            mAlertDialog.show();
        }



    }

    /**
     * Login checks run in this order: empty phone, phone format via RegularUtil, empty password,
     * then a length of 6 to 16 inclusive. The first failing check shows a toast and returns
     * without a request; for example, a 5-character password stops at the length check.
     */
    @OnClick({R.id.layout_back, R.id.tv_forget, R.id.tv_login, R.id.tv_register, R.id.layout_phone_verification, R.id.layout_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_forget:
                jumpToActivity(ForgetActivity.class, false);
                break;
            case R.id.tv_login:


                if (edPhone.getText().toString().equals("")) {
                    ShowToast("请输入手机号码");
                    return;
                }
                if (!RegularUtil.isMobileNO(edPhone.getText().toString())) {
                    ShowToast("请输入正确的手机号码");
                    return;
                }
                if (edPassword.getText().toString().equals("")) {
                    ShowToast("请输入密码");
                    return;
                }
                if (edPassword.getText().toString().length() < 6 || edPassword.getText().toString().length() > 16) {
                    ShowToast("密码为6~16位数组或者字母组成");
                    return;
                }
                getDoLogin();
                break;
            case R.id.tv_register:
                jumpToActivity(RegisterActivity.class, false);
                break;
            case R.id.layout_phone_verification:
                jumpToActivity(PhoneVerificationActivity.class, false);
                break;
            case R.id.layout_wx:


                // Returns early when the WeChat client is not available, and no authorisation is
                // attempted. Otherwise the profile arrives later, asynchronously, in
                // umAuthListener.
                if (!Utils.isQqOrWeixinClientAvailable(mContext, 2)) {
                    ShowToast("请安装微信");
                    return;
                }

                mShareAPI.getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);

                break;
        }
    }

    /**
     * Signs into the EMClient chat account as phone when it is set (WeChat route), or else as the
     * typed phone. On success with phone empty it runs getDoLogin. With phone set it closes the
     * loading dialog opened in getDoWeChatLogin and opens MainActivity. UI changes are posted
     * through runOnUiThread so they happen on the main thread, whichever thread the callback uses.
     */
    public void initLogIn() {
        String username = "";
        if ("".equals(phone)) {
            username = edPhone.getText().toString();
        } else {
            username = phone;
        }
        EMClient.getInstance().login(username, "123456", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if ("".equals(phone)) {
                            getDoLogin();
                        } else {
                            LoadingDialog.closeDialog();
                            jumpToActivity(MainActivity.class, true);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("======", "=======progress:" + progress + "=============status" + status);
            }

            @Override
            public void onError(final int code, final String error) {
                Log.e("====", "====error:" + error);
                LoadingDialog.closeDialog();
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Error code 200 is handled like success and still opens MainActivity. Any
                        // other code shows the error text and, on the WeChat route, clears the
                        // saved openid, phone and token so the next attempt starts from an empty
                        // state.
                        if (code == 200) {
                            jumpToActivity(MainActivity.class, true);
                            finish();
                        } else {
                            ShowToast(error);
                            if (!phone.equals("")) {
                                SPUtils.put("user", "openid", "");
                                Constants.token = "";
                                phone = "";
                                SPUtils.put("user", "phone", "");
                            }


                        }
                    }
                });
            }
        });
    }

    //密码登陆
    private void getDoLogin() {
        // Builds the request from the current field contents plus the JPush registration ID of
        // this app install.
        LoginAfferent afferent = new LoginAfferent();
        afferent.setUsername(edPhone.getText().toString());
        afferent.setPassword(edPassword.getText().toString());
        afferent.setJpushId(JPushInterface.getRegistrationID(getApplicationContext()));
        mSubscription = apiService.getDoLogin(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 counts as success, and the token is read from data.token.
                        // Any other code only shows the server's msg.
                        if (jsonObject.getIntValue("code") == 1) {
                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            ShowToast(jsonObject.getString("msg"));
                            SPUtils.put("user", "phone", edPhone.getText().toString());
                            SPUtils.put("user", "password", edPassword.getText().toString());
                            // Without a "type" extra, success opens MainActivity. With one, it
                            // sets HomeFragment.count to 1 and just finishes, returning to the
                            // screen that launched this one.
                            if (getIntent().getStringExtra("type") == null) {
                                jumpToActivity(MainActivity.class, true);
                            } else {

                                HomeFragment.count = 1;

                                finish();
                            }



                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //极光推送
    @Override
    protected void onResume() {
        super.onResume();
        // JPush lifecycle hook, paired with the one in onPause.
        JPushInterface.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so the WeChat authorisation result can reach
        // umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK handle obtained in initData.
        mShareAPI.release();
    }

    //微信数据
    private UMAuthListener umAuthListener = new UMAuthListener() {
        // Receives the WeChat profile requested by getPlatformInfo. onStart opens a loading
        // dialog, and the complete, error and cancel callbacks each close it first.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LoadingDialog.showDialog(mContext);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LoadingDialog.closeDialog();
            if (map != null) {
                // values may hold access tokens, so only the keys are logged
                for (String key : map.keySet()) {
                    L.e("xxxxxx key = " + key);
                }
                // The openid goes on to getDoWeChatLogin unless it is the empty string. A null map
                // skips the whole block.
                if (!"".equals(map.get("openid"))) {
                    getDoWeChatLogin(map);
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("====", "====onError" + throwable.toString());
            LoadingDialog.closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("====", "====onCancel" + share_media.toString());
            LoadingDialog.closeDialog();
        }

    };
    //微信登录
    private void getDoWeChatLogin(final Map<String, String> map) {
        // The openId field is sent as an empty string, and the WeChat openid travels in appOpenId
        // instead.
        DoWeChatLoginAfferent afferent = new DoWeChatLoginAfferent();
        afferent.setJpushId(JPushInterface.getRegistrationID(mContext));
        afferent.setOpenId("");
        afferent.setAppOpenId(map.get("openid"));
        mSubscription = apiService.getDoWeChatLogin(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 clears the stored password, saves the openid, token and phone,
                        // reopens the loading dialog and chains to initLogIn. Code 11 shows a
                        // timeout toast. Any other code opens WxRegisterActivity with the avatar,
                        // name, openid and gender from the profile map.
                        if (jsonObject.getIntValue("code") == 1) {
                            SPUtils.put("user", "password", "");
                            SPUtils.put("user", "openid", map.get("openid"));
                            Constants.token = jsonObject.getJSONObject("data").getString("token");
                            phone = jsonObject.getJSONObject("data").getString("phone");
                            SPUtils.put("user", "phone", phone);
                            LoadingDialog.showDialog(mContext);

                            initLogIn();

                        } else if (jsonObject.getIntValue("code") == 11) {
                            ShowToast("请求超时！");
                        } else {
                            startActivity(new Intent(mContext, WxRegisterActivity.class)
                                    .putExtra("header", map.get("iconurl"))
                                    .putExtra("nickName", map.get("name"))
                                    .putExtra("openId", map.get("openid"))
                                    .putExtra("sex", map.get("gender")));
                        }
                    }
                });

    }


}
