/*
 * Keeps app-wide values in the prefs_app store through BasePrefs: the session list as Gson JSON, a
 * user id string and a dialog-visibility flag. The session list is written as "[]" when absent or
 * empty, so reads and writes agree on a JSON array.
 */
package com.app.preferences;

import android.content.Context;

import com.app.model.SessionModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.preferences.BasePrefs;

import java.lang.reflect.Type;
import java.util.List;

public class AppPrefs extends BasePrefs {

    static final String Prefsname = "prefs_app";

    static final String KEY_SESSION = "session_list";
    static final String KEY_UER_ID = "user_id";
    static final String KEY_DIALOG = "dialog";

    Context context;

    public AppPrefs(Context context) {
        this.context = context;
    }

    @Override
    public String getPrefsName() {
        return Prefsname;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void saveSessionList(List<SessionModel> sessionList) {
        // Null and empty input both store "[]" rather than skipping the write, so a previously
        // saved list is replaced.
        if (sessionList == null || sessionList.size() == 0) {
            setStringKeyValuePrefs(KEY_SESSION, "[]");
            return;
        }

        Gson gson = new Gson();
        String sessionListToSave = gson.toJson(sessionList);
        setStringKeyValuePrefs(KEY_SESSION, sessionListToSave);
    }

    public List<SessionModel> getSessionList() {
        String sessionData = getStringKeyValuePrefs(KEY_SESSION, "[]");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<SessionModel> element type, which Gson
        // needs to build SessionModel entries instead of generic maps.
        Type type = new TypeToken<List<SessionModel>>() {
        }.getType();
        // A stored "[]" parses to an empty list; malformed text makes fromJson throw
        // JsonSyntaxException, which this method does not catch.
        return gson.fromJson(sessionData, type);
    }

    public void saveUserId(String userId) {
        setStringKeyValuePrefs(KEY_UER_ID, userId);
    }

    public String getUserId() {
        return getStringKeyValuePrefs(KEY_UER_ID);
    }

    public void saveDialogVisible(boolean isVisible){
        setBooleanKeyValuePrefs(KEY_DIALOG, isVisible);
    }

    public boolean getDialogVisible(){
        return getBooleanKeyValuePrefs(KEY_DIALOG);
    }
}
