/*
 * Answers the ServerAPI online-status query for one device by asking the device API with the
 * user's access token and passing the first listed status to the listener. Results go through
 * onCommandResult(eseeId, status, code): status is -1 on any failure, and code tells the failures
 * apart.
 */
package com.dalvafen.modulelist.helper;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.api.ServerAPI;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.DeviceServerInfo;
import com.dalvafen.http.pojo.device.DeviceServerListInfo;
import com.bravora.commonutils.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

public class ServerAPIHelper implements ServerAPI {
    private static final String TAG = "ServerAPIHelper";

    /**
     * The tag and hardware version are not used; the lookup goes by ESEEID alone.
     */
    @Override
    public void getDeviceServerOnlineStatus(String mTag, String eseeId, String hardVersion, CommandResultListener listener) {
        getDeviceState(eseeId, listener);
    }

    private void getDeviceServer(String eseeId, String keyword, int type, CommandResultListener listener) {
        List<String> keyList = new ArrayList<>();
        keyList.add(keyword);
        List<String> eseeIdList = new ArrayList<>();
        eseeIdList.add(eseeId);
        EseeDeviceApi.getDeviceListServer(keyList, new IHttpObserver<DeviceServerListInfo>() {
            @Override
            public void onHttpSuccess(String tag, DeviceServerListInfo result) {
                List<DeviceServerInfo> serverInfoList = result.getList();
                if (serverInfoList != null && !serverInfoList.isEmpty()) {
                    getOnlineStatusFromServer(eseeIdList, serverInfoList.get(0).getServer(), 0, listener);
                } else {
                    listener.onCommandResult(eseeId, -1, 0);

                }
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError info) {
                listener.onCommandResult(eseeId, -1, 0);
            }
        });
    }

    private void getOnlineStatusFromServer(List<String> keyList, String serverUrl, int type, CommandResultListener listener) {
        EseeDeviceApi.getDeviceListStatus(serverUrl, keyList, new IHttpObserver<DeviceListInfo>() {
            @Override
            public void onHttpSuccess(String tag, DeviceListInfo result) {
                List<DeviceInfo> deviceInfoList = result.getList();
                if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
                    DeviceInfo deviceInfo = deviceInfoList.get(0);
                    int onlineStatus = deviceInfo.getStatus();

                    if (deviceInfo.getSleep_status() == 1 && onlineStatus == 0) {
                        onlineStatus = 1;
                    }

                    listener.onCommandResult(deviceInfo.getEseeid(), onlineStatus, 0);
                }
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError info) {
                listener.onCommandResult(keyList.get(0), -1, 0);
            }
        });
    }

    /**
     * Codes reported are -2 for no access token, -3 for an empty device list, -1 for a failed
     * request, and 0 for success with the server's status. A null listener is tolerated on every
     * path.
     */
    private void getDeviceState(String eseeId, CommandResultListener listener) {
        String accessToken = UserCache.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            if (null != listener)
                listener.onCommandResult(eseeId, -1, -2);
            return;
        }
        // The API takes a list, so the single ESEEID is wrapped in one.
        List<String> keyList = new ArrayList<>();
        keyList.add(eseeId);
        EseeDeviceApi.getDeviceState(accessToken, keyList, new IHttpObserver<DeviceListInfo>() {
            @Override
            public void onHttpSuccess(String tag, DeviceListInfo result) {
                if (result.getList() == null || result.getList().isEmpty()) {
                    if (null != listener)
                        listener.onCommandResult(eseeId, -1, -3);
                } else {
                    // Only the first entry is read, since the request carries a single ESEEID.
                    int status = result.getList().get(0).getStatus();
                    if (null != listener)
                        listener.onCommandResult(eseeId, status, 0);
                }
            }

            @Override
            public void onHttpError(String tag, int errno, HttpError info) {
                JALog.e(TAG, "getDeviceState: failed");

                if (null != listener)
                    listener.onCommandResult(eseeId, -1, -1);
            }
        });
    }
}
