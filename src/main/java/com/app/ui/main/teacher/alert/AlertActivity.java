package com.app.ui.main.teacher.alert;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's alert screen: titled by its manifest label.
 */
public class AlertActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
