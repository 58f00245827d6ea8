package com.app.ui.main.teacher;


import com.R;
import com.app.appbase.AppBaseActivity;
import com.app.model.TeacherModel;
import com.app.model.teacher.webresponsemodel.AwsUserResponseModel;
import com.app.ui.MyApplication;
import com.app.ui.main.teacher.header.HeaderFragment;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

import java.io.File;

/**
 * Teacher screens: the screen's layout sits below a header container that addHeaderFragment
 * fills; the AwsUser request and its reply live here.
 */
public abstract class TeacherBaseActivity extends AppBaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        // The shared teacher layout goes in first, so that fl_content exists before the screen's
        // own layout is inflated into it.
        super.setContentView(R.layout.activity_teacher_base);
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.fl_content), true);
    }

    /**
     * Shows the teacher's header above the screen.
     */
    public void addHeaderFragment() {
        getFm().beginTransaction().replace(R.id.fl_header, new HeaderFragment()).commit();
    }

    /**
     * No request is sent without a stored teacher, because the reply is written onto that teacher.
     */
    public void getAwsUser() {
        if (getTeacherModel() == null) {
            return;
        }
        getWebRequestHelper().getAwsUser(this);
    }

    /**
     * Whether a download of that name is in the app's files.
     */
    public boolean isFileExists(String fileName) {
        return new File(getFilesDir(), fileName).exists();
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_AWS_USER) {
            handleAwsUserResponse(webRequest);
        }
    }

    /**
     * The AwsModel of the reply is kept on the stored teacher.
     */
    private void handleAwsUserResponse(WebRequest webRequest) {
        AwsUserResponseModel responseModel = webRequest.getResponsePojo(AwsUserResponseModel.class);
        TeacherModel teacherModel = getTeacherModel();
        // A missing reply, an error reply, or a teacher gone since the request leaves the stored
        // teacher unchanged.
        if (responseModel == null || responseModel.isError() || teacherModel == null) {
            return;
        }
        teacherModel.setAwsModel(responseModel.getData());
        MyApplication.getInstance().updateTeacherInPrefs();
    }
}
