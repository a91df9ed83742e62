/*
 * Runs the app's start screen and decides where the user goes next. `initData` first handles the
 * fine-location permission, and every outcome then reaches `getDataByLeancloudCd`. That method
 * reads one remote "switch" record, which can send the user to a web page or an APK download
 * screen. If it does neither, `inita` picks a login path from what is stored under "user" in
 * `spUtils`: phone and password, a WeChat openid, or nothing. It then calls `getLaunchAds`, which
 * either shows a 3-second countdown over the start image or opens `MainActivity` at once.
 * `Constants.token`, the `phone` field and `countDownTimer` are shared between the asynchronous
 * callbacks.
 */
package com.sx.tttyjs.module.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.App;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.WebViewActivity;
import com.sx.tttyjs.activity.DownApkActivity;
import com.sx.tttyjs.activity.MyWebViewActivity;
import com.sx.tttyjs.afferent.DoWeChatLoginAfferent;
import com.sx.tttyjs.afferent.LoginAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class StartLoginActivity extends BaseToolbarActivity {
    private final static int MY_PERMISSIONS_REQUEST_WRITE = 0x01;
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 0x02;
    private final static int MY_PERMISSIONS_REQUEST_LOCATION = 0x03;
    @BindView(R.id.img_login_start)
    ImageView imgLoginStart;
    @BindView(R.id.lt_go)
    TextView ltGo;
    /**
     * Set only by `InitStart`. The skip and image-click handlers cancel it and set it to null, so
     * its `onFinish` cannot open `MainActivity` after they have already navigated away.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_start_login;
    }

    @Override
    protected void initData() {
        // Permission comes first, so location is only started after the user grants it in
        // `onRequestPermissionsResult`.
        getPermission();
    }

    /**
     * This is the only request code actually passed to `requestPermissions`, and
     * `onRequestPermissionsResult` compares against it.
     */
    private final int mRequestCode = 100;
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Only `permissions[0]` is checked. If it is already granted, startup goes straight to the
     * remote switch. Otherwise the flow continues in `onRequestPermissionsResult` once the system
     * dialog returns.
     */
    private void getPermission() {
        //是否已经获取权限
        boolean isGranted = (ContextCompat.checkSelfPermission(mContext, permissions[0]) == PackageManager.PERMISSION_GRANTED);
        if (!isGranted) {
            ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
        } else {
            getDataByLeancloudCd();
        }
    }

    List<String> mPermissionList = new ArrayList<>();
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermissionDismiss = false;//有权限没有通过
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                // -1 is the value of `PackageManager.PERMISSION_DENIED`.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
        }
        // Both branches continue startup, so a denial only skips `locate()`. With an empty
        // `grantResults` array, or a request code other than 100, the flag stays false and
        // `locate()` still runs.
        if (hasPermissionDismiss) {//如果有没有被允许的权限
            getDataByLeancloudCd();
        } else {
            ((App) getApplication()).locate();
            getDataByLeancloudCd();
            //权限已经都通过了，可以将程序继续打开了
        }
    }
    /**
     * Each path ends in `getLaunchAds`, which runs alongside the login requests, so navigation
     * never waits for a token. Stored phone and password with the chat client already logged in
     * leads to `getDoLogin` only. Stored phone and password without a chat login leads to
     * `initLogIn`, which calls `getDoLogin` after the chat login succeeds. An openid alone leads
     * to the WeChat login.
     */
    private void inita() {
        // The token is cleared first, so it stays empty unless one of the login responses supplies
        // a new one.
        Constants.token = "";
        if (!"".equals(spUtils.get("user", "phone", "").toString()) && !"".equals(spUtils.get("user", "password", "").toString())) {
            if (EMClient.getInstance().isLoggedInBefore()) {
                getDoLogin();
                getLaunchAds();
            } else {
                initLogIn();
                getLaunchAds();
            }
        } else if (!"".equals(spUtils.get("user", "openid", "").toString())) {
            getDoWeChatLogin();
            getLaunchAds();
        } else {
            getLaunchAds();
        }
    }
    /**
     * Fetches one fixed record of the "switch" class. `openUrl` takes precedence over `openUp`,
     * and either one finishes this activity, skipping login and ads. A null object, which is what
     * arrives when the fetch fails, falls back to `inita` just like a record with both flags
     * false.
     */
    private void getDataByLeancloudCd() {
        AVQuery<AVObject> query = new AVQuery<>("switch");
        query.getInBackground("5cb82ddba91c9377aa573cfe",
                new GetCallback<AVObject>() {
                    @Override
                    public void done(AVObject avObject, AVException e) {
                        if (avObject != null) {
                            Log.e("===","==="+avObject.toString());
                            if (avObject.getBoolean("openUrl")){
                                final String url = avObject.getString("url");
                                Intent intent = new Intent(mContext, MyWebViewActivity.class);
                                intent.putExtra(Constants.DATA_ONE, url);
                                startActivity(intent);
                                finish();
                            }else if (avObject.getBoolean("openUp")){
                                final String urlUp = avObject.getString("urlUp");
                                Intent intent = new Intent(mContext, DownApkActivity.class);
                                intent.putExtra(Constants.DATA_ONE, urlUp);
                                startActivity(intent);
                                finish();
                            } else {
                                inita();
                            }
                        } else {
                            inita();
                        }
                    }
                });
    }
    /**
     * Sends the stored openid as `appOpenId`, an empty `openId` and the JPush registration id.
     * When the response code is 1, it stores the token and saves the returned phone to both the
     * field and prefs. Because the `phone` field is now non-empty, a following `initLogIn` uses
     * that phone and does not call `getDoLogin`.
     */
    private void getDoWeChatLogin() {
        DoWeChatLoginAfferent afferent = new DoWeChatLoginAfferent();
        afferent.setJpushId(JPushInterface.getRegistrationID(mContext));
        afferent.setOpenId("");
        afferent.setAppOpenId(spUtils.get("user", "openid", "").toString());
        mSubscription = apiService.getDoWeChatLogin(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            Constants.token = object.getJSONObject("data").getString("token");
                            phone = object.getJSONObject("data").getString("phone");
                            spUtils.put("user", "phone", phone);
                            if (!EMClient.getInstance().isLoggedInBefore())
                                initLogIn();
                        }
                    }
                });
    }

    /**
     * Non-empty only after a successful WeChat login. `initLogIn` uses it to choose the username,
     * to decide whether to call `getDoLogin`, and to decide whether an error must undo the WeChat
     * state.
     */
    private String phone = "";
    /**
     * Logs the chat client in with the phone as username and a fixed password. The phone comes
     * from the `phone` field when it is set, otherwise from prefs.
     */
    public void initLogIn() {
        String username = "";
        if (!"".equals(phone)) {
            username = phone;
        } else {
            username = spUtils.get("user", "phone", "").toString();
        }
        EMClient.getInstance().login(username, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the phone-and-password path reaches here with an empty `phone`, and
                        // that path still needs a server token. The WeChat path already received
                        // one.
                        if (phone.equals(""))
                            getDoLogin();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // Only a WeChat-path failure clears the token, the `phone` field and the stored
                // phone. A failure on the password path leaves everything unchanged.
                if (!phone.equals("")) {
                    Constants.token = "";
                    phone = "";
                    spUtils.put("user", "phone", phone);
                }
            }
        });
    }

    /**
     * Sends the stored phone, the stored password and the JPush id. Any response code other than 1
     * leaves the token empty, as `inita` set it.
     */
    private void getDoLogin() {
        LoginAfferent afferent = new LoginAfferent();
        afferent.setUsername(spUtils.get("user", "phone", "").toString());
        afferent.setPassword(spUtils.get("user", "password", "").toString());
        afferent.setJpushId(JPushInterface.getRegistrationID(getApplicationContext()));
        mSubscription = apiService.getDoLogin(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1)
                            Constants.token = object.getJSONObject("data").getString("token");
                    }
                });
    }

    @Override
    protected void initBase() {
        // The flag is assigned before `super.initBase()` runs.
        isFullScreen = true;
        super.initBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is paired with the activity lifecycle here and in `onPause`.
        JPushInterface.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending `onFinish` from starting `MainActivity` from a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        // The timer is cancelled before navigating, so the countdown cannot launch `MainActivity`
        // a second time.
        ltGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * On code 1, it starts a 3-second countdown and makes the start image open the ad web page.
     * Any other code, or a network error, opens `MainActivity` immediately.
     */
    private void getLaunchAds() {
        mSubscription = apiService.getStartPage().compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            InitStart(3);
                            imgLoginStart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    // The ad page URL is `Constants.URLHost` plus a fixed path,
                                    // sent with type "999" and a fixed title.
                                    startActivity(new Intent(mContext, WebViewActivity.class)
                                            .putExtra("url", Constants.URLHost + "fitness-web/webContent/startPage")
                                            .putExtra("type", "999")
                                            .putExtra("title", "广告页")
                                    );
                                    finish();
                                }
                            });
                        } else {
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                });
    }

    /**
     * The label shows the full count before the first tick. Ticks show the whole seconds left,
     * truncated by integer division: with `seconds` = 3 and 2400 ms left, the label reads 2.
     * `onFinish` forces 0 and opens `MainActivity`.
     */
    private void InitStart(final int seconds) {
        ltGo.setVisibility(View.VISIBLE);
        ltGo.setText("跳转" + "(" + seconds + "秒" + ")");
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ltGo.setText("跳转" + "(" + (millisUntilFinished / 1000) + "秒" + ")");

            }

            @Override
            public void onFinish() {
                ltGo.setText("跳转" + "(" + "0" + "秒" + ")");
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }.start();
    }
}
