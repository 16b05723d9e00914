package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * A public demo device of the demo centre: its id and camera, how it is reached (ddns_mode 2 with
 * a url: a video to play), its share id and how often it was played.
 */
public class DemosInfo extends BaseInfo {
    private String eseeid;
    private String nickname;
    private int channelid;
    private int ddns_mode;
    private String url;
    private String shareid;
    private long playcount;

    public String getUID() {
        return eseeid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getChannelid() {
        return channelid;
    }

    public int getDdns_mode() {
        return ddns_mode;
    }

    public String getUrl() {
        return url;
    }

    public String getShareid() {
        return shareid;
    }

    public long getPlaycount() {
        return playcount;
    }

    public void setPlaycount(long playcount) {
        this.playcount = playcount;
    }
}
