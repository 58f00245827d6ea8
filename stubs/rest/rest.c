/* Stand-in for the real librest.so: each WebServices method the app calls answers
   REST_BASE_URL + the method name. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring url_for(JNIEnv *env, const char *method) {
    const char *base = getenv("REST_BASE_URL");
    char buf[2048];
    if (base == NULL || *base == '\0') {
        base = "http://127.0.0.1:8080/";
    }
    snprintf(buf, sizeof buf, "%s%s", base, method);
    return (*env)->NewStringUTF(env, buf);
}

#define URL(name) \
    JNIEXPORT jstring JNICALL Java_com_rest_WebServices_##name(JNIEnv *env, jobject self) { \
        (void) self; \
        return url_for(env, #name); \
    }

URL(StudentLogin)
URL(GetOtp)
URL(AppWebLink)
URL(GetDashBoard)
URL(GetActivity)
URL(SyllabusDrop)
URL(Syllabus)
URL(ChapterCount)
URL(TeacherLogin)
URL(GetTeacherDashBoard)
URL(GetTeacherProfile)
URL(AwsUser)
URL(GetStudentList)
URL(GetNotificationDropTeacher)
URL(SaveNotification)
URL(GetChatFaculty)
URL(ChatGroup)
URL(ChatIndividual)
URL(ChatSave)
URL(GetChatClassSection)
URL(GetLibraryTeacher)
URL(GetLibraryBookSearchTeacher)
URL(AddToCartTeacher)
URL(GetCartList)
URL(RemoveToCart)
URL(SyllabusDropTeacher)
URL(GetChapterTeacher)
URL(SaveChapterTeacher)
URL(UpdateChapterTeacher)
URL(GetTopicTeacher)
URL(SaveTopicTeacher)
URL(UpdateTopicTeacher)
URL(DeleteTopicTeacher)
URL(SubmittedHomeWorkTeacher)
URL(SubmittedHomeWorkDetailTeacher)
