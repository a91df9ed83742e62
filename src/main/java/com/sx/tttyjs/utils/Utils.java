package com.sx.tttyjs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sx.tttyjs.module.login.LogInActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Utils {

    /**
     * Opens the login screen with a "type" extra, so that it returns here after logging in.
     */
    public static void getLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LogInActivity.class).putExtra("type", "1"));
    }

    /**
     * Hands the order to the WeChat client. Success would come back as a Constants.WeiXinCode
     * event; without a WeChat client nothing is paid and nothing comes back.
     */
    public static void genPayReq(Context context, String prepayId, String nonceStr) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        PayReq req = new PayReq();
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.packageValue = "Sign=WXPay";
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        api.sendReq(req);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * which: 1 = QQ, 2 = WeChat.
     */
    public static boolean isQqOrWeixinClientAvailable(Context context, int which) {
        try {
            context.getPackageManager().getPackageInfo(which == 2 ? "com.tencent.mm" : "com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
