/*
 * Implements OkHttp's CookieJar: cookies set by responses go into a PersistentCookieStore and are
 * handed back for later requests to matching URLs. The store and the Context are static, so every
 * instance shares one store.
 */
package com.sx.tttyjs.network;

import android.content.Context;
import android.util.Log;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class  CookieManger implements CookieJar {
    private static Context mContext;
    // 用一个PersistentCookieStore来管理我们自己的cookies
    private static PersistentCookieStore cookieStore ;

    public CookieManger(Context context){
        mContext = context;
        // Only the first constructor call creates the store; later instances reuse it, even when
        // given a different Context.
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(mContext);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list is skipped; otherwise each cookie's name, domain and path is logged
        // before it is stored under the response URL.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                Log.e("======","===="+item.name());
                Log.e("======","===="+item.domain());
                Log.e("======","===="+item.path());
                cookieStore.add(url,item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        //得到cookies
        return cookieStore.get(url);
    }

    /** Logging out forgets the session: every stored cookie goes. */
    public void clear() {
        cookieStore.removeAll();
    }

}
