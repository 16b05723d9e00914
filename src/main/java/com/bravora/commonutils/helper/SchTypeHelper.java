/*
 * Keeps a device push schedule as a type plus start and end hours and HH:mm:ss strings, and turns
 * it into display text and a settings JSON. A new helper starts as ALL_DAY, and updateType fills
 * in its times at once. A CUSTOM schedule has no hours until custom() is called, and custom() is
 * ignored unless the type is already CUSTOM, so callers must switch the type first. The text and
 * JSON builders all read the same hours and use endClock to detect periods that wrap past
 * midnight.
 */
package com.bravora.commonutils.helper;

import android.content.Context;

import com.bravora.modulesrc.SrcStringManager;

public class SchTypeHelper {


    public enum ScheduleType {
        ALL_DAY,         /**全天推送*/
        CUSTOM           /**自定义时段推送*/
    }

    /**
     * 推送的开始时间出 【 小时 】
     * */
    private int start = -1;

    /**
     * 推送的结束时间 出 【 小时 】
     */
    private int end = -1;


    /**
     * 开始时间字符串【00:00:00】
     */
    private String startStr;

    /**
     * 结束时间字符串 【 23:59:59】
     */
    private String endStr;

    private ScheduleType type;

    private Context context;

    public SchTypeHelper(Context context) {
        this(context, ScheduleType.ALL_DAY);
    }

    /**
     * Going through updateType means ALL_DAY gets its hours and strings here; CUSTOM leaves start
     * and end at -1 and both strings null.
     */
    public SchTypeHelper(Context context, ScheduleType type) {
        this.context = context;
        updateType(type);
    }

    int start() {return start;}

    int end() {return end;}

    String startStr() {return startStr;}

    String endStr() {return endStr;}

    public ScheduleType getType() {
        return type;
    }

    /**
     * Only ALL_DAY writes values; switching to CUSTOM keeps whatever hours and strings were set
     * before, such as 0/23 from ALL_DAY.
     */
    public void updateType(ScheduleType type) {
        this.type = type;
        switch (type) {
            case ALL_DAY:
                start = 0;
                end = 23;

                startStr = "00:00:00";
                endStr = "23:59:59";
                break;
        }
    }

    String title() {
        return _title(type);
    }

    String des() {
        return _des(type);
    }

    /**
     * 返回格式如：00:00 ~ 07:00
     */
    String simpleDes() {
        // The -1 sentinels mean custom() was never applied, so the text cannot be built.
        if (start == -1 || end == -1) throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
        int endInt = endClock(end);
        // The end hour counts as inclusive, so endInt is the hour after it. For start 22 and end
        // 6, endInt is 7 and 22 >= 7 selects the next-day wording, giving "22:00 ~ <next
        // day>07:00". For 8 and 17 it gives "08:00 ~ 18:00". ALL_DAY (0, 23) gives endInt 0 and
        // also takes the next-day branch.
        if (start >= endInt) { //夜间
            return (start > 9 ? start : ("0"+start)) + ":00 ~ " + context.getString(SrcStringManager.SRC_devicesetting_Next_day)
                    + (endInt > 9 ? endInt : ("0"+endInt)) + ":00";
        } else { //白天
            return (start > 9 ? start : ("0"+start)) + ":00 ~ "
                    + (endInt > 9 ? endInt : ("0"+endInt)) + ":00";
        }
    }

    private String _title(ScheduleType type) {
        switch (type) {
            case ALL_DAY:
                return context.getString(SrcStringManager.SRC_devicesetting_All_day_detection);
            case CUSTOM:
                return context.getString(SrcStringManager.SRC_deviceSetting_Timing_detection);
        }
        return "";
    }

    private String _des(ScheduleType type){
        switch (type) {
            case ALL_DAY:
                return context.getString(SrcStringManager.SRC_deviceSetting_Push_all_day_time);
            case CUSTOM:
                if (start == -1 || end == -1) throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
                int endInt = endClock(end);
                if (start >= endInt) { //夜间

                    try {
                        String _time = start + ":00";
                        // "8:00" has four characters and becomes "08:00"; two-digit hours give
                        // five characters and are left as they are.
                        if (_time.length() <= 4) _time = "0" + _time;
                        String _end = endInt + ":00";
                        if (_end.length() <= 4) _end = "0" + _end;
                        return String.format(
                                context.getString(SrcStringManager.SRC_deviceSetting_Push_night_time_android),
                                _time, _end);
                    } catch (Exception e) {
                        // If formatting fails, the localized template is shown without the times.
                        return context.getString(SrcStringManager.SRC_deviceSetting_Push_night_time_android);
                    }
                } else { //白天
                    try {
                        String _time = start + ":00";
                        if (_time.length() <= 4) _time = "0" + _time;
                        String _end = endInt + ":00";
                        if (_end.length() <= 4) _end = "0" + _end;
                        return String.format(
                                context.getString(SrcStringManager.SRC_deviceSetting_Push_during_day_time_android),
                                _time, _end);
                    } catch (Exception e) {
                        return context.getString(SrcStringManager.SRC_deviceSetting_Push_during_day_time_android);
                    }
                }
        }
        return "";
    }

    /**
     * 开启自定义模式后，调用
     * @param start 开始小时（0~23）
     * @param end 结束小时（0~23）
     * @param convert2AllDay 为true时：若当前是自定义模式，而如果开始为0而结束为23，则表示自动转成全天模式
     */
    void custom(int start, int end, boolean convert2AllDay){
        // Calls made while the type is not CUSTOM are silently dropped.
        if (type != ScheduleType.CUSTOM) return;
        this.start = start;
        this.end = end;
        startStr = (start > 9 ? start : ("0" + start)) + ":00:00";
        // The end string covers the whole end hour, so end 9 gives "09:59:59", and start 7 gives
        // "07:00:00".
        endStr = end > 9 ? (end + ":59:59"): ("0" + end + ":59:59");

        // Switching to ALL_DAY resets the strings to the same 00:00:00 and 23:59:59 values.
        if (convert2AllDay && start == 0 && end == 23) updateType(ScheduleType.ALL_DAY);
    }

    void custom(int start, int end,String startStr,String endStr){
        if (type != ScheduleType.CUSTOM) return;
        this.start = start;
        this.end = end;
        // A string shorter than six characters gets exactly one leading zero; null is stored as it
        // is.
        if (startStr != null && startStr.length() < 6) startStr = "0"+startStr;
        if (endStr != null && endStr.length() < 6) endStr = "0"+endStr;
        this.startStr = startStr;
        this.endStr = endStr;
    }

    /**
     * Builds a JSON array that always holds four entries. Every used entry covers weekdays 0
     * through 6, and unused entries have empty fields.
     */
    public String getSchSettingJson(){

        if (type == ScheduleType.CUSTOM) {
            int endClock = endClock(end);
            // 跨天时段拆成两段
            if (start >= endClock && start != 0 && end != 23) {
                // A CUSTOM period that wraps midnight is split. Start 22 and end 6 give endClock
                // 7, so the entries become startStr to 23:59:59 and 00:00:00 to endStr, followed
                // by two empty entries.
                return "[{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"" +
                        startStr +
                        "\",\"EndTime\":\"23:59:59\"},{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"00:00:00\",\"EndTime\":\"" +
                        endStr + "\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}]";
            }
        }
        // ALL_DAY and same-day periods fill one entry with startStr and endStr and leave three
        // empty.
        return "[{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"" +
                startStr +
                "\",\"EndTime\":\"" +
                endStr +
                "\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"},{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}]";
    }


    /**
     * 返回结束小时的下一个整点（23 对应 0）
     * @param end 结束小时
     */
    private int endClock(int end) {
        // 23 maps to 0 so that an end hour of 23 means midnight; for example, end 6 gives 7.
        return end == 23 ? 0: (end+1);
    }


}
