/*
 * Holds cloud alert display and list configs per device uid in one lazily created, process-wide
 * instance backed by nine ConcurrentHashMaps. Puts silently ignore a null uid or value, and most
 * gets return null for a null uid, because ConcurrentHashMap rejects null keys and values.
 * clearDeviceConfig and clearAllConfig empty the same six maps, and hasFloatingAd reads four of
 * the list maps to give one yes-or-no answer.
 */
package com.bravora.modulemain.helper;

import com.dalvafen.http.pojo.cloud.CloudAlertMessageDisplayConfig;
import com.dalvafen.http.pojo.cloud.CloudAlertMessageListConfig;

import java.util.concurrent.ConcurrentHashMap;

public class CloudTransferCache {

    public static final String KEY_NEW_USER_IMAGE = "image";
    public static final String KEY_NEW_USER_VIDEO = "video";

    /**
     * volatile makes the fully built instance visible to threads that read INSTANCE outside the
     * lock.
     */
    private static volatile CloudTransferCache INSTANCE;

    /**
     * Double-checked locking: the unlocked check avoids synchronizing once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static CloudTransferCache getInstance() {
        if (INSTANCE == null) {
            synchronized (CloudTransferCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CloudTransferCache();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Maps a uid to a type string; no clear method removes entries from this map, so its values
     * survive clearDeviceConfig and clearAllConfig.
     */
    private final ConcurrentHashMap<String, String> mNewUserTypeConfig = new ConcurrentHashMap<>();

    /**
     * Each alert kind keeps its display config and its list config in separate maps, all keyed by
     * the same uid.
     */
    private final ConcurrentHashMap<String, CloudAlertMessageDisplayConfig> mNewUserImageDisplayConfigMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, CloudAlertMessageListConfig> mNewUserImageListConfigMap = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, CloudAlertMessageDisplayConfig> mNewUserVideoDisplayConfigMap = new ConcurrentHashMap<>();
    /**
     * The new-user video and plain video kinds store only the FloatingAdConfig rather than a whole
     * CloudAlertMessageListConfig, and hasFloatingAd reads it directly.
     */
    private final ConcurrentHashMap<String, CloudAlertMessageListConfig.FloatingAdConfig> mNewUserVideoListConfigMap = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, CloudAlertMessageDisplayConfig> mNoStorageDisplayConfigMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, CloudAlertMessageListConfig> mNoStorageListConfigMap = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, CloudAlertMessageDisplayConfig> mVideoDisplayConfigMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, CloudAlertMessageListConfig.FloatingAdConfig> mVideoFloatingAdConfigMap = new ConcurrentHashMap<>();

    public void putNewUserTypeConfig(String uid, String type) {
        // The null check comes first because ConcurrentHashMap throws NullPointerException for a
        // null key or value; a null argument makes the put a no-op and leaves any old entry in
        // place.
        if (uid == null || type == null) {
            return;
        }
        mNewUserTypeConfig.put(uid, type);
    }

    public String getNewUserTypeConfig(String uid) {
        // A null uid returns null, the same as an unknown uid, so callers cannot tell the two
        // cases apart.
        if (uid == null) {
            return null;
        }
        return mNewUserTypeConfig.get(uid);
    }

    public void putNewUserImageDisplayConfig(String uid, CloudAlertMessageDisplayConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNewUserImageDisplayConfigMap.put(uid, config);
    }

    public CloudAlertMessageDisplayConfig getNewUserImageDisplayConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNewUserImageDisplayConfigMap.get(uid);
    }

    public void putNewUserImageListConfig(String uid, CloudAlertMessageListConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNewUserImageListConfigMap.put(uid, config);
    }

    public CloudAlertMessageListConfig getNewUserImageListConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNewUserImageListConfigMap.get(uid);
    }

    /**
     * Same null rules as the other puts; a later put for the same uid replaces the earlier config.
     */
    public void putNewUserVideoDisplayConfig(String uid, CloudAlertMessageDisplayConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNewUserVideoDisplayConfigMap.put(uid, config);
    }

    public CloudAlertMessageDisplayConfig getNewUserVideoDisplayConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNewUserVideoDisplayConfigMap.get(uid);
    }

    public void putNewUserVideoListConfig(String uid, CloudAlertMessageListConfig.FloatingAdConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNewUserVideoListConfigMap.put(uid, config);
    }

    public CloudAlertMessageListConfig.FloatingAdConfig getNewUserVideoListConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNewUserVideoListConfigMap.get(uid);
    }

    public void putNoStorageDisplayConfig(String uid, CloudAlertMessageDisplayConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNoStorageDisplayConfigMap.put(uid, config);
    }

    public CloudAlertMessageDisplayConfig getNoStorageDisplayConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNoStorageDisplayConfigMap.get(uid);
    }

    public void putNoStorageListConfig(String uid, CloudAlertMessageListConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mNoStorageListConfigMap.put(uid, config);
    }

    public CloudAlertMessageListConfig getNoStorageListConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mNoStorageListConfigMap.get(uid);
    }

    public void putVideoDisplayConfig(String uid, CloudAlertMessageDisplayConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mVideoDisplayConfigMap.put(uid, config);
    }

    public CloudAlertMessageDisplayConfig getVideoDisplayConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mVideoDisplayConfigMap.get(uid);
    }

    public void putVideoFloatingAdConfig(String uid, CloudAlertMessageListConfig.FloatingAdConfig config) {
        if (uid == null || config == null) {
            return;
        }
        mVideoFloatingAdConfigMap.put(uid, config);
    }

    public CloudAlertMessageListConfig.FloatingAdConfig getVideoFloatingAdConfig(String uid) {
        if (uid == null) {
            return null;
        }
        return mVideoFloatingAdConfigMap.get(uid);
    }

    /**
     * Removes six per-uid entries; the type map and both new-user video maps keep their values for
     * this uid.
     */
    public void clearDeviceConfig(String uid) {
        if (uid == null) {
            return;
        }
        mNewUserImageDisplayConfigMap.remove(uid);
        mNewUserImageListConfigMap.remove(uid);

        mNoStorageDisplayConfigMap.remove(uid);
        mNoStorageListConfigMap.remove(uid);

        mVideoDisplayConfigMap.remove(uid);
        mVideoFloatingAdConfigMap.remove(uid);
    }

    /**
     * There is no null check here, so uid must not be null: ConcurrentHashMap.remove throws
     * NullPointerException for a null key.
     */
    public void clearNoStorageDisplayConfig(String uid) {
        mNoStorageDisplayConfigMap.remove(uid);
    }

    public void clearNoStorageListConfig(String uid) {
        mNoStorageListConfigMap.remove(uid);
    }

    /**
     * Empties the same six maps as clearDeviceConfig, but for every uid.
     */
    public void clearAllConfig() {
        mNewUserImageDisplayConfigMap.clear();
        mNewUserImageListConfigMap.clear();
        mNoStorageDisplayConfigMap.clear();
        mNoStorageListConfigMap.clear();
        mVideoDisplayConfigMap.clear();
        mVideoFloatingAdConfigMap.clear();
    }

    /**
     * Checks in a fixed order (no-storage list, new-user image list, new-user video, then video
     * floating ad) and returns isShow from the first source that has a floating-ad config, even
     * when that value is false. Example: a no-storage floating ad with isShow false and a video
     * one with isShow true gives false. uid must not be null, because these lookups have no null
     * check.
     */
    public boolean hasFloatingAd(String uid) {
        CloudAlertMessageListConfig noStorageData = mNoStorageListConfigMap.get(uid);
        CloudAlertMessageListConfig newUserImageData = mNewUserImageListConfigMap.get(uid);

        CloudAlertMessageListConfig.FloatingAdConfig newUserVideoData = mNewUserVideoListConfigMap.get(uid);

        CloudAlertMessageListConfig.FloatingAdConfig videoData = mVideoFloatingAdConfigMap.get(uid);

        // No config of any of the four kinds for this uid means no floating ad.
        if (noStorageData == null && newUserImageData == null && newUserVideoData == null && videoData == null) {
            return false;
        }
        // A no-storage list config whose floating-ad part is null does not decide the answer; the
        // next source is tried.
        if (noStorageData != null && noStorageData.getFloatingAdConfig() != null) {
            return noStorageData.getFloatingAdConfig().isShow();
        }
        if (newUserImageData != null && newUserImageData.getFloatingAdConfig() != null) {
            return newUserImageData.getFloatingAdConfig().isShow();
        }
        if (newUserVideoData != null) {
            return newUserVideoData.isShow();
        }
        if (videoData != null) {
            return videoData.isShow();
        }
        return false;
    }

}
