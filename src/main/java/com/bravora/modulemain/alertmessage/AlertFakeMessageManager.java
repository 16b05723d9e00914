package com.bravora.modulemain.alertmessage;

import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The sample AI messages (person, vehicle, pet, package) that the alert message screen shows as
 * offers to users without AI, one current sample for each kind.
 */
public class AlertFakeMessageManager {
    private static final AlertFakeMessageManager INSTANCE = new AlertFakeMessageManager();
    private final Map<String, AlertFakeMessageInfo[]> mMessages = new HashMap<>();
    private int mIndex;

    private AlertFakeMessageManager() {
        mMessages.put("\u5047\u6d88\u606f-\u4eba", new AlertFakeMessageInfo[]{
                new AlertFakeMessageInfo(R.string.event_fake_message_free_ai_alerts, R.mipmap.events_ic_erson)});
        mMessages.put("\u5047\u6d88\u606f-\u8f66", new AlertFakeMessageInfo[]{
                new AlertFakeMessageInfo(R.string.event_fake_message_free_ai_alerts, R.mipmap.events_ic_car_detection)});
        mMessages.put("\u5047\u6d88\u606f-\u5ba0", new AlertFakeMessageInfo[]{
                new AlertFakeMessageInfo(R.string.event_fake_message_free_ai_alerts, R.mipmap.events_ic_pet_detection)});
        mMessages.put("\u5047\u6d88\u606f-\u5305", new AlertFakeMessageInfo[]{
                new AlertFakeMessageInfo(R.string.event_fake_message_free_ai_alerts, R.mipmap.events_ic_package_detection)});
    }

    public static AlertFakeMessageManager getInstance() {
        return INSTANCE;
    }

    /** The current sample of the kind, or null for an unknown kind. */
    public AlertFakeMessageInfo getCurrentMessage(String key) {
        AlertFakeMessageInfo[] messages = mMessages.get(key);
        return messages == null ? null : messages[mIndex % messages.length];
    }

    /** Moves every kind on to its next sample. */
    public void updateAllTypesToNextMessage() {
        mIndex++;
    }
}
