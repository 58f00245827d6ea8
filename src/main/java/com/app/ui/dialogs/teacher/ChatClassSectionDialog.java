package com.app.ui.dialogs.teacher;

import com.app.model.teacher.ChatClassSectionModel;
import com.app.ui.dialogs.selection.DataDialog;

/**
 * Lists the teacher's chat class-sections by name.
 */
public class ChatClassSectionDialog extends DataDialog<ChatClassSectionModel> {

    @Override
    public String getName(ChatClassSectionModel item) {
        return item.getClassSection();
    }
}
