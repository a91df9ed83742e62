/*
 * Password change form. Tapping complete checks that the old and new passwords are 6 to 16
 * characters long and that the new one matches the confirmation, then sends the old and new
 * passwords to the server. The server's msg is always shown. On code 1 the chat client is logged
 * out, the stored token and password are cleared, the account, settings and main screens are
 * closed, and MainActivity is started again with LogInActivity started last.
 */
package com.sx.tttyjs.module.my.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chaychan.viewlib.PowerfulEditText;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.UserEditPwdAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.SPUtils;

public class ModifyPasswordActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_password)
    PowerfulEditText edPassword;
    @BindView(R.id.ed_new_password)
    PowerfulEditText edNewPassword;
    @BindView(R.id.ed_confirm_password)
    PowerfulEditText edConfirmPassword;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected void initData() {
        initToobar("修改密码");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_password;
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        getUserEditPwd();
    }

    private void getUserEditPwd() {
        // Only length is checked, not which characters are used; for example a 5- or 17-character
        // old password stops here with a toast and no request.
        if (edPassword.getText().toString().length()<6||edPassword.getText().toString().length()>16){
            ShowToast("旧密码为6~16位数组或者字母组成");
            return;
        }
        if (edNewPassword.getText().toString().length()<6||edNewPassword.getText().toString().length()>16){
            ShowToast("新密码为6~16位数组或者字母组成");
            return;
        }
        // This runs after both length checks, so a confirmation equal to a valid new password is
        // itself within 6 to 16 characters.
        if (!edNewPassword.getText().toString().equals(edConfirmPassword.getText().toString())) {
            ShowToast("两次输入的密码不一致");
            return;
        }
        // Only the old and new passwords are sent; the confirmation is used only for the local
        // check above.
        UserEditPwdAfferent pwdAfferent=new UserEditPwdAfferent();
        pwdAfferent.setOldPwd(edPassword.getText().toString());
        pwdAfferent.setNewPwd(edNewPassword.getText().toString());
        mSubscription = apiService.getUserEditPwd(pwdAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        ShowToast(t.getString("msg"));
                        // Code 1 triggers a full sign-out. The chat client logs out first, and
                        // local credentials are cleared once it reports back, even on failure,
                        // because the server has already ended the session.
                        if (t.getIntValue("code")==1){
                            // The dialog stays up until the chat logout callback closes it.
                            LoadingDialog.showDialog(mContext);
                            EMClient.getInstance().logout(false, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    LoadingDialog.closeDialog();
                                    // The token is blanked in memory and the saved password under
                                    // the "user" preferences key is emptied.
                                    Constants.token="";
                                    SPUtils.put("user", "password","");
                                    // MainActivity is finished here and then started again, with
                                    // LogInActivity started last so it ends up on top.
                                    ActivityUtil.finishActivity(AccountSetActivity.class);
                                    ActivityUtil.finishActivity(SetActivity.class);
                                    ActivityUtil.finishActivity(MainActivity.class);
                                    jumpToActivity(MainActivity.class, false);
                                    jumpToActivity(LogInActivity.class, true);
                                }
                                @Override
                                public void onError(int i, String s) {
                                    // Delegating to onSuccess keeps one copy of the clean-up
                                    // steps.
                                    onSuccess();
                                }
                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });

                        }

                    }
                });

    }

}
