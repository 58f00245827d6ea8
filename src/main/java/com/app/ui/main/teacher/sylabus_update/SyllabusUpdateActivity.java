package com.app.ui.main.teacher.sylabus_update;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's syllabus update screen: titled by its manifest label.
 */
public class SyllabusUpdateActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
