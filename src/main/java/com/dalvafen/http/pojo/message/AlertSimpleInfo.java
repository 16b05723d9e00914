package com.dalvafen.http.pojo.message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** An alarm message in short: its device, channel, kind and time (yyyy-MM-dd HH:mm:ss, GMT). */
public class AlertSimpleInfo {
    private String eseeid;
    private int channel;
    private String type;
    private String time;
    private String imgUrl;
    private String aiAbstract;
    /** The screen's play state of the message: 0 none, 1 loading, 2 playing, 3 paused. */
    private transient int playStatus;

    public String getEseeid() {
        return eseeid;
    }

    public int getChannel() {
        return channel;
    }

    public String getType() {
        return type;
    }

    /** The alarm's time in seconds; 0 when it does not parse. */
    public int getTimeInSec() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return (int) (format.parse(time).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The alarm's day (yyyy-MM-dd) in the phone's zone; empty when the time does not parse. */
    public String getYMDTime() {
        int sec = getTimeInSec();
        return sec == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(sec * 1000L);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAiAbstract() {
        return aiAbstract;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
