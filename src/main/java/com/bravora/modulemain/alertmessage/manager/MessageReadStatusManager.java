package com.bravora.modulemain.alertmessage.manager;

import com.dalvafen.http.pojo.message.AlertSimpleInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The search results the user has opened, by device, channel and time, for this run of the app.
 */
public class MessageReadStatusManager {
    private static final MessageReadStatusManager INSTANCE = new MessageReadStatusManager();
    private final Set<String> mRead = new HashSet<>();

    public static MessageReadStatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized void markAsRead(AlertSimpleInfo info) {
        if (info != null) {
            mRead.add(key(info));
        }
    }

    public synchronized boolean isRead(AlertSimpleInfo info) {
        return info != null && mRead.contains(key(info));
    }

    private static String key(AlertSimpleInfo info) {
        return info.getEseeid() + "/" + info.getChannel() + "/" + info.getTimeInSec();
    }
}
