package com.app.ui.main.teacher.homework;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's homework screen: titled by its manifest label.
 */
public class HomeWorkActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
