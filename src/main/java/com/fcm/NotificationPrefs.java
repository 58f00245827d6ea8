/*
 * Reads the push token from its own "prefs_notification" preference file through BasePrefs.
 * getNotificationToken returns "" until a token is stored, because BasePrefs gives strings that
 * default.
 */
package com.fcm;

import android.content.Context;

import com.preferences.BasePrefs;

/**
 * Keeps the push token; it is empty until one is stored.
 */
public class NotificationPrefs extends BasePrefs {

    /**
     * Package-private, so other classes in com.fcm can use the same key.
     */
    static final String KEY_TOKEN = "notification_token";

    private final Context context;

    private NotificationPrefs(Context context) {
        // Keeping the application context stops an instance from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static NotificationPrefs getInstance(Context context) {
        // Each call makes a new instance, but all of them read the same preference file.
        return new NotificationPrefs(context);
    }

    @Override
    public String getPrefsName() {
        return "prefs_notification";
    }

    @Override
    public Context getContext() {
        return context;
    }

    public String getNotificationToken() {
        return getStringKeyValuePrefs(KEY_TOKEN);
    }
}
