/*
 * Translates between a device's channels and its render slots. A channel whose splicing direction
 * is 1 takes maxLens consecutive slots; any other channel takes one. Splicing info per channel is
 * loaded from the device's DisplayOption JSON in the constructor and written back after each
 * change that setChannelSplicingInfo accepts. When the device has one channel or is a group, no
 * array is created, and every method falls back to one slot per channel with identity mapping.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.util.SparseArray;

import com.nordatra.base.encryption.Base64Utils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.player.IRenderChannelMap;
import com.dalvafen.bussiness.pojo.SplicingInfo;
import com.dalvafen.modulelist.absInterface.DisplayOption;
import com.dalvafen.modulelist.cache.DisplayCache;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RenderChannelMapHelper implements IRenderChannelMap {
    private static final String TAG = "RenderChannelMapHelper";

    private final DeviceWrapper mWrapper;

    private DisplayOption mDisplayOption;

    private SparseArray<SplicingInfo> mSplicingInfoArray;

    public RenderChannelMapHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
        // The array is non-null even when the stored JSON is empty, so mapping stays enabled for
        // any multi-channel non-group device.
        if (mWrapper.getChannelCount() != 1 && !mWrapper.isGroup()) {
            mSplicingInfoArray = getMapping();
        }
    }

    @Override
    public boolean renderMapEnable() {
        return mSplicingInfoArray != null;
    }

    @Override
    public int getRealRenderIndex(int channel) {
        if (!renderMapEnable()) {
            return channel;
        }
        // Out-of-range channels are clamped, then the slots of all earlier channels are summed.
        // With max lens [1,3,1], channel 2 maps to slot 1+3 = 4, and channel 7 is clamped to 2.
        if (channel < 0) {
            channel = 0;
        } else if (channel >= mWrapper.getChannelCount()) {
            channel = mWrapper.getChannelCount() - 1;
        }
        int renderIndex = 0;
        for (int i = 0; i < channel; ++i) {
            renderIndex += getChannelMaxLens(i);
        }
        return renderIndex;
    }

    @Override
    public int getRealChannel(int renderIndex) {
        if (!renderMapEnable()) {
            return renderIndex;
        }
        // Walks the channels until the running slot total passes renderIndex. With [1,3,1], slot 2
        // sees totals 1 then 4, so it maps to channel 1. A slot at or beyond the total of 5 comes
        // back unchanged.
        int playerCount = 0;
        for (int i = 0; i < mWrapper.getChannelCount(); ++i) {
            playerCount += getChannelMaxLens(i);
            if (playerCount > renderIndex) {
                return i;
            }
        }
        return renderIndex;
    }

    @Override
    public int getMaxRenderCount() {
        if (!renderMapEnable()) {
            return mWrapper.getChannelCount();
        }
        int count = 0;
        for (int i = 0; i < mWrapper.getChannelCount(); ++i) {
            count += getChannelMaxLens(i);
        }
        return count;
    }

    @Override
    public int getRealChannelCount() {
        return mWrapper.getChannelCount();
    }

    @Override
    public boolean setChannelSplicingInfo(int channel, int dir, int maxLens, int[] types) {
        if (!renderMapEnable()) {
            return false;
        }
        if (channel >= 0 && channel < mWrapper.getChannelCount()) {
            // A non-positive lens count is stored as 1.
            if (maxLens <= 0) {
                maxLens = 1;
            }
            int count = maxLens;
            SplicingInfo curInfo = mSplicingInfoArray.get(channel, null);
            if (curInfo == null) {
                SplicingInfo newSplicingInfo = new SplicingInfo(dir, count, types);
                mSplicingInfoArray.put(channel, newSplicingInfo);
            } else {
                // Returns true and saves only when something changes: a new entry, a new lens
                // count or direction, or different types whose sum is positive. With the same
                // count and direction, types summing to 0 (such as [0,0]) or equal types return
                // false and save nothing.
                if (count != curInfo.getMaxLens() || dir != curInfo.getSplicingDir()) {
                    curInfo.setSplicingDir(dir);
                    curInfo.setMaxLens(count);
                    curInfo.setTypes(types);
                } else if (!Arrays.equals(types, curInfo.getTypes())) {
                    int total = 0;
                    for (int type : types) {
                        total += type;
                    }
                    if (total > 0) {
                        curInfo.setSplicingDir(dir);
                        curInfo.setMaxLens(count);
                        curInfo.setTypes(types);
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            JALog.i(TAG, "[" + mWrapper.getUID() + "]setChannelSplicingInfo channel:" + channel
                    + " splicingDir:" + dir + " maxLens:" + count + " types:" + Arrays.toString(types)
                    + " maxRenderCount:" + getMaxRenderCount());
            saveMapping();
            return true;
        }
        return false;
    }

    @Override
    public int getChannelMaxLens(int channel) {
        if (!renderMapEnable()) {
            return 1;
        }
        if (mSplicingInfoArray.get(channel) == null) {
            return 1;
        }
        // maxLens counts only for direction 1; any other direction keeps the channel at a single
        // slot.
        if (getChannelSplicingDir(channel) != 1) {
            return 1;
        }
        return mSplicingInfoArray.get(channel).getMaxLens();
    }

    @Override
    public int getChannelSplicingDir(int channel) {
        if (!renderMapEnable()) {
            return 0;
        }
        if (mSplicingInfoArray.get(channel) == null) {
            return 0;
        }
        return mSplicingInfoArray.get(channel).getSplicingDir();
    }

    @Override
    public int getChannelCameraType(int renderIndex) {
        if (!renderMapEnable()) {
            return 0;
        }
        int realChannel = getRealChannel(renderIndex);
        if (mSplicingInfoArray.get(realChannel) == null) {
            return 0;
        }
        // This is the slot's offset within its channel's slots, used to index types. With [1,3,1],
        // slot 3 is channel 1 at offset 3-1 = 2.
        int playIndex = renderIndex - getRealRenderIndex(realChannel);
        return mSplicingInfoArray.get(realChannel).getTypes()[playIndex];
    }

    private void checkDisplayOption() {
        if (mDisplayOption == null) {
            String uid = mWrapper.getUID();
            // IP/DDNS devices key their cache by the Base64 of the UID, other devices by the UID
            // itself; the option is created once and then reused.
            mDisplayOption = DisplayCache.getNewInstance(mWrapper.isIPDDNSDev() ? Base64Utils.encodeBase64(uid) : uid);
        }
    }

    private SparseArray<SplicingInfo> getMapping() {
        SparseArray<SplicingInfo> array = new SparseArray<>(mWrapper.getChannelCount());
        checkDisplayOption();
        String mapJson = mDisplayOption.getRenderChannelMapString();
        // A null or empty parsed map leaves the array empty.
        Map<Integer, SplicingInfo> map = JsonUtils.fromJsonToMap(mapJson, Integer.class, SplicingInfo.class);
        if (map != null && !map.isEmpty()) {
            Set<Integer> channels = map.keySet();
            for (int channel : channels) {
                array.put(channel, map.get(channel));
            }
        }
        JALog.i(TAG, "[" + mWrapper.getUID() + "]getMapping: " + mapJson);

        return array;
    }

    private void saveMapping() {
        if (!renderMapEnable()) {
            return;
        }
        checkDisplayOption();
        int size = mSplicingInfoArray.size();
        // The SparseArray is copied into a HashMap so that JsonUtils writes the same channel-keyed
        // shape that getMapping reads back.
        Map<Integer, SplicingInfo> map = new HashMap<>();
        for (int i = 0; i < size; ++i) {
            int key = mSplicingInfoArray.keyAt(i);
            map.put(key, mSplicingInfoArray.get(key));
        }
        String saveJson = JsonUtils.toJson(map);
        mDisplayOption.cacheRenderChannelMapString(saveJson);
        JALog.i(TAG, "[" + mWrapper.getUID() + "]saveMapping: " + saveJson);
    }
}
