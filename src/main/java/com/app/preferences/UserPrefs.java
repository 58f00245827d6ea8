/*
 * Stores the logged-in user, the logged-in teacher and the notification list as Gson JSON strings
 * in the prefs_user store and tells registered UserPrefsListener objects about changes. Each save
 * or update of the user or teacher, each clear of them, and each notification update fires its
 * callback only when setStringKeyValuePrefs returns true. The three read methods return null when
 * the stored string fails isValidString or cannot be parsed. Save and update write identically and
 * differ only in the callback they fire, and both clear methods also wipe the notification data.
 */
package com.app.preferences;

import android.content.Context;

import com.app.model.NotificationModel;
import com.app.model.TeacherModel;
import com.app.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.preferences.BasePrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserPrefs extends BasePrefs {

    static final String Prefsname = "prefs_user";

    static String KEY_LOGGEDIN_USER = "logged_in_user";
    static String KEY_LOGGEDIN_TEACHER = "logged_in_teacher";
    static String KEY_NOTIFICATION_DATA = "notification_data";
    static String KEY_JACKPOT = "jackpot";

    Context context;

    /**
     * Listeners are held in insertion order and called in that order; each stays registered until
     * removeListener or clearListeners.
     */
    List<UserPrefsListener> userPrefsListenerList;

    public UserPrefs(Context context) {
        this.context = context;
        userPrefsListenerList = new ArrayList<>();
    }

    public void addListener(UserPrefsListener userPrefsListener) {
        // contains uses equals, so a listener already present, or one equal to it, is not added
        // again and gets each callback once.
        if (userPrefsListenerList.contains(userPrefsListener))
            return;
        userPrefsListenerList.add(userPrefsListener);
    }

    public void removeListener(UserPrefsListener userPrefsListener) {
        userPrefsListenerList.remove(userPrefsListener);
    }

    public void clearListeners() {
        userPrefsListenerList.clear();
    }

    @Override
    public String getPrefsName() {
        return Prefsname;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void updateNotificationList(List<NotificationModel> notifications_list) {
        // Null input is ignored without touching storage, but an empty list is written and passed
        // to listeners.
        if (notifications_list == null)
            return;

        Gson gson = new Gson();
        String data = gson.toJson(notifications_list);
        if (setStringKeyValuePrefs(KEY_NOTIFICATION_DATA, data))
            triggerNotificationListUpdate(notifications_list);
    }

    public List<NotificationModel> getNotificationList() {
        // Starts as null and is only replaced on a successful parse, so a missing, invalid or
        // malformed stored value yields null rather than an empty list.
        List<NotificationModel> notifications_list = null;
        try {
            String data = getStringKeyValuePrefs(KEY_NOTIFICATION_DATA);
            if (isValidString(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<NotificationModel>>() {
                }.getType();
                notifications_list = gson.fromJson(data, type);
            }
        } catch (JsonSyntaxException ignored) {
        }
        return notifications_list;
    }

    private void triggerNotificationListUpdate(List<NotificationModel> notifications_list) {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.notificationListUpdate(notifications_list);
    }

    public UserModel getLoggedInUser() {
        // Same pattern as getNotificationList: null unless the stored text passes isValidString
        // and Gson parses it into a UserModel.
        UserModel loggedInUser = null;
        try {
            String data = getStringKeyValuePrefs(KEY_LOGGEDIN_USER);
            if (isValidString(data)) {
                Gson gson = new Gson();
                loggedInUser = gson.fromJson(data, UserModel.class);
            }
        } catch (JsonSyntaxException ignored) {
        }
        return loggedInUser;
    }

    public void saveLoggedInUser(UserModel loggedInUser) {
        if (loggedInUser == null)
            return;

        Gson gson = new Gson();
        String data = gson.toJson(loggedInUser);
        // userLoggedIn fires only when the write reports true; a failed write leaves listeners
        // uninformed and the method gives the caller no other sign.
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_USER, data))
            triggerUserLoggedIn(loggedInUser);
    }

    private void triggerUserLoggedIn(UserModel loggedInUser) {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.userLoggedIn(loggedInUser);
    }

    public void updateLoggedInUser(UserModel loggedInUser) {
        if (loggedInUser == null)
            return;

        Gson gson = new Gson();
        String data = gson.toJson(loggedInUser);
        // Stores exactly as saveLoggedInUser does; only the callback differs, loggedInUserUpdate
        // instead of userLoggedIn, so callers pick the method by the event listeners should see.
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_USER, data))
            triggerLoggedInUserUpdate(loggedInUser);
    }

    private void triggerLoggedInUserUpdate(UserModel loggedInUser) {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.loggedInUserUpdate(loggedInUser);
    }

    public void clearLoggedInUser() {
        // The listener clear fires only if this write returns true, while the notification wipe
        // after it runs regardless and fires no notificationListUpdate.
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_USER, ""))
            triggerLoggedInUserClear();
        setStringKeyValuePrefs(KEY_NOTIFICATION_DATA, "");

    }

    private void triggerLoggedInUserClear() {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.loggedInUserClear();
    }

    //**** TEACHER****

    public TeacherModel getLoggedInTeacher() {
        // Mirrors getLoggedInUser for the teacher key, returning null on an invalid or unparsable
        // stored value.
        TeacherModel teacherModel = null;
        try {
            String data = getStringKeyValuePrefs(KEY_LOGGEDIN_TEACHER);
            if (isValidString(data)) {
                Gson gson = new Gson();
                teacherModel = gson.fromJson(data, TeacherModel.class);
            }
        } catch (JsonSyntaxException ignored) {
        }
        return teacherModel;
    }

    public void saveLoggedInTeacher(TeacherModel loggedInTeacher) {
        if (loggedInTeacher == null)
            return;

        Gson gson = new Gson();
        String data = gson.toJson(loggedInTeacher);
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_TEACHER, data))
            triggerTeacherLoggedIn(loggedInTeacher);
    }

    private void triggerTeacherLoggedIn(TeacherModel loggedInTeacher) {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.teacherLoggedIn(loggedInTeacher);
    }

    public void updateLoggedInTeacher(TeacherModel loggedInTeacher) {
        if (loggedInTeacher == null)
            return;

        Gson gson = new Gson();
        String data = gson.toJson(loggedInTeacher);
        // Writes like saveLoggedInTeacher but fires loggedInTeacherUpdate instead of
        // teacherLoggedIn.
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_TEACHER, data))
            triggerLoggedInTeacherUpdate(loggedInTeacher);
    }

    private void triggerLoggedInTeacherUpdate(TeacherModel loggedInTeacher) {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.loggedInTeacherUpdate(loggedInTeacher);
    }

    /**
     * Writes an empty string for the teacher key and wipes the stored notifications.
     */
    public void clearLoggedInTeacher() {
        // Clearing the teacher leaves the logged-in user key untouched, just as clearLoggedInUser
        // leaves the teacher key.
        if (setStringKeyValuePrefs(KEY_LOGGEDIN_TEACHER, ""))
            triggerLoggedInTeacherClear();
        setStringKeyValuePrefs(KEY_NOTIFICATION_DATA, "");

    }

    private void triggerLoggedInTeacherClear() {
        for (UserPrefsListener userPrefsListener : userPrefsListenerList)
            userPrefsListener.loggedInTeacherClear();
    }

    /**
     * Implementers must supply all seven callbacks; each is called synchronously on the thread
     * that made the matching save, update or clear call.
     */
    public interface UserPrefsListener {

        void userLoggedIn(UserModel loggedInUser);

        void loggedInUserUpdate(UserModel loggedInUser);

        void loggedInUserClear();

        void teacherLoggedIn(TeacherModel loggedInTeacher);

        void loggedInTeacherUpdate(TeacherModel loggedInTeacher);

        void loggedInTeacherClear();

        void notificationListUpdate(List<NotificationModel> notifications_list);

    }

}
