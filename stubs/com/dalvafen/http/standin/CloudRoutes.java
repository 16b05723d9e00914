package com.dalvafen.http.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud part of the account server stand-in: the cloud services of the data file
 * ("cloud_services": eseeid, channel, name, days kept, ends_in_days from today, bound, free,
 * video: 0 none, 1 alarm, 2 continuous; default 1) and
 * the devices' recordings ("records": eseeid, channel, day back from today, start and end as
 * HH:mm:ss GMT, type), of which the cloud keeps those of a channel with a service, within its
 * days before the service's end. It answers a device's services, its cloud recordings of a time span and a recording's
 * playlist (m3u8). A device without a service has no cloud recordings (error 404).
 */
final class CloudRoutes {
    private static final int DAY = 24 * 3600;

    private final Map<String, List<JsonObject>> mServices = new HashMap<>();
    private final Map<String, List<int[]>> mRecords = new HashMap<>();
    private String mBaseUrl = "";

    CloudRoutes(JsonObject data) {
        if (data.has("cloud_services")) {
            for (JsonElement e : data.getAsJsonArray("cloud_services")) {
                JsonObject o = e.getAsJsonObject();
                mServices.computeIfAbsent(o.get("eseeid").getAsString(), k -> new ArrayList<>()).add(o);
            }
        }
        if (data.has("records")) {
            for (JsonElement e : data.getAsJsonArray("records")) {
                JsonObject r = e.getAsJsonObject();
                mRecords.computeIfAbsent(r.get("eseeid").getAsString(), k -> new ArrayList<>()).add(record(r));
            }
        }
    }

    /** A recording of the data file: {channel, start, end, type} in seconds. */
    static int[] record(JsonObject r) {
        int day = today() - r.get("day").getAsInt() * DAY;
        return new int[]{r.get("channel").getAsInt(), day + seconds(r.get("start").getAsString()),
                day + seconds(r.get("end").getAsString()), r.get("type").getAsInt()};
    }

    private static int today() {
        int now = (int) (System.currentTimeMillis() / 1000);
        return now - Math.floorMod(now, DAY);
    }

    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /** The device's services as the app reads them (CloudServiceInfo). */
    List<Object> services(String eseeid) {
        List<Object> list = new ArrayList<>();
        for (JsonObject s : mServices.getOrDefault(eseeid, new ArrayList<>())) {
            long end = (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("channel", s.get("channel").getAsInt());
            o.put("cloud_name", s.get("name").getAsString());
            o.put("days", s.get("days").getAsInt());
            o.put("total_days", 30);
            o.put("start_time", end - 30L * DAY);
            o.put("end_time", end);
            o.put("bound", !s.has("bound") || s.get("bound").getAsBoolean());
            o.put("free", s.has("free") && s.get("free").getAsBoolean());
            o.put("cloud_video", s.has("video") ? s.get("video").getAsInt() : 1);
            list.add(o);
        }
        return list;
    }

    /** One entry per channel, with the end (seconds) of the channel's cloud service, 0 without one. */
    List<Object> cameraList(String eseeid, int channels) {
        List<Object> list = new ArrayList<>();
        for (int channel = 0; channel < Math.max(channels, 1); channel++) {
            JsonObject s = service(eseeid, channel);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("endtime", s == null ? 0 : (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY);
            list.add(o);
        }
        return list;
    }

    private JsonObject service(String eseeid, int channel) {
        for (JsonObject s : mServices.getOrDefault(eseeid, new ArrayList<>())) {
            if (s.get("channel").getAsInt() == channel) {
                return s;
            }
        }
        return null;
    }

    /** The cloud's recordings of the channel: those within the service's days before its end (or now). */
    private List<int[]> kept(String eseeid, int channel) throws AccountServer.ApiError {
        JsonObject s = service(eseeid, channel);
        if (s == null) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no cloud service");
        }
        long end = Math.min(System.currentTimeMillis() / 1000, (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY);
        long from = end - (long) s.get("days").getAsInt() * DAY;
        List<int[]> list = new ArrayList<>();
        for (int[] r : mRecords.getOrDefault(eseeid, new ArrayList<>())) {
            if (r[0] == channel && r[2] > from && r[1] <= end) {
                list.add(r);
            }
        }
        return list;
    }

    Object dispatch(String path, String eseeid, Map<String, String> p) throws AccountServer.ApiError {
        int channel = Integer.parseInt(p.getOrDefault("channel", "0"));
        switch (path) {
            case "/cloud/service_info": {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("list", services(eseeid));
                o.put("idle", new ArrayList<>());
                o.put("transferable", new ArrayList<>());
                return o;
            }
            case "/cloud/events": {
                int from = Integer.parseInt(p.getOrDefault("from", "0"));
                int to = Integer.parseInt(p.getOrDefault("to", "0"));
                List<Object> list = new ArrayList<>();
                for (int[] r : kept(eseeid, channel)) {
                    if (r[2] > from && r[1] <= to) {
                        Map<String, Object> o = new LinkedHashMap<>();
                        o.put("start", r[1]);
                        o.put("end", r[2]);
                        o.put("type", r[3]);
                        o.put("path", eseeid + "/" + channel + "/" + r[1] + ".m3u8");
                        list.add(o);
                    }
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("list", list);
                return o;
            }
            case "/cloud/m3u8": {
                String wanted = p.getOrDefault("path", "");
                for (int[] r : kept(eseeid, channel)) {
                    if (wanted.equals(eseeid + "/" + channel + "/" + r[1] + ".m3u8")) {
                        int length = r[2] - r[1];
                        Map<String, Object> o = new LinkedHashMap<>();
                        o.put("m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:" + length + "\n#EXTINF:" + length + ",\n"
                                + mBaseUrl + "/cloud/ts/" + eseeid + "/" + channel + "/" + r[1] + ".ts\n#EXT-X-ENDLIST\n");
                        return o;
                    }
                }
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "object is not exists");
            }
            default:
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no such call");
        }
    }
}
