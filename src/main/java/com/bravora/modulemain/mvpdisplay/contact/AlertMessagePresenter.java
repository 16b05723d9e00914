package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The alert message list's presenter: the account's devices, their alarm messages by day and
 * their read state.
 */
public interface AlertMessagePresenter extends MvpPresenter<AlertMessageView> {
    /** The uids of the account's devices that send alarm messages, in list order. */
    List<String> getDeviceIds();

    boolean isMultiChannelDevice(String uid);

    /** Whether a day starting at time (epoch seconds) is one whose messages may be listed. */
    boolean isTimeInRange(int time);

    /**
     * Loads the devices' messages of [startTime, endTime] before messageTime; the answer goes to
     * onMessagesLoaded. type names the cause (refresh, load_more, other) for the log.
     */
    void queryMessages(String type, String[] devices, String[] events, int startTime, int endTime, int messageTime);

    /** Loads the unread counts of the last days; the answer goes to updateDayBadges. */
    void queryDayUnread(int days);

    /** The extras of the message screen for the group's message at msgIndex; null for none. */
    Bundle buildDisplayBundle(AlertMessageList messageList, int msgIndex);

    /** Marks the group's messages of its day read; the callback hears on the main thread. */
    void markMessageRead(AlertMessageList messageList, int msgIndex, RequestCallback<List<AlertMessageList>> callback);

    /** Marks the messages of all the groups read; the callback hears on the main thread. */
    void markAllRead(List<AlertMessageList> list, RequestCallback<List<AlertMessageList>> callback);

    void setDevicePassword(DeviceWrapper device, String password);
}
