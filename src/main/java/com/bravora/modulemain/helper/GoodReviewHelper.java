package com.bravora.modulemain.helper;

import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;

/**
 * The review-for-reward flow's event log.
 */
public class GoodReviewHelper {

    /** Logs an event of the flow with the step it reached. */
    public static void uploadGoodReviewEditingLogger(String event, GoodReviewEditingInfo info) {
        new NewAliStatLog(event, "GoodReview")
                .putStatItem("step", info == null ? 0 : info.getStep())
                .upload();
    }
}
