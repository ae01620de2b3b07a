/*
 * Carries an integer code, defaulting to ErrorCode.UNKNOWN_ERROR, and a message kept in its own
 * field so it can be replaced after construction.
 */
package com.pelvolio.opensdk.http.error;

/**
 * 请求错误，携带错误码与提示信息
 */
public class ApiException extends Exception {

    private int code = ErrorCode.UNKNOWN_ERROR;

    private String message;

    /**
     * 是否已经提示过
     */
    private boolean haveShow;

    public ApiException(Throwable throwable) {
        super(throwable);
        // Copies the cause's message, or null when there is no cause.
        this.message = throwable == null ? null : throwable.getMessage();
    }

    public ApiException(String message) {
        super(message);
        this.message = message;
    }

    public ApiException(int code, String message) {
        // Example: new ApiException(5, "bad") has code 5 and message "bad".
        this(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        // Returns the settable field, so setMessage changes what callers see while the superclass
        // message stays as constructed.
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isHaveShow() {
        return haveShow;
    }
}
