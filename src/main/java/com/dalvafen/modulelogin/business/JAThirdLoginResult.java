package com.dalvafen.modulelogin.business;

import com.nordatra.base.http.error.HttpError;

/**
 * Result of a third-party (LINE, Google) login: success, or the error code or server error.
 */
public class JAThirdLoginResult {
    private final boolean success;
    private int errorCode;
    private HttpError httpError;

    public JAThirdLoginResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public HttpError getHttpError() {
        return httpError;
    }

    public void setHttpError(HttpError httpError) {
        this.httpError = httpError;
    }
}
