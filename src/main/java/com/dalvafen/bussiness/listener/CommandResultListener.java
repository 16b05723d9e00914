package com.dalvafen.bussiness.listener;

/** The result of a command sent to a device (or about one). */
public interface CommandResultListener {
    void onCommandResult(String uid, int result, int msgType);

    /** A connection status reached the command; true when it was handled. */
    default boolean handleConnectStatus(String uid, int cmdId, int taskResult) {
        return CommandListenerUtil.handleConnectStatus(this, uid, cmdId, taskResult);
    }
}
