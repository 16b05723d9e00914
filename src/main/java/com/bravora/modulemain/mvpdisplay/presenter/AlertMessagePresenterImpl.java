package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessagePresenter;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageView;
import com.dalvafen.http.api.AccountApi;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.log.JALog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The alert message list's presenter over the account server: the alarm messages of the account's
 * devices (those of the device list) for one day at a time, 20 per device and page, their unread
 * counts by day and their read state. Messages can be listed for each day of the day cells (the
 * alert screen refuses those older than 3 days without cloud or AI). Answers reach the view on the
 * main thread, while it is attached.
 */
public class AlertMessagePresenterImpl extends BasePresenter<AlertMessageView> implements AlertMessagePresenter {
    private static final String TAG = "AlertMessagePresenter";
    /** Page size of one device's messages. */
    private static final int PAGE_SIZE = 20;
    /** The days whose unread counts the day cells show. */
    private static final int FREE_DAYS = 3;
    /** The day cells of the list. */
    private static final int DAY_CELLS = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    @Override
    public List<String> getDeviceIds() {
        List<String> ids = new ArrayList<>();
        for (DeviceWrapper device : DeviceListManager.getDefault().getList()) {
            if (device.getAlarm().isSupport()) {
                ids.add(device.getUID());
            }
        }
        return ids;
    }

    @Override
    public boolean isMultiChannelDevice(String uid) {
        DeviceWrapper device = DeviceListManager.getDefault().findDevice(uid);
        return device != null && device.getChannelCount() > 1;
    }

    @Override
    public boolean isTimeInRange(int time) {
        return time >= dayStart(-(DAY_CELLS - 1));
    }

    /** Local midnight, in epoch seconds, of the day offset days from today. */
    private static int dayStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    @Override
    public void queryMessages(String type, String[] devices, String[] events, int startTime, int endTime, int messageTime) {
        JALog.i(TAG, "queryMessages " + type + " " + startTime + "-" + endTime);
        if (devices.length == 0) {
            post(view -> view.onMessagesLoaded(new ArrayList<>(), true, startTime));
            return;
        }
        // The page holds the messages up to messageTime: the day's last second or the time of the
        // last message shown, which the next page continues before.
        int before = messageTime >= endTime ? endTime + 1 : messageTime;
        AccountApi.getInstance().getDeviceApi().getAlarmMessages(UserCache.getInstance().getAccessToken(),
                TextUtils.join(",", devices), events == null ? "" : TextUtils.join(",", events), startTime, endTime,
                before, PAGE_SIZE, JsonObject.class, (Integer code, JsonObject answer, java.io.IOException e) -> {
                    List<AlertMessageList> groups = groups(code, answer, e);
                    post(view -> {
                        if (groups == null) {
                            view.showEmptyView(e == null);
                            return;
                        }
                        boolean empty = true;
                        for (AlertMessageList group : groups) {
                            empty &= group.getList_count() == 0;
                        }
                        view.onMessagesLoaded(groups, empty, startTime);
                    });
                });
    }

    /** The groups of an answer, or null for a failed request. */
    private List<AlertMessageList> groups(Integer code, JsonObject answer, java.io.IOException e) {
        if (e != null || code == null || code != AccountApi.RESULT_SUCCESS || answer == null || !answer.has("list")) {
            JALog.e(TAG, "alarm messages failed: " + code + " " + e);
            return null;
        }
        return gson.fromJson(answer.get("list"), new TypeToken<List<AlertMessageList>>() {}.getType());
    }

    @Override
    public void queryDayUnread(int days) {
        List<String> ids = getDeviceIds();
        if (ids.isEmpty()) {
            return;
        }
        int[] unread = new int[DAY_CELLS];
        int[] pending = {days};
        for (int day = 0; day < days; day++) {
            int cell = DAY_CELLS - 1 - day;
            int start = dayStart(-day);
            AccountApi.getInstance().getDeviceApi().getAlarmMessages(UserCache.getInstance().getAccessToken(),
                    TextUtils.join(",", ids), "", start, start + 86400 - 1, 0, 0, JsonObject.class,
                    (Integer code, JsonObject answer, java.io.IOException e) -> {
                        List<AlertMessageList> groups = groups(code, answer, e);
                        post(view -> {
                            if (groups != null) {
                                for (AlertMessageList group : groups) {
                                    unread[cell] += group.getUnread_count();
                                }
                            }
                            if (--pending[0] == 0) {
                                view.updateDayBadges(unread);
                            }
                        });
                    });
        }
    }

    @Override
    public Bundle buildDisplayBundle(AlertMessageList messageList, int msgIndex) {
        if (TextUtils.isEmpty(messageList.getEseeid())) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", messageList.getEseeid());
        List<AlertMessageInfo> list = messageList.getList();
        if (list != null && msgIndex >= 0 && msgIndex < list.size()) {
            bundle.putInt("channel", list.get(msgIndex).getChannel());
            bundle.putSerializable("extra", list.get(msgIndex));
        }
        return bundle;
    }

    @Override
    public void markMessageRead(AlertMessageList messageList, int msgIndex, RequestCallback<List<AlertMessageList>> callback) {
        List<AlertMessageList> groups = new ArrayList<>();
        groups.add(messageList);
        markAllRead(groups, callback);
    }

    /**
     * Marks read, on the server, the messages of each group's device over the days its messages
     * fall on; on success the groups and their messages show no unread, and the day badges are
     * queried again.
     */
    @Override
    public void markAllRead(List<AlertMessageList> list, RequestCallback<List<AlertMessageList>> callback) {
        List<String> ids = new ArrayList<>();
        long start = Long.MAX_VALUE, end = Long.MIN_VALUE;
        for (AlertMessageList group : list) {
            if (group.getList() == null || group.getList().isEmpty() || TextUtils.isEmpty(group.getEseeid())) {
                continue;
            }
            if (!ids.contains(group.getEseeid())) {
                ids.add(group.getEseeid());
            }
            for (AlertMessageInfo info : group.getList()) {
                int day = dayStartOf(info.getTime());
                start = Math.min(start, day);
                end = Math.max(end, day + 86400 - 1);
            }
        }
        if (ids.isEmpty()) {
            callback.result(false, list);
            return;
        }
        AccountApi.getInstance().getDeviceApi().readAlarmMessages(UserCache.getInstance().getAccessToken(),
                TextUtils.join(",", ids), (int) start, (int) end, JsonObject.class,
                (Integer code, JsonObject answer, java.io.IOException e) -> handler.post(() -> {
                    boolean ok = e == null && code != null && code == AccountApi.RESULT_SUCCESS;
                    if (ok) {
                        for (AlertMessageList group : list) {
                            group.setUnread_count(0);
                            if (group.getList() != null) {
                                for (AlertMessageInfo info : group.getList()) {
                                    info.setRead(true);
                                }
                            }
                        }
                    }
                    callback.result(ok, list);
                    if (ok && getView() != null) {
                        queryDayUnread(FREE_DAYS);
                    }
                }));
    }

    /** Local midnight, in epoch seconds, of the day of a time in epoch seconds. */
    private static int dayStartOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000L);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /** Sets the device's password on the account server. */
    @Override
    public void setDevicePassword(DeviceWrapper device, String password) {
        AccountApi.getInstance().getDeviceApi().modifyDevice(UserCache.getInstance().getAccessToken(),
                device.getInfo().getDevice_id(), null, null, password, null, 0, 0, null, false, JsonObject.class,
                (Integer code, JsonObject answer, java.io.IOException e) -> post(view -> {
                    view.hideWaitDialog();
                    if (e != null || code == null || code != AccountApi.RESULT_SUCCESS) {
                        view.showToastText(answer != null && answer.has("error_description")
                                ? answer.get("error_description").getAsString() : String.valueOf(e));
                    }
                }));
    }

    /** Runs the action with the view on the main thread, if a view is still attached. */
    private void post(ViewAction action) {
        handler.post(() -> {
            AlertMessageView view = getView();
            if (view != null) {
                action.run(view);
            }
        });
    }

    private interface ViewAction {
        void run(AlertMessageView view);
    }
}
