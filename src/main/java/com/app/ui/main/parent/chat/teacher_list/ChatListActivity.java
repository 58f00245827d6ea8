package com.app.ui.main.parent.chat.teacher_list;

import com.R;
import com.app.ui.main.parent.ParentBaseActivity;

/**
 * The parent's chat screen: titled by its manifest label.
 */
public class ChatListActivity extends ParentBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}
