package com.nordatra.base.http.error;

/**
 * A failed request: the server's ack code and answer text, or the message of what failed.
 */
public class HttpError {
    private final int mAckCode;
    private final String mApiContent;
    private final String mMessage;

    public HttpError(int ackCode, String apiContent, String message) {
        mAckCode = ackCode;
        mApiContent = apiContent;
        mMessage = message;
    }

    public int getAckCode() {
        return mAckCode;
    }

    public String getApiContent() {
        return mApiContent;
    }

    public String getMessage() {
        return mMessage;
    }
}
