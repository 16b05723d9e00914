package com.dalvafen.http.standin;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the account server stand-in (AccountServer): the message centre's alarm-message calls
 * over the data file's "alarms" (each {eseeid, channel, type, time "yyyy-MM-dd HH:mm:ss"} in this
 * machine's time zone). Keeps each alarm's read state in memory; answers times in epoch seconds.
 */
final class AlarmRoutes {
    private final List<JsonObject> alarms;

    AlarmRoutes(List<JsonObject> alarms) {
        this.alarms = alarms;
    }

    /** An alarm's time in epoch seconds. */
    static long seconds(JsonObject alarm) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(alarm.get("time").getAsString()).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * /device/alarm_messages: one group per asked device the account sees (all of them when none
     * is asked), each with the count and unread count of its alarms in [start_time, end_time] of
     * the asked types, and the latest `count` of them before `before`, the latest first.
     */
    Object messages(Map<String, String> devices, Map<String, String> p) throws AccountServer.ApiError {
        int start = number(p, "start_time"), end = number(p, "end_time"), count = number(p, "count");
        long before = number(p, "before") > 0 ? number(p, "before") : end + 1L;
        Set<String> types = list(p.get("types"));
        List<Object> groups = new ArrayList<>();
        for (String eseeid : asked(devices, p)) {
            int total = 0, unread = 0;
            List<Object> page = new ArrayList<>();
            for (int i = alarms.size() - 1; i >= 0; i--) {
                JsonObject alarm = alarms.get(i);
                long time = seconds(alarm);
                if (!eseeid.equals(alarm.get("eseeid").getAsString()) || time < start || time > end
                        || !types.isEmpty() && !types.contains(alarm.get("type").getAsString())) {
                    continue;
                }
                total++;
                boolean read = alarm.has("read") && alarm.get("read").getAsBoolean();
                unread += read ? 0 : 1;
                if (time < before) {
                    JsonObject item = alarm.deepCopy();
                    item.addProperty("id", "a" + (i + 1));
                    item.addProperty("time", time);
                    item.addProperty("read", read);
                    page.add(item);
                }
            }
            page.sort((a, b) -> Long.compare(((JsonObject) b).get("time").getAsLong(), ((JsonObject) a).get("time").getAsLong()));
            List<Object> list = new ArrayList<>(page.subList(0, Math.min(page.size(), Math.max(0, count))));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("eseeid", eseeid);
            group.put("devName", devices.get(eseeid));
            group.put("count", total);
            group.put("unread_count", unread);
            group.put("list_count", list.size());
            group.put("list", list);
            groups.add(group);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", groups);
        return answer;
    }

    /** /device/alarm_read: marks the asked devices' alarms in [start_time, end_time] read. */
    Object read(Map<String, String> devices, Map<String, String> p) throws AccountServer.ApiError {
        int start = number(p, "start_time"), end = number(p, "end_time"), marked = 0;
        List<String> asked = asked(devices, p);
        for (JsonObject alarm : alarms) {
            long time = seconds(alarm);
            if (asked.contains(alarm.get("eseeid").getAsString()) && time >= start && time <= end
                    && !(alarm.has("read") && alarm.get("read").getAsBoolean())) {
                alarm.addProperty("read", true);
                marked++;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", marked);
        return answer;
    }

    /** The asked devices of p's "eseeids" that the account sees, or all it sees. */
    private static List<String> asked(Map<String, String> devices, Map<String, String> p) throws AccountServer.ApiError {
        Set<String> asked = list(p.get("eseeids"));
        List<String> result = new ArrayList<>();
        for (String eseeid : asked.isEmpty() ? devices.keySet() : asked) {
            if (!devices.containsKey(eseeid)) {
                throw new AccountServer.ApiError(404, AccountServer.ERR_NOT_FOUND, "no device " + eseeid);
            }
            result.add(eseeid);
        }
        return result;
    }

    private static Set<String> list(String value) {
        Set<String> set = new HashSet<>();
        if (value != null && !value.isEmpty()) {
            set.addAll(Arrays.asList(value.split(",")));
        }
        return set;
    }

    private static int number(Map<String, String> p, String key) throws AccountServer.ApiError {
        try {
            return p.get(key) == null || p.get(key).isEmpty() ? 0 : Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            throw new AccountServer.ApiError(400, AccountServer.ERR_PARAM, key + " is not a number");
        }
    }
}
