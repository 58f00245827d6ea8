package com.app.ui.main.teacher.create_chapter_topic;

import com.R;
import com.app.ui.main.teacher.TeacherBaseActivity;

/**
 * The teacher's chapters and topics screen: titled by its manifest label.
 */
public class CreateChapterTopicActivity extends TeacherBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
