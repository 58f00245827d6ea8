/*
 * Teacher home screen. During setup it can first open a screen named by a notification's
 * "click_action" extra. It then connects its tiles to the screens they open and requests dashboard
 * figures for the teacher's default branch. The reply comes back to onWebRequestResponse. There it
 * fills the working, present and absent day labels and writes the returned session and branch into
 * the stored teacher model.
 */
package com.app.ui.main.teacher.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.R;
import com.app.model.TeacherModel;
import com.app.model.teacher.TeacherDashboardModel;
import com.app.model.teacher.webrequestmodel.TeacherDashboardRequestModel;
import com.app.model.teacher.webresponsemodel.DashboardResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.alert.AlertActivity;
import com.app.ui.main.teacher.apply_leave.ApplyLeaveActivity;
import com.app.ui.main.teacher.attendance.AttendanceActivity;
import com.app.ui.main.teacher.chat.ChatActivity;
import com.app.ui.main.teacher.class_attendance.ClassAttendanceActivity;
import com.app.ui.main.teacher.create_chapter_topic.CreateChapterTopicActivity;
import com.app.ui.main.teacher.exam_attendance.ExamAttendanceActivity;
import com.app.ui.main.teacher.gallery.GalleryActivity;
import com.app.ui.main.teacher.homework.HomeWorkActivity;
import com.app.ui.main.teacher.leave_application.LeaveApplicationActivity;
import com.app.ui.main.teacher.live_class.LiveClassActivity;
import com.app.ui.main.teacher.notification.NotificationActivity;
import com.app.ui.main.teacher.sylabus_update.SyllabusUpdateActivity;
import com.app.ui.main.teacher.view_assignment.ViewAssignmentActivity;
import com.base.BaseFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

public class DashboardActivity extends TeacherBaseActivity {
    TextView tv_total_working_days, tv_apply_leave, tv_present_days, tv_absent_days;
    /**
     * Each of these tiles, plus the apply-leave text, opens one screen through onClick; their
     * listeners are attached at the end of initializeComponent.
     */
    private RelativeLayout rl_student_attendance, rl_alert, rl_homework, rl_leave_application, rl_view_assignment, rl_syllabus_update, rl_live_class, rl_notification, rl_create_chapter_topic;

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // Open the screen named by a notification's click action
        Bundle bundle = getIntent().getExtras();
        // Extras are present only when the activity is launched with them, as from a notification.
        // startActivity does not stop this method, so the dashboard still finishes its own setup
        // under the opened screen.
        if (bundle != null) {
            String click_action = bundle.getString("click_action");

            // The comparisons ignore case, so "chat" and "CHAT" both open chat. A value that
            // matches none of the five opens nothing.
            if (isValidString(click_action)) {
                if (click_action.equalsIgnoreCase("LiveClass")) {
                    goToActivity(LiveClassActivity.class);
                } else if (click_action.equalsIgnoreCase("CHAT")) {
                    goToActivity(ChatActivity.class);
                } else if (click_action.equalsIgnoreCase("LeaveApplication")) {
                    goToActivity(LeaveApplicationActivity.class);
                } else if (click_action.equalsIgnoreCase("Attendance")) {
                    goToActivity(AttendanceActivity.class);
                } else if (click_action.equalsIgnoreCase("Gallery")) {
                    goToActivity(GalleryActivity.class);
                }

            }
        }


        addHeaderFragment();

        tv_apply_leave = findViewById(R.id.tv_apply_leave);
        tv_total_working_days = findViewById(R.id.tv_total_working_days);
        tv_present_days = findViewById(R.id.tv_present_days);
        tv_absent_days = findViewById(R.id.tv_absent_days);

        rl_homework = findViewById(R.id.rl_homework);
        rl_view_assignment = findViewById(R.id.rl_view_assignment);
        rl_syllabus_update = findViewById(R.id.rl_syllabus_update);
        rl_live_class = findViewById(R.id.rl_live_class);
        rl_notification = findViewById(R.id.rl_notification);
        rl_create_chapter_topic = findViewById(R.id.rl_create_chapter_topic);
        rl_student_attendance = findViewById(R.id.rl_student_attendance);
        rl_leave_application = findViewById(R.id.rl_leave_application);
        rl_alert = findViewById(R.id.rl_alert);

        getTeacherDashBoard();
        getAwsUser();
        // This activity is the one listener for all ten views, and onClick tells them apart by
        // view id.
        tv_apply_leave.setOnClickListener(this);
        rl_homework.setOnClickListener(this);
        rl_view_assignment.setOnClickListener(this);
        rl_syllabus_update.setOnClickListener(this);
        rl_live_class.setOnClickListener(this);
        rl_notification.setOnClickListener(this);
        rl_create_chapter_topic.setOnClickListener(this);
        rl_student_attendance.setOnClickListener(this);
        rl_leave_application.setOnClickListener(this);
        rl_alert.setOnClickListener(this);
    }

    /**
     * Opens a screen without extras; it is used for the notification redirects.
     */
    private void goToActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    @Override
    public int getFragmentContainerResourceId(BaseFragment fragment) {
        return -1;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_dashboard_teacher;
    }

    @Override
    public void onClick(View view) {
        // Each case opens its screen with a null bundle, so no extras are passed. Ids without a
        // case do nothing.
        switch (view.getId()) {
            case R.id.rl_leave_application:
                goToLeaveApplicationActivity(null);
                break;

            case R.id.tv_apply_leave:
                goToApplyLeaveActivity(null);
                break;

            case R.id.rl_alert:
                goToAlertActivity(null);
                break;

            case R.id.rl_notification:
                goToNotificationActivity(null);
                break;

            case R.id.rl_homework:
                goToHomeWorkActivity(null);
                break;

            case R.id.rl_student_attendance:
                goToClassAttendanceActivity(null);
                break;

            case R.id.rl_view_assignment:
                goToViewAssignmentActivity(null);
                break;

            case R.id.rl_syllabus_update:
                goToSyllabusUpdateActivity(null);
                break;

            case R.id.rl_live_class:
                goToLiveClassActivity(null);
                break;

            case R.id.rl_create_chapter_topic:
                goToCreateChapterTopicActivity(null);
                break;

        }
    }

    /**
     * Without a logged-in teacher model, no request is sent and no progress bar is shown. The
     * request carries only the teacher's default branch id.
     */
    private void getTeacherDashBoard() {
        TeacherModel teacherModel = getTeacherModel();
        if (teacherModel == null)
            return;
        TeacherDashboardRequestModel requestModel = new TeacherDashboardRequestModel();
        requestModel.branchid = teacherModel.getDefaultBranchId();
        displayProgressBar(false);
        // This activity is passed as the callback, so the reply arrives in onWebRequestResponse.
        getWebRequestHelper().getTeacherDashBoard(requestModel, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed before anything else, so it closes on every reply,
        // including the unauthorized replies that return early on the next line.
        dismissProgressBar();
        // When checkUnAuthCode returns true, neither the base class handling nor the dashboard
        // handling runs for this reply.
        if (MyApplication.getInstance().checkUnAuthCode(webRequest))
            return;
        super.onWebRequestResponse(webRequest);
        int requestId = webRequest.getWebRequestId();

        switch (requestId) {
            // Only the dashboard reply is handled here; other ids get only the base class handling.
            case WebRequestConstants.ID_TEACHER_DASHBOARD:
                handleDashboardResponse(webRequest);
                break;

        }
    }

    private void handleDashboardResponse(WebRequest webRequest) {
        // A null response model leaves the labels and the stored teacher as they were.
        DashboardResponseModel dashboardResponseModel = webRequest.getResponsePojo(DashboardResponseModel.class);
        if (dashboardResponseModel == null)
            return;
        // On success the figures come from the data object; on an error flag only the server's
        // message is shown.
        if (!dashboardResponseModel.isError()) {
            TeacherDashboardModel teacherDashboardModel = dashboardResponseModel.getData();
            if (teacherDashboardModel != null) {
                tv_total_working_days.setText(teacherDashboardModel.getWorkingDayText());
                tv_present_days.setText(teacherDashboardModel.getPresentDayText());
                tv_absent_days.setText(teacherDashboardModel.getAbsentText());
                // The labels are already set at this point, so a missing teacher model skips only
                // the write-back of session and branch.
                TeacherModel teacherModel = getTeacherModel();
                if (teacherModel == null)
                    return;
                teacherModel.setSession(teacherDashboardModel.getSession());
                teacherModel.setBranch(teacherDashboardModel.getBranch());
                // The teacher model is updated in memory first and then saved with
                // updateTeacherInPrefs, so both hold the new session and branch.
                MyApplication.getInstance().loggedInTeacherUpdate(teacherModel);
                MyApplication.getInstance().updateTeacherInPrefs();
            }
        } else {
            String msg = dashboardResponseModel.getMessage();
            // An error reply whose message fails isValidString shows nothing.
            if (isValidString(msg)) {
                showErrorMsg(msg);
            }
        }
    }

    /**
     * Each goTo helper starts its activity and copies the bundle into the intent only when the
     * bundle is non-null. Every call shown here passes null.
     */
    private void goToClassAttendanceActivity(Bundle bundle) {
        Intent i = new Intent(this, ClassAttendanceActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToViewAssignmentActivity(Bundle bundle) {
        Intent i = new Intent(this, ViewAssignmentActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToSyllabusUpdateActivity(Bundle bundle) {
        Intent i = new Intent(this, SyllabusUpdateActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToLiveClassActivity(Bundle bundle) {
        Intent i = new Intent(this, LiveClassActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToCreateChapterTopicActivity(Bundle bundle) {
        Intent i = new Intent(this, CreateChapterTopicActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToLeaveApplicationActivity(Bundle bundle) {
        Intent i = new Intent(this, LeaveApplicationActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToHomeWorkActivity(Bundle bundle) {
        Intent i = new Intent(this, HomeWorkActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToNotificationActivity(Bundle bundle) {
        Intent i = new Intent(this, NotificationActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToAlertActivity(Bundle bundle) {
        Intent i = new Intent(this, AlertActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToExamAttendanceActivity(Bundle bundle) {
        Intent i = new Intent(this, ExamAttendanceActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    private void goToApplyLeaveActivity(Bundle bundle) {
        Intent i = new Intent(this, ApplyLeaveActivity.class);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel teacherModel) {
        super.loggedInTeacherUpdate(teacherModel);
    }
}
