package com.sx.tttyjs.network;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of every request: shows LoadingDialog on the current screen while it runs, turns a
 * failure into an ApiException and toasts it, and answers the server's SIGN_OUT code by signing
 * out and opening the login screen. Its members are private on purpose: anonymous subclasses call
 * the enclosing screen's members by simple name.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    // Several requests may expire at once; the login screen is opened only once for them.
    private static long signOutAt = -10000;

    @Override
    public void onStart() {
        Activity activity = ActivityUtil.currentActivity();
        if (activity != null) {
            LoadingDialog.showDialog(activity);
        }
    }

    @Override
    public void onCompleted() {
        LoadingDialog.closeDialog();
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.closeDialog();
        ApiException ex;
        if (e instanceof HttpException) {
            ex = new ApiException(e, ApiConstants.HTTP_ERROR);
            ex.msg = "协议错误";
        } else if (e instanceof JSONException || e instanceof ClassCastException) {
            ex = new ApiException(e, ApiConstants.PARSE_ERROR);
            ex.msg = "解析错误";
        } else if (e instanceof IOException) {
            ex = new ApiException(e, ApiConstants.NETWORD_ERROR);
            ex.msg = "网络错误";
        } else {
            ex = new ApiException(e, ApiConstants.UNKNOWN);
            ex.msg = "未知错误";
        }
        e.printStackTrace();
        toast(ex.msg);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof JSONObject && ((JSONObject) t).getIntValue("code") == ApiConstants.SIGN_OUT) {
            Constants.token = "";
            toast(((JSONObject) t).getString("msg"));
            Activity activity = ActivityUtil.currentActivity();
            if (activity != null && SystemClock.uptimeMillis() - signOutAt > 2000) {
                signOutAt = SystemClock.uptimeMillis();
                Utils.getLogin(activity);
            }
            return;
        }
        _onNext(t);
    }

    public abstract void _onNext(T t);

    private static void toast(String msg) {
        Activity activity = ActivityUtil.currentActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
