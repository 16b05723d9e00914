package com.dalvafen.http.log.ans;

/**
 * Logs under "MessageBenefit": a message-page benefit (cloud / AI offer) shown or clicked, with the
 * device it was shown for.
 */
public class MessageBenefitLogger extends CommonANSLogger {

    public void recordDeviceParams(String deviceType, String model, String uid) {
        put("DeviceType", deviceType);
        put("Model", model);
        put("UID", uid);
    }

    public void recordLogger(String event, String position, String benefit) {
        put("Event", event);
        put("Position", position);
        put("Benefit", benefit);
    }

    @Override
    public String getSource() {
        return "MessageBenefit";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
