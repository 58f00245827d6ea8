/*
 * Sends a message to students of one class-section. The class-sections arrive once at start.
 * Picking one stores its class and section on MyApplication and saves the teacher, and the student
 * drawer follows that to load the section's students. Selection flags live on the app-wide student
 * list, which this screen empties at start. Send collects the selected students' ids from it along
 * with the trimmed message.
 */
package com.app.ui.main.teacher.notification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.R;
import com.app.appbase.AppBaseResponseModel;
import com.app.model.teacher.ClassSectionModel;
import com.app.model.teacher.StudentListModel;
import com.app.model.teacher.webrequestmodel.NotificationSaveRequestModel;
import com.app.model.teacher.webresponsemodel.ClassSectionResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.dialogs.teacher.ClassSectionDialog;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.app.ui.main.teacher.navmenu.student_selection.StudentSelectionFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's notification screen: a class-section pick loads its students into the
 * StudentSelectionFragment drawer, and the message goes to the students selected there.
 */
public class NotificationActivity extends TeacherBaseActivity {

    private TextView tv_class_section;
    private EditText et_message;
    /**
     * Null until a successful drop reply; until then the class-section label ignores taps.
     */
    private List<ClassSectionModel> classSectionList;
    /**
     * Found by id in the layout at start; the tv_students click, the back press and the
     * class-section pick all call it.
     */
    private StudentSelectionFragment studentSelectionFragment;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_notification_teacher;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        // No student is chosen until one is tapped on this screen.
        MyApplication.getInstance().setStudentList(null);
        tv_class_section = findViewById(R.id.tv_class_section);
        et_message = findViewById(R.id.et_message);
        tv_class_section.setOnClickListener(this);
        findViewById(R.id.tv_students).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        studentSelectionFragment = (StudentSelectionFragment) getFm().findFragmentById(R.id.fragment_student_selection);
        getWebRequestHelper().getNotificationDropTeacher(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_class_section:
                addClassSectionDialog();
                break;
            case R.id.tv_students:
                // The same handleDrawer call follows a class-section pick.
                studentSelectionFragment.handleDrawer();
                break;
            case R.id.tv_send:
                saveNotification();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open student drawer takes the back press first.
        if (studentSelectionFragment.closeDrawer()) {
            return;
        }
        super.onBackPressed();
    }

    private void addClassSectionDialog() {
        if (classSectionList == null) {
            return;
        }
        final ClassSectionDialog dialog = new ClassSectionDialog();
        dialog.setDataList(classSectionList);
        dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                ClassSectionModel model = classSectionList.get(position);
                tv_class_section.setText(model.getClassSection());
                MyApplication.getInstance().setClassSection(model.getClassId(), model.getSectionId());
                // The teacher update reaches StudentSelectionFragment, which loads the students.
                MyApplication.getInstance().updateTeacherInPrefs();
                dialog.dismiss();
                studentSelectionFragment.handleDrawer();
            }
        });
        dialog.show(getFm(), dialog.getClass().getSimpleName());
    }

    private void saveNotification() {
        NotificationSaveRequestModel model = new NotificationSaveRequestModel();
        model.Message = et_message.getText().toString().trim();
        model.StudentIds = new ArrayList<>();
        List<StudentListModel> studentList = MyApplication.getInstance().getStudentList();
        // No student list yet, or no student selected, sends an empty StudentIds list.
        if (studentList != null) {
            for (StudentListModel student : studentList) {
                if (student.isSelected()) {
                    model.StudentIds.add(student.getStudentId());
                }
            }
        }
        // The progress stays until the next reply reaches onWebRequestResponse.
        displayProgressBar(false);
        getWebRequestHelper().saveNotification(model, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Dismissed before the unauthorized check, so even a flagged reply hides the progress.
        dismissProgressBar();
        if (MyApplication.getInstance().checkUnAuthCode(webRequest)) {
            return;
        }
        switch (webRequest.getWebRequestId()) {
            case WebRequestConstants.ID_NOTIFICATION_DROP:
                ClassSectionResponseModel dropResponse = webRequest.getResponsePojo(ClassSectionResponseModel.class);
                // A null drop reply, or a failed one, leaves classSectionList as it was, which is
                // null at start, so the picker stays closed.
                if (dropResponse == null) {
                    return;
                }
                if (isSuccess(dropResponse)) {
                    classSectionList = dropResponse.getData();
                }
                break;
            case WebRequestConstants.ID_NOTIFICATION_SAVE:
                AppBaseResponseModel saveResponse = webRequest.getResponsePojo(AppBaseResponseModel.class);
                if (saveResponse != null && isValidString(saveResponse.getMessage())) {
                    // Any non-empty message in the save reply is shown through showErrorMsg,
                    // whether or not the send worked.
                    showErrorMsg(saveResponse.getMessage());
                }
                break;
        }
    }
}
