/*
 * Reuses RegisterActivity for the forgot-password screen by overriding its layout, its SMS-code
 * request, its password label and its final submit.
 */
package com.sx.tttyjs.module.login;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.ForgetAfferent;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

import rx.Observable;

/**
 * 忘记密码: the registration form (phone, SMS code, a new password) with its own code and submit
 * requests; on success it goes back to the login screen.
 */
public class ForgetActivity extends RegisterActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_forget;
    }

    @Override
    protected Observable<JSONObject> codeRequest(String phone) {
        // The code comes from the forgot-password endpoint for the given phone.
        return apiService.getForgetCode(phone);
    }

    @Override
    protected String passwordName() {
        // Names the password field 新密码 (new password) for this screen.
        return "新密码";
    }

    @Override
    protected void submit(String phone, String code, String password) {
        ForgetAfferent afferent = new ForgetAfferent();
        afferent.setPhone(phone);
        afferent.setCode(code);
        afferent.setPassword(password);
        // Phone, code and new password go out together in one ForgetAfferent.
        mSubscription = apiService.getEditForgetPwd(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // The server's msg is shown for success and failure alike; only code 1
                        // closes the screen, otherwise the entries stay for correction.
                        ShowToast(jsonObject.getString("msg"));
                        if (jsonObject.getIntValue("code") == 1) {
                            finish();
                        }
                    }
                });
    }
}
