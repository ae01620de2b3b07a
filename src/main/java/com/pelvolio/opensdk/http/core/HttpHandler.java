/*
 * Called from the OkHttp interceptor for every request; both injected maps are keyed by the
 * Domain-Name value, and a domain may appear in either, both or neither, each map being applied on
 * its own.
 */
package com.pelvolio.opensdk.http.core;

import android.text.TextUtils;

import com.pelvolio.opensdk.di.qualifiers.BaseUrlQualifier;
import com.pelvolio.opensdk.di.qualifiers.ServiceParamsQualifier;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 请求发出前的处理：按请求头 Domain-Name 换成该域名的地址，并加上该域名的公共参数
 */
public final class HttpHandler {

    private static final String DOMAIN_NAME_HEADER = "Domain-Name";

    private final Map<String, String> mBaseUrls;

    /**
     * Providers, so each request carries the parameters as they stand when it is made.
     */
    private final Map<String, Provider<Map<String, String>>> mServiceParams;

    @Inject
    public HttpHandler(@BaseUrlQualifier Map<String, String> baseUrls,
                       @ServiceParamsQualifier Map<String, Provider<Map<String, String>>> serviceParams) {
        mBaseUrls = baseUrls;
        mServiceParams = serviceParams;
    }

    public Request onHttpRequestBefore(Request request) {
        // A request with no header, or an empty one, passes through untouched, header included.
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (TextUtils.isEmpty(domainName)) {
            return request;
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        String baseUrl = mBaseUrls.get(domainName);
        if (baseUrl != null) {
            HttpUrl base = HttpUrl.get(baseUrl);
            urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
        }
        Provider<Map<String, String>> params = mServiceParams.get(domainName);
        if (params != null) {
            // setQueryParameter replaces any value of the same name already on the URL rather than
            // adding a second one.
            for (Map.Entry<String, String> entry : params.get().entrySet()) {
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // The header is stripped whenever it was non-empty, even if neither map knew the domain,
        // so it does not reach the server.
        return request.newBuilder()
                .removeHeader(DOMAIN_NAME_HEADER)
                .url(urlBuilder.build())
                .build();
    }
}
