package com.dalvafen.modulelist.absInterface;

import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.SimCardInfo;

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

    /** The left data as a share of the whole (0 to 1). */
    float getLeftFlowPercent();

    /** Reads the card's data from the device; the listener hears the result (negative status: failed). */
    void checkMobileTraffic(CommandResultListener listener, boolean force);

    /** The card's recharge page, empty when none. */
    String getRechargeUrl();

    /** The card's recharge page through the WeChat official account, empty when none. */
    String getOfficialAccountRechargeUrl();

    /** The WeChat mini program that recharges the card, null when none. */
    SimCardInfo.MiniProgramConfig getRechargeMiniProgram();

    /** Whether the recharge page opens in the app rather than in a browser. */
    boolean useEmbeddedBrowser2Recharge();
}
