/*
 * Records a second-level tab view under the source ViewSecondLevelTab. Setters apply different
 * floors: article read and show counts and Time are stored from zero up, collect and video counts
 * only when above zero, and title and link lists only when non-empty. verifySelf rejects an event
 * whose Time is a day or more.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import java.util.List;

public class ViewSecondLevelTabLogger extends CommonANSLogger implements ViewSecondLevelTabCollector {

    @Override
    public void setArticleReadCnt(long articleReadCnt) {
        if (articleReadCnt >= 0) { // 0值也上报
            put("ArticleReadcnt", articleReadCnt);
        }
    }

    @Override
    public void setArticleShowCnt(long articleShowCnt) {
        // Uses the same floor as ArticleReadcnt: zero is stored, negatives are not.
        if (articleShowCnt >= 0) {
            put("ArticleShowcnt", articleShowCnt);
        }
    }

    @Override
    public void setArticleTitle(List<String> articleTitle) {
        if (articleTitle != null && !articleTitle.isEmpty()) {
            // The list is passed on as it is; a null or empty list leaves ArticleTitle out.
            put("ArticleTitle", articleTitle);
        }
    }

    @Override
    public void setArticleUrl(List<String> articleUrl) {
        if (articleUrl != null && !articleUrl.isEmpty()) {
            // Stored under ArticleURL, whose case differs from the setter name.
            put("ArticleURL", articleUrl);
        }
    }

    @Override
    public void setCollectCnt(long collectCnt) {
        // Collect and video counts need at least 1, so a zero count is left out, unlike the
        // article counts.
        if (collectCnt > 0) {
            put("CollectCnt", collectCnt);
        }
    }

    @Override
    public void setFirstTabName(String firstTabName) {
        if (!TextUtils.isEmpty(firstTabName)) {
            put("Firsttabname", firstTabName);
        }
    }

    @Override
    public void setSecondaryTabName(String secondaryTabName) {
        if (!TextUtils.isEmpty(secondaryTabName)) {
            put("secondarytabname", secondaryTabName);
        }
    }

    @Override
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            put("Source", source);
        }
    }

    @Override
    public void setTime(long time) {
        if (time >= 0) {
            put("Time", time);
        }
    }

    @Override
    public void setVideoClickCnt(long videoClickCnt) {
        if (videoClickCnt > 0) {
            put("VideoClickCnt", videoClickCnt);
        }
    }

    @Override
    public void setVideoCommentCnt(long videoCommentCnt) {
        if (videoCommentCnt > 0) {
            put("VideoCommentCnt", videoCommentCnt);
        }
    }

    @Override
    public void setVideoLikeCnt(long videoLikeCnt) {
        if (videoLikeCnt > 0) {
            put("VideoLikeCnt", videoLikeCnt);
        }
    }

    @Override
    public void setVideoTipoffCnt(long videoTipoffCnt) {
        if (videoTipoffCnt > 0) {
            put("VideoTipoffCnt", videoTipoffCnt);
        }
    }

    @Override
    protected boolean verifySelf() {
        Object time = get("Time");
        if (time instanceof Long) {
            // 不超过一天的秒数
            if ((long)time >= 86400L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getSource() {
        return "ViewSecondLevelTab";
    }
}
