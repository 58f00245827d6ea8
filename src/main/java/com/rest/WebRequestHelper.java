/*
 * Turns each server call into a WebRequest: an id from WebRequestConstants, a URL from
 * WebServices, the model as JSON, and token, language and device-type headers. send uses the
 * logged-in user's token, sendTeacher the teacher's, and teacherLogin none. The listener tells
 * replies apart by id. Some ids are shared by more than one call, so such replies look the same to
 * a listener.
 */
package com.rest;

import android.content.Context;

import com.app.model.TeacherModel;
import com.app.model.UserModel;
import com.app.model.teacher.webrequestmodel.AddToCartRequestModel;
import com.app.model.teacher.webrequestmodel.LibrarySearchRequestModel;
import com.app.model.teacher.webrequestmodel.CreateChapterRequestModel;
import com.app.model.teacher.webrequestmodel.NotificationSaveRequestModel;
import com.app.model.teacher.webrequestmodel.StudentListRequestModel;
import com.app.model.teacher.webrequestmodel.TeacherDashboardRequestModel;
import com.app.model.webrequestmodel.AppBaseRequestModel;
import com.app.model.webrequestmodel.ChatRequestModel;
import com.app.model.webrequestmodel.ChatSaveRequestModel;
import com.app.model.webrequestmodel.HomeworkCountRequestModel;
import com.app.model.webrequestmodel.RemoveToCartRequestModel;
import com.app.model.webrequestmodel.StudentDashBoardRequestModel;
import com.app.model.webrequestmodel.StudentLoginOTPRequestModel;
import com.app.model.webrequestmodel.StudentLoginRequestModel;
import com.app.model.webrequestmodel.SyllabusRequestModel;
import com.app.model.webrequestmodel.TeacherLoginRequestModel;
import com.app.ui.MyApplication;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;

/**
 * One method per server call: it picks the request id from WebRequestConstants, the url from
 * WebServices and the logged-in token, and sends the request model as JSON.
 */
public class WebRequestHelper implements WebRequestConstants {

    /**
     * Handed to every WebRequest.send; the first send uses its application context to build the
     * shared Retrofit API.
     */
    private final Context context;
    private final WebServices services = new WebServices();

    public WebRequestHelper(Context context) {
        this.context = context;
    }

    private WebRequest send(int id, String url, Object model, WebServiceResponseListener listener) {
        // With no logged-in user the token is null, and WebRequest sends it as an empty header.
        UserModel userModel = MyApplication.getInstance().getUserModel();
        return send(id, url, model, userModel == null ? null : userModel.getToken(), listener);
    }

    private WebRequest sendTeacher(int id, String url, Object model, WebServiceResponseListener listener) {
        // Same as send, but with the logged-in teacher's token; null when no teacher is logged in.
        TeacherModel teacherModel = MyApplication.getInstance().getTeacherModel();
        return send(id, url, model, teacherModel == null ? null : teacherModel.getToken(), listener);
    }

    private WebRequest send(int id, String url, Object model, String token, WebServiceResponseListener listener) {
        WebRequest webRequest = new WebRequest(id, url, model);
        webRequest.addHeader(HEADER_KEY_TOKEN, token);
        webRequest.addHeader(HEADER_KEY_LANG, LANG_VALUE);
        webRequest.addHeader(HEADER_KEY_DEVICETYPE, DEVICE_TYPE);
        // send enqueues and returns at once. Replies arrive on the main thread, so an extra added
        // right after by a main-thread caller is in place before the listener runs.
        webRequest.send(context, listener);
        return webRequest;
    }

    //**** PARENT ****

    public void studentLogin(StudentLoginRequestModel model, WebServiceResponseListener listener) {
        // The reply carries ID_STUDENT_LOGIN.
        send(ID_STUDENT_LOGIN, services.StudentLogin(), model, listener);
    }

    /**
     * The request model rides along as the "DATA" extra for the OTP dialog.
     */
    public void studentLoginWithOtp(StudentLoginOTPRequestModel model, WebServiceResponseListener listener) {
        // addExtra runs after send but before the reply is delivered, as described for send.
        send(ID_LOGIN_WITH_OTP, services.GetOtp(), model, listener).addExtra(DATA, model);
    }

    /**
     * The model carries the OTP in place of a password.
     */
    public void studentLoginOtpVerify(StudentLoginOTPRequestModel model, WebServiceResponseListener listener) {
        // Uses the same id and URL as studentLogin, so the listener cannot tell the two replies
        // apart by id.
        send(ID_STUDENT_LOGIN, services.StudentLogin(), model, listener);
    }

    public void getAppWebLink(WebServiceResponseListener listener) {
        // AppBaseRequestModel is sent when the call needs no request fields.
        send(ID_AppWebLink, services.AppWebLink(), new AppBaseRequestModel(), listener);
    }

    public void getDashBoard(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        // This call and the next four use the logged-in user's token.
        send(ID_STUDENT_DASHBOARD, services.GetDashBoard(), model, listener);
    }

    public void getStudentActivity(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        send(ID_STUDENT_ACTIVITY, services.GetActivity(), model, listener);
    }

    public void getSyllabusDrop(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        send(ID_SYLLABUS_DROP, services.SyllabusDrop(), model, listener);
    }

    public void getSyllabus(SyllabusRequestModel model, WebServiceResponseListener listener) {
        send(ID_SYLLABUS, services.Syllabus(), model, listener);
    }

    public void getChapterCount(HomeworkCountRequestModel model, WebServiceResponseListener listener) {
        send(ID_CHAPTER_COUNT, services.ChapterCount(), model, listener);
    }

    //**** TEACHER ****

    /**
     * Sent without a token.
     */
    public void teacherLogin(TeacherLoginRequestModel model, WebServiceResponseListener listener) {
        // The token argument is null, so the header goes out empty.
        send(ID_TEACHER_LOGIN, services.TeacherLogin(), model, null, listener);
    }

    public void getTeacherDashBoard(TeacherDashboardRequestModel model, WebServiceResponseListener listener) {
        // This call and the next two use the teacher's token.
        sendTeacher(ID_TEACHER_DASHBOARD, services.GetTeacherDashBoard(), model, listener);
    }

    public void getTeacherProfile(TeacherDashboardRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_TEACHER_PROFILE, services.GetTeacherProfile(), model, listener);
    }

    public void getAwsUser(WebServiceResponseListener listener) {
        sendTeacher(ID_AWS_USER, services.AwsUser(), new AppBaseRequestModel(), listener);
    }

    //**** CHAT ****

    public void getChatFaculty(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        // Uses the user token, unlike the teacher chat calls below.
        send(ID_GetChatFaculty, services.GetChatFaculty(), model, listener);
    }

    public void getChatGroup(ChatRequestModel model, WebServiceResponseListener listener) {
        // Shares ID_CHAT_GROUP and its URL with getChatGroupTeacher; the two differ only in which
        // token is sent.
        send(ID_CHAT_GROUP, services.ChatGroup(), model, listener);
    }

    public void getChatIndividual(ChatRequestModel model, WebServiceResponseListener listener) {
        send(ID_CHAT, services.ChatIndividual(), model, listener);
    }

    public void saveChat(ChatSaveRequestModel model, WebServiceResponseListener listener) {
        // Shares ID_SAVE_CHAT and its URL with saveChatTeacher; only the token differs.
        send(ID_SAVE_CHAT, services.ChatSave(), model, listener);
    }

    public void getChatClassSection(WebServiceResponseListener listener) {
        // Sends no request fields, only the teacher token.
        sendTeacher(ID_GetChatClassSection, services.GetChatClassSection(), new AppBaseRequestModel(), listener);
    }

    public void getChatGroupTeacher(ChatRequestModel model, WebServiceResponseListener listener) {
        // Same id and URL as getChatGroup, but with the teacher token.
        sendTeacher(ID_CHAT_GROUP, services.ChatGroup(), model, listener);
    }

    public void saveChatTeacher(ChatSaveRequestModel model, WebServiceResponseListener listener) {
        // Same id and URL as saveChat, but with the teacher token.
        sendTeacher(ID_SAVE_CHAT, services.ChatSave(), model, listener);
    }

    //**** LIBRARY ****

    public void getLibraryTeacher(WebServiceResponseListener listener) {
        // Teacher library calls reuse ids named ID_STUDENT_LIBRARY... while sending the teacher
        // token.
        sendTeacher(ID_STUDENT_LIBRARY, services.GetLibraryTeacher(), new AppBaseRequestModel(), listener);
    }

    public void searchLibraryBookTeacher(LibrarySearchRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_STUDENT_LIBRARY_Book_Search, services.GetLibraryBookSearchTeacher(), model, listener);
    }

    public void addToCartTeacher(AddToCartRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_STUDENT_LIBRARY_Add_To_Cart, services.AddToCartTeacher(), model, listener);
    }

    public void getCartList(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        // The cart list and remove calls send the user token, while addToCartTeacher sends the
        // teacher token.
        send(ID_STUDENT_LIBRARY_CART, services.GetCartList(), model, listener);
    }

    public void removeToCart(RemoveToCartRequestModel model, WebServiceResponseListener listener) {
        // Reply id is ID_STUDENT_LIBRARY_Remove_To_Cart.
        send(ID_STUDENT_LIBRARY_Remove_To_Cart, services.RemoveToCart(), model, listener);
    }

    //**** CHAPTERS AND ASSIGNMENTS ****

    public void getSyllabusDropTeacher(WebServiceResponseListener listener) {
        // The syllabus drop-down for teachers replies with ID_CREATE_CHAPTER_DROP.
        sendTeacher(ID_CREATE_CHAPTER_DROP, services.SyllabusDropTeacher(), new AppBaseRequestModel(), listener);
    }

    public void getChapterTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        // Every chapter and topic call sends a CreateChapterRequestModel with the teacher token;
        // only the id and URL differ.
        sendTeacher(ID_GET_CHAPTER, services.GetChapterTeacher(), model, listener);
    }

    public void saveChapterTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_SAVE_CHAPTER, services.SaveChapterTeacher(), model, listener);
    }

    public void updateChapterTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_UPDATE_CHAPTER, services.UpdateChapterTeacher(), model, listener);
    }

    public void getTopicTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_GET_TOPIC, services.GetTopicTeacher(), model, listener);
    }

    public void saveTopicTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        sendTeacher(ID_SAVE_TOPIC, services.SaveTopicTeacher(), model, listener);
    }

    public void updateTopicTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        // Topic updates reply with ID_UPDATE_SYLLABUS, not a topic-named id.
        sendTeacher(ID_UPDATE_SYLLABUS, services.UpdateTopicTeacher(), model, listener);
    }

    public void deleteTopicTeacher(CreateChapterRequestModel model, WebServiceResponseListener listener) {
        // Topic deletes reply with ID_DELETE_SYLLABUS.
        sendTeacher(ID_DELETE_SYLLABUS, services.DeleteTopicTeacher(), model, listener);
    }

    public void getSubmittedHomeWorkTeacher(WebServiceResponseListener listener) {
        // ViewAssignmentActivity matches this id to fill its student list.
        sendTeacher(ID_SUBMITTED_HOME_WORK, services.SubmittedHomeWorkTeacher(), new AppBaseRequestModel(), listener);
    }

    public void getSubmittedHomeWorkDetailTeacher(StudentDashBoardRequestModel model, WebServiceResponseListener listener) {
        // The reply carries ID_SUBMITTED_HOME_WORK_DETAIL, which ViewAssignmentActivity handles in
        // its else branch.
        sendTeacher(ID_SUBMITTED_HOME_WORK_DETAIL, services.SubmittedHomeWorkDetailTeacher(), model, listener);
    }


    //**** STUDENT SELECTION ****

    public void getNotificationDropTeacher(WebServiceResponseListener listener) {
        // Sends no request fields, only the teacher token.
        sendTeacher(ID_NOTIFICATION_DROP, services.GetNotificationDropTeacher(), new AppBaseRequestModel(), listener);
    }

    public void getStudentList(StudentListRequestModel model, WebServiceResponseListener listener) {
        // Reply id is ID_STUDENT_LIST.
        sendTeacher(ID_STUDENT_LIST, services.GetStudentList(), model, listener);
    }

    public void saveNotification(NotificationSaveRequestModel model, WebServiceResponseListener listener) {
        // The reply carries ID_NOTIFICATION_SAVE.
        sendTeacher(ID_NOTIFICATION_SAVE, services.SaveNotification(), model, listener);
    }
}
