package com.bravora.commonutils.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the stack of created activities (CommonActivity adds itself in
 * onCreate and removes itself in onDestroy); the current activity is the last one added.
 */
public class ApplicationHelper {

    /**
     * The product's LINE channel id is not part of these sources; sign-in goes to the LINE stand-in.
     */
    public static final String LINE_CHANNELID = "0";

    private static final ApplicationHelper INSTANCE = new ApplicationHelper();

    private final List<Activity> mActivities = new ArrayList<>();

    private Context mContext;

    public static ApplicationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the app start with its Application; until then the first added activity's
     * application context serves.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public synchronized void addActivity(Activity activity) {
        if (mContext == null) {
            init(activity);
        }
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public synchronized Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }
}
