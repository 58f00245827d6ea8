/*
 * Keeps one process-wide instance, set in onCreate, through which screens reach both preference
 * stores and the signed-in parent user and teacher. The user and teacher are read lazily from
 * UserPrefs on first use, and the listener callbacks then replace or null the cached copies as
 * UserPrefs reports sign-in, update or clear. The class, section and student choice lives only in
 * these fields and is never written to the prefs here.
 */
package com.app.ui;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.app.model.NotificationModel;
import com.app.model.TeacherModel;
import com.app.model.UserModel;
import com.app.model.teacher.StudentListModel;
import com.app.preferences.AppPrefs;
import com.app.preferences.UserPrefs;
import com.app.ui.login.MobileLoginActivity;
import com.obvavo.retrofitwrapper.WebRequest;

import java.util.Calendar;
import java.util.List;

/**
 * Holds the prefs and, through its UserPrefs listener, the logged-in user and teacher in memory;
 * also the class, section and students chosen on the teacher's notification screen.
 */
public class MyApplication extends Application implements UserPrefs.UserPrefsListener {

    /**
     * Set in onCreate; getInstance returns null before the Application has been created.
     */
    private static MyApplication instance;

    private UserPrefs userPrefs;
    private AppPrefs appPrefs;
    /**
     * Cached copies; null means not yet loaded or cleared, and the getters then ask the prefs
     * again.
     */
    private UserModel userModel;
    private TeacherModel teacherModel;

    /**
     * Only set through setClassSection; no prefs back these three fields.
     */
    private String classId;
    private String sectionId;
    private List<StudentListModel> studentList;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userPrefs = new UserPrefs(this);
        appPrefs = new AppPrefs(this);
        // Registering this object lets the UserPrefs callbacks below keep the cached user and
        // teacher current.
        userPrefs.addListener(this);
    }

    public UserPrefs getUserPrefs() {
        return userPrefs;
    }

    public AppPrefs getAppPrefs() {
        return appPrefs;
    }

    public boolean isDebugBuild() {
        // True only when the application info carries the debuggable flag.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public UserModel getUserModel() {
        // Loads once from the prefs; if none is stored it stays null and the next call reads the
        // prefs again.
        if (userModel == null) {
            userModel = userPrefs.getLoggedInUser();
        }
        return userModel;
    }

    public TeacherModel getTeacherModel() {
        if (teacherModel == null) {
            teacherModel = userPrefs.getLoggedInTeacher();
        }
        return teacherModel;
    }

    /**
     * Saves the teacher held in memory, which notifies every UserPrefs listener.
     */
    public void updateTeacherInPrefs() {
        // Saves whatever edits callers made on the object returned by getTeacherModel.
        userPrefs.updateLoggedInTeacher(getTeacherModel());
    }

    /**
     * A 401 reply clears the stored user and teacher and opens the login screen.
     */
    public boolean checkUnAuthCode(WebRequest webRequest) {
        // Any other code, including failures, is left to the caller; false means keep handling the
        // reply.
        if (webRequest.getResponseCode() != 401) {
            return false;
        }
        // Both are cleared whichever role was signed in.
        userPrefs.clearLoggedInUser();
        userPrefs.clearLoggedInTeacher();
        Intent intent = new Intent(this, MobileLoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so Back cannot return to a
        // signed-in screen; NEW_TASK is also required to start an activity from the Application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return true;
    }

    /**
     * The start of the given time's day.
     */
    public long convertToDateOnlyTime(long time) {
        // Uses the default time zone, so the result is local midnight: for example 14:35:20.500 on
        // some day becomes 00:00:00.000 of that same day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Both values are replaced together; passing nulls clears the choice.
     */
    public void setClassSection(String classId, String sectionId) {
        this.classId = classId;
        this.sectionId = sectionId;
    }

    public String getClassId() {
        return classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setStudentList(List<StudentListModel> studentList) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getStudentList.
        this.studentList = studentList;
    }

    public List<StudentListModel> getStudentList() {
        return studentList;
    }

    @Override
    public void userLoggedIn(UserModel loggedInUser) {
        // Called by UserPrefs on a new sign-in; the cached user is simply replaced.
        userModel = loggedInUser;
    }

    @Override
    public void loggedInUserUpdate(UserModel loggedInUser) {
        userModel = loggedInUser;
    }

    @Override
    public void loggedInUserClear() {
        // Null here makes the next getUserModel read the prefs again.
        userModel = null;
    }

    @Override
    public void teacherLoggedIn(TeacherModel loggedInTeacher) {
        teacherModel = loggedInTeacher;
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel loggedInTeacher) {
        teacherModel = loggedInTeacher;
    }

    @Override
    public void loggedInTeacherClear() {
        // Null here makes the next getTeacherModel read the prefs again.
        teacherModel = null;
    }

    /**
     * Notifications are not cached here, so this callback does nothing.
     */
    @Override
    public void notificationListUpdate(List<NotificationModel> notifications_list) {
    }
}
