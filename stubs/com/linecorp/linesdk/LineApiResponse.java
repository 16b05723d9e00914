package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's API answer (the LINE SDK is a sign-in service that can't be had
 * here): success with its data, or failure with none.
 */
public class LineApiResponse<R> {
    private final R responseData;

    private LineApiResponse(R responseData) {
        this.responseData = responseData;
    }

    /** The answer of a call that did not succeed. */
    public static <T> LineApiResponse<T> createAsError() {
        return new LineApiResponse<>(null);
    }

    public boolean isSuccess() {
        return responseData != null;
    }

    public R getResponseData() {
        if (responseData == null) {
            throw new IllegalStateException("response has no data");
        }
        return responseData;
    }
}
