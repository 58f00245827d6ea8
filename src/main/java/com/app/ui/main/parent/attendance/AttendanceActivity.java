package com.app.ui.main.parent.attendance;

import com.R;
import com.app.ui.main.parent.ParentBaseActivity;

/**
 * The parent's attendance screen: titled by its manifest label.
 */
public class AttendanceActivity extends ParentBaseActivity {

    @Override
    public int getLayoutResourceId() {
        // Shares activity_plain with the other parent screens that only show a title.
        return R.layout.activity_plain;
    }
}
