package com.dalvafen.modulelist.absInterface;

import java.util.List;

/**
 * A device's 4G (LTE) card and its data packages, as the device list shows them.
 */
public interface LTEAPI {
    boolean isSupport();

    String getICCID();

    boolean trySaveData();

    boolean canRecharge();

    float getAllFlow();

    float getLeftFlow();

    float getUsedFlow();

    float getUnUsedFlow();

    long getFlowStopTime();

    long getLteOptionCloseOrClickTime();

    void saveLteOptionCloseOrClickTime();

    int getLteRemainDay();

    int getLteExpiredDay();

    List<?> getPackList(int type);

    int getPackageType();

    int getSpChannel();

    int getCardStatus();

    String getTipsType();

    List<String> getTelephoneCustomer();

    boolean hasCanUsePackAfterOnTrial();

    boolean hasKnowPackageTotalFlow();

    boolean hasPaidPackageType();

    boolean hasValidPackageBoughtByTime();

    boolean isCardStateException();

    boolean isExpired();

    boolean isLimitByUsingOtherCard();

    Boolean isLimitTraffic();

    boolean isLockCard();

    boolean isNoFlow();

    boolean isPreSpeedLimited();

    boolean isUnlimited();

    boolean lifeTimePackage();
}
