// Plain stand-in for the LeanCloud (AVOS) data service: looks objects up in its own in-memory store, which holds none.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AVQuery<T extends AVObject> {
    static final Map<String, AVObject> store = new HashMap<>();

    private final String className;

    public AVQuery(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, final GetCallback<T> callback) {
        final T object = (T) store.get(className + "/" + objectId);
        final AVException e = object == null
                ? new AVException("no " + className + " object " + objectId) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(object, e);
            }
        });
    }
}
