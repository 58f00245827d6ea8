package com.app.ui.main.teacher.class_attendance;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's class attendance screen: titled by its manifest label.
 */
public class ClassAttendanceActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
