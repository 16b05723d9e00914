/*
 * Holds the community settings as a plain data object: the home-tab modules, the banner strings,
 * an entry-switch user range stored as two ints, a flag for showing the discover entry in the
 * bottom bar, and a second-level show percent. Each field is read and written only through its own
 * getter and setter. None of these accessors validate or copy, so callers keep ownership of the
 * lists they pass in.
 */
package com.bravora.commonutils.pojo;

import java.util.List;

/**
 * Function: 社区配置的实体类
 *
 */
public class CommunityConfig {

    /**
     * 社区模块列表
     */
    private List<CommunityHomeTabEntity> moduleList;

    /**
     * banner url列表
     */
    private List<String> bannerList;

    /**
     * 社区入口开启策略开始用户
     */
    private int entrySwitchStartUser;
    /**
     * 社区入口开启策略结束用户
     */
    private int entrySwitchEndUser;
    /**
     * 底部导航栏是否显示发现
     */
    private boolean isShowFindInBottom;
    // 次级显示概率
    private int secondLevelShowPercent;

    /**
     * Returns the same list object last passed to setBannerList, or null if none was set, so
     * changes made through it change this config.
     */
    public List<String> getBannerList() {
        return bannerList;
    }

    public int getEntrySwitchEndUser() {
        return entrySwitchEndUser;
    }

    public int getEntrySwitchStartUser() {
        return entrySwitchStartUser;
    }

    public List<CommunityHomeTabEntity> getModuleList() {
        return moduleList;
    }

    public int getSecondLevelShowPercent() {
        return secondLevelShowPercent;
    }

    /**
     * Bean naming gives this accessor pair the property name showFindInBottom, while the field
     * keeps the is prefix.
     */
    public boolean isShowFindInBottom() {
        return isShowFindInBottom;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setEntrySwitchEndUser(int entrySwitchEndUser) {
        this.entrySwitchEndUser = entrySwitchEndUser;
    }

    public void setEntrySwitchStartUser(int entrySwitchStartUser) {
        this.entrySwitchStartUser = entrySwitchStartUser;
    }

    public void setModuleList(List<CommunityHomeTabEntity> moduleList) {
        this.moduleList = moduleList;
    }

    public void setSecondLevelShowPercent(int secondLevelShowPercent) {
        this.secondLevelShowPercent = secondLevelShowPercent;
    }

    public void setShowFindInBottom(boolean showFindInBottom) {
        isShowFindInBottom = showFindInBottom;
    }

    /**
     * Prints the module list and the four scalar settings in field order.
     */
    @Override
    public String toString() {
        return "CommunityConfig{" +
                "moduleList=" + moduleList +
                ", entrySwitchStartUser=" + entrySwitchStartUser +
                ", entrySwitchEndUser=" + entrySwitchEndUser +
                ", isShowFindInBottom=" + isShowFindInBottom +
                ", secondLevelShowPercent=" + secondLevelShowPercent +
                '}';
    }
}
