/*
 * Supplies string values from a native library rather than from Java source. The static
 * initializer loads the library named rest when the class is first initialized, and every method
 * is a parameterless native instance method returning a String, so callers create a WebServices
 * object and call the method for the value they need. Nothing is cached in Java; each call enters
 * native code again.
 */
package com.rest;

public final class WebServices {
    static {
        System.loadLibrary("rest");
    }

    /**
     * Native methods are bound by package, class, method name and signature, so renaming a method
     * or moving the class breaks the binding and the call throws UnsatisfiedLinkError when
     * invoked.
     */
    public native String StudentBaseUrl();

    public native String TeacherBaseUrl();


    /**
     * With no arguments, what each method returns is decided entirely in native code and cannot be
     * parameterized from Java.
     */
    public native String GetDomain();

    public native String PlayStoreVersionUrl();

    public native String GetTimetable();

    public native String GetDiary();

    public native String GetActivity();

    public native String GetTransport();

    public native String GetHostel();

    public native String GetStudentList();

    public native String GetAttendanceTeacher();

    public native String GetAttendance();

    public native String GetFee();

    public native String GetGallery();

    public native String GetGalleryTeacher();

    public native String GetLeaveDetail();

    public native String GetExamination();

    public native String GetPaymentUrl();

    public native String GetFaculty();

    public native String GetFacultyMessage();

    public native String GetDashBoard();

    public native String GetAlert();

    public native String GetNotification();

    public native String GetApplyLeave();

    public native String GetStudentProfile();

    public native String SaveAlert();

    public native String SaveNotification();

    public native String Logout();

    public native String GetOtp();

    public native String GetApplyLeaveDropTeacher();

    public native String GetTeacherDashBoard();

    public native String UpcomingScheduleClass();

    public native String GetTeacherProfile();

    public native String GetNotificationDropTeacher();

    public native String GetApplyLeaveTeacher();

    public native String SaveTopicTeacher();

    public native String DeleteTopicTeacher();

    public native String SyllabusDropTeacher();

    public native String GetTopicTeacher();

    public native String SyllabusTeacher();

    public native String UpdateTopicTeacher();

    public native String GetLeaveTeacher();

    public native String UpdateSyllabusTeacher();

    public native String GetChapterTeacher();

    public native String SaveChapterTeacher();

    public native String UpdateChapterTeacher();

    public native String GetLibraryTeacher();

    public native String UpdateStatusTeacher();

    public native String SaveScheduleClass();

    public native String ScheduleClass();

    public native String ScheduleClassDrop();

    public native String SyllabusDrop();

    public native String Syllabus();

    public native String HomeWorkDrop();

    public native String HomeWorkDropTeacher();

    public native String SaveHomeWork();

    public native String SaveHomeWorkStudent();

    /**
     * Student and teacher variants are separate methods, so the caller selects the variant by
     * which method it calls.
     */
    public native String StudentLogin();

    public native String TeacherLogin();

    public native String HomeWorkCount();

    public native String ChapterCount();

    public native String 	SubmittedHomeWorkTeacher();

    public native String GetChatFaculty();

    public native String SubmittedHomeWorkDetailTeacher();

    public native String 	GetLibraryBookSearchTeacher();

    public native String GetLibraryBookSearch();

    public native String GetLibrary();

    public native String AddToCart();

    public native String RemoveToCart();

    public native String GetCartList();

    public native String AddToCartTeacher();

    public native String RemoveToCartTeacher();

    public native String GetCartListTeacher();

    public native String AwsUser();

    public native String AppWebLink();

    public native String ChatDelete();

    public native String ChatGroup();

    public native String GetChatStudentList();

    public native String GetChatClassSection();

    public native String TodayVideo();
    public native String ChatSave();

    public native String ChatIndividual();

    public native String TopicDetail();

    public native String AWS();

    public native String ClassTest();

    public native String ClassTestList();

    public native String SaveClassTest();

    public native String ClassTestAttendanceDrop();

    public native String ClassTestAttendance();

    public native String SaveClassTestAttendance();

    public native String ExamMarkDrop();

    public native String ExamMarkList();

    public native String SaveExamMark();

    public native String SendNotification();

    public native String GetExamAttendanceList();

    public native String SaveExamAttendance();

    public native String SaveExamRollNo();

    public native String GetStudentLeave();

    public native String GetSubmittedAssignmentDiary();

    public native String GetStudentLeaveUpdate();

    public native String GetStudentLeaveDetail();

    public native String ChangePassword();

    /**
     * Adding a new value means declaring another native method here and providing the matching
     * function in the rest library.
     */
    public native String ChangePasswordTeacher();

}
