/*
 * Holds the base record for every ad tracking event. The constructor fixes the event name and
 * description, and operation is always "ada". These three are marked SkipTracker and are passed to
 * the log directly. The protected scene, type, platform and placement fields are picked up by
 * Tracker's reflection walk, and upload hands the object to Tracker unless this is the first
 * install.
 */
package com.dalvafen.http.log.ad.data;

import com.dalvafen.http.log.ad.Tracker;
import com.bravora.commonutils.cache.HabitCache;

public class TrackerData {

    /**
     * SkipTracker keeps this field out of the reflected stat items, because Tracker already passes
     * it to the log constructor.
     */
    @SkipTracker
    private final String event; //事件

    @SkipTracker
    private final String eventDesc; //事件描述

    @SkipTracker
    private final String operation; //操作

    /**
     * 推广场景	AdPlacementScene
     */
    protected String adScene;

    /**
     * 推广位类型	AdPlacementType
     */
    protected String adType;

    /**
     * 广告平台	AdPlatform
     */
    protected String adPlatform;

    /*
    * 推广位
    * */
    protected String adPlacementId;

    public TrackerData(String event, String eventDesc) {
        this.event = event;
        this.eventDesc = eventDesc;
        this.operation = "ada";
    }

    public String getOperation() {
        return operation;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Returns TrackerData rather than the subclass, so a subclass setter called after this one
     * needs a cast.
     */
    public TrackerData setAdScene(String adScene) {
        this.adScene = adScene;
        return this;
    }

    public TrackerData setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public TrackerData setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
        return this;
    }

    public TrackerData setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
        return this;
    }

    /**
     * Nothing is sent on first install, and the event is dropped rather than queued.
     */
    public void upload() {
        if (HabitCache.isFirstInstall()) {
            //首次安装时不上报
            return;
        }
        Tracker.upload(this);
    }
}
