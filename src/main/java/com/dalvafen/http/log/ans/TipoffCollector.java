package com.dalvafen.http.log.ans;

/**
 * Collector for report events. Every field is a string, and each setter's note gives its key with
 * its exact casing.
 */
public interface TipoffCollector extends CommonANSCollector{
    /**
     * Click 点击内容
     */
    void setClick(String click);
    /**
     * Firsttabname 一级频道
     */
    void setFirstTabName(String firstTabName);

    /**
     * MsgContent 举报内容
     */
    void setMsgContent(String msgContent);

    /**
     * Position 入口位置
     */
    void setPosition(String position);

    /**
     * secondarytabname 二级频道
     */
    void setSecondaryTabName(String secondaryTabName);

    /**
     * Title 标题
     */
    void setTitle(String title);

    /**
     * Url 举报帖子的链接
     */
    void setUrl(String url);


    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
