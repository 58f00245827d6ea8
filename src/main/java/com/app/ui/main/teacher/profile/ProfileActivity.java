/*
 * Shows the logged-in teacher's profile and lets the teacher switch the default branch. On start
 * it registers with the user preferences, finds its views and requests the profile for the default
 * branch. The response fills the text fields, and the branch name is looked up in the teacher's
 * own branch list. Picking a branch in the dialog changes the teacher model, passes it to
 * MyApplication.loggedInTeacherUpdate and saves it. This activity's loggedInTeacherUpdate requests
 * the profile again whenever it is called. The listener added at start is removed in onDestroy.
 */
package com.app.ui.main.teacher.profile;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.R;
import com.app.model.TeacherModel;
import com.app.model.teacher.BranchModel;
import com.app.model.teacher.ProfileTeacherModel;
import com.app.model.teacher.webrequestmodel.TeacherDashboardRequestModel;
import com.app.model.teacher.webresponsemodel.ProfileResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.dialogs.selection.DataDialog;
import com.app.ui.dialogs.teacher.BranchSelectionDialog;
import com.app.ui.main.teacher.TeacherBaseActivity;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.util.List;

public class ProfileActivity extends TeacherBaseActivity {
    private TextView tv_pan_card, tv_dob, tv_address, tv_designation, tv_department, tv_aadhar_no, tv_head_office;
    private CardView cv_head_office;

    @Override
    public void initializeComponent() {
        super.initializeComponent();

        // Paired with removeListener in onDestroy; without that removal the preferences would keep
        // referring to a destroyed activity.
        getUserPrefs().addListener(this);
        addHeaderFragment();

        cv_head_office = findViewById(R.id.cv_head_office);
        tv_head_office = findViewById(R.id.tv_head_office);
        tv_pan_card = findViewById(R.id.tv_pan_card);
        tv_dob = findViewById(R.id.tv_dob);
        tv_address = findViewById(R.id.tv_address);
        tv_designation = findViewById(R.id.tv_designation);
        tv_department = findViewById(R.id.tv_department);
        tv_aadhar_no = findViewById(R.id.tv_aadhar_no);

        cv_head_office.setOnClickListener(this);

        getTeacherProfile();
    }

    /**
     * The text fields come from the profile response, but the head office name comes from the
     * teacher model, not from the response.
     */
    private void setUpData(ProfileTeacherModel model) {
        tv_pan_card.setText(model.getPAN());
        tv_address.setText(model.getAddress());
        tv_designation.setText(model.getDesignation());
        tv_department.setText(model.getDepartment());
        tv_dob.setText(model.getDOB());
        tv_aadhar_no.setText(model.getAadharNo());
        setUpData();
    }

    private void setUpData() {
        TeacherModel teacherModel = getTeacherModel();
        if (teacherModel != null) {
            List<BranchModel> branchList = teacherModel.getBranch();
            if (branchList != null) {
                // This probe holds only the id; indexOf finds a list entry through BranchModel's
                // equals, and when nothing matches it returns -1 and the head office text stays as
                // it was.
                BranchModel branchModel = new BranchModel();
                branchModel.setId(teacherModel.getDefaultBranchId());

                int selectedPos = branchList.indexOf(branchModel);
                if (selectedPos > -1) {
                    branchModel = branchList.get(selectedPos);
                    // The tag keeps the whole BranchModel next to the name shown, and the dialog
                    // callback updates both together.
                    tv_head_office.setTag(branchModel);
                    tv_head_office.setText(branchModel.getName());
                }
            }
        }
    }

    @Override
    public void loggedInTeacherUpdate(TeacherModel model) {
        // Do operations here whenever any update is made in teacher model on logged in
        getTeacherProfile();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_head_office) {
            addBranchSelectionDialog();
        }
    }

    private void addBranchSelectionDialog() {
        TeacherModel teacherModel = getTeacherModel();
        if (teacherModel == null) return;

        BranchSelectionDialog dialog = new BranchSelectionDialog();

        // The dialog and its callback share this list, so the position the dialog reports indexes
        // the same entries the teacher saw.
        List<BranchModel> dataList = teacherModel.getBranch();
        dialog.setDataList(dataList);
        dialog.setOnItemSelectedListeners(new DataDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelectedListener(int position) {
                // The dialog is dismissed first, and only then are the view and model updated.
                dialog.dismiss();

                BranchModel item = dataList.get(position);
                tv_head_office.setTag(item);
                tv_head_office.setText(item.getName());
                // The name and id are written onto the teacherModel object from getTeacherModel,
                // so that object already holds the new branch when it is passed on and then saved
                // to prefs.
                teacherModel.setBranchName(item.getName());
                teacherModel.setDefaultBranchId(item.getId());

                MyApplication.getInstance().loggedInTeacherUpdate(teacherModel);
                MyApplication.getInstance().updateTeacherInPrefs();
            }
        });
        dialog.show(getFm(), dialog.getClass().getSimpleName());
    }

    private void getTeacherProfile() {
        TeacherModel teacherModel = getTeacherModel();
        // With no logged-in teacher nothing is requested and no progress bar is shown.
        if (teacherModel == null) return;

        TeacherDashboardRequestModel requestModel = new TeacherDashboardRequestModel();
        requestModel.branchid = teacherModel.getDefaultBranchId();

        // The progress bar shown here is dismissed first thing in onWebRequestResponse, whatever
        // the result.
        displayProgressBar(false);
        getWebRequestHelper().getTeacherProfile(requestModel, this);
    }

    /*------------ Start - Web-Service Handling -----------------
     *********************************************************/

    @Override
    public void onWebRequestResponse(WebRequest request) {
        dismissProgressBar();

        // An unauthorized response is handled by MyApplication and stops here, before base
        // handling and the profile update.
        if (MyApplication.getInstance().checkUnAuthCode(request))
            return;

        super.onWebRequestResponse(request);

        int requestId = request.getWebRequestId();
        if (requestId == WebRequestConstants.ID_TEACHER_PROFILE) {
            handleProfileResponse(request);
        }
    }

    private void handleProfileResponse(WebRequest request) {
        ProfileResponseModel response = request.getResponsePojo(ProfileResponseModel.class);
        // A null response does nothing, so the values already shown stay on screen.
        if (response == null)
            return;

        if (!response.isError()) {
            ProfileTeacherModel data = response.getData();
            if (data != null) {
                setUpData(data);
            }
        } else {
            String message = response.getMessage();
            if (isValidString(message)) {
                showErrorMsg(message);
            }
        }
    }

    /*------------ End - Web-Service Handling -----------------
     ********************************************************/

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, matching the addListener call in
        // initializeComponent.
        getUserPrefs().removeListener(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile_teacher;
    }
}
