package com.dalvafen.device.task;

/** States a task reports while it runs (BaseTask.updateState), grouped by what it talks to. */
public final class TaskStateHelper {

    private TaskStateHelper() {
    }

    public static final class COMMON {
        public static final int DEFAULT = 0;
        public static final int SKIP = 1;
        public static final int ERROR = 2;
    }

    /** The P2P connection to the device. */
    public static final class CONNECT {
        public static final int CONNECTED = 10;
        public static final int TIMEOUT = 11;
        public static final int AUTH_FAILED = 12;
        public static final int FAILED = 13;
        public static final int CLOSED = 14;
    }

    /** The device's configuration (VCON) sessions. */
    public static final class VCON {
        public static final int GOT = 20;
        public static final int NO_RESPONSE = 21;
        public static final int AUTH_FAILED = 22;
        public static final int FAILED = 23;
    }
}
