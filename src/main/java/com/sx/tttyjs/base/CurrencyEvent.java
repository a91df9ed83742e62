package com.sx.tttyjs.base;

/**
 * EventBus message: a payload and the event code (Constants.*Code) that receivers filter on.
 */
public class CurrencyEvent<T> {
    private T msg;
    private int what;

    public CurrencyEvent(T msg, int what) {
        this.msg = msg;
        this.what = what;
    }

    public T getMsg() {
        return msg;
    }

    public int getWhat() {
        return what;
    }
}
