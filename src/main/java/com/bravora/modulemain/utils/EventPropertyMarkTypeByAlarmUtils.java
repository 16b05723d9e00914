package com.bravora.modulemain.utils;

import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the recordings of a day with the alarm messages that fall within them: each alarm of the
 * device becomes an AI finding (its kind and time) of the recording it happened in.
 */
public class EventPropertyMarkTypeByAlarmUtils {

    private EventPropertyMarkTypeByAlarmUtils() {
    }

    public static void markEventType(DeviceWrapper wrapper, List<EventProperty> events, List<AlertSimpleInfo> alarms) {
        if (events == null || alarms == null) {
            return;
        }
        for (EventProperty event : events) {
            if (!(event instanceof RecordInfo)) {
                continue;
            }
            List<AIAbstractInfo> found = new ArrayList<>();
            for (AlertSimpleInfo alarm : alarms) {
                int time = alarm.getTimeInSec();
                if ((wrapper == null || wrapper.getUID().equals(alarm.getEseeid()))
                        && time >= event.getStartTime() && time <= event.getEndTime()) {
                    found.add(new AIAbstractInfo(time, alarm.getType()));
                }
            }
            if (!found.isEmpty()) {
                ((RecordInfo) event).setAIAbstractInfos(found);
            }
        }
    }
}
