/*
 * Kinds of request; ALL is the only constant defined.
 */
package com.pelvolio.opensdk.http.core.request;

/**
 * 请求类型
 */
public enum RequestKind {
    ALL
}
