package com.dalvafen.http.pojo.device;

import java.io.Serializable;

/**
 * A review-for-reward flow in progress: the reward activity (where to send the review), the step
 * reached, and the device the review is to name, if any.
 */
public class GoodReviewEditingInfo implements Serializable {
    private ActivityInfo activityInfo;
    private DeviceItem deviceInfo;
    private int step;
    private boolean shouldMarkSpecialDevice;

    /** The reward activity: its title and the mail address that takes the reviews. */
    public static class ActivityInfo implements Serializable {
        private String title;
        private String email;

        public String getTitle() {
            return title;
        }

        public String getEmail() {
            return email;
        }
    }

    /** The device a review is to name. */
    public static class DeviceItem implements Serializable {
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public DeviceItem getDeviceInfo() {
        return deviceInfo;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isShouldMarkSpecialDevice() {
        return shouldMarkSpecialDevice;
    }
}
