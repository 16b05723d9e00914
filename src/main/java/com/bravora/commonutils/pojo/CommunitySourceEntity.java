/*
 * Holds one source entry inside a home tab: a type naming the sub-page to open, its directory url,
 * a display name, a start and end user pair, whether the entrance switch governs display, a
 * platform code, a report url and a show percent. All fields are package-private, so classes in
 * this package can read or set them without going through the accessors. The accessors do no
 * checks.
 */
package com.bravora.commonutils.pojo;

import java.io.Serializable;

/**
 * Function: 对应JSON中的source字段
 *
 */
public class CommunitySourceEntity implements Serializable {

    /**
     * type字段 （JSON中）
     * 需要跳转子页面类型
     *
     */
    String type;

    /**
     * 对应type字段的跳转子页面目录的地址
     */
    String url;

    /**
     * 开始用户
     */
    int startUser;

    /**
     * 结束用户
     */
    int endUser;

    /**
     * 名称
     */
    String name;

    /**
     * isShowByEntrance字段
     * 是否根据入口开关控制显示
     */
    boolean isShowByEntrance;

    /**
     * 平台支持 0暂不限制，1安卓，2ios
     */
    int platform;

    /**
     * 上报点
     */
    String reportUrl;

    /**
     * 显示概率
     */
    int showPercent;

    public int getEndUser() {
        return endUser;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    /**
     * Returns the stored percent unchanged, because no range is enforced on it here.
     */
    public int getShowPercent() {
        return showPercent;
    }

    public int getStartUser() {
        return startUser;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Bean naming gives these accessors a property called showByEntrance, while the field keeps
     * the is prefix.
     */
    public boolean isShowByEntrance() {
        return isShowByEntrance;
    }

    public void setEndUser(int endUser) {
        this.endUser = endUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setShowByEntrance(boolean showByEntrance) {
        isShowByEntrance = showByEntrance;
    }

    public void setShowPercent(int showPercent) {
        this.showPercent = showPercent;
    }

    public void setStartUser(int startUser) {
        this.startUser = startUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Prints type, url, startUser, endUser, name, isShowByEntrance and platform, quoting the three
     * string fields.
     */
    @Override
    public String toString() {
        return "CommunitySourceEntity{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", startUser=" + startUser +
                ", endUser=" + endUser +
                ", name='" + name + '\'' +
                ", isShowByEntrance=" + isShowByEntrance +
                ", platform=" + platform +
                '}';
    }
}
