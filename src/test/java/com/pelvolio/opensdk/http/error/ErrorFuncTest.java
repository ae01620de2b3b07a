/*
 * Checks that ErrorFunc turns a failure into an ApiException with a code, a message and the
 * original failure as cause, and that it tells each listener the emitted error. An ApiException
 * passes through as the same instance.
 */
package com.pelvolio.opensdk.http.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonParseException;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorFuncTest {
    /**
     * Holds the errors the listener received; the list is shared across convert calls and cleared
     * at the start of each one.
     */
    private final List<ApiException> told = new ArrayList<>();

    /** Runs t through SingleFunc and checks the listener was told once with the emitted error. */
    private ApiException convert(Throwable t) {
        List<ErrorListener> listeners = Collections.singletonList(told::add);
        told.clear();
        // The Single must end in an error without emitting a value. Its first error is the
        // converted one, and the listener must have received exactly that error, once.
        Throwable error = Single.error(t).onErrorResumeNext(new ErrorFunc.SingleFunc<>(listeners))
                .test().assertNoValues().errors().get(0);
        assertEquals(Collections.singletonList(error), told);
        return (ApiException) error;
    }

    private static HttpException http(int code) {
        // A Retrofit HttpException for the given status, with an empty body.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void eachErrorKindGetsItsCodeAndMessage() {
        Object[][] rows = {
                {new ConnectException(), 603, "网络连接错误"},
                {new SocketTimeoutException(), 604, "请求网络超时"},
                {http(503), 503, "服务暂不可用"},
                {new JsonParseException("bad"), 601, "数据解析错误"},
                {new NullPointerException(), 606, "数据为空"},
                {new IllegalStateException(), 600, "未知错误"},
        };
        for (Object[] row : rows) {
            Throwable t = (Throwable) row[0];
            ApiException e = convert(t);
            // Each failure kind maps to a fixed code and message, and the cause is the very
            // throwable that went in.
            assertEquals(t.toString(), row[1], e.getCode());
            assertEquals(t.toString(), row[2], e.getMessage());
            assertSame(t, e.getCause());
        }
    }

    @Test
    public void apiExceptionPassesThroughUnchanged() {
        ApiException original = new ApiException(40102, "token");
        assertSame(original, convert(original));
        assertSame(original, Flowable.error(original)
                .onErrorResumeNext(new ErrorFunc.FlowableFunc<>(null)).test().errors().get(0));
    }
}
