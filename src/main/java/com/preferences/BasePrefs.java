/*
 * Wraps the private SharedPreferences file named by getPrefsName, opened from getContext on every
 * access. Missing strings read as "" or the given default, and missing booleans read as false.
 */
package com.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences file named by the subclass.
 */
public abstract class BasePrefs {

    public abstract String getPrefsName();

    public abstract Context getContext();

    private SharedPreferences getPrefs() {
        // Android caches preferences per name, so fetching on every call does not reload the file.
        return getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public boolean setStringKeyValuePrefs(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return getPrefs().edit().putString(key, value).commit();
    }

    public String getStringKeyValuePrefs(String key) {
        // Missing keys read as the empty string, not null.
        return getStringKeyValuePrefs(key, "");
    }

    public String getStringKeyValuePrefs(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public void setBooleanKeyValuePrefs(String key, boolean value) {
        // apply writes in the background and reports no result.
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanKeyValuePrefs(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isValidString(String data) {
        return data != null && !data.trim().isEmpty();
    }
}
