package com.app.ui.main.teacher.view_assignment;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's view assignment screen: titled by its manifest label.
 */
public class ViewAssignmentActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
