package com.app.ui.main.teacher.notification;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's notification screen: titled by its manifest label.
 */
public class NotificationActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
