package com.app.ui.main.teacher.gallery;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's gallery screen: titled by its manifest label.
 */
public class GalleryActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shared plain layout, inflated into the base's content container.
        return R.layout.activity_plain;
    }
}
