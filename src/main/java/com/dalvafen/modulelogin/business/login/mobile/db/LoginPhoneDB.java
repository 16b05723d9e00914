/*
 * Opens the phone login history database once per process through instance, which holds the
 * application context so no activity is kept alive; loginPhoneDao gives the one dao bound to it.
 */
package com.dalvafen.modulelogin.business.login.mobile.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The phone login history database (table login_phone, the latest login first).
 */
public class LoginPhoneDB extends SQLiteOpenHelper {
    private static LoginPhoneDB sInstance;
    private final LoginPhoneDao mDao = new LoginPhoneDao(this);

    private LoginPhoneDB(Context context) {
        // Version 1; onCreate makes the table when the database file does not exist yet, and
        // onUpgrade does nothing.
        super(context, "login_phone.db", null, 1);
    }

    public static synchronized LoginPhoneDB instance(Context context) {
        if (sInstance == null) {
            sInstance = new LoginPhoneDB(context.getApplicationContext());
        }
        return sInstance;
    }

    public LoginPhoneDao loginPhoneDao() {
        return mDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login_phone (id INTEGER PRIMARY KEY AUTOINCREMENT, area TEXT, phone TEXT,"
                + " password TEXT, login_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
