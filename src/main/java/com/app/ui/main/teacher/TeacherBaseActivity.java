package com.app.ui.main.teacher;

import com.app.appbase.AppBaseActivity;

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
}
