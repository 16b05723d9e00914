/*
 * Searches a camera's cloud recordings over a time range through the cloud API and turns each
 * returned item into a record that can later fetch its own playlist. onSearch hands the records to
 * the search callback. Each record's getUrl asks the same API, with the same cloud key and the
 * camera's channel, for the playlist at its path.
 */
package com.bravora.modulemain.cloud;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.cloud.CloudEventProperty;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.pojo.cloud.CloudEventList;
import com.dalvafen.bussiness.device.event.Events;
import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud recordings of a camera: each day is searched on the account server, under the key the
 * device's cloud keeps them (DeviceWrapper.retrieveM3u8FileList), and each recording fetches its
 * playlist (m3u8) from there when played or downloaded.
 */
public class JACloudEvent extends Events {

    /**
     * The key that every search and playlist request is made under; the inner records read it too,
     * so it stays fixed for the object's life.
     */
    private final String mCloudKey;

    public JACloudEvent(String cloudKey) {
        super(null);
        mCloudKey = cloudKey;
    }

    @Override
    protected void onSearch(int from, int to, SearchResult result) {
        // The access token is read on each call, so a token refreshed after construction is still
        // used; from and to are passed on unchanged.
        EseeCloudApi.getCloudEvents(UserCache.getInstance().getAccessToken(), mCloudKey, mCamera.getChannel(), from, to,
                new IHttpObserver<CloudEventList>() {
                    @Override
                    public void onHttpSuccess(String taskId, CloudEventList data) {
                        List<RecordInfo> records = new ArrayList<>();
                        // A success without a list gives zero records with code 0, so an empty
                        // range does not count as an error.
                        if (data.getList() != null) {
                            for (CloudEventList.Item item : data.getList()) {
                                records.add(new CloudRecord(item));
                            }
                        }
                        // Code 0 marks success, and the error branch sends 2 with an empty list,
                        // so a caller can tell a failed search from an empty one.
                        result.onResult(records, 0);
                    }

                    @Override
                    public void onHttpError(String taskId, int statusCode, HttpError error) {
                        result.onResult(new ArrayList<>(), 2);
                    }
                });
    }

    /** A recording kept in the cloud. */
    private class CloudRecord extends RecordInfo implements CloudEventProperty {
        private final String mPath;

        CloudRecord(CloudEventList.Item item) {
            super(item.getStart(), item.getEnd(), item.getType());
            mPath = item.getPath();
        }

        @Override
        public String getDate() {
            // The date comes from the start time alone, so a recording that runs past midnight is
            // filed under the day it started.
            return DateUtil.longToYMdDate(getStartTime());
        }

        @Override
        public String getPath() {
            return mPath;
        }

        /** Answers code 0 with the playlist (signed and unsigned alike), or -1 with none. */
        @Override
        public void getUrl(BusCallback1 callback) {
            EseeCloudApi.getCloudEventM3u8(UserCache.getInstance().getAccessToken(), mCloudKey, mCamera.getChannel(), mPath,
                    new IHttpObserver<JsonObject>() {
                        @Override
                        public void onHttpSuccess(String taskId, JsonObject data) {
                            // A missing "m3u8" field gives null, which becomes code -1 with no
                            // playlist. A present one is passed as both the signed and the
                            // unsigned value.
                            String m3u8 = data.has("m3u8") ? data.get("m3u8").getAsString() : null;
                            callback.onDataAvailable(m3u8 == null ? -1 : 0, m3u8, m3u8, null);
                        }

                        @Override
                        public void onHttpError(String taskId, int statusCode, HttpError error) {
                            // String.valueOf turns a null error into "null", so the exception
                            // always has a message.
                            callback.onDataAvailable(-1, null, null, new IOException(String.valueOf(error)));
                        }
                    });
        }
    }
}
