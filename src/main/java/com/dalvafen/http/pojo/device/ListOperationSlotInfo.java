/*
 * Holds the server's answer to an operation-slot query as a list of slots, each pairing its code
 * and raw content with typed forms of that content. Nothing here parses the raw value: other code
 * reads it through getContent_value, builds the matching typed object, and stores it with one of
 * the setters. Each typed field is only as good as that step, and stays null until its setter
 * runs. The getters for the typed forms just return what was stored.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.cloud.CloudAlertMessageDisplayConfig;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;

import java.util.List;

/**
 * The server's answer to a list of operation slots (app activities by slot code): each slot's
 * raw content value and, once parsed by the slot's handler, its typed content.
 */
public class ListOperationSlotInfo {

    /**
     * Null when the answer carried no list, so callers must check before iterating.
     */
    private List<SlotInfo> list;

    public List<SlotInfo> getList() {
        return list;
    }

    /** One slot: its code, raw content and the typed content its handler parsed from it. */
    public static class SlotInfo {
        /**
         * Identifies the slot, and with it which typed field is meant to carry its parsed content.
         */
        private String slot_code;
        /**
         * Declared as Object because the shape of the content depends on the slot, so any typed
         * view must be derived from it elsewhere.
         */
        private Object content_value;
        /**
         * This and the fields below are transient: Java serialization and serializers that honour
         * the modifier neither read nor write them. They hold only the parsed forms set in memory.
         */
        private transient ContentValue contentValue;
        private transient CloudAlertMessageDisplayConfig cloudAlertMessageDisplayConfig;
        private transient CloudAlertMessageListConfig cloudAlertMessageListConfig;
        private transient CloudAlertMessageListConfig.FloatingAdConfig floatingAdConfig;
        private transient String newUserAlertMsgType;
        private transient PlayBackContentValue playBackContentValue;
        private transient SecurityLevelContentValue securityContentValue;
        private transient AddDeviceFeedbackInfo addDeviceFeedbackInfo;
        private transient Object activationConfigInfo;
        private transient BuiltinPlaybackPackageListInfo builtinPlaybackListInfo;

        public String getSlot_code() {
            return slot_code;
        }

        /** The raw content as the server sent it. */
        public Object getContent_value() {
            return content_value;
        }

        /** The content as a plain ContentValue (title, image, link). */
        public ContentValue getContent_Value() {
            return contentValue;
        }

        public void setContent_Value(ContentValue value) {
            contentValue = value;
        }

        public void setCloudAlertMessageDisplayConfig(CloudAlertMessageDisplayConfig config) {
            cloudAlertMessageDisplayConfig = config;
        }

        public CloudAlertMessageDisplayConfig getCloudAlertMessageDisplayConfig() {
            return cloudAlertMessageDisplayConfig;
        }

        public void setCloudAlertMessageListConfig(CloudAlertMessageListConfig config) {
            cloudAlertMessageListConfig = config;
        }

        public CloudAlertMessageListConfig getCloudAlertMessageListConfig() {
            return cloudAlertMessageListConfig;
        }

        public void setFloatingAdConfig(CloudAlertMessageListConfig.FloatingAdConfig config) {
            floatingAdConfig = config;
        }

        public void setNewUserAlertMsgType(String type) {
            newUserAlertMsgType = type;
        }

        public void setPlayBackContentValue(PlayBackContentValue value) {
            playBackContentValue = value;
        }

        public PlayBackContentValue getPlayBackContentValue() {
            return playBackContentValue;
        }

        /**
         * Stores the parsed security-level tip texts; the field name differs from this setter's
         * name.
         */
        public void setSecurityContent_Value(SecurityLevelContentValue value) {
            securityContentValue = value;
        }

        public AddDeviceFeedbackInfo getAddDeviceFeedbackInfo() {
            return addDeviceFeedbackInfo;
        }

        public void setAddDeviceFeedbackInfo(AddDeviceFeedbackInfo info) {
            addDeviceFeedbackInfo = info;
        }

        /**
         * Typed as Object, so its shape is decided by whatever code sets it.
         */
        public void setActivationConfigInfo(Object info) {
            activationConfigInfo = info;
        }

        public BuiltinPlaybackPackageListInfo getBuiltinPlaybackListInfo() {
            return builtinPlaybackListInfo;
        }

        public void setBuiltinPlaybackListInfo(BuiltinPlaybackPackageListInfo info) {
            builtinPlaybackListInfo = info;
        }
    }

    /** A slot's plain content: title, image and link. */
    public static class ContentValue {
        private String title;
        private String image;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
