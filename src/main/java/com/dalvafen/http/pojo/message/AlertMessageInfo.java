/*
 * Carries one alarm message as sent by the server, plus two transient fields for the list's
 * playback state. Both time and dev_time are in epoch seconds. getHandledTime derives a
 * millisecond key from time for use in the list. The class and its nested extraParam are
 * Serializable, so a whole message can be passed around as one object, but the transient fields
 * come back as 0 after deserialization.
 */
package com.dalvafen.http.pojo.message;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm message of a device; time in epoch seconds.
 */
public class AlertMessageInfo implements Serializable {
    private String id;
    private String eseeid;
    private int channel;
    private String type;
    /**
     * Epoch seconds: getHandledTime multiplies this by 1000 to get the millisecond value.
     */
    private long time;
    private boolean read;
    private String ossImageUrl;
    private String timezone;
    /**
     * The device's own time for the alarm, kept beside time and, like it, in seconds.
     */
    private long dev_time;
    private List<String> childWarningTypes;
    private List<String> perSignAttachUrlList;
    /**
     * Null when the server sends no extra parameters; getExtraParam returns it as is.
     */
    private extraParam extra_param;
    private String attachurl;
    private String img_url;
    private String aiAbstract;
    /** The length of the message's recording as played (s); 0 until known. */
    private transient long videoDuration;
    /** The screen's play state of the message: 0 none, 1 loading, 2 playing, 3 paused. */
    private transient int playStatus;

    /** The message's identity for the list: its time in epoch milliseconds. */
    public static class HandledTime implements Serializable {
        /**
         * Already in milliseconds, because getHandledTime scales before it constructs this.
         */
        private final long time;

        /**
         * Package-private, so code outside this package obtains one only through getHandledTime.
         */
        HandledTime(long time) {
            this.time = time;
        }

        public long time() {
            return time;
        }
    }

    /** The message's extra parameters, as the server sends them. */
    public static class extraParam implements Serializable {
        private String bckey;

        public String getBckey() {
            return bckey;
        }
    }

    public String getId() {
        return id;
    }

    public String getEseeid() {
        return eseeid;
    }

    public int getChannel() {
        return channel;
    }

    public String getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getOssImageUrl() {
        return ossImageUrl;
    }

    public void setOssImageUrl(String ossImageUrl) {
        this.ossImageUrl = ossImageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Builds a new object on each call, so any two calls give separate instances. For example,
     * time 1500 yields 1500000 ms.
     */
    public HandledTime getHandledTime() {
        return new HandledTime(time * 1000L);
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public long getDev_time() {
        return dev_time;
    }

    public void setDev_time(long dev_time) {
        this.dev_time = dev_time;
    }

    public List<String> getChildWarningTypes() {
        return childWarningTypes;
    }

    public void setChildWarningTypes(List<String> childWarningTypes) {
        this.childWarningTypes = childWarningTypes;
    }

    public List<String> getPerSignAttachUrlList() {
        return perSignAttachUrlList;
    }

    public void setPerSignAttachUrlList(List<String> perSignAttachUrlList) {
        this.perSignAttachUrlList = perSignAttachUrlList;
    }

    public extraParam getExtraParam() {
        return extra_param;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAiAbstract() {
        return aiAbstract;
    }

    public void setAiAbstract(String aiAbstract) {
        this.aiAbstract = aiAbstract;
    }

    /**
     * 0 until setVideoDuration is called, and again after deserialization, because the field is
     * transient.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * One of 0 none, 1 loading, 2 playing or 3 paused, as the field comment gives them.
     */
    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
