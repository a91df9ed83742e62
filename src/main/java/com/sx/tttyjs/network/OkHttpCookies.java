/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. The Cookie fields are
 * transient, so writeObject and readObject write and read its parts by hand in a fixed order.
 * After deserialization the rebuilt cookie lives in clientCookies, which getCookies returns in
 * preference to the original.
 */
package com.sx.tttyjs.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {

    /**
     * cookies序列化
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    /**
     * 将cookie序列化
     * @param cookies
     */
    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        // Before serialization clientCookies is null and the constructor's cookie is returned;
        // after readObject the final field is not restored, so the rebuilt one is used.
        Cookie bestCookies = cookies;
        if (clientCookies != null) bestCookies = clientCookies;
        return bestCookies;
    }

    /**
     * 写入cookie
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }
    /**
     * 读取cookie
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow the write order exactly: name, value, expiresAt, domain, path, then
        // secure, httpOnly, hostOnly and persistent.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只需读出
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // hostOnlyDomain restores a cookie that matches only its exact host, while domain() would
        // also let it match subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
