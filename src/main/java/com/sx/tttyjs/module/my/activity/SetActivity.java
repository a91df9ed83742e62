/*
 * Settings menu. Most rows open a sub-screen through jumpToActivity. The logout button asks for
 * confirmation, logs the chat client out, then clears local login state and returns to the login
 * screen. The customer-phone row only asks for CALL_PHONE; the call itself is placed from
 * onRequestPermissionsResult, and only when that permission is granted. Request code 101 is what
 * links that request to its result.
 */
package com.sx.tttyjs.module.my.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.network.CookieManger;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.SPUtils;

/**
 * @describe： 设置
 */

public class SetActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_account_set)
    RelativeLayout layoutAccountSet;
    @BindView(R.id.layout_system_set)
    RelativeLayout layoutSystemSet;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.layout_service_agreement)
    RelativeLayout layoutServiceAgreement;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.layout_help)
    RelativeLayout layoutHelp;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
        initToobar("设置");
    }

    @OnClick({R.id.layout_account_set, R.id.layout_system_set, R.id.layout_feedback, R.id.layout_phone,
            R.id.layout_service_agreement, R.id.tv_out_login, R.id.layout_help, R.id.layout_about})
    public void onClick(View view) {
        // Each case maps one bound row to one action. Ids not listed are ignored.
        switch (view.getId()) {
            case R.id.layout_account_set:
                //账号设置
                jumpToActivity(AccountSetActivity.class, false);
                break;
            case R.id.layout_system_set:
                //系统设置
                jumpToActivity(SystemActivity.class, false);
                break;
            case R.id.layout_feedback:
                //意见反馈
                jumpToActivity(FeedbackActivity.class, false);
                break;
            case R.id.layout_service_agreement:
                //服务协议
                jumpToActivity(ServiceAgreementActivity.class, false);
                break;
            // Logging out asks for confirmation first. On success, the token, the saved password
            // under "user" and the session cookies are cleared, and all activities are finished
            // before the login screen opens. Only the password is emptied; other saved values stay.
            case R.id.tv_out_login:
                //退出当前账号
                new AlertDialog.Builder(mContext).setTitle("温馨提示")
                        .setMessage("是否退出当前账号?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    // Runs only when the confirm button is pressed. The cancel
                                    // button has no listener, so it just closes the dialog.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //退出当前账号
                                        LoadingDialog.showDialog(mContext);
                                        // The local clean-up runs only after the chat client
                                        // reports a successful logout.
                                        EMClient.getInstance().logout(false, new EMCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                LoadingDialog.closeDialog();
                                                //清空本地密码
                                                Constants.token = "";
                                                SPUtils.put("user", "password", "");
                                                new CookieManger(mContext).clear();
                                                // Every open activity is finished before
                                                // LogInActivity starts, so pressing back from the
                                                // login screen cannot return to a logged-in page.
                                                ActivityUtil.finishAllActivity();
                                                jumpToActivity(LogInActivity.class, true);
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                // On a failed logout only the dialog is closed. The
                                                // token, the stored password and the cookies stay as
                                                // they were, and the user remains on this screen.
                                                LoadingDialog.closeDialog();

                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }
                                        });

                                    }
                                }).setNegativeButton("取消", null).show();
                break;
            case R.id.layout_help:
                //帮助中心
                jumpToActivity(HelpActivity.class, false);
                break;
            case R.id.layout_about:
                //关于
                jumpToActivity(AboutActivity.class, false);
                break;
            case R.id.layout_phone:
                //客服电话
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void CallPhone() {
        // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE has
        // to be granted first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "10000000000"));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 101) {
            // An empty result array, which Android returns when the request is interrupted, is
            // treated as a denial, so the failure toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhone();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
