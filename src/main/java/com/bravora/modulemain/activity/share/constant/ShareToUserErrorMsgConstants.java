package com.bravora.modulemain.activity.share.constant;

/**
 * Why an invitation failed, with the code the share log reports (the server's status where there
 * is one).
 */
public enum ShareToUserErrorMsgConstants {
    INVITATION_ALREADY_SENT(311), DEVICE_ALREADY_SHARED(312), NETWORK_EXCEPTION(-1);

    private final int code;

    ShareToUserErrorMsgConstants(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
