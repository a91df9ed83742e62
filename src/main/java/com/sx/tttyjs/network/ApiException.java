/*
 * Wraps a cause with a numeric code; the constructor leaves msg unset.
 */
package com.sx.tttyjs.network;

public class ApiException extends Exception {
    public int code;
    public String msg;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

}
