package com.sx.tttyjs.alipay;

import android.app.Activity;

/**
 * Receives the outcome of a PayMain payment on the main thread. No members besides the two hooks,
 * because the screens' anonymous subclasses call their own members (ShowToast, finish, ...) by
 * simple name.
 */
public abstract class CallBack {
    /**
     * Screens create this as a field, before their activity is set up, so the activity is not kept.
     */
    public CallBack(Activity activity) {
    }

    public abstract void call(PayResult payResult);

    public abstract void call(int id, Object object);
}
