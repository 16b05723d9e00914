package com.bravora.modulemain.mvpdisplay.contact;

import androidx.annotation.NonNull;

import com.bravora.commonutils.mvpbase.MvpView;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The alert message list as its presenter sees it.
 */
public interface AlertMessageView extends MvpView {
    /**
     * A query's answer: one group per asked device; time is the start (epoch seconds) of the day
     * queried.
     */
    void onMessagesLoaded(@NonNull List<AlertMessageList> list, boolean empty, int time);

    void onDeviceNeedPassword(@NonNull DeviceWrapper device);

    void onDeviceRemoved(@NonNull DeviceWrapper device);

    /** Unread counts of the day cells, the oldest first. */
    void updateDayBadges(int[] unreadArray);

    void showToastRes(int resId);

    void showEmptyView(boolean hasNetwork);

    void showToastText(String msg);

    void showDeviceTip(@NonNull DeviceWrapper deviceWrapper);

    /** Adds offset to the unread count the list shows. */
    void updateUnreadCount(int offset);

    void showToastMessage(String msg, boolean isShort);

    void showToast(String msg, boolean isShort, int gravity);

    void showWaitDialog();

    void hideWaitDialog();

    void showNoMessageState();
}
