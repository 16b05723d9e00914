package com.dalvafen.bussiness.listener;

/** Shared handling of command results. */
public final class CommandListenerUtil {

    private CommandListenerUtil() {
    }

    /**
     * A negative task result means the device could not be reached: the command ends with that
     * result and the status counts as handled. Other results are left to the command.
     */
    public static boolean handleConnectStatus(CommandResultListener listener, String uid, int cmdId, int taskResult) {
        if (taskResult < 0) {
            listener.onCommandResult(uid, taskResult, cmdId);
            return true;
        }
        return false;
    }
}
