package com.app.ui.main.teacher.library;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's library screen: titled by its manifest label.
 */
public class LibraryActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
