package com.sx.tttyjs.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays one server order through Alipay: the pay call runs off the main thread and the result is
 * handed to the CallBack on the main thread.
 */
public class PayMain {
    private final Activity activity;
    private final CallBack callBack;
    private final String notifyUrl;

    public PayMain(Activity activity, CallBack callBack, String notifyUrl) {
        this.activity = activity;
        this.callBack = callBack;
        this.notifyUrl = notifyUrl;
    }

    /**
     * Amount and order number come from the server's order reply.
     */
    public void Pay(String orderMoney, String orderSn) {
        final String orderInfo = "out_trade_no=" + orderSn + "&total_amount=" + orderMoney + "&notify_url=" + notifyUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.call(payResult);
                    }
                });
            }
        }).start();
    }
}
