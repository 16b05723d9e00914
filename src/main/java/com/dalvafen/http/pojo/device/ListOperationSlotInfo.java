package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.cloud.CloudAlertMessageDisplayConfig;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;

import java.util.List;

/**
 * The operation slots (configured content of a place in the app: banners, pop-ups, playback and
 * cloud prompts) that the server answers for a slot code, with the typed configs read from each
 * slot's content.
 */
public class ListOperationSlotInfo {
    private List<SlotInfo> list;

    public List<SlotInfo> getList() {
        return list;
    }

    /** The generic content of a slot: its title, text, picture and link. */
    public static class ContentValue {
        private String title;
        private String content;
        private String image_url;
        private String jump_url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /** One slot: its code and raw content, and what was read from the content. */
    public static class SlotInfo {
        private String slot_code;
        private Object content_value;
        private transient ContentValue contentValue;
        private transient Object activationConfigInfo;
        private transient AddDeviceFeedbackInfo addDeviceFeedbackInfo;
        private transient BuiltinPlaybackPackageListInfo builtinPlaybackListInfo;
        private transient CloudAlertMessageDisplayConfig cloudAlertMessageDisplayConfig;
        private transient CloudAlertMessageListConfig cloudAlertMessageListConfig;
        private transient CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig;
        private transient String newUserAlertMsgType;
        private transient PlayBackContentValue playBackContentValue;
        private transient SecurityLevelContentValue securityContentValue;

        public String getSlot_code() {
            return slot_code;
        }

        public Object getContent_value() {
            return content_value;
        }

        public ContentValue getContent_Value() {
            return contentValue;
        }

        public void setContent_Value(ContentValue contentValue) {
            this.contentValue = contentValue;
        }

        public Object getActivationConfigInfo() {
            return activationConfigInfo;
        }

        public void setActivationConfigInfo(Object activationConfigInfo) {
            this.activationConfigInfo = activationConfigInfo;
        }

        public AddDeviceFeedbackInfo getAddDeviceFeedbackInfo() {
            return addDeviceFeedbackInfo;
        }

        public void setAddDeviceFeedbackInfo(AddDeviceFeedbackInfo info) {
            this.addDeviceFeedbackInfo = info;
        }

        public BuiltinPlaybackPackageListInfo getBuiltinPlaybackListInfo() {
            return builtinPlaybackListInfo;
        }

        public void setBuiltinPlaybackListInfo(BuiltinPlaybackPackageListInfo info) {
            this.builtinPlaybackListInfo = info;
        }

        public CloudAlertMessageDisplayConfig getCloudAlertMessageDisplayConfig() {
            return cloudAlertMessageDisplayConfig;
        }

        public void setCloudAlertMessageDisplayConfig(CloudAlertMessageDisplayConfig config) {
            this.cloudAlertMessageDisplayConfig = config;
        }

        public CloudAlertMessageListConfig getCloudAlertMessageListConfig() {
            return cloudAlertMessageListConfig;
        }

        public void setCloudAlertMessageListConfig(CloudAlertMessageListConfig config) {
            this.cloudAlertMessageListConfig = config;
        }

        public CloudAlertMessageListConfig.FloatingAdConfig getFloatingAdConfig() {
            return floatingAdConfig;
        }

        public void setFloatingAdConfig(CloudAlertMessageListConfig.FloatingAdConfig config) {
            this.floatingAdConfig = config;
        }

        public String getNewUserAlertMsgType() {
            return newUserAlertMsgType;
        }

        public void setNewUserAlertMsgType(String type) {
            this.newUserAlertMsgType = type;
        }

        public PlayBackContentValue getPlayBackContentValue() {
            return playBackContentValue;
        }

        public void setPlayBackContentValue(PlayBackContentValue value) {
            this.playBackContentValue = value;
        }

        public SecurityLevelContentValue getSecurityContent_Value() {
            return securityContentValue;
        }

        public void setSecurityContent_Value(SecurityLevelContentValue value) {
            this.securityContentValue = value;
        }
    }
}
