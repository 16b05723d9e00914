/*
 * Describes one tab of the community home: its title, the source entries shown under it, and an os
 * code for the platform the tab is meant for. The class constants give named values for content
 * types and for the os code. The class is Serializable, like the source entries it holds.
 */
package com.bravora.commonutils.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Function: 社区主页单个页签模块的实体类
 *
 */
public class CommunityHomeTabEntity implements Serializable {

    /**
     * 视频
     */
    public static final String TYPE_SDK = "video";
    /**
     * 小说
     */
    public static final String TYPE_NOVEL = "novel";
    /**
     * 有声
     */
    public static final String TYPE_AUDIO = "audio";
    /**
     * 资讯
     */
    public static final String TYPE_INFORMATION = "information";
    /**
     * 游戏
     */
    public static final String TYPE_GAME = "game";
    /**
     * H5
     */
    public static final String TYPE_H5 = "h5";

    /**
     * 任意类型
     */
    public static final int OS_COMMON = 0;

    /**
     * 安卓
     */
    public static final int OS_ANDROID = 1;

    /**
     * IOS
     */
    public static final int OS_IOS = 2;

    /**
     * json中标题字段
     */
    private String title;

    /**
     * json中内部source字段对应的数组
     */
    private List<CommunitySourceEntity> source;

    /**
     * json中的os字段
     * 0: 暂不限制
     * 1: 安卓
     * 2: ios
     */
    private int os;


    /**
     * Returns the raw os code as set, since nothing here limits it to the OS_ constants 0, 1 and
     * 2.
     */
    public int getOs() {
        return os;
    }

    public List<CommunitySourceEntity> getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }


    public void setOs(int os) {
        this.os = os;
    }

    /**
     * Stores the caller's list reference itself, so later changes made by the caller show in this
     * tab.
     */
    public void setSource(List<CommunitySourceEntity> source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "CommunityHomeTabEntity{" +
                "title='" + title + '\'' +
                ", source=" + source +
                ", os=" + os +
                '}';
    }
}
