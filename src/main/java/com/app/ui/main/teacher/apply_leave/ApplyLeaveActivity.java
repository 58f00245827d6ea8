package com.app.ui.main.teacher.apply_leave;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's apply leave screen: titled by its manifest label.
 */
public class ApplyLeaveActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
