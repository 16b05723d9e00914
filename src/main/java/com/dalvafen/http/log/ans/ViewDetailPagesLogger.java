/*
 * Records a detail-page view under the source ViewDetailPages. Setters leave out values that carry
 * nothing: empty strings, an album id of zero, and durations of zero or less. verifySelf accepts
 * every event.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class ViewDetailPagesLogger extends CommonANSLogger implements ViewDetailPagesCollector {
    @Override
    public void setAlbumID(int albumID) {
        if (albumID != 0) {
            // The album id is stored as text, so 12 becomes "12"; a negative id is still stored,
            // for example "-12".
            put("AlbumID", albumID + "");
        }
    }

    @Override
    public void setAlbumTitle(String albumTitle) {
        if (!TextUtils.isEmpty(albumTitle)) {
            put("AlbumTitle", albumTitle);
        }
    }

    @Override
    public void setArticleDetailTitle(String articleDetailTitle) {
        if (!TextUtils.isEmpty(articleDetailTitle)) {
            put("ArticleDetailTitle", articleDetailTitle);
        }
    }

    @Override
    public void setArticleDetailURL(String articleDetailURL) {
        if (!TextUtils.isEmpty(articleDetailURL)) {
            put("ArticleDetailURL", articleDetailURL);
        }
    }

    @Override
    public void setArticleDuration(long articleDuration) {
        // Only positive durations are stored, so both 0 and -5 leave the ArticleDuration key out.
        if (articleDuration > 0) {
            put("ArticleDuration", articleDuration);
        }
    }

    @Override
    public void setAudioDetailTitle(String audioDetailTitle) {
        if (!TextUtils.isEmpty(audioDetailTitle)) {
            put("AudioDetailTitle", audioDetailTitle);
        }
    }

    @Override
    public void setAudioDuration(long audioDuration) {
        // Follows the same rule as ArticleDuration: only values above zero are stored.
        if (audioDuration > 0) {
            put("AudioDuration", audioDuration);
        }

    }

    @Override
    public void setFirstTabName(String firstTabName) {
        if (!TextUtils.isEmpty(firstTabName)) {
            // The key is Firsttabname in this exact case, shared with the other loggers here.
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
    public String getSource() {
        return "ViewDetailPages";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
