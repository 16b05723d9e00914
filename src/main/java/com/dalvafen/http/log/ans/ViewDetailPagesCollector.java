/*
 * Setter contract for a detail-page view event. It covers the album id and title, the article
 * title, link and duration, the audio title and duration, and the first- and second-level tab
 * names.
 */
package com.dalvafen.http.log.ans;

public interface ViewDetailPagesCollector extends CommonANSCollector{
    void setAlbumID(int albumID);

    void setAlbumTitle(String albumTitle);

    void setArticleDetailTitle(String articleDetailTitle);

    void setArticleDetailURL(String articleDetailURL);

    void setArticleDuration(long articleDuration);

    void setAudioDetailTitle(String audioDetailTitle);

    void setAudioDuration(long audioDuration);

    void setFirstTabName(String firstTabName);
    /**
     * secondarytabname 二级频道
     */
    void setSecondaryTabName(String secondaryTabName);

    @Override
    boolean upload();

    @Override
    boolean isUploaded();
}
