package com.dalvafen.http.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
 * days before the service's end. A service's kind (from_source) is 1 (cloud) or, for those of
 * "extra_services", e.g. 11 (built-in playback, which the device list does not count as cloud); built-in playback is redeemed and
 * switched on or off through the extra-service calls. The operation slots ("operation_slots":
 * slot_code, content_value) are answered by code. It answers a device's services, its cloud recordings of a time span and a recording's
 * playlist (m3u8). A device without a service has no cloud recordings (error 404). The goods
 * ("goods": id, goods_type, from_source, name, days kept, ends_in_days, models) are what a redeem
 * makes a service of, what the purchase entry offers (cloud goods of the device's model, or a
 * cloud service it has) and what a device may buy (goods of its model and of a kind it has no service of).
 */
final class CloudRoutes {
    private static final int DAY = 24 * 3600;

    private final Map<String, List<JsonObject>> mServices = new HashMap<>();
    private final Map<String, List<int[]>> mRecords = new HashMap<>();
    private final List<JsonObject> mSlots = new ArrayList<>();
    private final List<JsonObject> mGoods = new ArrayList<>();
    private String mBaseUrl = "";

    CloudRoutes(JsonObject data) {
        for (String key : new String[]{"cloud_services", "extra_services"}) {
            if (data.has(key)) {
                for (JsonElement e : data.getAsJsonArray(key)) {
                    JsonObject o = e.getAsJsonObject();
                    mServices.computeIfAbsent(o.get("eseeid").getAsString(), k -> new ArrayList<>()).add(o);
                }
            }
        }
        if (data.has("goods")) {
            data.getAsJsonArray("goods").forEach(e -> mGoods.add(e.getAsJsonObject()));
        }
        if (data.has("operation_slots")) {
            data.getAsJsonArray("operation_slots").forEach(e -> mSlots.add(e.getAsJsonObject()));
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

    private static int fromSource(JsonObject service) {
        return service.has("from_source") ? service.get("from_source").getAsInt() : 1;
    }

    /** The device's cloud services (kind 1) as the app reads them (CloudServiceInfo). */
    List<Object> services(String eseeid) {
        return services(eseeid, 1);
    }

    /** The device's services of a kind (from_source: 1 cloud, 11 built-in playback). */
    List<Object> services(String eseeid, int kind) {
        List<Object> list = new ArrayList<>();
        for (JsonObject s : mServices.getOrDefault(eseeid, new ArrayList<>())) {
            if (fromSource(s) != kind) {
                continue;
            }
            long end = (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("cloud_id", s.has("id") ? s.get("id").getAsInt() : list.size() + 1);
            o.put("channel", s.get("channel").getAsInt());
            o.put("cloud_name", s.get("name").getAsString());
            o.put("cloud_days", s.get("days").getAsInt());
            o.put("total_days", 30);
            o.put("cloud_starttime", end - 30L * DAY);
            o.put("cloud_endtime", end);
            o.put("bound", !s.has("bound") || s.get("bound").getAsBoolean());
            o.put("free", s.has("free") && s.get("free").getAsBoolean());
            o.put("cloud_video", s.has("video") ? s.get("video").getAsInt() : 1);
            o.put("from_source", s.has("from_source") ? s.get("from_source").getAsInt() : 1);
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("eseeid", eseeid);
            bind.put("state", 1);
            bind.put("open_status", !s.has("open") || s.get("open").getAsBoolean() ? 1 : 2);
            o.put("bind_status", bind);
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
            o.put("endtime", s == null || fromSource(s) != 1 ? 0 : (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY);
            List<Object> kinds = new ArrayList<>();
            for (JsonObject any : mServices.getOrDefault(eseeid, new ArrayList<>())) {
                if (any.get("channel").getAsInt() == channel) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    k.put("from_source", String.valueOf(fromSource(any)));
                    k.put("end_time", (long) today() + (long) any.get("ends_in_days").getAsInt() * DAY);
                    kinds.add(k);
                }
            }
            o.put("serviceInfoList", kinds);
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

    /**
     * The cloud's recordings of the channel: those within the service's days before its end (or
     * the end of today). Today's recordings of the data file are there all day, also those of a
     * later hour, so that a run just after midnight finds them too.
     */
    private List<int[]> kept(String eseeid, int channel) throws AccountServer.ApiError {
        JsonObject s = service(eseeid, channel);
        if (s == null) {
            throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no cloud service");
        }
        long end = Math.min((long) today() + DAY, (long) today() + (long) s.get("ends_in_days").getAsInt() * DAY);
        long from = end - (long) s.get("days").getAsInt() * DAY;
        List<int[]> list = new ArrayList<>();
        for (int[] r : mRecords.getOrDefault(eseeid, new ArrayList<>())) {
            if (r[0] == channel && r[2] > from && r[1] <= end) {
                list.add(r);
            }
        }
        return list;
    }

    /** The goods of a kind (from_source) for the model (goods naming no models are for all). */
    private List<JsonObject> goods(int kind, String model) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : mGoods) {
            if (g.get("from_source").getAsInt() == kind
                    && (!g.has("models") || g.getAsJsonArray("models").contains(new JsonPrimitive(String.valueOf(model))))) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * The account's operation slots of a code; the account's services of a kind on its devices;
     * whether its devices show the purchase entry; the goods types a device of it may buy.
     */
    Object dispatchAccount(String path, List<String> eseeids, Map<String, String> p) throws AccountServer.ApiError {
        Map<String, Object> o = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        if ("/cloud/buy_entry".equals(path)) {
            for (JsonElement e : JsonParser.parseString(p.getOrDefault("devices", "[]")).getAsJsonArray()) {
                JsonObject asked = e.getAsJsonObject();
                String eseeid = asked.get("eseeid").getAsString();
                if (eseeids.contains(eseeid)) {
                    String model = asked.has("speType") ? asked.get("speType").getAsString() : null;
                    list.add(AccountServer.obj("eseeid", eseeid, "show", !services(eseeid).isEmpty() || !goods(1, model).isEmpty()));
                }
            }
        } else if ("/cloud/eligible_goods".equals(path)) {
            String eseeid = p.get("eseeid");
            if (!eseeids.contains(eseeid)) {
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no device " + eseeid + " of yours");
            }
            int kind = Integer.parseInt(p.getOrDefault("from_source", "1"));
            for (JsonElement type : JsonParser.parseString(p.getOrDefault("goods_types", "[]")).getAsJsonArray()) {
                for (JsonObject g : goods(kind, p.get("model"))) {
                    if (g.get("goods_type").getAsInt() == type.getAsInt() && services(eseeid, kind).isEmpty() && !list.contains(type.getAsInt())) {
                        list.add(type.getAsInt());
                    }
                }
            }
            o.put("goodsTypes", list);
            return o;
        } else if ("/operation/slot_list".equals(path)) {
            for (JsonObject slot : mSlots) {
                if (slot.get("slot_code").getAsString().equals(p.get("slot_code"))) {
                    list.add(slot);
                }
            }
        } else {
            int kind = Integer.parseInt(p.getOrDefault("from_source", "1"));
            for (String eseeid : eseeids) {
                list.addAll(services(eseeid, kind));
            }
        }
        o.put("list", list);
        return o;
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
            case "/extra_service/set_status": {
                int kind = Integer.parseInt(p.getOrDefault("from_source", "1"));
                int done = 0;
                for (JsonObject s : mServices.getOrDefault(eseeid, new ArrayList<>())) {
                    if (fromSource(s) == kind) {
                        s.addProperty("open", "1".equals(p.get("status")));
                        done = 1;
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("success", done);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("data", data);
                return o;
            }
            case "/extra_service/redeem": {
                // the goods asked for, of the kind, make (or renew) the service of each channel asked
                int kind = Integer.parseInt(p.getOrDefault("from_source", "11"));
                JsonObject goods = null;
                for (JsonObject g : goods(kind, p.get("model"))) {
                    if (String.valueOf(g.get("id").getAsInt()).equals(p.get("goods_id"))) {
                        goods = g;
                    }
                }
                if (goods == null) {
                    throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no goods " + p.get("goods_id"));
                }
                List<JsonObject> services = mServices.computeIfAbsent(eseeid, k -> new ArrayList<>());
                List<Object> list = new ArrayList<>();
                for (JsonElement c : JsonParser.parseString(p.getOrDefault("channels", "[0]")).getAsJsonArray()) {
                    JsonObject found = null;
                    for (JsonObject s : services) {
                        if (fromSource(s) == kind && s.get("channel").getAsInt() == c.getAsInt()) {
                            found = s;
                        }
                    }
                    if (found == null) {
                        found = new JsonObject();
                        found.addProperty("eseeid", eseeid);
                        found.addProperty("channel", c.getAsInt());
                        found.addProperty("from_source", kind);
                        services.add(found);
                    }
                    if (!found.has("id")) {
                        found.addProperty("id", 1000 + services.indexOf(found));
                    }
                    found.addProperty("name", goods.get("name").getAsString());
                    found.addProperty("days", goods.get("days").getAsInt());
                    found.addProperty("ends_in_days", goods.get("ends_in_days").getAsInt());
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("channel", c.getAsInt());
                    item.put("cloud_id", found.get("id").getAsInt());
                    list.add(item);
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("cloud_list", list);
                return o;
            }
            default:
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no such call");
        }
    }
}
