package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;

/**
 * A device's AI packages: whether it supports them, their state per channel and the trial offer.
 */
public interface AIPackageAPI {
    boolean deviceIsSupportAI();

    AIPackageServiceStatus getAISimpleState(int channel);

    boolean deviceIsSupportBuyAIPackage();

    AIPackageListHelper getAIPackageListHelper();

    boolean isAIPackageHasBind(int index);

    boolean isAIPackageIsService(int index);

    boolean isAIPro(int index);

    void checkWhetherCanBuyAIExperienceOrNot(JAResultListener<Integer, Object> listener);

    boolean canBuyExperienceAI();

    int getPackageExpiredDay(int index);

    int getPackageRemainDay(int index);

    long getAllPackageEndTime(int index);
}
