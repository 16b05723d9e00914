package com.dalvafen.modulelogin.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The verification flow's events (captcha passed or cancelled, verify code sent or refused),
 * handed to each registered listener.
 */
public class VerifyEvent {
    /** The captcha passed: send the SMS with the captcha's answer (a JSON text). */
    public static final String EVENT_REQUEST_SMS = "event_request_sms";
    public static final String EVENT_REQUEST_CANCEL = "event_request_cancel";
    public static final String EVENT_CODE_SUCCESS = "event_code_success";
    /** The code was refused: the message and the server's code. */
    public static final String EVENT_CODE_FAIL = "event_code_fail";

    private static final VerifyEvent INSTANCE = new VerifyEvent();

    private final List<OnEventListener> mListeners = new CopyOnWriteArrayList<>();

    public interface OnEventListener {
        void onEvent(String event, Object... obj);
    }

    public static VerifyEvent getInstance() {
        return INSTANCE;
    }

    public void addListener(OnEventListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnEventListener listener) {
        mListeners.remove(listener);
    }

    public void post(String event, Object... obj) {
        for (OnEventListener listener : mListeners) {
            listener.onEvent(event, obj);
        }
    }
}
