/*
 * Holds the scene trigger record, which carries only the shared TrackerData fields.
 */
package com.dalvafen.http.log.ad.data;

public class AdSceneTriggerTracker extends TrackerData {

    public AdSceneTriggerTracker() {
        super("AdSceneTrigger", "触发广告机制");
    }

    public static AdSceneTriggerTracker create() {
        return new AdSceneTriggerTracker();
    }
}
