package com.app.ui.main.teacher.leave_application;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's leave application screen: titled by its manifest label.
 */
public class LeaveApplicationActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
