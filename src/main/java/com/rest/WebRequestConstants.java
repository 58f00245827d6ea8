/*
 * Holds shared constants for the request layer: integer ids that label requests, header and data
 * keys, fixed values such as the language code and dialing prefix, and add/edit/delete mode
 * numbers. Fields in an interface are implicitly public, static and final, so the members written
 * as "public static" are constants just like the rest.
 */
package com.rest;

public interface WebRequestConstants {
    /**
     * DATE is 1 and TIME is 2; being plain ints, nothing in the type stops either from being
     * passed where a request id is expected.
     */
    int TIME = 2;
    int DATE = 1;
    /**
     * BROWSE_FILE (1033) and CAMERA (1222) lie far above the request ids, which run from 1 to 46
     * in this file, so they never share a value with any of them.
     */
    int BROWSE_FILE = 1033;
    int CAMERA = 1222;
    //id list
    int ID_STUDENT_LOGIN = 1;
    int ID_TEACHER_LOGIN = 1;
    int ID_TEACHER_DASHBOARD = 2;
    int ID_LOG_OUT = 22;
    int ID_LOGIN_WITH_OTP = 23;
    int ID_UPCOMING_SCHEDULE = 24;
    int ID_SCHEDULE_CLASS = 26;
    int ID_SYLLABUS_DROP = 27;
    int ID_SYLLABUS = 28;
    int ID_SCHEDULE_DROP = 28;
    int ID_HOME_WORK_SAVE = 24;
    int ID_GET_LEAVE_DROP = 25;
    /**
     * Even without final, these cannot be reassigned, since interface fields are final; an
     * assignment to one fails to compile.
     */
    public static int ID_SUBMIT_ASSIGNMENT = 25;
    public static int  ID_GET_LEAVE = 26;
    public static int  ID_HOMEWORK_DROP = 24;
    public static int  ID_Class_Test = 4;
    public static int ID_Class_Test_List = 17;
    public static int ID_Save_Class_Test = 18;
    public static int ID_SAVE_SCHEDULE = 29;
    public static int ID_CLASS_ATTENDANCE_DROP = 11;
    public static int ID_CLASS_ATTENDANCE_LIST = 12;
    public static int ID_CLASS_ATTENDANCE_SAVE = 13;
    public static int ID_EXAM_MARK_DROP = 14;
    public static int ID_EXAM_MARK_LIST = 15;
    public static int ID_SEND_NOTIFICATION = 45;
    public static int ID_EXAM_MARK_SAVE = 16;
    public static int ID_EXAM_ATTENDANCE_LIST = 21;
    public static int ID_EXAM_ATTENDANCE_SAVE = 22;
    public static int ID_EXAM_ROLL_NO_SAVE = 23;
    /**
     * Each HEADER_KEY_ constant's value is the same text as its own name.
     */
    public static String DEVICE_TYPE = "android";
    String HEADER_KEY_TOKEN = "HEADER_KEY_TOKEN";
    String HEADER_KEY_LANG = "HEADER_KEY_LANG";
    String HEADER_KEY_APPINFO = "HEADER_KEY_APPINFO";
    String HEADER_KEY_DEVICEINFO = "HEADER_KEY_DEVICEINFO";
    String HEADER_KEY_DEVICE_ID = "HEADER_KEY_DEVICE_ID";
    String HEADER_KEY_DEVICETYPE = "HEADER_KEY_DEVICETYPE";
    String HEADER_KEY_USER_ID = "HEADER_KEY_USER_ID";
    String LANG_VALUE = "en";
    String DATA = "DATA";
    String DATA1 = "DATA1";
    String DATA2 = "DATA2";
    String DATA3 = "DATA3";
    /**
     * Student ids reuse teacher values, e.g. ID_STUDENT_DASHBOARD and ID_TEACHER_DASHBOARD are
     * both 2, and ID_STUDENT_LEAVE_Detail shares 19 with ID_STUDENT_LIBRARY_CART.
     */
    int ID_STUDENT_DASHBOARD = 2;
    int ID_STUDENT_TIME_TABLE = 4;
    int ID_STUDENT_ACTIVITY = 3;
    int ID_STUDENT_FACULTY = 5;
    int ID_STUDENT_HOSTEL = 6;
    int ID_STUDENT_TRANSPORT = 7;
    int ID_STUDENT_EXAMINATION = 8;
    int ID_STUDENT_NOTIFICATION = 10;
    int ID_STUDENT_PROFILE = 11;
    int ID_STUDENT_ATTENDANCE = 12;
    int ID_STUDENT_LEAVE_APPLY = 13;
    int ID_STUDENT_FEE = 14;
    int ID_STUDENT_LIBRARY = 15;
    int ID_STUDENT_LIBRARY_Book_Search = 16;
    int ID_STUDENT_LIBRARY_Add_To_Cart = 17;
    int ID_STUDENT_LIBRARY_Remove_To_Cart = 18;
    int ID_STUDENT_LIBRARY_CART = 19;
    int ID_STUDENT_LEAVE_Detail = 19;
    int ID_STUDENT_LEAVE_Update = 20;
    int ID_STUDENT_DIARY = 20;
    int ID_STUDENT_GALLERY = 21;
    int ID_Update_Password = 5;
    int ID_TEACHER_PROFILE = 3;
    int ID_STUDENT_LIST = 6;
    int ID_STUDENT_ALERT = 9;
    String FORGOT_PASSWORD = "forget";
    int ID_NOTIFICATION_DROP = 7;
    int ID_NOTIFICATION_SAVE = 9;
    int ID_NOTIFICATION_LIST = 8;
    int ID_ALERT_SAVE = 10;
    int ID_FORGOT_PASSWORD = 5;
    int ID_FORGOT_PASSWORD_VERIFY = 6;
    int ID_RESEND_OTP = 7;
    int ID_COUNTRY = 8;
    String ClassTest = "ClassTest";
    String REGISTER_MODEL = "RegisterModel";
    String MOBILE_CODE = "+91";
    String Assignment = "Assignment";
    String OTP = "Otp";
    String Assignments = "Assignments";
    String LeaveApplication = "LeaveApplication";
    String Common = "Common";
    String Homeworks = "Homeworks";
    /**
     * ADD, EDIT and DELETE are 1, 2 and 3, the same small numbers the request ids use.
     */
    int ADD = 1;
    int EDIT = 2;
    int DELETE = 3;
    /**
     * Names are case-sensitive, so Chat (value CHAT) and CHAT (value Chats) are distinct
     * constants; Gallerys and Gallery both hold Gallery.
     */
    String Chat = "CHAT";
    String LiveClass = "LiveClass";
    String Alerts = "Alerts";
    String Alert = "Alert";
    String Syllabus = "Syllabus";
    String Notifications = "Notifications";
    String Notification = "Notification";
    String CHAT = "Chats";
    String Gallerys = "Gallery";
    String Gallery = "Gallery";
    String Examination = "Examination";
    String Attendance = "Attendance";
    String Fee = "Fee";
    String NEG_BTN = "neg";
    String POS_BTN = "pos";
    String MESSAGE = "message";
    String MESSAGE_TITLE = "title";
    String MEDIA_TYPE_LINK = "text";
    /**
     * Ids here repeat values too: ID_GET_CHAPTER and ID_AppWebLink are both 37, and ID_TodayVideo
     * and ID_GET_TOPIC are both 39.
     */
    public static int ID_GET_CHAPTER = 37;
    public static int ID_CHAT = 34;
    public static int ID_SAVE_CHAT = 36;
    public static int ID_UPDATE_CHAPTER = 34;
    public static int ID_UPDATE_STATUS = 35;
    public static int ID_SAVE_CHAPTER = 38;
    public static int ID_TodayVideo= 39;
    public static int ID_UPDATE_SYLLABUS = 33;
    public static int ID_AWS = 32;
    public static int ID_AppWebLink = 37;
    public static int ID_AWS_USER2 = 38;
    public static int ID_GET_TOPIC = 39;
    public static int ID_CHAT_GROUP = 35;
    public static int ID_CHAT_DELETE = 46;
    public static int ID_GetChatClassSection = 42;
    public static int ID_GetChatStudentList = 43;
    public static int ID_GetChatFaculty = 44;
    public static int ID_SAVE_TOPIC = 40;
    public static int ID_DELETE_SYLLABUS = 41;
    public static int ID_AWS_USER = 33;
    public static int ID_CREATE_CHAPTER_DROP = 36;
    /**
     * ID_HOMEWORK_COUNT equals ID_SAVE_SCHEDULE at 29, and ID_CHAPTER_COUNT equals
     * ID_SUBMITTED_HOME_WORK_DETAIL at 31.
     */
    public static int  ID_HOMEWORK_COUNT = 29;
    public static int  ID_CHAPTER_COUNT = 31;
    public static int  ID_SUBMITTED_HOME_WORK_DETAIL = 31;
    public static int  ID_SUBMITTED_ASSIGNMENT_DIARY = 30;
    public static int  ID_SUBMITTED_HOME_WORK = 30;
    public static int  ID_ASSIGNMENT_STATUS_UPDATE = 32;

}
