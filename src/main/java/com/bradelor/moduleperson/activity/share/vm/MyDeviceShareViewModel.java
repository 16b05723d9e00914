/*
 * Asks the account server for the share list and turns it into per-device groups of shares the
 * current user owns. The result is posted to one LiveData. requestAllDeviceShareInfoList must have
 * answered before getMineDeviceInfoByDev_id finds anything, because the lookup reads only the
 * LiveData's last value.
 */
package com.bradelor.moduleperson.activity.share.vm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.AccountApi;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shares of the viewer's devices, as the account server lists them, grouped by device. A
 * listed share is one the receiver took, so it counts as confirmed.
 */
public class MyDeviceShareViewModel extends ViewModel {

    /** The answer of one request: whether it succeeded, and the shares by device. */
    public static class Result {
        /**
         * False when the request failed; in that case data is null.
         */
        private final boolean success;
        private final List<MineDeviceAllShareInfo> data;

        Result(boolean success, List<MineDeviceAllShareInfo> data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<MineDeviceAllShareInfo> getData() {
            return data;
        }
    }

    /**
     * Holds the last Result. Observers get it on the main thread, and getMineDeviceInfoByDev_id
     * reads it directly.
     */
    private final MutableLiveData<Result> mMineDeviceLiveData = new MutableLiveData<>();

    public LiveData<Result> getMineDeviceLiveData() {
        return mMineDeviceLiveData;
    }

    /**
     * The context is not used. The answer arrives through the callback and is published with
     * postValue, which may be called from any thread.
     */
    public void requestAllDeviceShareInfoList(Context context) {
        // The user name is read once, before the request, and each share's owner is compared
        // against it.
        String user = UserCache.getInstance().getUserName();
        AccountApi.getInstance().getShareApi().getShareList(UserCache.getInstance().getAccessToken(), JsonObject.class,
                (Integer code, JsonObject result, java.io.IOException e) -> {
                    // A missing code, any code other than RESULT_SUCCESS, or a missing body all
                    // post a failed Result with null data.
                    if (code == null || code != AccountApi.RESULT_SUCCESS || result == null) {
                        mMineDeviceLiveData.postValue(new Result(false, null));
                        return;
                    }
                    // LinkedHashMap keeps devices in the order they first appear. For example,
                    // shares (device 7 to x), (device 3 to z), (device 7 to y) give [7: x, y] and
                    // [3: z].
                    Map<Long, MineDeviceAllShareInfo> byDevice = new LinkedHashMap<>();
                    for (JsonElement e1 : result.getAsJsonArray("list")) {
                        JsonObject share = e1.getAsJsonObject();
                        // Shares owned by anyone other than the current user are skipped.
                        if (!share.get("owner").getAsString().equals(user)) {
                            continue;
                        }
                        long id = share.get("device_id").getAsLong();
                        MineDeviceAllShareInfo info = byDevice.get(id);
                        if (info == null) {
                            // The first share of a device creates its group; later shares of the
                            // same device_id are added to that group.
                            info = new MineDeviceAllShareInfo(id);
                            byDevice.put(id, info);
                        }
                        info.getDeviceShareInfoList().add(new MineDeviceShareInfo(share.get("receiver").getAsString(), 1));
                    }
                    // The values are copied into a new list, so the Result does not hold the map's
                    // view.
                    mMineDeviceLiveData.postValue(new Result(true, new ArrayList<>(byDevice.values())));
                });
    }

    /** The shares of the given device from the last answer, or null. */
    public MineDeviceAllShareInfo getMineDeviceInfoByDev_id(long deviceId) {
        // postValue delivers its value to the main thread later, so a read straight after the
        // callback can still return the previous Result.
        Result result = mMineDeviceLiveData.getValue();
        if (result == null || result.getData() == null) {
            return null;
        }
        // Linear search; the first group with a matching device_id is returned.
        for (MineDeviceAllShareInfo info : result.getData()) {
            if (info.getDevice_id() == deviceId) {
                return info;
            }
        }
        return null;
    }
}
