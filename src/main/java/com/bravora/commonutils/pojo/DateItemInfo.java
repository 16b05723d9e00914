package com.bravora.commonutils.pojo;

import java.util.Date;

/**
 * A day of the date strip: its date, label texts and whether it is the selected one.
 */
public class DateItemInfo {

    private Date date;
    private String time;
    private String weekday;
    private boolean selected;

    public DateItemInfo(Date date, String time, String weekday) {
        this.date = date;
        this.time = time;
        this.weekday = weekday;
    }

    public Date getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getWeekday() {
        return weekday;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
