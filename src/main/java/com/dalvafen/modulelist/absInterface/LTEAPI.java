package com.dalvafen.modulelist.absInterface;

import com.dalvafen.bussiness.listener.CommandResultListener;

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

    /** The card's state as last read from the device; -1 before it was read. */
    int getLteStatus();

    /** Reads the card's state from the device; the listener hears the result. */
    void queryLteStatus(CommandResultListener listener, boolean force);

    /** Reads the card's data packages from the server. */
    void queryPackageInfo(boolean force, CommandResultListener listener);

    /** Whether a bought data package is in force. */
    boolean isPackageValid();
}
