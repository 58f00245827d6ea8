package com.app.ui.main.teacher.chat;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's chat screen: titled by its manifest label.
 */
public class ChatActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
