/*
 * Keeps the phone login history in one MutableLiveData: getPhoneHistory starts a reload on a cache
 * thread and returns the LiveData at once, and delete reloads after removing rows, so observers
 * get the new list each time. Each reload reads all rows newest first and posts a fresh list.
 */
package com.dalvafen.modulelogin.business.login.mobile.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the phone login history; the history is live and follows each delete.
 */
public class LoginPhoneDao {
    private final LoginPhoneDB mDb;
    private final MutableLiveData<List<LoginPhoneEntity>> mHistory = new MutableLiveData<>();

    LoginPhoneDao(LoginPhoneDB db) {
        mDb = db;
    }

    /** The history, the latest login first; loaded on a background thread. */
    public LiveData<List<LoginPhoneEntity>> getPhoneHistory() {
        ThreadUtils.runOnCacheThread(this::reload);
        return mHistory;
    }

    public void delete(List<LoginPhoneEntity> entities) {
        for (LoginPhoneEntity entity : entities) {
            // Rows are removed by id, one statement per entity; an empty list deletes nothing but
            // still reloads.
            mDb.getWritableDatabase().delete("login_phone", "id = ?", new String[]{String.valueOf(entity.id)});
        }
        reload();
    }

    private void reload() {
        List<LoginPhoneEntity> list = new ArrayList<>();
        try (Cursor cursor = mDb.getReadableDatabase().query("login_phone", new String[]{"id", "area", "phone", "password"},
                null, null, null, null, "login_time DESC")) {
            while (cursor.moveToNext()) {
                LoginPhoneEntity entity = new LoginPhoneEntity();
                entity.id = cursor.getLong(0);
                entity.area = cursor.getString(1);
                entity.phone = cursor.getString(2);
                entity.password = cursor.getString(3);
                list.add(entity);
            }
        }
        // postValue because reload runs on a background thread when called from getPhoneHistory.
        mHistory.postValue(list);
    }
}
