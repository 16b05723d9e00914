package com.dalvafen.modulelogin.business.login.oneclick;

/**
 * Result of a one-click login: success, or the server's (or the carrier service's) error code.
 */
public class OneClickLoginResult {
    private final boolean success;
    private int errorCode;

    public OneClickLoginResult(boolean success) {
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
}
