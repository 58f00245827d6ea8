package com.app.ui.main.teacher;

import com.app.appbase.AppBaseActivity;
import com.app.appbase.AppBaseResponseModel;

import java.io.File;

/**
 * Teacher screens.
 */
public abstract class TeacherBaseActivity extends AppBaseActivity {

    /**
     * Whether a download of that name is in the app's files.
     */
    public boolean isFileExists(String fileName) {
        return new File(getFilesDir(), fileName).exists();
    }

    /**
     * True for a good reply; an error reply shows its message.
     */
    public boolean isSuccess(AppBaseResponseModel responseModel) {
        if (responseModel != null && responseModel.isError() && isValidString(responseModel.getMessage()))
            showErrorMsg(responseModel.getMessage());
        return responseModel != null && !responseModel.isError();
    }
}
