package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * Setter contract for a second-level tab view event. It covers article read and show counts,
 * article title and link lists, collect and video interaction counts, tab names, source and a time
 * value. Each count is a long, and titles and links are lists of strings.
 */
public interface ViewSecondLevelTabCollector extends CommonANSCollector{

    void setArticleReadCnt(long articleReadCnt);
    void setArticleShowCnt(long articleShowCnt);
    void setArticleTitle(List<String> articleTitle);
    void setArticleUrl(List<String> articleUrl);
    void setCollectCnt(long collectCnt);
    void setFirstTabName(String firstTabName);
    /**
     * secondarytabname 二级频道
     */
    void setSecondaryTabName(String secondaryTabName);
    void setSource(String source);
    void setTime(long time);
    void setVideoClickCnt(long videoClickCnt);
    void setVideoCommentCnt(long videoCommentCnt);
    void setVideoLikeCnt(long videoLikeCnt);
    void setVideoTipoffCnt(long videoTipoffCnt);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
