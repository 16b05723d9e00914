package com.dalvafen.modulelogin.business.login.account;

import java.io.IOException;

/**
 * Result of an account login: success, a network error with its exception, or the server's error
 * code and text, with the count of failed tries so far.
 */
public class AccountLoginResult {
    private final boolean success;
    private final IOException ioException;
    private final int errorCode;
    private final String errorDescription;
    private final int times;

    AccountLoginResult(boolean success, IOException ioException, int errorCode, String errorDescription, int times) {
        this.success = success;
        this.ioException = ioException;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.times = times;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isNetworkError() {
        return ioException != null;
    }

    public IOException getIOException() {
        return ioException;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /** Failed tries of this login page in a row, this one included. */
    public int getTimes() {
        return times;
    }
}
