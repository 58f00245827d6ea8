package com.app.ui.main.teacher.live_class;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's live class screen: titled by its manifest label.
 */
public class LiveClassActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
