/*
 * Per-channel loading indicator control with split and page setters; setChangePage does nothing by
 * default.
 */
package com.app.jagles.view;

public interface ILoadingMask {
    void showLoading(int channel);
    void hideLoading(int channel);
    boolean isLoadingShow(int channel);
    void setSplit(int screenSplit, int alarmState);
    void setPage(int page);
    default void setChangePage(boolean isChangePage) {
    }
}
