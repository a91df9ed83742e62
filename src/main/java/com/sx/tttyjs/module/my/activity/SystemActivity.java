/*
 * Shows the system settings screen, whose only action is logging out. Tapping the logout text
 * opens a confirm dialog. Confirming wipes the session state and returns the app to the login
 * screen. Cancelling just closes the dialog.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.network.CookieManger;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.SPUtils;

public class SystemActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void initData() {
        initToobar("系统设置");
    }

    @OnClick(R.id.tv_logout)
    public void onClick() {
        // The dialog is built from mContext, so this must run while the activity is alive and on
        // the UI thread, as a click handler is.
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("是否退出当前账号?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters: the in-memory token, the saved password and the cookies
                        // are cleared before every activity is finished and the login screen opens.
                        // The login screen therefore starts without them.
                        Constants.token = "";
                        // Overwrites the saved password with an empty string in the "user"
                        // preference store, so a later automatic login has no password to reuse.
                        SPUtils.put("user", "password", "");
                        new CookieManger(mContext).clear();
                        ActivityUtil.finishAllActivity();
                        jumpToActivity(LogInActivity.class,true);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected int getContentView() {
        // Supplies the layout that the base activity inflates; it must contain tv_logout, or the
        // view binding fails.
        return R.layout.activity_system;
    }

}
