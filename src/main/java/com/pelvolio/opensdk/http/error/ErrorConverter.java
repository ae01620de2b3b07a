/*
 * Turns any throwable into an ApiException that carries a code from ErrorCode and a user-facing
 * message, so that ErrorFunc can dispatch one error type. createApiException does the work: an
 * ApiException passes through unchanged, and anything else is wrapped and classified by its type.
 * HTTP failures keep their status as the code and get a message chosen from that status by
 * getHttpErrorMessage.
 */
package com.pelvolio.opensdk.http.error;

import android.net.ParseException;
import android.support.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.pelvolio.opensdk.http.core.HttpCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 此类为Error转换器
 */
final class ErrorConverter {

    /**
     * Converts the throwable and hands the resulting ApiException to the callback's onError.
     */
    private static void notifyError(Throwable throwable, HttpCallback httpListener) {
        httpListener.onError(createApiException(throwable));
    }

    static ApiException toApiException(Throwable throwable) {
        return createApiException(throwable);
    }

    @NonNull
    private static ApiException createApiException(Throwable throwable) {
        ApiException apiException;
        // An existing ApiException is returned as is, so a code, message or shown flag set earlier
        // is not overwritten.
        if (throwable instanceof ApiException) {
            apiException = (ApiException)throwable;
        } else {
            apiException = new ApiException(throwable);
            String errorMsg;
            int code;
            // The checks run top to bottom and the first match wins. For example, an
            // UnknownHostException gets code 602, and a SocketTimeoutException gets 604.
            if (throwable instanceof UnknownHostException) {
                errorMsg = "请求地址不可用";
                code = ErrorCode.UNKNOWN_HOST;
            } else if (throwable instanceof SocketTimeoutException) {
                errorMsg = "请求网络超时";
                code = ErrorCode.SOCKET_TIMEOUT;
            } else if (throwable instanceof ConnectException) {
                errorMsg = "网络连接错误";
                code = ErrorCode.CONNECT_ERROR;
            } else if (throwable instanceof HttpException) {
                HttpException he = (HttpException)throwable;
                errorMsg = getHttpErrorMessage(he);
                // The code is the raw HTTP status, so a 404 response yields code 404 rather than
                // one of the 600-range codes.
                code = he.code();
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof ParseException
                    || throwable instanceof JSONException) {
                errorMsg = "数据解析错误";
                code = ErrorCode.PARSE_ERROR;
            } else if (throwable instanceof NullPointerException) {
                errorMsg = "数据为空";
                code = ErrorCode.NULL_DATA;
            } else {
                // Any type not matched above, including other IOExceptions, falls back to code
                // 600.
                errorMsg = "未知错误";
                code = ErrorCode.UNKNOWN_ERROR;
            }
            apiException.setCode(code);
            apiException.setMessage(errorMsg);
        }
        return apiException;
    }

    private static String getHttpErrorMessage(HttpException he) {
        String errorMsg;
        switch (he.code()) {
            case ErrorCode.REQUEST_TIMEOUT:
                errorMsg = "请求超时";
                break;

            case ErrorCode.NOT_FOUND:
                errorMsg = "请求地址不存在";
                break;

            case ErrorCode.SERVER_ERROR:
            case ErrorCode.SERVICE_UNAVAILABLE:
                errorMsg = "服务暂不可用";
                break;

            case ErrorCode.FORBIDDEN:
                errorMsg = "请求被服务器拒绝";
                break;

            case ErrorCode.TEMPORARY_REDIRECT:
                errorMsg = "请求被重定向到其他链接";
                break;

            // Statuses without a fixed text, such as 401, fall back to Retrofit's message(), which
            // is the response's HTTP reason phrase.
            default:
                errorMsg = he.message();
                break;
        }
        return errorMsg;
    }
}
