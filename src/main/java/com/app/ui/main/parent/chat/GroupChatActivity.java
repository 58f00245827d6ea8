/*
 * Hosts one conversation. It sets the title from the "TITLE" extra and places a GroupChatFragment
 * in fl_chat, passing on all the intent's extras so the fragment can read its "DATA" argument.
 */
package com.app.ui.main.parent.chat;

import com.R;
import com.app.ui.main.parent.ParentBaseActivity;
import com.app.ui.main.parent.chat.fragment.group.GroupChatFragment;

/**
 * The parent's conversation screen: GroupChatFragment with this intent's extras, titled by "TITLE".
 */
public class GroupChatActivity extends ParentBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_group_chat;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        setTitle(getIntent().getStringExtra("TITLE"));
        GroupChatFragment fragment = new GroupChatFragment();
        fragment.setArguments(getIntent().getExtras());
        getFm().beginTransaction().replace(R.id.fl_chat, fragment).commit();
    }
}
