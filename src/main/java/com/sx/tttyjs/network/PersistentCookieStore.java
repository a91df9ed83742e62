/*
 * The constructor fills the in-memory map from every saved entry. add keeps memory and preferences
 * in step, and get reads only memory. Cookies are grouped by the exact host of the request URL,
 * then by name, so a new cookie with the same name for that host replaces the old one.
 */
package com.sx.tttyjs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies per host, kept in memory and in the "cookies" preferences (key "host|name", value the
 * Base64 of a serialised OkHttpCookies), so that the session survives a restart.
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        // An entry whose value does not decode or deserialise, or whose key has no '|', throws
        // inside the try block and is deleted.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                        Base64.decode((String) entry.getValue(), Base64.NO_WRAP)));
                Cookie cookie = ((OkHttpCookies) in.readObject()).getCookies();
                // The host is the part of the key before the first '|'; for the key "h|n" it is
                // "h".
                hostCookies(key.substring(0, key.indexOf('|'))).put(cookie.name(), cookie);
            } catch (Exception e) {
                prefs.edit().remove(key).apply();
            }
        }
    }

    public void add(HttpUrl url, Cookie cookie) {
        String key = url.host() + "|" + cookie.name();
        // A server deletes a cookie by sending it already expired, so such a cookie is removed
        // from memory and preferences instead of being stored. OkHttp gives a cookie without an
        // expiry a far-future expiresAt, so session cookies are kept and saved too.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(url.host()).remove(cookie.name());
            prefs.edit().remove(key).apply();
            return;
        }
        hostCookies(url.host()).put(cookie.name(), cookie);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new OkHttpCookies(cookie));
            out.flush();
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            // Expired cookies are skipped here but stay in the map. matches checks the cookie's
            // domain, path and secure flag against url.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public void removeAll() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    /**
     * Creates the host's map on first use, so calling get for an unknown host leaves an empty map
     * behind.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }
}
