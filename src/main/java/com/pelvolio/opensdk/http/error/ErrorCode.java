/*
 * Holds the integer error codes: standard HTTP statuses such as 404 and 500 used as they are, plus
 * codes from 600 upward for failures on the client side (parse, host, connection, timeout, empty
 * data). ErrorConverter assigns these codes to exceptions and uses the HTTP ones to pick messages.
 */
package com.pelvolio.opensdk.http.error;

/**
 * 此类定义API的错误码
 */
public final class ErrorCode {

    /**
     * 服务器问题
     */
    public static final int SERVER_ERROR = 500;

    /**
     * ErrorConverter gives 503 the same message as 500.
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    public static final int NOT_FOUND = 404;

    public static final int FORBIDDEN = 403;

    public static final int REQUEST_TIMEOUT = 408;

    /**
     * HTTP-307,表示请求的资源，暂时从另一个URL响应请求。
     */
    public static final int TEMPORARY_REDIRECT = 307;

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 600;

    /**
     * 数据解析错误
     */
    public static final int PARSE_ERROR = 601;

    /**
     * 请求地址错误
     */
    public static final int UNKNOWN_HOST = 602;

    /**
     * 网络连接错误
     */
    public static final int CONNECT_ERROR = 603;

    /**
     * 网络超时
     */
    public static final int SOCKET_TIMEOUT = 604;

    public static final int ERROR_CODE_605 = 605;

    /**
     * 数据为空
     */
    public static final int NULL_DATA = 606;

    public static final int API_ERROR_40102 = 40102;
}
