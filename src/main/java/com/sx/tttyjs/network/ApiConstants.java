package com.sx.tttyjs.network;

/**
 * Error codes: the negative ones are chained downward from UNKNOWN, giving -1, -2, -3 and -4; the
 * positive ones are application-level codes.
 */
public class ApiConstants {
    // 未知错误
    public static final int UNKNOWN = -1;
    // 解析错误
    public static final int PARSE_ERROR = UNKNOWN - 1;
    // 网络错误
    public static final int NETWORD_ERROR = PARSE_ERROR - 1;
    // 协议错误
    public static final int HTTP_ERROR = NETWORD_ERROR - 1;


    //以下是应用级错误码
    /**
     * 成功
     */
    public static final int SUCCESS = 1000;
    public static final int SUCCESS_DATA = 1001;
    /**
     * 登录已失效，请重新登录
     */
    public static final int SIGN_OUT = 9999;

}
