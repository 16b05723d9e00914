package com.bravora.modulemain.deeplink;

import com.bravora.commonutils.pojo.ShareUrlInfo;

/**
 * Holds one share-link payload in a process-wide singleton, so it persists from deep-link handling
 * until another screen reads it. The holder class creates the instance on the first getInstance
 * call.
 */
public class DeepLinkParaManager {

    /**
     * Null until a share link is stored; setting null clears it.
     */
    private ShareUrlInfo mNeedHandleShareUrlInfo;

    private DeepLinkParaManager(){}

    private static class SingletonHolder {
        private static final DeepLinkParaManager INSTANCE = new DeepLinkParaManager();
    }

    public static DeepLinkParaManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ShareUrlInfo getNeedHandleShareUrlInfo() {
        return mNeedHandleShareUrlInfo;
    }

    public void setNeedHandleShareUrlInfo(ShareUrlInfo needHandleShareUrlInfo) {
        this.mNeedHandleShareUrlInfo = needHandleShareUrlInfo;
    }

}
